/*
 * Strips hex color codes from text before the game's own removal of formatting codes runs, so the
 * plain-text result contains neither kind of code.
 */
package org.evralor.terraria.asm.mixins.util.text;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.util.text.TextFormatting;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(TextFormatting.class)
public class TextFormattingMixin
{
	@Unique
	private static final Pattern HEX_FORMATTING_CODE_PATTERN = Pattern.compile("(?i)\u00a7h[0-9A-F]{1,8};");
	
	/**
	 * Runs at the head of the method and replaces its text argument, so the rest of the method
	 * works on the stripped string.
	 */
	@ModifyVariable(method = "getTextWithoutFormattingCodes",
			at = @At("HEAD"),
			ordinal = 0,
			argsOnly = true)
	private static String TerrariaCraft_getTextWithoutFormattingCodes_hexColorRemover(@Nullable String text)
	{
		if(text != null)
			//Keep the default behavior if null is passed
			text = HEX_FORMATTING_CODE_PATTERN.matcher(text).replaceAll("");
		return text;
	}
}
