// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.RenderGameOverlayEvent (host class; only what the mod calls).
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class RenderGameOverlayEvent extends Event
{
	public enum ElementType
	{
		ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, BOSSINFO, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG, POTION_ICONS, SUBTITLES, FPS_GRAPH, VIGNETTE
	}

	private final float partialTicks;
	private final ScaledResolution resolution;
	private final ElementType type;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution)
	{
		this(partialTicks, resolution, null);
	}

	private RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type)
	{
		this.partialTicks = partialTicks;
		this.resolution = resolution;
		this.type = type;
	}

	public float getPartialTicks()
	{
		return partialTicks;
	}

	public ScaledResolution getResolution()
	{
		return resolution;
	}

	public ElementType getType()
	{
		return type;
	}

	public static class Pre extends RenderGameOverlayEvent
	{
		public Pre(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent.getPartialTicks(), parent.getResolution(), type);
		}
	}

	public static class Post extends RenderGameOverlayEvent
	{
		public Post(RenderGameOverlayEvent parent, ElementType type)
		{
			super(parent.getPartialTicks(), parent.getResolution(), type);
		}

		@Override
		public boolean isCancelable()
		{
			return false;
		}
	}

	public static class Text extends Pre
	{
		private final ArrayList<String> left;
		/**
		 * Stored but not returned here; Forge's Text also has getRight for the right-hand lines.
		 */
		private final ArrayList<String> right;

		public Text(RenderGameOverlayEvent parent, ArrayList<String> left, ArrayList<String> right)
		{
			super(parent, ElementType.TEXT);
			this.left = left;
			this.right = right;
		}

		public ArrayList<String> getLeft()
		{
			return left;
		}
	}
}
