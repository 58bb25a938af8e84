/*
 * Passes when a block from any of its block tags is near the crafter; the item tags only feed the
 * icons. It is built from one block tag and one item tag, from a furnace tier, or from NBT. The
 * serialize method writes Name, Blocks and Display in the shape the NBT constructor reads back.
 * With a name, the dependency text is that key translated; otherwise it is the interface default.
 */
package org.evralor.terraria.api.crafting.predicate;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;
import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tags.TagTypeRegistry;

/**
 * Crafting next to any block of some block tags (work benches, anvils, furnaces); the icons come
 * from item tags.
 */
public class CraftingPredicateBlockTag
		implements ICraftingPredicate
{
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(CraftingPredicateBlockTag::new);

	@Nullable
	public final String name;
	/**
	 * Checked in order, and the first tag found nearby ends the search. Matching reads only this
	 * list, so its length need not equal that of display.
	 */
	public final List<TagKey<Block>> blocks = new ArrayList<>();
	public final List<TagKey<Item>> display = new ArrayList<>();

	/**
	 * @param name the translation key shown for the station, or null to show its icons' names.
	 */
	public CraftingPredicateBlockTag(@Nullable String name, TagKey<Block> block, TagKey<Item> display)
	{
		this.name = name;
		this.blocks.add(block);
		this.display.add(display);
	}

	/**
	 * A furnace of the tier or of a higher one.
	 */
	public CraftingPredicateBlockTag(FurnaceTier tier)
	{
		// Adds each tier for which satisfies(tier) holds, pairing its block tag with its item tag,
		// so several furnace tiers can count toward one predicate.
		this.name = tier.translationKey;
		for(FurnaceTier t : FurnaceTier.values())
			if(t.satisfies(tier))
			{
				blocks.add(t.blockTag);
				display.add(t.itemTag);
			}
	}

	public CraftingPredicateBlockTag(NBTTagCompound nbt)
	{
		// A missing Name leaves name null, so the dependency falls back to the default text.
		this.name = nbt.func_74764_b("Name") ? nbt.func_74779_i("Name") : null;
		// Only string entries are read. A missing list reads as empty, which gives a predicate
		// that never passes.
		NBTTagList bl = nbt.func_150295_c("Blocks", Constants.NBT.TAG_STRING);
		for(int i = 0; i < bl.func_74745_c(); ++i)
			blocks.add(TagTypeRegistry.BLOCKS.key(new ResourceLocation(bl.func_150307_f(i))));
		NBTTagList dl = nbt.func_150295_c("Display", Constants.NBT.TAG_STRING);
		for(int i = 0; i < dl.func_74745_c(); ++i)
			display.add(TagTypeRegistry.ITEMS.key(new ResourceLocation(dl.func_150307_f(i))));
	}

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		for(TagKey<Block> tag : blocks)
			if(context.hasBlockNearby(tag))
				return true;
		return false;
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		for(TagKey<Item> tag : display)
		{
			// Tags that cannot be found are skipped. An item in several tags appears once for each
			// tag.
			ITag<Item> t = TagHelper.get(tag);
			if(t != null)
				for(Item item : t.getValues())
					icons.add(new ItemStack(item));
		}
		return icons;
	}

	@Override
	public String getDependency()
	{
		// The name is a translation key, translated each time this is called.
		return name != null ? I18n.func_74838_a(name) : ICraftingPredicate.super.getDependency();
	}

	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		if(name != null)
			nbt.func_74778_a("Name", name);
		NBTTagList bl = new NBTTagList();
		for(TagKey<Block> tag : blocks)
			bl.func_74742_a(new NBTTagString(tag.key().toString()));
		nbt.func_74782_a("Blocks", bl);
		NBTTagList dl = new NBTTagList();
		for(TagKey<Item> tag : display)
			dl.func_74742_a(new NBTTagString(tag.key().toString()));
		nbt.func_74782_a("Display", dl);
		return nbt;
	}
}
