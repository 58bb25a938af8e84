/*
 * Holds the shift, alt and ctrl state and packs it into one int. Shift goes at index 0, alt at
 * index 1 and ctrl at index 2. The int constructor unpacks that same layout, so asInt and new
 * KeybindContext(int) round-trip.
 */
package org.evralor.terraria.api.client;

import com.zeitheron.hammercore.utils.java.BoolArray32;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class KeybindContext
{
	public final boolean shift, alt, ctrl;
	
	public KeybindContext(boolean shift, boolean alt, boolean ctrl)
	{
		this.shift = shift;
		this.alt = alt;
		this.ctrl = ctrl;
	}
	
	public KeybindContext(int context)
	{
		this.shift = BoolArray32.get(context, 0);
		this.alt = BoolArray32.get(context, 1);
		this.ctrl = BoolArray32.get(context, 2);
	}
	
	public int asInt()
	{
		// Starts from 0 and sets the three indices in the same order the int constructor reads
		// them.
		return BoolArray32.set(BoolArray32.set(BoolArray32.set(0, 0, shift), 1, alt), 2, ctrl);
	}
	
	@SideOnly(Side.CLIENT)
	public static KeybindContext createFromKeyboard()
	{
		return new KeybindContext(createFromKeyboardI());
	}
	
	@SideOnly(Side.CLIENT)
	public static int createFromKeyboardI()
	{
		// Reads the live shift, alt and ctrl states from GuiScreen's static key checks into the
		// same index layout, so it works only on the client.
		return BoolArray32.set(BoolArray32.set(BoolArray32.set(0, 0, GuiScreen.func_146272_n()), 1, GuiScreen.func_175283_s()), 2, GuiScreen.func_146271_m());
	}
}
