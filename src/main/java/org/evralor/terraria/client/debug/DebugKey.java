/*
 * Base for debug key actions: each subclass carries a ResourceLocation used to build its
 * translation keys and implements process to act on the client. The helpers round coordinates for
 * command text and post a translated chat line behind a yellow "debug.prefix" label.
 */
package org.evralor.terraria.client.debug;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public abstract class DebugKey
{
	protected final ResourceLocation helpId;

	public DebugKey(ResourceLocation helpId)
	{
		this.helpId = helpId;
	}

	/**
	 * Returns true when the action ran; the subclasses here return false when required client
	 * state is missing.
	 */
	public abstract boolean process(Minecraft mc);

	public ITextComponent getHelpMessage()
	{
		// The key is "debug." plus the ResourceLocation's string form plus ".help".
		return new TextComponentTranslation("debug." + helpId + ".help");
	}

	protected float formatCoord(double pos)
	{
		// Rounds to two decimals: 12.3456 becomes round(1234.56) = 1235, then 12.35.
		return Math.round(pos * 100) / 100F;
	}

	protected void debugFeedbackTranslated(Minecraft mc, String untranslatedTemplate, Object... objs)
	{
		// Builds an empty root text, appends the styled prefix, a space, then the template
		// translated with objs, and hands the whole line to the chat object reached through
		// field_71456_v.
		mc.field_71456_v
				.func_146158_b()
				.func_146227_a(
						(new TextComponentString(""))
								.func_150257_a(
										new TextComponentTranslation("debug.prefix")
												.func_150255_a((new Style())
														.func_150238_a(TextFormatting.YELLOW)
														.func_150227_a(true))
								)
								.func_150258_a(" ")
								.func_150257_a(new TextComponentTranslation(untranslatedTemplate, objs))
				);
	}
}
