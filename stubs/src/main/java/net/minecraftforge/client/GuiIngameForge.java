// Stand-in for Forge 1.12.2's net.minecraftforge.client.GuiIngameForge (the in-game HUD): posts the overlay events around each part of the HUD; draws nothing of its own.
package net.minecraftforge.client;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;

public class GuiIngameForge extends GuiIngame
{
	private static final ElementType[] PARTS = { ElementType.HELMET, ElementType.PORTAL, ElementType.HOTBAR, ElementType.CROSSHAIRS,
			ElementType.BOSSHEALTH, ElementType.HEALTH, ElementType.ARMOR, ElementType.FOOD, ElementType.AIR, ElementType.EXPERIENCE,
			ElementType.POTION_ICONS, ElementType.SUBTITLES, ElementType.CHAT, ElementType.PLAYER_LIST };

	private RenderGameOverlayEvent eventParent;

	public GuiIngameForge(Minecraft mc)
	{
		super(mc);
	}

	public void func_175180_a(float partialTicks)
	{
		eventParent = new RenderGameOverlayEvent(partialTicks, new ScaledResolution(mc));
		if(pre(ElementType.ALL))
			return;
		for(ElementType type : PARTS)
		{
			pre(type);
			// Post fires even when a listener cancels this part's Pre; in Forge a cancelled Pre
			// skips both drawing the part and its Post.
			post(type);
		}
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(eventParent, new ArrayList<>(), new ArrayList<>()));
		post(ElementType.TEXT);
		post(ElementType.ALL);
	}

	private boolean pre(ElementType type)
	{
		return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(eventParent, type));
	}

	private void post(ElementType type)
	{
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(eventParent, type));
	}
}
