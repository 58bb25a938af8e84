/*
 * A crawling critter driven by PassiveWormAI with a speed argument of 1, whose only custom
 * behaviour is a burst of pink particles for its gore.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;

public class EntityEnchantedNightcrawler
	extends EntityBaseCreature<PassiveWormAI>
	implements IGoreEntity
{
	public EntityEnchantedNightcrawler(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected PassiveWormAI createAI()
	{
		return new PassiveWormAI(this, DATA_DIRECTION, 1);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean spawnGore()
	{
		AxisAlignedBB aabb = func_174813_aQ();
		// Between 72 and 101 particles, since nextInt(30) yields 0 to 29.
		int amount = 72 + field_70146_Z.nextInt(30);
		// Each particle takes one of these four colours at random.
		int[] FX = new int[] { 0xFF90B1, 0xFFC9BF, 0xDB00AC, 0xFF5E96 };
		for(int i = 0; i < amount; ++i)
		{
			// Each particle starts at a random point inside the bounding box, has a max age of 15
			// to 29, no gravity, and a velocity whose components are the difference of two random
			// floats divided by 20, so each lies between -0.05 and 0.05.
			FXDispatcher.INSTANCE.createDust(field_70170_p, AABBUtils.randomPosWithin(aabb, field_70146_Z), 50).setMaxAge(15 + field_70146_Z.nextInt(15)).setGravity(0F).setVelocity(new Vec3d((field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F)).setColor(new Color(FX[field_70146_Z.nextInt(FX.length)])).spawn();
		}
		return true;
	}
}
