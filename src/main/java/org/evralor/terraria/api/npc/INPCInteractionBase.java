package org.evralor.terraria.api.npc;

/**
 * Something that happens when a player talks to a town NPC: a screen
 * ({@link org.evralor.terraria.api.npc.ui.INPCInteractionGUI}) or an action
 * ({@link INPCInteractionAction}).
 */
public interface INPCInteractionBase
{
}
