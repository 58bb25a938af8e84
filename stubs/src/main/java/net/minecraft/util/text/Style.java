// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.Style (host class; only what the mod calls).
package net.minecraft.util.text;

import java.util.Objects;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class Style
{
	/**
	 * This root overrides only toString, so its setters still change it; Minecraft's root style
	 * throws UnsupportedOperationException from every setter.
	 */
	private static final Style field_150250_j = new Style()
	{
		@Override
		public String toString()
		{
			return "Style.ROOT";
		}
	};
	private Style parentStyle;
	private TextFormatting field_150247_b;
	private Boolean bold, italic, underlined, strikethrough, obfuscated;
	private ClickEvent clickEvent;
	private HoverEvent hoverEvent;
	private String insertion;

	public TextFormatting func_150215_a()
	{
		return field_150247_b != null ? field_150247_b : parentStyle != null ? parentStyle.func_150215_a() : null;
	}

	public boolean func_150223_b()
	{
		return bold != null ? bold : parentStyle != null && parentStyle.func_150223_b();
	}

	public boolean func_150242_c()
	{
		return italic != null ? italic : parentStyle != null && parentStyle.func_150242_c();
	}

	public boolean func_150236_d()
	{
		return strikethrough != null ? strikethrough : parentStyle != null && parentStyle.func_150236_d();
	}

	public boolean func_150234_e()
	{
		return underlined != null ? underlined : parentStyle != null && parentStyle.func_150234_e();
	}

	public boolean func_150233_f()
	{
		return obfuscated != null ? obfuscated : parentStyle != null && parentStyle.func_150233_f();
	}

	public boolean func_150229_g()
	{
		return bold == null && italic == null && strikethrough == null && underlined == null && obfuscated == null && field_150247_b == null && clickEvent == null && hoverEvent == null && insertion == null;
	}

	public ClickEvent func_150235_h()
	{
		return clickEvent != null ? clickEvent : parentStyle != null ? parentStyle.func_150235_h() : null;
	}

	public HoverEvent func_150210_i()
	{
		return hoverEvent != null ? hoverEvent : parentStyle != null ? parentStyle.func_150210_i() : null;
	}

	public String func_179986_j()
	{
		return insertion != null ? insertion : parentStyle != null ? parentStyle.func_179986_j() : null;
	}

	public Style func_150238_a(TextFormatting color)
	{
		this.field_150247_b = color;
		return this;
	}

	public Style func_150227_a(Boolean v)
	{
		bold = v;
		return this;
	}

	public Style func_150217_b(Boolean v)
	{
		italic = v;
		return this;
	}

	public Style func_150225_c(Boolean v)
	{
		strikethrough = v;
		return this;
	}

	public Style func_150228_d(Boolean v)
	{
		underlined = v;
		return this;
	}

	public Style func_150237_e(Boolean v)
	{
		obfuscated = v;
		return this;
	}

	public Style func_150241_a(ClickEvent e)
	{
		clickEvent = e;
		return this;
	}

	public Style func_150209_a(HoverEvent e)
	{
		hoverEvent = e;
		return this;
	}

	public Style func_179989_a(String insertion)
	{
		this.insertion = insertion;
		return this;
	}

	public Style func_150221_a(Style parent)
	{
		parentStyle = parent;
		return this;
	}

	private Style func_150224_n()
	{
		return parentStyle == null ? field_150250_j : parentStyle;
	}

	public String func_150218_j()
	{
		if(func_150229_g())
			return parentStyle != null ? parentStyle.func_150218_j() : "";
		StringBuilder b = new StringBuilder();
		if(func_150215_a() != null)
			b.append(func_150215_a());
		if(func_150223_b())
			b.append(TextFormatting.BOLD);
		if(func_150242_c())
			b.append(TextFormatting.ITALIC);
		if(func_150234_e())
			b.append(TextFormatting.UNDERLINE);
		if(func_150233_f())
			b.append(TextFormatting.OBFUSCATED);
		if(func_150236_d())
			b.append(TextFormatting.STRIKETHROUGH);
		return b.toString();
	}

	public Style func_150232_l()
	{
		Style s = new Style();
		s.parentStyle = parentStyle;
		s.field_150247_b = field_150247_b;
		s.bold = bold;
		s.italic = italic;
		s.underlined = underlined;
		s.strikethrough = strikethrough;
		s.obfuscated = obfuscated;
		s.clickEvent = clickEvent;
		s.hoverEvent = hoverEvent;
		s.insertion = insertion;
		return s;
	}

	public Style func_150206_m()
	{
		Style s = new Style();
		s.func_150227_a(func_150223_b());
		s.func_150217_b(func_150242_c());
		s.func_150225_c(func_150236_d());
		s.func_150228_d(func_150234_e());
		s.func_150237_e(func_150233_f());
		s.func_150238_a(func_150215_a());
		s.func_150241_a(func_150235_h());
		s.func_150209_a(func_150210_i());
		s.func_179989_a(func_179986_j());
		return s;
	}

	/**
	 * Minecraft's Style has no such getters; these read the field alone, null when unset, without
	 * asking the parent chain.
	 */
	Boolean rawBold()
	{
		return bold;
	}

	Boolean rawItalic()
	{
		return italic;
	}

	Boolean rawUnderlined()
	{
		return underlined;
	}

	Boolean rawStrikethrough()
	{
		return strikethrough;
	}

	Boolean rawObfuscated()
	{
		return obfuscated;
	}

	TextFormatting rawColor()
	{
		return field_150247_b;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof Style))
			return false;
		Style s = (Style) o;
		return func_150223_b() == s.func_150223_b() && func_150215_a() == s.func_150215_a() && func_150242_c() == s.func_150242_c() && func_150233_f() == s.func_150233_f() && func_150236_d() == s.func_150236_d() && func_150234_e() == s.func_150234_e() && Objects.equals(func_150235_h(), s.func_150235_h()) && Objects.equals(func_150210_i(), s.func_150210_i()) && Objects.equals(func_179986_j(), s.func_179986_j());
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(field_150247_b, bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent, insertion);
	}

	@Override
	public String toString()
	{
		return "Style{hasParent=" + (parentStyle != null) + ", color=" + field_150247_b + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", obfuscated=" + obfuscated + ", clickEvent=" + clickEvent + ", hoverEvent=" + hoverEvent + ", insertion=" + insertion + '}';
	}
}
