/*
 * Ticking tile for a dart trap: when flagged, it fires one poisoned dart out of its facing side on
 * the server. It does not fire again while the last dart it spawned is still alive. The request
 * flag is cleared at the end of every tick, whether or not a dart was fired, so each request lasts
 * one tick.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.utils.EnumRotation;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.entity.projectile.EntityPoisonedDart;
import org.evralor.terraria.init.SoundsTC;

public class TileDartTrap
		extends TileEntity
		implements ITickable, ITickSlipPreventTile
{
	/**
	 * Entity id of the last dart fired; -1 means none, so a pending request is not held back by an
	 * earlier dart.
	 */
	public int prevEntId = -1;
	/**
	 * Set from outside to request a shot; the end of the next tick clears it.
	 */
	public boolean spawnDirty;
	
	@Override
	public void func_73660_a()
	{
		Entity byId;
		// Fires only when requested, on the server, and when the previous dart is gone: no id, not
		// found in the world, or marked dead. The lookup is assigned inline so the dead check can
		// reuse it.
		if(spawnDirty && (prevEntId == -1 || (byId = field_145850_b.func_73045_a(prevEntId)) == null || byId.field_70128_L) && !field_145850_b.field_72995_K)
		{
			SoundsTC.DART_TRAP_ACTIVATE.playAsBlock(field_145850_b, field_174879_c, 0.5F, 1F);
			EntityPoisonedDart dart = new EntityPoisonedDart(field_145850_b);
			EnumRotation rotation = field_145850_b.func_180495_p(field_174879_c).func_177229_b(EnumRotation.FACING);
			// For north the last branch picks the west neighbour (x-1, z), and the next line
			// shifts it by +1 X and -1 Z, giving (x, z-1), the north neighbour.
			BlockPos pos = field_174879_c.func_177972_a(rotation == EnumRotation.EAST ? EnumFacing.EAST : rotation == EnumRotation.WEST ? EnumFacing.WEST : rotation == EnumRotation.SOUTH ? EnumFacing.SOUTH : EnumFacing.WEST);
			// Places the dart at the centre of the chosen block, a quarter block above its floor.
			dart.func_70107_b(pos.func_177958_n() + 0.5F + (rotation == EnumRotation.NORTH ? 1 : 0), pos.func_177956_o() + .25F, pos.func_177952_p() + 0.5F - (rotation == EnumRotation.NORTH ? 1 : 0));
			// With the vector below, yaw 0 gives motion (0, 0, 1) toward +Z (south) and yaw 90
			// gives (-1, 0, 0) toward west.
			float rotationYawIn = rotation == EnumRotation.WEST ? 90F : rotation == EnumRotation.SOUTH ? 0F : rotation == EnumRotation.NORTH ? 180F : 270F;
			float rotationPitchIn = 0F;
			float pitchOffset = 0F;
			float velocity = 0.75F;
			float inaccuracy = 0F;
			// Degrees become radians through 0.017453292 (pi/180); pitch is 0, so the shot is
			// level.
			float motionX = -MathHelper.func_76126_a(rotationYawIn * 0.017453292F) * MathHelper.func_76134_b(rotationPitchIn * 0.017453292F);
			float motionY = -MathHelper.func_76126_a((rotationPitchIn + pitchOffset) * 0.017453292F);
			float motionZ = MathHelper.func_76134_b(rotationYawIn * 0.017453292F) * MathHelper.func_76134_b(rotationPitchIn * 0.017453292F);
			// Launches along that unit vector at speed 0.75 with no spread.
			dart.func_70186_c(motionX, motionY, motionZ, velocity, inaccuracy);
			TerrariaCraft.proxy.spawn(dart);
			// Later requests wait until this dart dies.
			prevEntId = dart.func_145782_y();
		}
		spawnDirty = false;
	}
}
