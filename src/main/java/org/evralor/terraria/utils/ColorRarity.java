/*
 * Adds one EnumRarity per TextFormatting color through Forge's EnumHelper and exposes each as a
 * constant.
 */
package org.evralor.terraria.utils;

import net.minecraft.item.EnumRarity;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.util.EnumHelper;

public class ColorRarity
{
    /**
     * Has no body; calling it forces class initialization, which runs the sixteen cr calls below.
     */
    public static void init()
    {
    }

    /**
     * Each constant is created once, during class initialization, in declaration order.
     */
    public static final EnumRarity
            BLACK = cr(TextFormatting.BLACK),
            DARK_BLUE = cr(TextFormatting.DARK_BLUE),
            DARK_GREEN = cr(TextFormatting.DARK_GREEN),
            DARK_AQUA = cr(TextFormatting.DARK_AQUA),
            DARK_RED = cr(TextFormatting.DARK_RED),
            DARK_PURPLE = cr(TextFormatting.DARK_PURPLE),
            GOLD = cr(TextFormatting.GOLD),
            GRAY = cr(TextFormatting.GRAY),
            DARK_GRAY = cr(TextFormatting.DARK_GRAY),
            BLUE = cr(TextFormatting.BLUE),
            GREEN = cr(TextFormatting.GREEN),
            AQUA = cr(TextFormatting.AQUA),
            RED = cr(TextFormatting.RED),
            LIGHT_PURPLE = cr(TextFormatting.LIGHT_PURPLE),
            YELLOW = cr(TextFormatting.YELLOW),
            WHITE = cr(TextFormatting.WHITE);

    public static EnumRarity cr(TextFormatting color)
    {
        // The new enum value is named "terraria:" plus the color's constant name, e.g.
        // "terraria:GOLD", and each call adds one value through EnumHelper.addRarity.
        return EnumHelper.addRarity("terraria:" + color.name(), color, color.func_96297_d());
    }
}
