package org.evralor.terraria.common.content.items.base;

import com.zeitheron.hammercore.utils.IRegisterListener;
import com.zeitheron.hammercore.utils.java.consumers.Consumer2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.items.tabs.ITabItem;
import org.evralor.terraria.api.items.tabs.TabInfo;
import org.evralor.terraria.api.mod.IGameItem;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.Translator;

/**
 * The mod's item: tabs, tags, recipes, rarity, coin value and its own tooltip.
 */
public class ItemBaseTC
		extends Item
		implements IGameItem<ItemBaseTC>, ITabItem, ICustomDescriptor, ILeftClickableItem, IRegisterListener
{
	/**
	 * Only read in onRegistered, so tags added after registration are never bound.
	 */
	protected final List<TagKey<Item>> tags = new ArrayList<>();
	protected final List<Consumer<ICraftableItem.Craftery>> recipes = new ArrayList<>();
	/**
	 * Every item starts in the items tab until inTab replaces the list.
	 */
	protected List<TabInfo> tabs = Collections.singletonList(ItemTabsTC.TI_ITEMS);
	/**
	 * When set, the tooltip shows the lines of {@link #getBuiltinTooltip()}.
	 */
	protected boolean hasTooltip;
	/**
	 * Ticks between two uses; consumables put the user on this cooldown.
	 */
	protected int displayUseTime;
	/**
	 * Kept in step by the func_77625_d override and returned by func_77639_j.
	 */
	protected int stackSize = 64;
	protected ItemRarity rarity;
	protected int value;

	/**
	 * Replaces all tabs, and an empty call leaves the item in no tab. The return cast is
	 * unchecked, so a wrong T fails at the caller.
	 */
	public <T extends ItemBaseTC> T inTab(TabInfo... tab)
	{
		tabs = Arrays.asList(tab);
		return (T) this;
	}

	@Override
	public List<TabInfo> getTabGroups()
	{
		return tabs;
	}

	public <T extends ItemBaseTC> T addToTag(TagKey<Item> key)
	{
		tags.add(key);
		return (T) this;
	}

	public <T extends ItemBaseTC> T withTooltip()
	{
		hasTooltip = true;
		return (T) this;
	}

	/**
	 * Adds the item to each tag, e.g. the materials a trader asks for.
	 */
	@SafeVarargs
	public final <T extends ItemBaseTC> T withMaterials(TagKey<Item>... tags)
	{
		for(TagKey<Item> tag : tags)
			addToTag(tag);
		return (T) this;
	}

	public <T extends ItemBaseTC> T setMaxStackSize(int size)
	{
		func_77625_d(size);
		return (T) this;
	}

	public <T extends ItemBaseTC> T withUseTime(int ticks)
	{
		displayUseTime = ticks;
		return (T) this;
	}

	public <T extends ItemBaseTC> T addRecipe(Consumer2<IStackProvider, ICraftableItem.Craftery> recipe)
	{
		// Binds this item as the stack provider now. The craftery is supplied later by addRecipes.
		recipes.add(c -> recipe.accept(this, c));
		return (T) this;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Replays the recipes in the order they were added.
		recipes.forEach(r -> r.accept(c));
	}

	@Override
	public ItemBaseTC withRarity(ItemRarity rarity)
	{
		this.rarity = rarity;
		return this;
	}

	public ItemRarity getRarity()
	{
		// An unset rarity shows as WHITE.
		return rarity != null ? rarity : ItemRarity.WHITE;
	}

	@Override
	public ItemBaseTC withValue(int value)
	{
		this.value = value;
		// The field and the extra data get the same value. ItemBlockBaseTC sets only the extra
		// data.
		ItemExtraDataTC.get(this).bindValue(value);
		return this;
	}

	@Override
	public Item gameItem()
	{
		return this;
	}

	@Override
	public Item func_77625_d(int size)
	{
		// Stored before the super call so func_77639_j reports the same size.
		stackSize = size;
		return super.func_77625_d(size);
	}

	@Override
	public int func_77639_j()
	{
		return stackSize;
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		// Any set rarity above WHITE maps to RARE. WHITE or unset falls back to the default.
		return ItemRarity.isSet(rarity) && rarity.ordinal() > ItemRarity.WHITE.ordinal() ? EnumRarity.RARE : super.func_77613_e(stack);
	}

	/**
	 * Tags are bound once the item is registered.
	 */
	@Override
	public void onRegistered()
	{
		// All tags must be added before this runs.
		tags.forEach(t -> StaticallyLinkedTagRegistry.bind(t, this));
		TerrariaCraft.proxy.registerItem(this);
	}

	/**
	 * Does nothing for a plain item; items used by a swing override it.
	 */
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
	}

	/**
	 * The name in the rarity's colour, the stats, then the item's own lines.
	 */
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The name comes first, then the stats, then the built-in lines when hasTooltip is set.
		lines.add(new StringTooltipElement(stack.func_82833_r(), getRarity().getColor()).asLine());
		describeStackStats(stack, lines, player);
		if(hasTooltip)
			lines.append(getBuiltinTooltip());
	}

	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// A zero or negative use time adds no line.
		if(displayUseTime > 0)
			lines.append(Translator.tooltipE("use_time", displayUseTime));
	}

	/**
	 * The lines shown when {@link #hasTooltip} is set: the translation of "tooltip." and the
	 * registry name.
	 */
	public TooltipLine[] getBuiltinTooltip()
	{
		// Before registration there is no name, so no lines are returned.
		return getRegistryName() == null ? new TooltipLine[0] : new TooltipLine[] { Translator.tooltipE(getRegistryName()).asLine() };
	}
}
