package org.evralor.terraria.api.items.tabs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.stack.IStackProvider;

/**
 * An item (or block) shown in the mod's tabs, in the tabs and groups it names.
 */
public interface ITabItem
{
	List<TabInfo> getTabGroups();

	/**
	 * Adds this item to the tab where its groups say.
	 *
	 * @return whether it was added.
	 */
	default boolean addToTab(ItemTab tab)
	{
		// True when at least one matching place received the item.
		boolean added = false;
		List<TabInfo> places = new ArrayList<>();
		for(TabInfo info : getTabGroups())
			collect(info, places);
		for(TabInfo info : places)
			if(info.tab == tab)
			{
				// The stack is made once per matching place. An item whose stack satisfies
				// func_190926_b() is skipped rather than shown.
				ItemStack stack = IStackProvider.toStack(this, 1);
				if(stack.func_190926_b())
					continue;
				IStackProvider provider = IStackProvider.wrap(stack);
				// A place with no group puts the item loose in the tab.
				if(info.group != null)
					tab.getOrCreateGroup(info.group).add(provider);
				else
					tab.add(provider);
				added = true;
			}
		return added;
	}

	/**
	 * The place and every place it is included into, each once.
	 */
	static void collect(TabInfo info, List<TabInfo> out)
	{
		// The contains check adds each place only once. It also stops the recursion when alsoIn
		// links form a cycle.
		if(info == null || out.contains(info))
			return;
		out.add(info);
		for(TabInfo also : info.alsoIn)
			collect(also, out);
	}
}
