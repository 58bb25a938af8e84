/*
 * Drives a block entity that plays the CRIMSON_HEART animation on an unsynchronized,
 * non-persistent ambient layer and saves the animation system into its NBT. Each tick advances the
 * system before asking for the animation, and getAnimationSystem hands this same instance to the
 * animation API.
 */
package org.evralor.terraria.common.content.tiles.boss_tiles;

import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.api.tile.IAnimatedTile;
import org.evralor.terraria.init.hammeranims.animations.BlockAnimationsTC;

public class TileCrimsonHeart
		extends TileSyncableTickable
		implements IAnimatedTile
{
	public final AnimationSystem animations = AnimationSystem.create(this);
	
	public void setupSystem(AnimationSystem.Builder builder)
	{
		builder.disableSync();
		builder.addLayers(
				AnimationLayer.builder("ambient").nonPersistent()
		);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		animations.tick();
		// This runs on every tick rather than once, so the ambient layer is asked for
		// CRIMSON_HEART again right after each advance.
		animations.startAnimationAt("ambient", BlockAnimationsTC.CRIMSON_HEART);
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("Anims", animations.serializeNBT());
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		animations.deserializeNBT(nbt.func_74775_l("Anims"));
	}
	
	@Override
	public AnimationSystem getAnimationSystem()
	{
		return animations;
	}
	
	@Override
	public boolean canRenderBreaking()
	{
		return true;
	}
}
