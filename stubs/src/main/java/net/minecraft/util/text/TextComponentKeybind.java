// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentKeybind (host class; only what the mod calls).
package net.minecraft.util.text;

import java.util.function.Function;
import java.util.function.Supplier;

public class TextComponentKeybind extends TextComponentBase
{
	public static Function<String, Supplier<String>> field_193637_b = key -> () -> key;
	private final String keybind;

	public TextComponentKeybind(String keybind)
	{
		this.keybind = keybind;
	}

	public String func_193633_h()
	{
		return keybind;
	}

	@Override
	public String func_150261_e()
	{
		// The function is applied on each call; Minecraft's component keeps the first supplier it
		// gets.
		return field_193637_b.apply(keybind).get();
	}

	@Override
	public TextComponentKeybind func_150259_f()
	{
		TextComponentKeybind copy = new TextComponentKeybind(keybind);
		copySiblingsAndStyle(copy);
		return copy;
	}
}
