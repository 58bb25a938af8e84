// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container (host class; only what the mod calls).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public int field_75152_c;
	protected final java.util.List<IContainerListener> field_75149_d = new java.util.ArrayList<>();

	public abstract boolean func_75145_c(EntityPlayer player);

	public void func_75132_a(IContainerListener listener)
	{
		if(!field_75149_d.contains(listener))
			field_75149_d.add(listener);
	}

	/**
	 * Empty here. Minecraft syncs changed slots.
	 */
	public void func_75142_b()
	{
	}
}
