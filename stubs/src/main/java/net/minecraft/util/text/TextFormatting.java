// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextFormatting (host enum; only what the mod calls).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public enum TextFormatting
{
	BLACK("BLACK", '0', 0), DARK_BLUE("DARK_BLUE", '1', 1), DARK_GREEN("DARK_GREEN", '2', 2), DARK_AQUA("DARK_AQUA", '3', 3), DARK_RED("DARK_RED", '4', 4), DARK_PURPLE("DARK_PURPLE", '5', 5), GOLD("GOLD", '6', 6), GRAY("GRAY", '7', 7), DARK_GRAY("DARK_GRAY", '8', 8), BLUE("BLUE", '9', 9), GREEN("GREEN", 'a', 10), AQUA("AQUA", 'b', 11), RED("RED", 'c', 12), LIGHT_PURPLE("LIGHT_PURPLE", 'd', 13), YELLOW("YELLOW", 'e', 14), WHITE("WHITE", 'f', 15), OBFUSCATED("OBFUSCATED", 'k', true), BOLD("BOLD", 'l', true), STRIKETHROUGH("STRIKETHROUGH", 'm', true), UNDERLINE("UNDERLINE", 'n', true), ITALIC("ITALIC", 'o', true), RESET("RESET", 'r', -1);

	private static final Pattern FORMATTING_CODE_PATTERN = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
	private final String name;
	private final char formattingCode;
	private final boolean fancyStyling;
	private final String controlString;
	private final int colorIndex;

	TextFormatting(String name, char code, int colorIndex)
	{
		this(name, code, false, colorIndex);
	}

	TextFormatting(String name, char code, boolean fancy)
	{
		this(name, code, fancy, -1);
	}

	TextFormatting(String name, char code, boolean fancy, int colorIndex)
	{
		this.name = name;
		this.formattingCode = code;
		this.fancyStyling = fancy;
		this.colorIndex = colorIndex;
		this.controlString = "\u00a7" + code;
	}

	public int func_175746_b()
	{
		return colorIndex;
	}

	public String func_96297_d()
	{
		return name().toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString()
	{
		return controlString;
	}

	@Nullable
	public static String func_110646_a(@Nullable String text)
	{
		return text == null ? null : FORMATTING_CODE_PATTERN.matcher(text).replaceAll("");
	}

	public static TextFormatting func_96300_b(String name)
	{
		if(name == null)
			return null;
		// Only a case-insensitive match of the constant name succeeds, since the letters-only
		// input is compared with the underscored name; Minecraft strips non-letters on both sides,
		// so "darkblue" finds DARK_BLUE there and null here.
		for(TextFormatting f : values())
			if(f.func_96297_d().equals(name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "")) || f.name.equalsIgnoreCase(name))
				return f;
		return null;
	}

	char code()
	{
		return formattingCode;
	}
}
