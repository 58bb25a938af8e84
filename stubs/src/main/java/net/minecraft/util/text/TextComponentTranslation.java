// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation (host class; only what the mod calls).
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase
{
	private static final Pattern STRING_VARIABLE_PATTERN = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.formatArgs = args;
		for(Object arg : args)
			if(arg instanceof ITextComponent)
				((ITextComponent) arg).func_150256_b().func_150221_a(func_150256_b());
	}

	public String func_150268_i()
	{
		return key;
	}

	public Object[] func_150271_j()
	{
		return formatArgs;
	}

	@Override
	public String func_150261_e()
	{
		String format = I18n.func_74838_a(key);
		StringBuilder b = new StringBuilder();
		Matcher m = STRING_VARIABLE_PATTERN.matcher(format);
		int last = 0, auto = 0;
		while(m.find())
		{
			b.append(format, last, m.start());
			String type = m.group(2);
			// Minecraft accepts only %s and %%, and throws a format exception for any other
			// specifier, a lone trailing % or an argument index past the end; here %d also fills
			// in, others stay literal and a bad index is dropped.
			if("%".equals(type))
				b.append('%');
			else if("s".equals(type) || "d".equals(type))
			{
				int idx = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : auto++;
				if(idx >= 0 && idx < formatArgs.length)
				{
					Object arg = formatArgs[idx];
					b.append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg));
				}
			} else
				b.append(m.group());
			last = m.end();
		}
		b.append(format.substring(last));
		return b.toString();
	}

	@Override
	public TextComponentTranslation func_150259_f()
	{
		Object[] args = new Object[formatArgs.length];
		for(int i = 0; i < args.length; ++i)
			args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).func_150259_f() : formatArgs[i];
		TextComponentTranslation copy = new TextComponentTranslation(key, args);
		copySiblingsAndStyle(copy);
		return copy;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof TextComponentTranslation && key.equals(((TextComponentTranslation) o).key) && Arrays.equals(formatArgs, ((TextComponentTranslation) o).formatArgs) && super.equals(o);
	}

	@Override
	public int hashCode()
	{
		return 31 * (31 * super.hashCode() + key.hashCode()) + Arrays.hashCode(formatArgs);
	}

	@Override
	public String toString()
	{
		return "TranslatableComponent{key='" + key + "', args=" + Arrays.toString(formatArgs) + ", siblings=" + field_150264_a + ", style=" + func_150256_b() + '}';
	}
}
