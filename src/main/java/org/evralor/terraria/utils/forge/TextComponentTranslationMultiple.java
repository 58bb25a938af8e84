/*
 * Creates a text component that resolves its text lazily at display time. Each time it reads, it
 * translates the key, splits the result on the literal separator and returns the trimmed entry at
 * the wrapped index. Copies keep key, separator, index, siblings and style. Equality compares all
 * three fields plus the inherited component state.
 */
package org.evralor.terraria.utils.forge;

import net.minecraft.util.text.TextComponentBase;
import net.minecraft.util.text.translation.I18n;

/**
 * One entry of a translated list: the key translates to several values joined by the separator,
 * and the index picks one of them (wrapping around the list).
 */
public class TextComponentTranslationMultiple
		extends TextComponentBase
{
	private final String key;
	private final String separator;
	private final int index;

	public TextComponentTranslationMultiple(String key, String separator, int index)
	{
		this.key = key;
		this.separator = separator;
		this.index = index;
	}

	public String getKey()
	{
		return key;
	}

	@Override
	public String func_150261_e()
	{
		// Pattern.quote makes the separator literal, so a separator such as "|" or "." is not read
		// as a regex.
		String[] values = I18n.func_74838_a(key).split(java.util.regex.Pattern.quote(separator));
		// floorMod wraps both ways: with 3 values, index 4 picks value 1 and index -1 picks value
		// 2.
		return values[Math.floorMod(index, values.length)].trim();
	}

	@Override
	public TextComponentTranslationMultiple func_150259_f()
	{
		TextComponentTranslationMultiple copy = new TextComponentTranslationMultiple(key, separator, index);
		copySiblingsAndStyle(copy);
		return copy;
	}

	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof TextComponentTranslationMultiple)) return false;
		TextComponentTranslationMultiple t = (TextComponentTranslationMultiple) o;
		// super.equals also compares siblings and style.
		return key.equals(t.key) && separator.equals(t.separator) && index == t.index && super.equals(o);
	}

	@Override
	public int hashCode()
	{
		// Leaves the separator out of the hash; equal components still hash equally because the
		// hash uses fewer fields than equality does.
		return 31 * (31 * super.hashCode() + key.hashCode()) + index;
	}
}
