/*
 * Client-side event about a player drawn by the mod's renderer, giving listeners the renderer, the
 * partial tick and the draw position. Pre is @Cancelable and Post is not, so only a Pre listener
 * can stop the drawing.
 */
package org.evralor.terraria.api.events.client.render;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A player is drawn by the mod's player renderer.
 */
@SideOnly(Side.CLIENT)
public class RenderTCPlayerEvent
		extends PlayerEvent
{
	public final RenderLivingBase<AbstractClientPlayer> renderer;
	public final float partialTicks;
	/**
	 * The draw position is stored exactly as the caller passed it; partialTicks is the fraction of
	 * the current tick, used for in-between poses.
	 */
	public final double x, y, z;

	public RenderTCPlayerEvent(AbstractClientPlayer player, RenderLivingBase<AbstractClientPlayer> renderer, float partialTicks, double x, double y, double z)
	{
		super(player);
		this.renderer = renderer;
		this.partialTicks = partialTicks;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public RenderLivingBase<AbstractClientPlayer> getRenderer()
	{
		return renderer;
	}

	/**
	 * Before drawing; cancelling keeps the player from being drawn.
	 */
	@Cancelable
	public static class Pre
			extends RenderTCPlayerEvent
	{
		public Pre(AbstractClientPlayer player, RenderLivingBase<AbstractClientPlayer> renderer, float partialTicks, double x, double y, double z)
		{
			super(player, renderer, partialTicks, x, y, z);
		}
	}

	public static class Post
			extends RenderTCPlayerEvent
	{
		public Post(AbstractClientPlayer player, RenderLivingBase<AbstractClientPlayer> renderer, float partialTicks, double x, double y, double z)
		{
			super(player, renderer, partialTicks, x, y, z);
		}
	}
}
