/*
 * Shows an NPC's dialog text above a row of option buttons, all centred on the screen. On init the
 * dialog is read from the container's data tag and wrapped to 200 px, and the panel's top is
 * computed; the background pass reuses that top. Pressing a button records the option in the
 * container and sends it to the server with the window id. When the chosen option has no
 * sub-dialog, the local player's func_71053_j runs.
 */
package org.evralor.terraria.client.gui.terra;

import com.zeitheron.hammercore.client.gui.GuiWTFMojang;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;

import org.evralor.terraria.api.npc.ui.NPCInteractionContainer;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.client.gui.api.TerrariaGui;
import org.evralor.terraria.net.gui.PacketChooseNPCOption;
import org.evralor.terraria.net.util.Net;

/**
 * What an NPC says to the player, with a button for each of the dialog's options.
 */
public class GuiNPCDialog
		extends GuiWTFMojang<NPCInteractionContainer>
{
	/**
	 * These are option keys in button order, because each button's id is its index in this list.
	 */
	protected List<String> options;
	/**
	 * The list starts empty so that drawing before init has no lines to draw.
	 */
	protected List<String> lines = Collections.emptyList();
	/**
	 * The panel's top edge, computed in init and shared with the background pass.
	 */
	protected int top;

	public GuiNPCDialog(NPCInteractionContainer container)
	{
		super(container);
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		ITextComponent text = DialogList.Instance.deserialize(container.data.func_74775_l("D")).text;
		// A dialog without text gives no lines, which shrinks the panel to the 40 px that the
		// buttons need.
		lines = text != null ? field_146289_q.func_78271_c(text.func_150254_d(), 200) : Collections.emptyList();
		options = DialogInteraction.getOptions(container.data);
		// This centres a panel of text height plus 40 px: with 2 lines of a 9 px font on a 240 px
		// screen, top = (240 - 20 - 40) / 2 = 90.
		top = (field_146295_m - lines.size() * (field_146289_q.field_78288_b + 1) - 40) / 2;
		// The buttons are 60 wide at a 64 px pitch, so the row is n * 64 - 4 wide, and the +4
		// centres exactly that width. For example, 3 options on a 320 px screen give x = (320 -
		// 192 + 4) / 2 = 66, and the row ends at 254, which leaves 66 px on the right.
		int x = (field_146294_l - options.size() * 64 + 4) / 2, y = top + lines.size() * (field_146289_q.field_78288_b + 1) + 14;
		for(int i = 0; i < options.size(); ++i)
			func_189646_b(new GuiButton(i, x + i * 64, y, 60, 20, I18n.func_135052_a("gui.terraria:npc." + options.get(i))));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		TerrariaGui.draw((field_146294_l - 216) / 2, top, 216, lines.size() * (field_146289_q.field_78288_b + 1) + 40, 0xFF8C8C8C);
		for(int i = 0; i < lines.size(); ++i)
			field_146289_q.func_175063_a(lines.get(i), (field_146294_l - field_146289_q.func_78256_a(lines.get(i))) / 2F, top + 6 + i * (field_146289_q.field_78288_b + 1), 0xFFFFFF);
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Button ids are indexes into options, as assigned in init.
		String option = options.get(button.field_146127_k);
		container.chosen = option;
		// The window id lets the server match the choice to this container.
		Net.sendToServer(new PacketChooseNPCOption(option, container.field_75152_c));
		if(((DialogInteraction) container.interaction).getSub(container.data, option) == null)
			field_146297_k.field_71439_g.func_71053_j();
	}
}
