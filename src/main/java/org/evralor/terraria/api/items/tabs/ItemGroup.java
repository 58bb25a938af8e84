/*
 * A tab cell standing for a named, foldable list of stack providers, filled through add. Its icon
 * falls back to the first item, and its name falls back to a key built from its id. Each click
 * flips expanded and asks the screen to rebuild, so that ItemTab lists or hides the group's items.
 */
package org.evralor.terraria.api.items.tabs;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.tooltip.TooltipBody;

/**
 * A folding group of items in a tab; clicking it opens or closes it.
 */
public class ItemGroup
		implements ITabElement
{
	public final ResourceLocation id;
	protected final List<IStackProvider> items = new ArrayList<>();
	@Nullable
	protected IStackProvider icon;
	@Nullable
	protected String customI18n;
	/**
	 * ItemTab reads this when it lays out cells. It starts false, so a new group shows closed.
	 */
	public boolean expanded;

	public ItemGroup(ResourceLocation id)
	{
		this.id = id;
	}

	public ItemGroup add(IStackProvider item)
	{
		items.add(item);
		return this;
	}

	public ItemGroup setIcon(IStackProvider icon)
	{
		this.icon = icon;
		return this;
	}

	public ItemGroup setCustomI18n(String key)
	{
		this.customI18n = key;
		return this;
	}

	public List<IStackProvider> getItems()
	{
		return items;
	}

	public String getTranslationKey()
	{
		// Without a custom key, the key comes from the id. For example, namespace terraria with
		// path ores/copper gives tab.terraria.ores.copper.
		return customI18n != null ? customI18n : "tab." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
	}

	@Override
	public ItemStack tabElementItem()
	{
		// An icon that yields an empty stack is ignored. The first item then stands in, and a
		// group with no items shows an empty stack.
		if(icon != null)
		{
			ItemStack stack = icon.stack();
			if(!stack.func_190926_b())
				return stack;
		}
		return items.isEmpty() ? ItemStack.field_190927_a : items.get(0).stack();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void renderTabElement(int x, int y)
	{
		Minecraft.func_71410_x().func_175599_af().func_180450_b(tabElementItem(), x, y);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public TooltipBody createTabElementTooltip()
	{
		TooltipBody body = new TooltipBody();
		// The title carries the item count, so a group of 12 reads "<name> (12)".
		body.add(I18n.func_74838_a(getTranslationKey()) + " (" + items.size() + ")");
		return body;
	}

	@Override
	public void onTabElementClick(ITabContext context)
	{
		expanded = !expanded;
		// Flipping the flag alone changes nothing on screen. The refresh makes the context rebuild
		// its cells from the new state.
		context.refreshTab();
	}
}
