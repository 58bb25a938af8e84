/*
 * Tracks per player a few pose timers that each move one fifth of the way between 0 and 1 per
 * updateAnims call, keeping the previous value so the getters can blend between ticks by partial
 * tick. updateAnims also records the custom swing and ticks the animation system, which exists
 * only after getAnimationSystem first builds it. refreshWeights derives the body offset each frame
 * from the sneak timer, and the part stays out of sync packets.
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.IAnimatedObject;
import org.evralor.hammeranims.joml.Vector3f;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Smoothed 0..1 timers of the player's poses (running, sneaking, flying, aiming a gun), the custom
 * swing progress, and the player's animation system.
 */
public class PlayerAnimationData
		extends BasePlayerDataTC
		implements IAnimatedObject
{
	/**
	 * Ticks a timer needs to go from 0 to 1.
	 */
	public static final float BLEND_TICKS = 5F;

	/**
	 * Each pair holds this tick's value and last tick's; updateAnims copies current into prev
	 * before computing, and the getters interpolate between them.
	 */
	public float customSwing, prevCustomSwing;
	public float runTimer, prevRunTimer;
	public float sneakTimer, prevSneakTimer;
	public float flightTimer, prevFlightTimer;
	public float gunZoom, prevGunZoom;
	public float lastSwing, prevLastSwing;

	/**
	 * Reset to 180 by each refreshWeights call.
	 */
	protected float rotationAngleY = 180F;
	protected final Vector3f renderOffset = new Vector3f();
	private AnimationSystem system;

	public PlayerAnimationData(PlayerDataTC data)
	{
		super(data);
	}

	@Override
	public AnimationSystem getAnimationSystem()
	{
		// Built lazily on first request; until then updateAnims skips ticking it.
		if(system == null)
			system = AnimationSystem.create(this);
		return system;
	}

	static float approach(float v, boolean up)
	{
		// One step of 1/BLEND_TICKS clamped to 0..1: 0.4 going up gives 0.6, and five steps take 0
		// to 1.
		return Math.max(0F, Math.min(1F, v + (up ? 1F : -1F) / BLEND_TICKS));
	}

	static float lerp(float prev, float cur, float pt)
	{
		// Linear blend: prev 0.2, cur 0.4 and pt 0.5 give 0.3.
		return prev + (cur - prev) * pt;
	}

	public void updateAnims()
	{
		EntityPlayer player = getPlayer();
		// With no player nothing moves, so prev and current values stay as they were.
		if(player == null) return;

		prevCustomSwing = customSwing;
		customSwing = data.getCustomSwing();

		prevRunTimer = runTimer;
		prevSneakTimer = sneakTimer;
		prevFlightTimer = flightTimer;
		prevGunZoom = gunZoom;
		prevLastSwing = lastSwing;

		// Squared speed; comparing with 0.01 treats a speed above 0.1 as running without taking a
		// square root.
		double speedSq = player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y;
		runTimer = approach(runTimer, player.field_70122_E && speedSq > 0.01);
		sneakTimer = approach(sneakTimer, player.func_70093_af());
		flightTimer = approach(flightTimer, !player.field_70122_E && player.field_71075_bZ.field_75100_b);
		gunZoom = approach(gunZoom, player.func_184587_cr());
		// Uses customSwing as set above, so this timer rises while the custom swing is above zero.
		lastSwing = approach(lastSwing, customSwing > 0F);

		if(system != null)
			system.tick();
	}

	public float getRunTimer(float partialTicks)
	{
		return lerp(prevRunTimer, runTimer, partialTicks);
	}

	public float getSneakTimer(float partialTicks)
	{
		return lerp(prevSneakTimer, sneakTimer, partialTicks);
	}

	public float getFlightTimer(float partialTicks)
	{
		return lerp(prevFlightTimer, flightTimer, partialTicks);
	}

	public float getGunZoomProgress(float partialTicks)
	{
		return lerp(prevGunZoom, gunZoom, partialTicks);
	}

	public float getLastSwing(float partialTicks)
	{
		return lerp(prevLastSwing, lastSwing, partialTicks);
	}

	/**
	 * Takes the model inputs of this frame: body turn follows the head yaw, and the body sinks a
	 * little while sneaking.
	 */
	public void refreshWeights(AnimationSystem system, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The fractional part of the age is the partial tick: 123.4 gives 0.4.
		float pt = ageInTicks % 1F;
		rotationAngleY = 180F;
		renderOffset.x = 0F;
		// Sinks the body by up to 0.125 at full sneak; a sneak timer of 0.5 gives -0.0625.
		renderOffset.y = -0.125F * getSneakTimer(pt);
		renderOffset.z = 0F;
	}

	public float getRotationAngleY()
	{
		return rotationAngleY;
	}

	public Vector3f getRenderOffset()
	{
		return renderOffset;
	}

	@Override
	public boolean doSync()
	{
		return false;
	}

}
