// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer (host class; only what the mod calls).
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer playerIn)
	{
		field_70458_d = playerIn;
	}

	public static boolean func_184435_e(int index)
	{
		return index >= 0 && index < 9;
	}

	public ItemStack func_70448_g()
	{
		return func_184435_e(field_70461_c) ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
	}

	/**
	 * Matches on item and metadata only and ignores NBT tags, where Minecraft requires an exact
	 * match.
	 */
	public int func_184429_b(ItemStack stack)
	{
		for(int i = 0; i < field_70462_a.size(); ++i)
		{
			ItemStack s = field_70462_a.get(i);
			if(!s.func_190926_b() && s.func_77969_a(stack))
				return i;
		}
		return -1;
	}

	public int func_70447_i()
	{
		for(int i = 0; i < field_70462_a.size(); ++i)
			if(field_70462_a.get(i).func_190926_b())
				return i;
		return -1;
	}

	/**
	 * Only main slots are merged, in order, without comparing NBT; Minecraft first tries the held
	 * slot and the offhand.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		if(stack.func_190926_b())
			return false;
		for(int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); ++i)
		{
			ItemStack s = field_70462_a.get(i);
			if(!s.func_190926_b() && s.func_77969_a(stack) && s.func_190916_E() < s.func_77976_d())
			{
				int move = Math.min(stack.func_190916_E(), s.func_77976_d() - s.func_190916_E());
				s.func_190917_f(move);
				stack.func_190918_g(move);
			}
		}
		if(!stack.func_190926_b())
		{
			int slot = func_70447_i();
			if(slot < 0)
				return false;
			field_70462_a.set(slot, stack.func_77946_l());
			stack.func_190920_e(0);
		}
		return true;
	}

	public int func_70302_i_()
	{
		return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
	}

	public ItemStack func_70301_a(int index)
	{
		if(index < field_70462_a.size())
			return field_70462_a.get(index);
		index -= field_70462_a.size();
		if(index < field_70460_b.size())
			return field_70460_b.get(index);
		index -= field_70460_b.size();
		return index < field_184439_c.size() ? field_184439_c.get(index) : ItemStack.field_190927_a;
	}
}
