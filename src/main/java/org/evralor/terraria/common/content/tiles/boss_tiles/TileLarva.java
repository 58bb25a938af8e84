/*
 * Runs the LARVA animation on an unsynchronized action layer for a linkable, renderable block
 * entity. Every tick advances the animation system, and every tenth tick restarts the animation.
 * NBT carries the parent's data plus the animation state under Anims.
 */
package org.evralor.terraria.common.content.tiles.boss_tiles;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.api.tile.IAnimatedTile;
import org.evralor.terraria.common.content.tiles.TileRenderableLinkable;
import org.evralor.terraria.init.hammeranims.animations.BlockAnimationsTC;

public class TileLarva
		extends TileRenderableLinkable
		implements IAnimatedTile
{
	public final AnimationSystem animations = AnimationSystem.create(this);
	
	public void setupSystem(AnimationSystem.Builder builder)
	{
		builder
				.disableSync()
				.addLayers(AnimationLayer.builder("action"));
	}
	
	@Override
	public AnimationSystem getAnimationSystem()
	{
		return animations;
	}
	
	@Override
	public void tick()
	{
		super.tick();
		animations.tick();
		// atTickRate(10) gates the restart, so a fresh LARVA.configure() result is started at most
		// once per ten ticks.
		if(atTickRate(10))
			animations.startAnimationAt("action", BlockAnimationsTC.LARVA.configure());
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		super.writeNBT(nbt);
		nbt.func_74782_a("Anims", animations.serializeNBT());
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		super.readNBT(nbt);
		animations.deserializeNBT(nbt.func_74775_l("Anims"));
	}
}
