// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiTextField (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.util.ChatAllowedCharacters;

// Keeps its text, cursor and focus and edits the text from typed keys; draws nothing.
public class GuiTextField extends Gui
{
	private final int field_175208_g;
	private final FontRenderer field_146211_a;
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	private String field_146216_j = "";
	private int field_146217_k = 32;
	private int field_146214_l;
	private boolean field_146215_m = true;
	private boolean field_146213_o;
	private int field_146224_r;

	public GuiTextField(int componentId, FontRenderer font, int x, int y, int width, int height)
	{
		field_175208_g = componentId;
		field_146211_a = font;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = width;
		field_146219_i = height;
	}

	public void func_146178_a()
	{
		++field_146214_l;
	}

	public void func_146180_a(String text)
	{
		// Accepts any text in this stub; Minecraft ignores text that the field's validator
		// rejects.
		field_146216_j = text.length() > field_146217_k ? text.substring(0, field_146217_k) : text;
		field_146224_r = field_146216_j.length();
	}

	public String func_146179_b()
	{
		return field_146216_j;
	}

	public void func_146203_f(int length)
	{
		field_146217_k = length;
		if(field_146216_j.length() > length)
		{
			field_146216_j = field_146216_j.substring(0, length);
			field_146224_r = Math.min(field_146224_r, length);
		}
	}

	public void func_146185_a(boolean enable)
	{
		field_146215_m = enable;
	}

	public void func_146195_b(boolean focused)
	{
		field_146213_o = focused;
	}

	public boolean func_146206_l()
	{
		return field_146213_o;
	}

	public void func_146194_f()
	{
	}

	public boolean func_146201_a(char typedChar, int keyCode)
	{
		if(!field_146213_o)
		{
			return false;
		}
		// Handles no Ctrl+A, C, V or X and keeps no selection, unlike Minecraft's field.
		switch(keyCode)
		{
			case 14:
				if(field_146224_r > 0)
				{
					field_146216_j = field_146216_j.substring(0, field_146224_r - 1) + field_146216_j.substring(field_146224_r);
					--field_146224_r;
				}
				return true;
			case 211:
				if(field_146224_r < field_146216_j.length())
				{
					field_146216_j = field_146216_j.substring(0, field_146224_r) + field_146216_j.substring(field_146224_r + 1);
				}
				return true;
			case 203:
				field_146224_r = Math.max(0, field_146224_r - 1);
				return true;
			case 205:
				field_146224_r = Math.min(field_146216_j.length(), field_146224_r + 1);
				return true;
			case 199:
				field_146224_r = 0;
				return true;
			case 207:
				field_146224_r = field_146216_j.length();
				return true;
			default:
				if(ChatAllowedCharacters.func_71566_a(typedChar) && field_146216_j.length() < field_146217_k)
				{
					field_146216_j = field_146216_j.substring(0, field_146224_r) + typedChar + field_146216_j.substring(field_146224_r);
					++field_146224_r;
					return true;
				}
				return false;
		}
	}

	public boolean func_146192_a(int mouseX, int mouseY, int mouseButton)
	{
		boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
		// Focus always follows the click here; Minecraft keeps focus on a field set not to lose
		// it.
		func_146195_b(inside);
		if(inside && mouseButton == 0)
		{
			int rel = mouseX - field_146209_f - (field_146215_m ? 4 : 0);
			int pos = 0;
			while(pos < field_146216_j.length() && field_146211_a.func_78256_a(field_146216_j.substring(0, pos + 1)) <= rel)
			{
				++pos;
			}
			field_146224_r = pos;
		}
		return inside;
	}
}
