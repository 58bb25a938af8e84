/*
 * Pairs an ingredient with a required count and checks that amount in one stack or summed over an
 * inventory. take walks the slots in order and removes items from each matching stack until the
 * count is met. A crafting predicate, when given, decides how much each slot gives. serializeNBT
 * writes a tag name for tag ingredients and a list of matching stacks otherwise, and
 * deserializeNBT rebuilds from whichever form is present.
 */
package org.evralor.terraria.api.crafting;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.oredict.OreIngredient;

import org.evralor.terraria.api.tags.TagTypeRegistry;
import org.evralor.terraria.api.tags.item.TagIngredient;

public class CountableIngredient
{
	public final Ingredient ingr;
	public final int count;

	public CountableIngredient(String oreDict, int count)
	{
		this(new OreIngredient(oreDict), count);
	}

	public CountableIngredient(ItemStack stack)
	{
		// The count is the stack's own size, so a stack of 3 becomes a requirement of 3.
		this(Ingredient.func_193369_a(stack), stack.func_190916_E());
	}

	public CountableIngredient(Ingredient ingr, int count)
	{
		this.ingr = ingr;
		this.count = count;
	}

	public ItemStack[] getItems()
	{
		return ingr.func_193365_a();
	}

	/**
	 * Adds a copy of each matching item, resized to the required count, so the ingredient's own
	 * stacks are left untouched.
	 */
	public void addItems(List<ItemStack> stacks)
	{
		for(ItemStack s : getItems())
		{
			ItemStack st = s.func_77946_l();
			st.func_190920_e(count);
			stacks.add(st);
		}
	}

	public boolean test(ItemStack stack)
	{
		return ingr.test(stack) && stack.func_190916_E() >= count;
	}

	/**
	 * Sums the sizes of all matching slots; slots holding 3 and 4 satisfy a count of 7.
	 */
	public boolean test(IInventory inv)
	{
		int co = 0;
		ItemStack s;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
			if(ingr.test(s = inv.func_70301_a(i)))
				co += s.func_190916_E();
		return co >= count;
	}

	/**
	 * co is how many items are still needed, and each slot subtracts the size of what it gave.
	 * With a count of 5 and slots of 3 and 4, it takes all 3, then 2. If the inventory holds too
	 * few, it takes what it finds and stops after the last slot.
	 */
	public void take(IInventory inv, CraftingContext context, @Nullable ICraftingPredicate pred)
	{
		int co = count;

		ItemStack s;
		for(int i = 0; co > 0 && i < inv.func_70302_i_(); ++i)
			if(ingr.test(s = inv.func_70301_a(i)))
			{
				if(pred != null) co -= pred.consumeItem(context, s, co).func_190916_E();
				else co -= s.func_77979_a(co).func_190916_E();
			}
	}

	public static boolean containsAll(IInventory inv, CountableIngredient... ingredients)
	{
		for(CountableIngredient i : ingredients)
			if(!i.test(inv)) return false;
		return true;
	}

	@Override
	public String toString()
	{
		return "CountableIngredient{" + count + "x" + Arrays.toString(getItems()) + "}";
	}

	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();

		nbt.func_74768_a("Count", count);

		if(ingr instanceof TagIngredient)
			nbt.func_74778_a("Tag", ((TagIngredient) ingr).getTag().key().toString());
		else
		{
			NBTTagList list = new NBTTagList();
			for(ItemStack stack : ingr.func_193365_a())
				list.func_74742_a(stack.serializeNBT());
			nbt.func_74782_a("Matching", list);
		}

		return nbt;
	}

	public static CountableIngredient deserializeNBT(NBTTagCompound nbt)
	{
		// Starts from the empty ingredient, then replaces it with the tag or the stack list.
		Ingredient ing = Ingredient.field_193370_a;

		// A Tag string wins. Without one, the Matching list is read, and a missing list yields an
		// ingredient with no stacks.
		if(nbt.func_150297_b("Tag", Constants.NBT.TAG_STRING))
			ing = new TagIngredient(TagTypeRegistry.ITEMS.key(new ResourceLocation(nbt.func_74779_i("Tag"))));
		else
		{
			NBTTagList list = nbt.func_150295_c("Matching", Constants.NBT.TAG_COMPOUND);
			ItemStack[] stacks = new ItemStack[list.func_74745_c()];
			for(int i = 0; i < list.func_74745_c(); ++i)
				stacks[i] = new ItemStack(list.func_150305_b(i));
			ing = Ingredient.func_193369_a(stacks);
		}

		return new CountableIngredient(ing, nbt.func_74762_e("Count"));
	}
}
