package org.evralor.terraria.api.npc.ui;

import javax.annotation.Nullable;

import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * A container open while a player talks to an NPC; the NPC stays still meanwhile.
 */
public interface INPCInteractionScreen
{
	/**
	 * May be null; callers must check before holding the NPC still.
	 */
	@Nullable
	EntityNPC getNPC();
}
