/*
 * Forge event that gathers click options for an NPC type. Listeners append to options, which
 * starts as a new empty list for each event.
 */
package org.evralor.terraria.api.events.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.client.gui.widgets.WidgetNPCOptions;

public class GatherNPCClickOptions
		extends Event
{
	public final List<WidgetNPCOptions.NPCClickOption> options = new ArrayList<>();
	public final NPCType npc;
	
	public GatherNPCClickOptions(NPCType npc)
	{
		this.npc = npc;
	}
}
