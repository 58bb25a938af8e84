/*
 * Draws a turning wheel and a sliding part from two OBJ meshes for a linkable tile, and puffs
 * smoke from the tile while the slide is near one end of its travel. The wheel angle comes from
 * the tile's tick count plus a hash of its position, so mills at different positions turn out of
 * step. That angle drives the slide through a folded wave, and the same wave decides when smoke
 * spawns. Each part is drawn between a func_179094_E and func_179121_F pair, so its transforms
 * don't carry over to the other part or to the caller.
 */
package org.evralor.terraria.client.model.block;

import com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;

import java.util.Random;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.api.OBJModelProvider;
import org.evralor.terraria.common.content.tiles.TileRenderableLinkable;

public class ModelSkyMill
		extends ModelBase
		implements IProgressiveModel<TileRenderableLinkable>
{
	public final ModelRendererWavefront wheel, sub;
	
	public ModelSkyMill()
	{
		field_78090_t = 128;
		field_78089_u = 128;
		
		// 0.0625 is 1/16, the same sixteenths used by the translations in renderProgressive.
		this.wheel = new ModelRendererWavefront(this, OBJModelProvider.getMeshProvider(InfoTC.id("models/obj/sky_mill_wheel.obj"), 0.0625F).centered());
		this.sub = new ModelRendererWavefront(this, OBJModelProvider.getMeshProvider(InfoTC.id("models/obj/sky_mill_sub.obj"), 0.0625F));
	}
	
	@Override
	public void renderProgressive(TileRenderableLinkable tile, float openProgress, float scale)
	{
		long timeOffset = tile.ticksExisted + Coords.coordsSeedHash(0L, tile.func_174877_v().func_177958_n(), tile.func_174877_v().func_177956_o(), tile.func_174877_v().func_177952_p());
		// floorMod maps any offset, negative ones included, into 0 to 35, so with openProgress
		// added the angle runs from 0 up to about 350 degrees; for example 18 plus 0.5 gives 18.5
		// / 37 * 360 = 180 degrees.
		float angle = (Math.floorMod(timeOffset, 36L) + openProgress) / 37F * 360F;
		
		GlStateManager.func_179094_E();
		// Moves to x 1, y 1.375 (1 + 6/16) and z 1.15625 (1 + 5/32), then turns 90 degrees about y
		// before spinning by angle about x.
		GlStateManager.func_179137_b(1, 1 + 6 / 16F, 1 + 5 / 32F);
		GlStateManager.func_179114_b(90, 0, 1, 0);
		GlStateManager.func_179114_b(angle, 1, 0, 0);
		wheel.func_78785_a(scale);
		GlStateManager.func_179121_F();
		
		// Ping-pongs between 0 and 1 as the wheel turns
		float extract = (angle / 90F) % 2;
		// Worked values: angle 45 gives 0.5, 90 gives 1, 135 gives 1.5 folded to 0.5, and 180
		// gives 0, so extract repeats every 180 degrees.
		if(extract > 1) extract = 2 - extract;
		
		// extract reaches 0.9 only for angles 81 to 99 and 261 to 279, so smoke puffs twice per
		// turn, while sub is near the z 1.0 end of its slide; the func_147113_T check must also be
		// false.
		if(extract >= 0.9F && !Minecraft.func_71410_x().func_147113_T())
		{
			EnumFacing face = tile.horizontalFacing;
			Vec3d pos = new Vec3d(tile.func_174877_v());
			Vec3d vel = Vec3d.field_186680_a;
			
			// Each horizontal facing gets its own spawn point near the block edge and a drift of
			// 1/40 outward on that axis; UP and DOWN keep the block corner and zero velocity.
			if(face == EnumFacing.NORTH)
			{
				pos = pos.func_72441_c(1, 3 / 4F, 0.35F);
				vel = new Vec3d(0, 0, -1 / 40F);
			} else if(face == EnumFacing.SOUTH)
			{
				pos = pos.func_72441_c(0, 3 / 4F, 0.65F);
				vel = new Vec3d(0, 0, 1 / 40F);
			} else if(face == EnumFacing.EAST)
			{
				pos = pos.func_72441_c(0.65F, 3 / 4F, 1);
				vel = new Vec3d(1 / 40F, 0, 0);
			} else if(face == EnumFacing.WEST)
			{
				pos = pos.func_72441_c(0.35F, 3 / 4F, 0);
				vel = new Vec3d(-1 / 40F, 0, 0);
			}
			
			Random r = tile.getRNG();
			// The condition passed to setExistCondition is true only while the world still holds
			// this same tile object at the position, compared by identity.
			BooleanSupplier canExist = () -> tile.func_145831_w().func_175625_s(tile.func_174877_v()) == tile;
			// Each axis gets (nextFloat - nextFloat) / 8, a jitter strictly between -0.125 and
			// 0.125; max age is 10 to 19 and scale 1.5 up to 3.
			FXDispatcher.INSTANCE
					.createDust(tile.func_145831_w(), pos.func_72441_c((r.nextFloat() - r.nextFloat()) * 1 / 8F,
							(r.nextFloat() - r.nextFloat()) * 1 / 8F,
							(r.nextFloat() - r.nextFloat()) * 1 / 8F
					), "smoke")
					.setVelocity(vel)
					.setAlpha(0.5F)
					.setFrameCount(8)
					.setMaxAge(10 + r.nextInt(10))
					.setGravity(-1 / 40F)
					.setScale(1.5F + r.nextFloat() * 1.5F)
					.setExistCondition(canExist)
					.spawn();
		}
		
		GlStateManager.func_179094_E();
		// z is (16 + (1 - extract) * 12.5) / 16, so extract 1 gives 1.0 and extract 0 gives
		// 1.78125; sub slides 12.5/16 along z as the wheel turns and is not rotated by angle.
		GlStateManager.func_179109_b(9.25F / 16F, 3 / 16F, (16 + (1 - extract) * 12.5F) / 16F);
		GlStateManager.func_179114_b(90, 0, 1, 0);
		sub.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
}
