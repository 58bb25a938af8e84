/*
 * A boreal tree variant that turns off dust spread for random events and spawns its own falling
 * leaves. Each leaf is a dust particle of random scale driven by gravity and wind. It fades as it
 * nears its maximum age and fades much faster once it stops falling.
 */
package org.evralor.terraria.common.content.blocks.tree;

import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.client.fx.ParticleDust;

public class BlockBorealTree
		extends BlockTerrariaTree
{
	public BlockBorealTree(TreeConfiguration cfg)
	{
		super(cfg);
	}
	
	@Override
	protected AxisAlignedBB getDustSpreadAABB(boolean randomEvent)
	{
		// Random events get no spread area; other calls keep the parent's.
		return randomEvent ? null : super.getDustSpreadAABB(randomEvent);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	protected void createLeafFX(World worldIn, Vec3d pos, Vec3d velocity, Random rand, String dust, int time)
	{
		// The scale lands between 1.5 and 4.5, centred on 3.
		FXDispatcher.INSTANCE.createDust(worldIn, pos, dust)
				.setScale(3 + (rand.nextFloat() - rand.nextFloat()) * 1.5f)
				.setMaxAge(time)
				.setFrameCount(3)
				.setExistCondition(particle ->
				{
					// While falling, alpha ramps down over the last 80 ticks of life: age 60 of
					// 100 gives 40/80 = 0.5.
					particle.getParticle((ParticleDust.class)).ifPresent(fx ->
					{
						// Once the leaf stops falling it ages faster and fades out quickly
						if(Math.abs(fx.deltaY()) <= 0.0001F)
						{
							fx.field_70546_d += 3;
							// After landing, with max age 100 and age now 85, alpha is min(30,
							// 15)/30 = 0.5.
							fx.staticAlpha = Math.min(30, fx.field_70547_e - fx.field_70546_d) / 30F;
						} else
							fx.staticAlpha = Math.min(80, fx.field_70547_e - fx.field_70546_d) / 80F;
					});
					return true;
				})
				.noClip(false)
				.setVelocity(velocity)
				.setGravity3D(0, 0.05F, 0)
				.addWindToGravity(0.075F)
				.spawn();
	}
}
