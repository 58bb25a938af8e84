package org.evralor.terraria.utils.server;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.util.PacketVelocityY;

/**
 * Changes a player's motion so the client, which moves its own player, follows it.
 */
public class PlayerMotionHandler
{
	/**
	 * A server player's client is sent the vertical speed alone, so its own horizontal motion
	 * stays.
	 */
	public static void setVelocityY(EntityPlayer player, double y)
	{
		player.field_70181_x = y;
		// Only server players are sent the packet; any other player just has the field set.
		if(player instanceof EntityPlayerMP) Net.sendTo(player, new PacketVelocityY(y));
	}

	/**
	 * A server player's motion is expected to be raised by the caller already; it is only sent to
	 * the client. Any other player gets the velocity added here.
	 */
	public static void addVelocity(EntityPlayer player, double x, double y, double z)
	{
		// Server players get nothing added here, since adding as well would double the push the
		// caller already applied.
		if(player instanceof EntityPlayerMP) sync(player);
		else player.func_70024_g(x, y, z);
	}

	/**
	 * Marks the motion changed, so the entity tracker sends it to the player's client.
	 */
	private static void sync(EntityPlayer player)
	{
		// The repeated type check keeps this harmless for any other player.
		if(player instanceof EntityPlayerMP) player.field_70133_I = true;
	}
}
