package org.evralor.terraria.utils.server;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Changes a player's motion so the client, which moves its own player, follows it.
 */
public class PlayerMotionHandler
{
	public static void setVelocityY(EntityPlayer player, double y)
	{
		player.field_70181_x = y;
		sync(player);
	}

	/**
	 * A server player's motion is expected to be raised by the caller already; it is only sent to
	 * the client. Any other player gets the velocity added here.
	 */
	public static void addVelocity(EntityPlayer player, double x, double y, double z)
	{
		if(player instanceof EntityPlayerMP) sync(player);
		else player.func_70024_g(x, y, z);
	}

	/**
	 * Marks the motion changed, so the entity tracker sends it to the player's client.
	 */
	private static void sync(EntityPlayer player)
	{
		if(player instanceof EntityPlayerMP) player.field_70133_I = true;
	}
}
