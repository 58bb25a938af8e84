// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

// Measures strings with a fixed glyph width table; drawing returns the end x and draws nothing.
public class FontRenderer
{
	public int field_78288_b = 9;

	public int func_78263_a(char c)
	{
		if(c == 167)
		{
			return -1;
		}
		if(c == ' ')
		{
			return 4;
		}
		if("!',.:;i|".indexOf(c) >= 0)
		{
			return 2;
		}
		if("`l".indexOf(c) >= 0)
		{
			return 3;
		}
		if("It[]".indexOf(c) >= 0)
		{
			return 4;
		}
		if("\"()*<>fk{}".indexOf(c) >= 0)
		{
			return 5;
		}
		return 6;
	}

	public int func_78256_a(String text)
	{
		if(text == null)
		{
			return 0;
		}
		int width = 0;
		boolean bold = false;
		for(int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			if(c == 167 && i + 1 < text.length())
			{
				char code = Character.toLowerCase(text.charAt(++i));
				if(code == 'l')
				{
					bold = true;
				} else if(code == 'r' || "0123456789abcdef".indexOf(code) >= 0)
				{
					bold = false;
				}
				continue;
			}
			width += func_78263_a(c);
			if(bold && c != ' ')
			{
				++width;
			}
		}
		return width;
	}

	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow)
	{
		return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
	}

	public int func_175063_a(String text, float x, float y, int color)
	{
		return func_175065_a(text, x, y, color, true);
	}

	public int func_78276_b(String text, int x, int y, int color)
	{
		return func_175065_a(text, x, y, color, false);
	}

	// Splits at line breaks, then wraps at spaces (or mid-word when one word is too wide).
	public List<String> func_78271_c(String text, int wrapWidth)
	{
		List<String> lines = new ArrayList<>();
		for(String para : text.split("\n", -1))
		{
			String rest = para;
			while(func_78256_a(rest) > wrapWidth && rest.length() > 1)
			{
				int cut = 1;
				while(cut < rest.length() && func_78256_a(rest.substring(0, cut + 1)) <= wrapWidth)
				{
					++cut;
				}
				int space = rest.lastIndexOf(' ', cut);
				if(space > 0)
				{
					cut = space;
				}
				lines.add(rest.substring(0, cut));
				rest = rest.substring(cut).trim();
			}
			lines.add(rest);
		}
		return lines;
	}
}
