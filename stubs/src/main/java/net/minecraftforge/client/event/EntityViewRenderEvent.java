// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.EntityViewRenderEvent (host class; only what the mod calls).
package net.minecraftforge.client.event;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Yaw, pitch and roll can't be read or set here, unlike Forge's CameraSetup, which has getters and
 * setters for them.
 */
public abstract class EntityViewRenderEvent extends Event
{
	private final EntityRenderer renderer;
	private final Entity entity;
	private final IBlockState state;
	private final double renderPartialTicks;

	public EntityViewRenderEvent(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks)
	{
		this.renderer = renderer;
		this.entity = entity;
		this.state = state;
		this.renderPartialTicks = renderPartialTicks;
	}

	public double getRenderPartialTicks()
	{
		return renderPartialTicks;
	}

	public static class CameraSetup extends EntityViewRenderEvent
	{
		private float yaw;
		private float pitch;
		private float roll;

		public CameraSetup(EntityRenderer renderer, Entity entity, IBlockState state, double renderPartialTicks, float yaw, float pitch, float roll)
		{
			super(renderer, entity, state, renderPartialTicks);
			this.yaw = yaw;
			this.pitch = pitch;
			this.roll = roll;
		}
	}
}
