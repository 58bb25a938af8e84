// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiOptionsRowList (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

// The options in rows of two buttons.
public class GuiOptionsRowList extends GuiListExtended
{
	public final List<GuiOptionsRowList.Row> field_148184_k = new ArrayList<>();

	public GuiOptionsRowList(Minecraft mc, int width, int height, int top, int bottom, int slotHeight, GameSettings.Options... options)
	{
		super(mc, width, height, top, bottom, slotHeight);
		for(int i = 0; i < options.length; i += 2)
		{
			// Every option becomes a GuiOptionButton in this stub; Minecraft makes a slider for a
			// float option instead.
			GuiButton a = new GuiOptionButton(options[i].ordinal(), width / 2 - 155, 0, options[i], options[i].func_74378_d());
			GuiButton b = i + 1 < options.length ? new GuiOptionButton(options[i + 1].ordinal(), width / 2 + 5, 0, options[i + 1], options[i + 1].func_74378_d()) : null;
			field_148184_k.add(new Row(a, b));
		}
	}

	@Override
	public Row func_148180_b(int index)
	{
		return field_148184_k.get(index);
	}

	@Override
	protected int func_148127_b()
	{
		return field_148184_k.size();
	}

	public static class Row implements GuiListExtended.IGuiListEntry
	{
		public final GuiButton field_148323_b;
		public final GuiButton field_148324_c;

		public Row(GuiButton buttonA, GuiButton buttonB)
		{
			field_148323_b = buttonA;
			field_148324_c = buttonB;
		}

		@Override
		public void func_192633_a(int slotIndex, int x, int y, float partialTicks)
		{
		}

		@Override
		public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks)
		{
		}

		@Override
		public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
		{
			Minecraft mc = Minecraft.func_71410_x();
			// Only reports the hit here; Minecraft also steps the option's setting and relabels
			// the button.
			if(field_148323_b != null && field_148323_b.func_146116_c(mc, mouseX, mouseY))
			{
				return true;
			}
			return field_148324_c != null && field_148324_c.func_146116_c(mc, mouseX, mouseY);
		}

		@Override
		public void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
		{
			if(field_148323_b != null)
			{
				field_148323_b.func_146118_a(x, y);
			}
			if(field_148324_c != null)
			{
				field_148324_c.func_146118_a(x, y);
			}
		}
	}
}
