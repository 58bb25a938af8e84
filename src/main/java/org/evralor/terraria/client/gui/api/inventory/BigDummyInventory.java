package org.evralor.terraria.client.gui.api.inventory;

import com.zeitheron.hammercore.utils.inventory.InventoryDummy;
import com.zeitheron.hammercore.utils.java.tuples.Tuple2;

import java.util.Iterator;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;

/**
 * An inventory whose stacks may hold more than a byte of items: counts are saved as ints.
 */
public class BigDummyInventory
		extends InventoryDummy
		implements IFaveContainerInventory, Iterable<ItemStack>
{
	/**
	 * Decides which stacks each slot takes; null takes anything.
	 */
	public BiPredicate<Integer, ItemStack> validSlots;
	/**
	 * Reported through canHoldFaves() for IFaveContainerInventory.
	 */
	public boolean canHoldFaves;
	
	public BigDummyInventory(int size)
	{
		super(size);
	}
	
	@Override
	public boolean canHoldFaves()
	{
		return canHoldFaves;
	}
	
	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return validSlots == null || validSlots.test(index, stack);
	}
	
	/**
	 * Exchanges the stacks of two slots.
	 */
	public void swap(int a, int b)
	{
		// func_70296_d is called only once both slots are set. Swapping a slot with itself changes
		// nothing.
		ItemStack stack = inventory.get(a);
		inventory.set(a, inventory.get(b));
		inventory.set(b, stack);
		func_70296_d();
	}
	
	/**
	 * The slots' stacks in order, empty ones included.
	 */
	@Override
	public Iterator<ItemStack> iterator()
	{
		return inventory.iterator();
	}
	
	/**
	 * Whether a stack here holds an item of the type (a class or an interface).
	 */
	public boolean contains(Class<?> itemType)
	{
		// Empty stacks are skipped before the type test.
		for(ItemStack s : inventory)
			if(!s.func_190926_b() && itemType.isInstance(s.func_77973_b()))
				return true;
		return false;
	}
	
	public boolean contains(Predicate<ItemStack> test)
	{
		// The test is also given empty stacks, so it must handle them.
		for(ItemStack s : inventory)
			if(test.test(s))
				return true;
		return false;
	}
	
	/**
	 * How many items of the stacks the ingredient matches this inventory holds.
	 */
	public int count(Predicate<ItemStack> ingredient)
	{
		// Empty stacks are skipped and counts are summed, so two stacks of 500 give 1000.
		int n = 0;
		for(ItemStack s : inventory)
			if(!s.func_190926_b() && ingredient.test(s))
				n += s.func_190916_E();
		return n;
	}
	
	/**
	 * A copy of this inventory with size slots: the stacks that still fit keep their slot, the
	 * others are returned beside it.
	 */
	public Tuple2<BigDummyInventory, NonNullList<ItemStack>> resized(int size)
	{
		// Stacks are moved by reference, not copied, so this inventory and the new one share them.
		BigDummyInventory inv = new BigDummyInventory(size);
		inv.inventoryStackLimit = inventoryStackLimit;
		inv.validSlots = validSlots;
		inv.canHoldFaves = canHoldFaves;
		NonNullList<ItemStack> left = NonNullList.func_191196_a();
		for(int i = 0; i < inventory.size(); ++i)
		{
			ItemStack s = inventory.get(i);
			// Shrinking from 10 to 6 slots keeps slots 0-5 and returns the non-empty stacks of
			// slots 6-9.
			if(i < size) inv.inventory.set(i, s);
			else if(!s.func_190926_b()) left.add(s);
		}
		return new Tuple2<>(inv, left);
	}
	
	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		// Empty slots are not written. Each tag carries its slot index as an int.
		for(int i = 0; i < inventory.size(); ++i)
		{
			ItemStack s = inventory.get(i);
			if(s.func_190926_b()) continue;
			NBTTagCompound tag = writeBigStack(s, new NBTTagCompound());
			tag.func_74768_a("Slot", i);
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("Items", list);
		return nbt;
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		func_174888_l();
		NBTTagList list = nbt.func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			int slot = tag.func_74762_e("Slot");
			// Entries whose slot lies outside 0..size-1 are skipped.
			if(slot >= 0 && slot < inventory.size())
				inventory.set(slot, readBigStack(tag));
		}
	}
	
	public static NBTTagCompound writeBigStack(ItemStack stack, NBTTagCompound nbt)
	{
		stack.func_77955_b(nbt);
		// func_77955_b stores the count as a byte, so BigCount keeps the full int count beside it.
		nbt.func_74768_a("BigCount", stack.func_190916_E());
		return nbt;
	}
	
	public static ItemStack readBigStack(NBTTagCompound nbt)
	{
		// Tags without BigCount keep the count the ItemStack constructor read, so plain item tags
		// still load.
		ItemStack stack = new ItemStack(nbt);
		if(nbt.func_74764_b("BigCount"))
			stack.func_190920_e(nbt.func_74762_e("BigCount"));
		return stack;
	}
}
