/*
 * Key builders for this mod's tooltip and item-group text. The tooltipE overloads wrap a key and
 * its arguments in an I18nTooltipElement, while itemGroup and tooltip translate at once through
 * client-side I18n.
 */
package org.evralor.terraria.utils;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.tooltip.I18nTooltipElement;

public class Translator
{
	public static String itemGroup()
	{
		return I18n.func_135052_a("itemGroup.terraria");
	}

	public static I18nTooltipElement tooltipE(int color, String postfix, Object... objects)
	{
		return tooltipE(postfix, objects).setColor(color);
	}

	public static I18nTooltipElement tooltipE(String postfix, Object... objects)
	{
		return new I18nTooltipElement("tooltip.terraria:" + postfix, objects);
	}

	public static I18nTooltipElement tooltipE(ResourceLocation postfix, Object... objects)
	{
		// Prepends "tooltip." to the location string, so terraria:sword gives the same key as
		// tooltipE("sword").
		return new I18nTooltipElement("tooltip." + postfix, objects);
	}

	public static String tooltip(String postfix, Object... objects)
	{
		return I18n.func_135052_a("tooltip.terraria:" + postfix, objects);
	}

}
