/*
 * Shows a popup menu of actions for one NPC: a title row plus options gathered through a Forge
 * event. The constructor seeds the event with a header and two options that each send a packet,
 * posts it so listeners can edit the list, and keeps the resulting list. initWidget sizes the box
 * to the widest label and the row count. drawWidget picks the non-header row under the mouse and
 * closes the menu through remove when the cursor strays too far or a close is flagged. mouseClick
 * runs the picked option's callback with the NPC, or flags a close on clicks outside.
 */
package org.evralor.terraria.client.gui.widgets;

import com.zeitheron.hammercore.net.IPacket;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.events.client.GatherNPCClickOptions;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.client.gui.api.widget.WidgetBase;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TranslationKeysTC;
import org.evralor.terraria.net.entity.PacketReassignNPCToSenderHouse;
import org.evralor.terraria.net.entity.PacketShowNPCLocationOrQuery;
import org.evralor.terraria.net.util.Net;

public class WidgetNPCOptions
		extends WidgetBase
{
	protected final Rectangle box = new Rectangle();
	/**
	 * Set by mouseClick; the actual close happens in the next drawWidget through remove.
	 */
	protected boolean shouldRemove = false;
	
	protected final NPCType npc;
	protected final ITextComponent npcName;
	
	public final List<NPCClickOption> options;
	protected NPCClickOption selected;
	
	public WidgetNPCOptions(NPCType npc, ITextComponent npcName)
	{
		this.npc = npc;
		
		GatherNPCClickOptions ev = new GatherNPCClickOptions(npc);
		
		// The header is added first, so it sits at the top unless a listener reorders the list.
		ev.options.add(new NPCClickOptionHeader(npcName));
		
		ev.options.add(new NPCClickOption(TranslationKeysTC.HOUSE.toTextComponent(InfoTC.id("show_location")), PacketShowNPCLocationOrQuery::new));
		ev.options.add(new NPCClickOption(TranslationKeysTC.HOUSE.toTextComponent(InfoTC.id("move_here")), PacketReassignNPCToSenderHouse::new));
		
		// Listeners receive the same list and can add, remove or reorder options before it is
		// kept.
		MinecraftForge.EVENT_BUS.post(ev);
		
		this.options = ev.options;
		this.npcName = npcName;
	}
	
	@Override
	public void initWidget(int width, int height)
	{
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		
		int w = 0;
		
		for(NPCClickOption option : options)
			w = Math.max(font.func_78256_a(option.getLabel()) + 2, w);
		
		this.width = w + 8;
		this.height = options.size() * (font.field_78288_b + 2) + 8;
		
		super.initWidget(width, height);
	}
	
	@Override
	public void drawWidget(float partialTicks, Point mouse)
	{
		int inset = 32;
		// The closing region reaches past the menu: from 8 pixels left to 56 right of it, and 32
		// above and below. Leaving it runs remove and skips drawing.
		box.setBounds(-8, -inset, width + inset * 2, height + inset * 2);
		
		if((shouldRemove || !box.contains(mouse)) && remove != null)
		{
			remove.run();
			return;
		}
		
		super.drawWidget(partialTicks, mouse);
		
		GuiScreen.func_73734_a(0, 0, width, height, 0x66000000);
		
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		
		// Recomputed each frame, and only non-header rows can be chosen, so mouseClick acts on
		// what was last drawn.
		selected = null;
		
		int y = 4;
		int color;
		for(NPCClickOption option : options)
		{
			// Rows are font height + 1 tall and advance by one more pixel, giving a step of font
			// height + 2.
			int h = font.field_78288_b + 1;
			
			box.setBounds(0, y, width, h + 1);
			color = 0xFFFFFFFF;
			
			if(!option.isHeader())
			{
				if(box.contains(mouse))
				{
					selected = option;
					color = 0xFFFFFF66;
				}
				GuiScreen.func_73734_a(4, y, width - 4, y + h, 0x66000000);
			}
			
			font.func_175063_a(option.getLabel(), 5, y + 1, color);
			y += h + 1;
		}
	}
	
	@Override
	public void mouseClick(Point mouse, int button)
	{
		// Once a close is pending, further clicks are ignored.
		if(shouldRemove) return;
		
		box.setBounds(0, 0, width, height);
		if(!box.contains(mouse))
		{
			shouldRemove = true;
			return;
		}
		
		// The sound and the close are triggered before the option's callback runs.
		if(button == 0 && selected != null)
		{
			Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundsTC.MENU_TICK.sound, 1));
			shouldRemove = true;
			selected.onClicked.accept(npc);
		}
		
		super.mouseClick(mouse, button);
	}
	
	public static class NPCClickOption
	{
		public final Consumer<NPCType> onClicked;
		public final ITextComponent text;
		
		public NPCClickOption(Consumer<NPCType> onClicked, ITextComponent text)
		{
			this.onClicked = onClicked;
			this.text = text;
		}
		
		/**
		 * Wraps a packet factory: the packet built for the NPC is sent to the server, and a null
		 * result sends nothing.
		 */
		public NPCClickOption(ITextComponent text, Function<NPCType, IPacket> onClicked)
		{
			this.onClicked = npc ->
			{
				IPacket p = onClicked.apply(npc);
				if(p != null) Net.sendToServer(p);
			};
			this.text = text;
		}
		
		public String getLabel()
		{
			return text.func_150254_d();
		}
		
		protected boolean isHeader()
		{
			return false;
		}
	}
	
	/**
	 * A title row that cannot be picked; its null callback is never reached, because drawWidget
	 * skips header rows when choosing selected.
	 */
	protected static class NPCClickOptionHeader
			extends NPCClickOption
	{
		public NPCClickOptionHeader(ITextComponent text)
		{
			super(null, text);
		}
		
		@Override
		protected boolean isHeader()
		{
			return true;
		}
	}
}
