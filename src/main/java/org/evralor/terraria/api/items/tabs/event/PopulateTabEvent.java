package org.evralor.terraria.api.items.tabs.event;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.items.tabs.ItemTab;
import org.evralor.terraria.api.items.tabs.TabInfo;

/**
 * A tab has been filled; listeners may add to it or give its groups icons.
 */
public class PopulateTabEvent
		extends Event
{
	public final ItemTab tab;

	public PopulateTabEvent(ItemTab tab)
	{
		this.tab = tab;
	}

	/**
	 * Gives the group of the tab info (in this tab) the icon of an item, block or stack provider.
	 */
	public void setIcon(TabInfo info, Object icon)
	{
		// Infos of another tab are ignored, so listeners can pass any info without checking its
		// tab first.
		if(info == null || info.tab != tab)
			return;
		// Anything not already a provider is wrapped, so items, blocks and providers are all
		// accepted.
		IStackProvider provider = icon instanceof IStackProvider ? (IStackProvider) icon : IStackProvider.accessor(() -> icon);
		// A missing group is created here rather than skipped.
		if(info.group != null)
			tab.getOrCreateGroup(info.group).setIcon(provider);
		else
			tab.setIcon(provider);
	}
}
