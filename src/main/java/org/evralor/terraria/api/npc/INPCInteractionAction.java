package org.evralor.terraria.api.npc;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * An interaction run on the server at once, such as the Nurse's healing.
 */
public interface INPCInteractionAction
		extends INPCInteractionBase
{
	/**
	 * Runs on the server only, as it receives a server player.
	 */
	void performAction(EntityPlayerMP player, EntityNPC npc);

	/**
	 * The tooltip of the option's button, if any.
	 */
	@Nullable
	@SideOnly(Side.CLIENT)
	default TooltipBody generateTooltip(EntityPlayer player, EntityNPC npc)
	{
		// Null means the button shows no tooltip; only called on the client.
		return null;
	}
}
