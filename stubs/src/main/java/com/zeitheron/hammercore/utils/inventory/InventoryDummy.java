// Stand-in for the library class com.zeitheron.hammercore.utils.inventory.InventoryDummy (only what the mod uses).
package com.zeitheron.hammercore.utils.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/** A plain inventory of a fixed number of slots, saved to and read from NBT. */
public class InventoryDummy
		implements IInventory
{
	public NonNullList<ItemStack> inventory;
	public int inventoryStackLimit = 64;

	public InventoryDummy(int size)
	{
		inventory = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		ItemStackHelper.func_191282_a(nbt, inventory);
		return nbt;
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		func_174888_l();
		ItemStackHelper.func_191283_b(nbt, inventory);
	}

	@Override
	public int func_70302_i_()
	{
		return inventory.size();
	}

	@Override
	public boolean func_191420_l()
	{
		for(ItemStack s : inventory)
			if(!s.func_190926_b())
				return false;
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < inventory.size() ? inventory.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack s = ItemStackHelper.func_188382_a(inventory, index, count);
		if(!s.func_190926_b())
			func_70296_d();
		return s;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		return ItemStackHelper.func_188383_a(inventory, index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		if(index >= 0 && index < inventory.size())
			inventory.set(index, stack == null ? ItemStack.field_190927_a : stack);
		func_70296_d();
	}

	@Override
	public int func_70297_j_()
	{
		return inventoryStackLimit;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer player)
	{
	}

	@Override
	public void func_174886_c(EntityPlayer player)
	{
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		return true;
	}

	@Override
	public int func_174887_a_(int id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value)
	{
	}

	@Override
	public int func_174890_g()
	{
		return 0;
	}

	@Override
	public void func_174888_l()
	{
		for(int i = 0; i < inventory.size(); ++i)
			inventory.set(i, ItemStack.field_190927_a);
	}

	@Override
	public String func_70005_c_()
	{
		return "Inventory";
	}

	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(func_70005_c_());
	}
}
