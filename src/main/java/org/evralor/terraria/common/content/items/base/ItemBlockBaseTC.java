/*
 * Wraps one of the mod's blocks as an item. The constructor takes the block and its item tags, the
 * builder methods set tooltip, rarity and sell value, and onRegistered binds each tag to the
 * static tag registry. The tooltip comes from the block itself when it describes stacks, or else
 * is the display name in the rarity colour, followed by the builtin line when enabled.
 */
package org.evralor.terraria.common.content.items.base;

import com.zeitheron.hammercore.utils.IRegisterListener;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.utils.Translator;

/**
 * The item of one of the mod's blocks: carries the block's item tags, its rarity and sell value.
 */
public class ItemBlockBaseTC
		extends ItemBlock
		implements ICustomDescriptor, IRegisterListener
{
	protected final List<TagKey<Item>> tags;
	protected boolean hasTooltip;
	protected ItemRarity rarity;

	public ItemBlockBaseTC(Block block, List<TagKey<Item>> tags)
	{
		super(block);
		// A null list becomes an empty one, so onRegistered can iterate without a check.
		this.tags = tags != null ? tags : new ArrayList<>();
	}

	public ItemBlockBaseTC withTooltip()
	{
		hasTooltip = true;
		return this;
	}

	public ItemBlockBaseTC withRarity(ItemRarity rarity)
	{
		this.rarity = rarity;
		return this;
	}

	public ItemBlockBaseTC withSellValue(int value)
	{
		// The value goes into the shared extra data for this item rather than into a field here.
		ItemExtraDataTC.get(this).bindValue(value);
		return this;
	}

	public ItemRarity getRarity()
	{
		return rarity != null ? rarity : ItemRarity.WHITE;
	}

	@Override
	public void onRegistered()
	{
		tags.forEach(t -> StaticallyLinkedTagRegistry.bind(t, this));
	}

	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		Block block = func_179223_d();
		// A block that describes itself replaces the name line entirely, rarity colour included.
		if(block instanceof ICustomDescriptor)
			((ICustomDescriptor) block).describeStack(stack, lines, player);
		else
			lines.add(new StringTooltipElement(stack.func_82833_r(), getRarity().getColor()).asLine());
		if(hasTooltip)
			lines.append(getBuiltinTooltip());
	}

	/**
	 * The lines shown when {@link #hasTooltip} is set: the translation of "tooltip." and the block's
	 * registry name.
	 */
	public TooltipLine[] getBuiltinTooltip()
	{
		Block block = func_179223_d();
		// Nothing is added while the block has no registry name.
		return block.getRegistryName() == null ? new TooltipLine[0] : new TooltipLine[] { Translator.tooltipE(block.getRegistryName()).asLine() };
	}
}
