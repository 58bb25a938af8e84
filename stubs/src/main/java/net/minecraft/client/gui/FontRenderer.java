// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

// Measures strings with a fixed glyph width table; drawing returns the end x and draws nothing.
public class FontRenderer
{
	public int field_78288_b = 9;
	private final int[] field_78285_g = new int[32];
	private float field_78295_j, field_78296_k;
	private float field_78291_n, field_78292_o, field_78306_p, field_78305_q;
	private int field_78304_r;
	private boolean field_78302_t;

	public FontRenderer()
	{
		for(int i = 0; i < 32; ++i)
		{
			int j = (i >> 3 & 1) * 85;
			int r = (i >> 2 & 1) * 170 + j;
			int g = (i >> 1 & 1) * 170 + j;
			int b = (i & 1) * 170 + j;
			if(i == 6)
				r += 85;
			if(i >= 16)
			{
				r /= 4;
				g /= 4;
				b /= 4;
			}
			field_78285_g[i] = (r & 255) << 16 | (g & 255) << 8 | b & 255;
		}
	}

	protected void setColor(float r, float g, float b, float a)
	{
		field_78291_n = r;
		field_78292_o = g;
		field_78306_p = b;
		field_78305_q = a;
	}

	// Walks the string: a formatting code sets the colour (or a style), any other character advances the pen.
	private void func_78255_a(String text, boolean shadow)
	{
		for(int i = 0; i < text.length(); ++i)
		{
			char c = text.charAt(i);
			if(c == 167 && i + 1 < text.length())
			{
				int code = "0123456789abcdefklmnor".indexOf(String.valueOf(text.charAt(i + 1)).toLowerCase(java.util.Locale.ROOT).charAt(0));
				if(code < 16)
				{
					field_78302_t = false;
					if(code < 0)
						code = 15;
					if(shadow)
						code += 16;
					field_78304_r = field_78285_g[code];
					setColor((field_78304_r >> 16) / 255F, (field_78304_r >> 8 & 255) / 255F, (field_78304_r & 255) / 255F, field_78305_q);
				} else if(code == 17)
				{
					field_78302_t = true;
				} else if(code == 21)
				{
					field_78302_t = false;
					setColor(field_78291_n, field_78292_o, field_78306_p, field_78305_q);
				}
				++i;
			} else
			{
				field_78295_j += func_78263_a(c) + (field_78302_t && c != ' ' ? 1 : 0);
			}
		}
	}

	private int func_180455_b(String text, float x, float y, int color, boolean shadow)
	{
		if(shadow)
			color = (color & 16579836) >> 2 | color & -16777216;
		field_78291_n = (color >> 16 & 255) / 255F;
		field_78292_o = (color >> 8 & 255) / 255F;
		field_78306_p = (color & 255) / 255F;
		field_78305_q = (color >> 24 & 255) / 255F;
		setColor(field_78291_n, field_78292_o, field_78306_p, field_78305_q);
		field_78302_t = false;
		field_78295_j = x;
		field_78296_k = y;
		func_78255_a(text, shadow);
		return (int) field_78295_j;
	}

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
		int end = func_180455_b(text, x, y, color, false);
		if(dropShadow)
			end = Math.max(end, func_180455_b(text, x + 1F, y + 1F, color, true));
		return end;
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
				// The remaining line starts without formatting codes, whereas Minecraft carries
				// the colour and style codes in force at the cut over to the next line.
				rest = rest.substring(cut).trim();
			}
			lines.add(rest);
		}
		return lines;
	}
}
