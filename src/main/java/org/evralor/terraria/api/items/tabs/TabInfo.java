package org.evralor.terraria.api.items.tabs;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Where in a tab an item goes: the tab itself or one of its groups.
 */
public class TabInfo
{
	public final ItemTab tab;
	/** The group, or null for the tab's own list. */
	@Nullable
	public final ResourceLocation group;
	/** The other places items put here also show in. */
	public final java.util.List<TabInfo> alsoIn = new java.util.ArrayList<>();

	public TabInfo(ItemTab tab)
	{
		this(tab, null);
	}

	public TabInfo(ItemTab tab, @Nullable ResourceLocation group)
	{
		this.tab = tab;
		this.group = group;
	}

	/**
	 * Items put here also show in the other place.
	 */
	public TabInfo includeInto(TabInfo other)
	{
		// Null, this instance itself and an entry equal to one already listed are skipped, so
		// repeated calls add nothing.
		if(other != null && other != this && !alsoIn.contains(other))
			alsoIn.add(other);
		return this;
	}

	/**
	 * The group of the given name in this tab (or below this group).
	 */
	public TabInfo sub(String name)
	{
		// Ids nest under the group if set, else under the tab: for tab id mod:tools, sub("axes")
		// gives mod:tools/axes, and its sub("gold") gives mod:tools/axes/gold.
		ResourceLocation base = group != null ? group : tab.id;
		return new TabInfo(tab, new ResourceLocation(base.func_110624_b(), base.func_110623_a() + "/" + name));
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof TabInfo))
			return false;
		TabInfo that = (TabInfo) o;
		// The alsoIn list takes no part in equality or the hash.
		return tab == that.tab && java.util.Objects.equals(group, that.group);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(tab.id, group);
	}
}
