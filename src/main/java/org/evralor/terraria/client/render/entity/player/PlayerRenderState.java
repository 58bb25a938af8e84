/*
 * Holds snapshots of a player's position, rotation and limb-swing values, kept as a history and
 * written back onto a player for rendering. keepTracking shifts an array of snapshots one slot per
 * call, with slot 0 taken fresh from the player. apply copies one snapshot onto a player and
 * returns a RenderStateStack holding the player's own values until close puts them back. Each
 * state owns one such stack.
 */
package org.evralor.terraria.client.render.entity.player;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.asm.handled.RenderManagerTC;

public class PlayerRenderState
{
	public double posX, posY, posZ;
	public double lastTickPosX, lastTickPosY, lastTickPosZ;
	public float yaw, pitch;
	public float prevYaw, prevPitch;
	
	public float limbSwing;
	public float prevLimbSwingAmount;
	public float limbSwingAmount;
	
	/**
	 * Set only by inheritFrom or outside code; capture leaves it as it was. It is copied by
	 * reference.
	 */
	public RotationAngles angles;
	
	@SideOnly(Side.CLIENT)
	public static void keepTracking(PlayerRenderState[] states, AbstractClientPlayer player)
	{
		// Walking down from the end lets each slot copy its neighbour before that neighbour
		// changes. For three slots, 2 takes 1, 1 takes 0, then 0 captures the player. An empty
		// array does nothing.
		for(int i = states.length - 1; i >= 0; i--)
		{
			if(i == 0) states[i].capture(player);
			else states[i].inheritFrom(states[i - 1]);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public PlayerRenderState inheritFrom(PlayerRenderState from)
	{
		this.posX = from.posX;
		this.posY = from.posY;
		this.posZ = from.posZ;
		this.lastTickPosX = from.lastTickPosX;
		this.lastTickPosY = from.lastTickPosY;
		this.lastTickPosZ = from.lastTickPosZ;
		this.yaw = from.yaw;
		this.pitch = from.pitch;
		this.prevYaw = from.prevYaw;
		this.prevPitch = from.prevPitch;
		this.angles = from.angles;
		this.limbSwing = from.limbSwing;
		this.limbSwingAmount = from.limbSwingAmount;
		this.prevLimbSwingAmount = from.prevLimbSwingAmount;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public PlayerRenderState capture(AbstractClientPlayer player)
	{
		this.posX = player.field_70165_t;
		this.posY = player.field_70163_u;
		this.posZ = player.field_70161_v;
		this.lastTickPosX = player.field_70142_S;
		this.lastTickPosY = player.field_70137_T;
		this.lastTickPosZ = player.field_70136_U;
		this.yaw = player.field_70177_z;
		this.pitch = player.field_70125_A;
		this.prevYaw = player.field_70126_B;
		this.prevPitch = player.field_70127_C;
		this.limbSwing = player.field_184619_aG;
		this.limbSwingAmount = player.field_70721_aZ;
		this.prevLimbSwingAmount = player.field_184618_aE;
		return this;
	}
	
	/**
	 * One stack per state, so a second apply before close overwrites the saved values.
	 */
	final RenderStateStack stack = new RenderStateStack();
	
	public static class RenderStateStack
			implements AutoCloseable
	{
		EntityPlayer player;
		public double posX, posY, posZ;
		public double lastTickPosX, lastTickPosY, lastTickPosZ;
		public float limbSwing;
		public float prevLimbSwingAmount;
		public float limbSwingAmount;
		public float yaw, pitch;
		public float prevYaw, prevPitch;
		
		@SideOnly(Side.CLIENT)
		public void push(AbstractClientPlayer player)
		{
			this.player = player;
			this.posX = player.field_70165_t;
			this.posY = player.field_70163_u;
			this.posZ = player.field_70161_v;
			this.lastTickPosX = player.field_70142_S;
			this.lastTickPosY = player.field_70137_T;
			this.lastTickPosZ = player.field_70136_U;
			this.yaw = player.field_70177_z;
			this.pitch = player.field_70125_A;
			this.prevYaw = player.field_70126_B;
			this.prevPitch = player.field_70127_C;
			this.limbSwing = player.field_184619_aG;
			this.limbSwingAmount = player.field_70721_aZ;
			this.prevLimbSwingAmount = player.field_184618_aE;
		}
		
		@Override
		public void close()
		{
			// Null when nothing was pushed or it was already closed, so extra closes do nothing.
			if(player == null) return;
			
			player.field_70165_t = posX;
			player.field_70163_u = posY;
			player.field_70161_v = posZ;
			player.field_70142_S = lastTickPosX;
			player.field_70137_T = lastTickPosY;
			player.field_70136_U = lastTickPosZ;
			player.field_70177_z = yaw;
			player.field_70125_A = pitch;
			player.field_70126_B = prevYaw;
			player.field_70127_C = prevPitch;
			player.field_184619_aG = limbSwing;
			player.field_70721_aZ = limbSwingAmount;
			player.field_184618_aE = prevLimbSwingAmount;
			
			player = null;
		}
	}
	
	@SideOnly(Side.CLIENT)
	public RenderStateStack apply(AbstractClientPlayer to)
	{
		// Saves the player's current values before they are overwritten. Callers should close the
		// result, for example with try-with-resources, to restore them.
		this.stack.push(to);
		
		to.field_70165_t = this.posX;
		to.field_70163_u = this.posY;
		to.field_70161_v = this.posZ;
		to.field_70142_S = this.lastTickPosX;
		to.field_70137_T = this.lastTickPosY;
		to.field_70136_U = this.lastTickPosZ;
		to.field_70177_z = this.yaw;
		to.field_70125_A = this.pitch;
		to.field_70126_B = this.prevYaw;
		to.field_70127_C = this.prevPitch;
		to.field_184619_aG = this.limbSwing;
		to.field_70721_aZ = this.limbSwingAmount;
		to.field_184618_aE = this.prevLimbSwingAmount;
		
		// Also forces this state's angles on the skeleton of the renderer found for this player;
		// close does not undo this.
		RenderManagerTC.getPlayerRender(to).getPlayerModel().forceRotationAngles(angles);
		
		return stack;
	}
}
