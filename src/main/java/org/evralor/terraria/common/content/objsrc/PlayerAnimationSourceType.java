/*
 * Serializable handle that finds a player's animation state by entity id, so the link can be saved
 * to NBT and resolved against a world later. The outer type builds handles from a live player or
 * from a stored tag. Each handle stores only the numeric id and resolves it on demand through the
 * world's entity lookup and the player's Terraria data.
 */
package org.evralor.terraria.common.content.objsrc;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.evralor.hammeranims.api.animsys.IAnimatedObject;
import org.evralor.hammeranims.core.utils.InstanceHelpers;
import org.evralor.hammerlib.abstractions.sources.BaseObjectSourceEntry;
import org.evralor.hammerlib.abstractions.sources.IObjectSource;
import org.evralor.hammerlib.abstractions.sources.IObjectSourceType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.hammeranims.AnimationSourcesTC;

public class PlayerAnimationSourceType
		extends BaseObjectSourceEntry
{
	@Override
	public PlayerSource readSource(NBTTagCompound tag)
	{
		return new PlayerSource(tag);
	}
	
	public IObjectSource<IAnimatedObject> of(EntityPlayer ply)
	{
		// Only the entity id is kept, not the player object, so the handle can be written out and
		// looked up again.
		return new PlayerSource(ply.func_145782_y());
	}
	
	public static class PlayerSource
			implements IObjectSource<IAnimatedObject>
	{
		public final int pos;
		
		public PlayerSource(int pos)
		{
			this.pos = pos;
		}
		
		public PlayerSource(NBTTagCompound tag)
		{
			// Reads the same "id" key that writeSource writes; a tag without that key yields id 0.
			pos = tag.func_74762_e("id");
		}
		
		@Override
		public NBTTagCompound writeSource()
		{
			NBTTagCompound tag = InstanceHelpers.newNBTCompound();
			tag.func_74768_a("id", pos);
			return tag;
		}
		
		@Override
		public IObjectSourceType getType()
		{
			return AnimationSourcesTC.PLAYER_ANIMATIONS_TYPE;
		}
		
		@Override
		public Class<IAnimatedObject> getBaseType()
		{
			return IAnimatedObject.class;
		}
		
		@Override
		public IAnimatedObject get(World world)
		{
			// The id is looked up in the world passed in, so one handle can resolve differently
			// per world; if any step finds nothing, orElse turns the result into null.
			return PlayerDataTC.optionally(Cast.cast(world.func_73045_a(pos), EntityPlayer.class)).map(PlayerDataTC::animations).orElse(null);
		}
	}
}
