/*
 * Builds translation keys of the form category.namespace:path, optionally followed by a dotted
 * suffix. It turns them into raw strings, chat components, tooltip elements or client-side
 * translated text. translate captures a key and its format arguments in a TranslationResult so the
 * output form can be chosen later. Every output goes through toRawString, so the suffixed subclass
 * changes all of them by overriding that single method.
 */
package org.evralor.terraria.utils;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.tooltip.I18nTooltipElement;

public class TranslationCategory
{
	public final String category;
	
	public TranslationCategory(String category)
	{
		this.category = category;
	}
	
	public TranslationResult translate(ResourceLocation path, Object... format)
	{
		return new TranslationResult(this, path, format);
	}
	
	public String toRawString(ResourceLocation path)
	{
		// A ResourceLocation prints as namespace:path, so category "gui" with terraria:button
		// gives "gui.terraria:button".
		return category + "." + path;
	}
	
	public TextComponentTranslation toTextComponent(ResourceLocation path, Object... format)
	{
		return new TextComponentTranslation(toRawString(path), format);
	}
	
	public I18nTooltipElement toTooltipElement(ResourceLocation path, Object... format)
	{
		return new I18nTooltipElement(toRawString(path), format);
	}
	
	/**
	 * Annotated client-only because I18n is a client class.
	 */
	@SideOnly(Side.CLIENT)
	public String toTranslatedText(ResourceLocation path, Object... format)
	{
		return I18n.func_135052_a(toRawString(path), format);
	}
	
	public TranslationCategory suffix(String suffix)
	{
		return new TranslationCategorySuffixed(this, suffix);
	}
	
	public static class TranslationCategorySuffixed
			extends TranslationCategory
	{
		public final String suffix;
		
		public TranslationCategorySuffixed(TranslationCategory category, String suffix)
		{
			super(category.category);
			// Suffixing an already suffixed category joins the suffixes, so "gui" suffixed "a"
			// then "b" renders "gui.terraria:button.a.b".
			if(category instanceof TranslationCategorySuffixed)
				suffix = ((TranslationCategorySuffixed) category).suffix + "." + suffix;
			this.suffix = suffix;
		}
		
		@Override
		public String toRawString(ResourceLocation path)
		{
			// The suffix goes after the path, not after the category.
			return category + "." + path + "." + suffix;
		}
	}
	
	public static class TranslationResult
	{
		public final TranslationCategory cat;
		public final ResourceLocation path;
		public final Object[] format;
		
		public TranslationResult(TranslationCategory cat, ResourceLocation path, Object... format)
		{
			this.cat = cat;
			this.path = path;
			this.format = format;
		}
		
		public String toRawString()
		{
			return cat.toRawString(path);
		}
		
		public TextComponentTranslation toTextComponent()
		{
			return cat.toTextComponent(path, format);
		}
		
		public I18nTooltipElement toTooltipElement()
		{
			return cat.toTooltipElement(path, format);
		}
		
		@SideOnly(Side.CLIENT)
		public String toTranslatedText()
		{
			return cat.toTranslatedText(path, format);
		}
	}
}
