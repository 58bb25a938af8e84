// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.IContainerListener (host interface; only what the mod calls).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Empty here. Minecraft's version declares slot-change callbacks.
 */
public interface IContainerListener
{
}
