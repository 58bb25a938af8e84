package org.evralor.terraria.api.client.animators.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;

/**
 * Poses the arms and the held item while an item is used; what an animator leaves alone is drawn
 * the vanilla way.
 */
public abstract class BaseItemAnimator
{
	/**
	 * Poses the player model in third person at the use progress (0 to 1).
	 */
	@SideOnly(Side.CLIENT)
	public void transformThirdPerson(EnumHandSide hand, float progress, IPlayerSkeleton model, EntityPlayer player)
	{
	}

	/**
	 * Turns the held item in third person.
	 */
	@SideOnly(Side.CLIENT)
	public void transformThirdPersonItemRotations(EnumHandSide hand, float progress)
	{
	}

	/**
	 * Poses the first person hand.
	 *
	 * @return whether the hand was posed here (the vanilla pose is then skipped).
	 */
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress, IPlayerSkeleton skeleton)
	{
		// Returning false keeps the vanilla first person hand pose.
		return false;
	}

	/**
	 * Places the first person item.
	 *
	 * @return whether the item was placed here (the vanilla placement is then skipped).
	 */
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		// Returning false leaves the vanilla item placement in place.
		return false;
	}

	/**
	 * Angle helpers for the poses: sine and cosine of radians, and degrees to radians.
	 */
	protected static float sin(double radians)
	{
		// Results are narrowed to float for the pose code.
		return (float) Math.sin(radians);
	}

	protected static float cos(double radians)
	{
		return (float) Math.cos(radians);
	}

	/**
	 * Takes degrees, not radians: rad(90) is about 1.5708 and rad(180) is about 3.1416.
	 */
	protected static float rad(double degrees)
	{
		return (float) Math.toRadians(degrees);
	}
}
