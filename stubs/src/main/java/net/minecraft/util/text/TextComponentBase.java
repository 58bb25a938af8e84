// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentBase (host class; only what the mod calls).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent
{
	protected List<ITextComponent> field_150264_a = new ArrayList<>();
	private Style style;

	@Override
	public ITextComponent func_150257_a(ITextComponent component)
	{
		component.func_150256_b().func_150221_a(func_150256_b());
		field_150264_a.add(component);
		return this;
	}

	@Override
	public List<ITextComponent> func_150253_a()
	{
		return field_150264_a;
	}

	@Override
	public ITextComponent func_150258_a(String text)
	{
		return func_150257_a(new TextComponentString(text));
	}

	@Override
	public ITextComponent func_150255_a(Style style)
	{
		this.style = style;
		for(ITextComponent c : field_150264_a)
			c.func_150256_b().func_150221_a(func_150256_b());
		return this;
	}

	@Override
	public Style func_150256_b()
	{
		if(style == null)
		{
			style = new Style();
			for(ITextComponent c : field_150264_a)
				c.func_150256_b().func_150221_a(style);
		}
		return style;
	}

	@Override
	public Iterator<ITextComponent> iterator()
	{
		// Siblings come back as the objects themselves; Minecraft's iterator yields a copy of
		// each, with a deep-copied style, so edits through it do not reach the tree.
		List<ITextComponent> all = new ArrayList<>();
		all.add(this);
		for(ITextComponent c : field_150264_a)
			for(ITextComponent sub : c)
				all.add(sub);
		return all.iterator();
	}

	@Override
	public final String func_150260_c()
	{
		StringBuilder b = new StringBuilder();
		for(ITextComponent c : this)
			b.append(c.func_150261_e());
		return b.toString();
	}

	@Override
	public final String func_150254_d()
	{
		StringBuilder b = new StringBuilder();
		for(ITextComponent c : this)
		{
			String s = c.func_150261_e();
			if(!s.isEmpty())
				b.append(c.func_150256_b().func_150218_j()).append(s).append(TextFormatting.RESET);
		}
		return b.toString();
	}

	protected void copySiblingsAndStyle(TextComponentBase copy)
	{
		copy.func_150255_a(func_150256_b().func_150232_l());
		for(ITextComponent c : field_150264_a)
			copy.func_150257_a(c.func_150259_f());
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof TextComponentBase))
			return false;
		TextComponentBase c = (TextComponentBase) o;
		return field_150264_a.equals(c.field_150264_a) && func_150256_b().equals(c.func_150256_b());
	}

	@Override
	public int hashCode()
	{
		return 31 * func_150256_b().hashCode() + field_150264_a.hashCode();
	}

	@Override
	public String toString()
	{
		return "BaseComponent{style=" + style + ", siblings=" + field_150264_a + '}';
	}
}
