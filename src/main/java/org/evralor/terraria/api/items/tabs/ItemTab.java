/*
 * A creative tab built from the item registry. Each new tab adds itself to a global list. populate
 * clears the tab, lets every ITabItem item (or the ITabItem block behind an ItemBlock) add itself,
 * then posts a PopulateTabEvent so other handlers can add more. getElementsExpanded turns the
 * groups and loose providers into the cells the screen shows, making fresh stacks from the
 * providers on every call. Groups keep their first-use order through the LinkedHashMap.
 */
package org.evralor.terraria.api.items.tabs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.items.tabs.event.PopulateTabEvent;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.utils.TranslationCategory;

/**
 * A tab of the mod's creative menu: loose items and folding groups.
 */
public class ItemTab
{
	/**
	 * Every tab ever constructed. Access is guarded by synchronising on the list itself, both in
	 * the constructor and in getAllTabs.
	 */
	private static final List<ItemTab> TABS = new ArrayList<>();
	private static final TranslationCategory TAB_NAMES = new TranslationCategory("tab");

	public final ResourceLocation id;
	@Nullable
	protected IStackProvider icon;
	protected final List<IStackProvider> items = new ArrayList<>();
	protected final Map<ResourceLocation, ItemGroup> groups = new LinkedHashMap<>();

	public ItemTab(ResourceLocation id)
	{
		this.id = id;
		synchronized(TABS)
		{
			// Registering in the constructor puts a tab in reach of populateAllTabs as soon as it
			// is built. Nothing in this class removes tabs.
			TABS.add(this);
		}
	}

	public static List<ItemTab> getAllTabs()
	{
		synchronized(TABS)
		{
			// Returns a read-only snapshot, so tabs added while a caller iterates do not disturb
			// that loop.
			return Collections.unmodifiableList(new ArrayList<>(TABS));
		}
	}

	public static void populateAllTabs()
	{
		for(ItemTab tab : getAllTabs())
			tab.populate();
	}

	public ItemTab setIcon(IStackProvider icon)
	{
		this.icon = icon;
		return this;
	}

	/**
	 * The tab's name, "tab.<id>".
	 */
	public TranslationCategory.TranslationResult getTranslation()
	{
		return TAB_NAMES.translate(id);
	}

	public ItemStack getIcon()
	{
		// Without an icon the tab shows an empty stack.
		return icon != null ? icon.stack() : ItemStack.field_190927_a;
	}

	public ItemTab add(IStackProvider item)
	{
		items.add(item);
		return this;
	}

	public ItemGroup getOrCreateGroup(ResourceLocation id)
	{
		// Groups are keyed by id, so asking twice for the same id returns the same group. A
		// missing group is made from the id and appended after the existing ones.
		return groups.computeIfAbsent(id, ItemGroup::new);
	}

	public void clear()
	{
		items.clear();
		groups.clear();
	}

	/**
	 * Refills the tab with every registered item (or block) that asks to be in it.
	 */
	public void populate()
	{
		// Clearing first lets populate run again without duplicating entries. It also drops the
		// groups, so every expanded state resets to closed.
		clear();
		for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
		{
			// An item that is itself an ITabItem is asked directly. Only otherwise is the block
			// behind an ItemBlock checked.
			if(item instanceof ITabItem)
				((ITabItem) item).addToTab(this);
			else if(item instanceof ItemBlock)
			{
				Block block = ((ItemBlock) item).func_179223_d();
				if(block instanceof ITabItem)
					((ITabItem) block).addToTab(this);
			}
		}
		// Posted after the registry pass, so handlers see the tab already filled and can add to
		// it.
		MinecraftForge.EVENT_BUS.post(new PopulateTabEvent(this));
	}

	/**
	 * The cells shown: the groups (with the items of opened ones after them), then the loose
	 * items.
	 */
	public void getElementsExpanded(NonNullList<ITabElement> out)
	{
		for(ItemGroup group : groups.values())
		{
			// Empty groups are skipped entirely, header included.
			if(group.getItems().isEmpty())
				continue;
			out.add(group);
			// An opened group is followed at once by its items, each made as a fresh stack from
			// its provider.
			if(group.expanded)
				for(IStackProvider p : group.getItems())
					out.add(new StackElement(p.stack()));
		}
		for(IStackProvider p : items)
			out.add(new StackElement(p.stack()));
	}

	@SideOnly(Side.CLIENT)
	public void renderIcon(int x, int y)
	{
		Minecraft.func_71410_x().func_175599_af().func_180450_b(getIcon(), x, y);
	}

	/**
	 * A single item in a tab; clicking it gives it to the player.
	 */
	public static class StackElement
			implements ITabElement
	{
		protected final ItemStack stack;

		public StackElement(ItemStack stack)
		{
			this.stack = stack;
		}

		@Override
		public ItemStack tabElementItem()
		{
			return stack;
		}

		@Override
		@SideOnly(Side.CLIENT)
		public void renderTabElement(int x, int y)
		{
			Minecraft.func_71410_x().func_175599_af().func_180450_b(stack, x, y);
		}

		@Override
		@SideOnly(Side.CLIENT)
		public TooltipBody createTabElementTooltip()
		{
			TooltipBody body = new TooltipBody();
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// The tooltip is generated for the client's own player.
			ICustomDescriptor.generateTooltip(stack, body, player);
			return body;
		}

		@Override
		public void onTabElementClick(ITabContext context)
		{
			// Hands out a copy, so changes to the picked stack leave the cell's stack untouched.
			context.pickupItem(stack.func_77946_l());
		}
	}
}
