/*
 * Debug key that builds a "/tp @s" command from the client player's coordinates and two rotation
 * values, each rounded to two decimals by formatCoord, and passes it to GuiScreen.func_146275_d.
 * It returns false and posts nothing when there is no player.
 */
package org.evralor.terraria.client.debug;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;

import org.evralor.terraria.InfoTC;

public class DebugKeyCopyPlayerPos
		extends DebugKey
{
	public DebugKeyCopyPlayerPos()
	{
		super(InfoTC.id("copy_player_pos"));
	}

	@Override
	public boolean process(Minecraft mc)
	{
		if(mc.field_71439_g == null)
			return false;

		EntityPlayerSP player = mc.field_71439_g;
		// Five values in order: three position fields and then field_70177_z and field_70125_A,
		// for example "/tp @s 103.47 64.0 -21.5 90.12 -12.3".
		GuiScreen.func_146275_d("/tp @s " + formatCoord(player.field_70165_t) + " " + formatCoord(player.field_70163_u) + " " + formatCoord(player.field_70161_v) + " " + formatCoord(player.field_70177_z) + " " + formatCoord(player.field_70125_A));
		this.debugFeedbackTranslated(mc, "debug." + helpId);
		return true;
	}
}
