// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.GuiScreenEvent (host class; only what the mod calls).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event
{
	private final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui)
	{
		this.gui = gui;
	}

	public GuiScreen getGui()
	{
		return gui;
	}

	public static class InitGuiEvent extends GuiScreenEvent
	{
		/**
		 * The list can't be replaced in this stub; Forge's InitGuiEvent also has setButtonList.
		 */
		private List<GuiButton> buttonList;

		public InitGuiEvent(GuiScreen gui, List<GuiButton> buttonList)
		{
			super(gui);
			this.buttonList = buttonList;
		}

		public List<GuiButton> getButtonList()
		{
			return buttonList;
		}

		public static class Post extends InitGuiEvent
		{
			public Post(GuiScreen gui, List<GuiButton> buttonList)
			{
				super(gui, buttonList);
			}
		}
	}

	public static class DrawScreenEvent extends GuiScreenEvent
	{
		private final int mouseX;
		private final int mouseY;
		/**
		 * Stored but never returned here; Forge's DrawScreenEvent offers getRenderPartialTicks.
		 */
		private final float renderPartialTicks;

		public DrawScreenEvent(GuiScreen gui, int mouseX, int mouseY, float renderPartialTicks)
		{
			super(gui);
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.renderPartialTicks = renderPartialTicks;
		}

		public int getMouseX()
		{
			return mouseX;
		}

		public int getMouseY()
		{
			return mouseY;
		}

		public static class Post extends DrawScreenEvent
		{
			public Post(GuiScreen gui, int mouseX, int mouseY, float renderPartialTicks)
			{
				super(gui, mouseX, mouseY, renderPartialTicks);
			}
		}
	}

	public static class MouseInputEvent extends GuiScreenEvent
	{
		public MouseInputEvent(GuiScreen gui)
		{
			super(gui);
		}

		@Cancelable
		public static class Pre extends MouseInputEvent
		{
			public Pre(GuiScreen gui)
			{
				super(gui);
			}
		}
	}
}
