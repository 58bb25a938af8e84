package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.api.items.IInventoryRightClickable;
import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.container.slots.ItemSlotPurchase;
import org.evralor.terraria.common.content.items.grab_bags.EnumActionResponse;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.utils.items.ItemFaveHelper;

/**
 * A click on a slot of the open Terraria container. Actions: 0 grabs, places, merges or swaps the
 * whole stack with the one held on the cursor; 1 opens a bag (an IInventoryRightClickable) or
 * takes one item onto the cursor; 2 (creative) picks a full copy; -16 toggles the favourite mark;
 * -1 to -7 move the stack into the artifact, armor, pet, light pet, cart, mount or hook slots.
 */
public class PacketGrabItem
		implements IPacket
{
	/**
	 * The index decides what each action moves into: action -1 uses TARGETS[0] and -7 uses
	 * TARGETS[6], so reordering the array remaps every action.
	 */
	static final EnumInventoryType[] TARGETS = { EnumInventoryType.ARTIFACT_INVENTORY, EnumInventoryType.ARMOR_INVENTORY, EnumInventoryType.PET_INVENTORY, EnumInventoryType.LIGHT_PET_INVENTORY, EnumInventoryType.CART_INVENTORY, EnumInventoryType.MOUNT_INVENTORY, EnumInventoryType.HOOK_INVENTORY };

	int slot, windowId, action, context;

	public PacketGrabItem fill(int slot, int windowId, int action, int context)
	{
		this.slot = slot;
		this.windowId = windowId;
		this.action = action;
		this.context = context;
		return this;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("s", slot);
		nbt.func_74768_a("w", windowId);
		nbt.func_74768_a("a", action);
		nbt.func_74768_a("c", context);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		slot = nbt.func_74762_e("s");
		windowId = nbt.func_74762_e("w");
		action = nbt.func_74762_e("a");
		context = nbt.func_74762_e("c");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		ContainerTerraria ctr = getContainer(player, windowId);
		PlayerDataTC pd = player != null ? PlayerDataTC.get(player) : null;
		// Every value here comes from the client. A stale window id, a player without data or an
		// out-of-range slot drops the click, and nothing is marked dirty.
		if(ctr == null || pd == null || slot < 0 || slot >= ctr.slots.size()) return;
		ItemSlot s = ctr.slots.get(slot);
		if(!s.isInteractible) return;
		KeybindContext ctx = new KeybindContext(context);

		if(action == 0) grab(pd, s);
		else if(action == 1)
		{
			ItemStack stack = s.getStack();
			// A shop slot grabs on either button, so the payment check in grab also runs on a
			// right click.
			if(s instanceof ItemSlotPurchase) grab(pd, s);
			else if(stack.func_77973_b() instanceof IInventoryRightClickable && ( (IInventoryRightClickable) stack.func_77973_b() ).onItemGuiRightClicked(player, pd, slot, stack, ctx) == EnumActionResponse.PREVENT_ALL)
			{
				// The item shrinks the slot's own stack; the slot sees what it holds now (loot may fill the slot it emptied).
				ItemStack now = s.getStack();
				set(s, now.func_190926_b() ? ItemStack.field_190927_a : now);
			} else takeOne(pd, s);
		} else if(action == 2)
		{
			ItemStack stack = s.getStack();
			// Only a creative player with an empty cursor can pick. Shift gives one item;
			// otherwise the copy gets the item's maximum size, so a stack of 3 picks up as a full
			// stack.
			if(player.func_184812_l_() && getCursor(pd).func_190926_b() && !stack.func_190926_b())
			{
				ItemStack copy = stack.func_77946_l();
				copy.func_190920_e(ctx.shift ? 1 : copy.func_77976_d());
				setCursor(pd, copy);
			}
		} else if(action == -16)
		{
			ItemStack stack = s.getStack();
			// The mark is set on a copy and stored through set, so the slot sees the change.
			if(!stack.func_190926_b())
				set(s, ItemFaveHelper.setFaved(stack.func_77946_l(), !ItemFaveHelper.isFaved(stack)));
		} else if(action <= -1 && action >= -TARGETS.length)
			moveInto(pd, ctr, s, pd.getInventory(TARGETS[-action - 1]));
		else return;
		pd.markDirty();
	}

	public static ContainerTerraria getContainer(EntityPlayerMP player, int windowId)
	{
		// A click meant for a container the player has since closed or replaced fails this check
		// or the window id check.
		if(player == null || !(player.field_71070_bA instanceof ContainerTerraria)) return null;
		ContainerTerraria ctr = (ContainerTerraria) player.field_71070_bA;
		return ctr.field_75152_c == windowId ? ctr : null;
	}

	/**
	 * The stack held on the cursor is kept in the second cell of the trash bin, which has room
	 * for any stack size.
	 */
	public static ItemStack getCursor(PlayerDataTC pd)
	{
		return pd.trashInventory.func_70301_a(1);
	}

	public static void setCursor(PlayerDataTC pd, ItemStack stack)
	{
		pd.trashInventory.func_70299_a(1, stack);
	}

	/**
	 * Sets a slot's stack so that the slot sees the change before and after it.
	 */
	public static void set(ItemSlot s, ItemStack stack)
	{
		s.onPreSetStack(stack);
		s.setStack(stack);
		s.onPostSetStack();
	}

	/**
	 * The most this slot holds of this stack: the smaller of the inventory's limit and the item's
	 * own maximum size.
	 */
	public static int getLimit(ItemSlot s, ItemStack stack)
	{
		return Math.min(s.getInventory().func_70297_j_(), stack.func_77976_d());
	}

	/**
	 * Both checks must pass for two stacks to join into one.
	 */
	public static boolean canMerge(ItemStack a, ItemStack b)
	{
		return ItemStack.func_179545_c(a, b) && ItemStack.func_77970_a(a, b);
	}

	static void grab(PlayerDataTC pd, ItemSlot s)
	{
		ItemStack cursor = getCursor(pd);
		if(cursor.func_190926_b())
		{
			// The slot learns of its emptying before it is read, so a shop slot can refuse a
			// purchase the player cannot pay for.
			s.onPreSetStack(ItemStack.field_190927_a);
			ItemStack stack = s.getStack();
			if(!stack.func_190926_b())
			{
				s.setStack(ItemStack.field_190927_a);
				setCursor(pd, stack.func_77946_l());
			}
			s.onPostSetStack();
			return;
		}
		ItemStack stack = s.getStack();
		// A cursor stack the slot refuses is neither placed, merged nor swapped.
		if(!s.isStackValid(cursor)) return;
		if(stack.func_190926_b())
		{
			// As much as the slot takes is placed. For example, 100 on the cursor into a slot
			// limited to 64 puts 64 and leaves 36 on the cursor.
			int put = Math.min(cursor.func_190916_E(), getLimit(s, cursor));
			ItemStack placed = cursor.func_77946_l();
			placed.func_190920_e(put);
			set(s, placed);
			// The cursor is shrunk in place and stored again. An emptied cursor is stored as the
			// empty stack.
			cursor.func_190918_g(put);
			setCursor(pd, cursor.func_190926_b() ? ItemStack.field_190927_a : cursor);
		} else if(canMerge(stack, cursor))
		{
			int put = Math.min(cursor.func_190916_E(), getLimit(s, stack) - stack.func_190916_E());
			// A full slot leaves both stacks unchanged.
			if(put <= 0) return;
			ItemStack merged = stack.func_77946_l();
			merged.func_190917_f(put);
			set(s, merged);
			cursor.func_190918_g(put);
			setCursor(pd, cursor.func_190926_b() ? ItemStack.field_190927_a : cursor);
		} else if(cursor.func_190916_E() <= getLimit(s, cursor))
		{
			set(s, cursor.func_77946_l());
			// This swap runs only when the whole cursor stack fits in the slot, so no items are
			// lost. A larger cursor leaves both sides as they were.
			setCursor(pd, stack.func_77946_l());
		}
	}

	static void takeOne(PlayerDataTC pd, ItemSlot s)
	{
		ItemStack stack = s.getStack();
		ItemStack cursor = getCursor(pd);
		if(stack.func_190926_b()) return;
		// A held stack takes one more only when it merges with the slot's stack and is below its
		// maximum size; otherwise the click does nothing.
		if(!cursor.func_190926_b() && (!canMerge(cursor, stack) || cursor.func_190916_E() >= cursor.func_77976_d())) return;
		// A slot left with nothing is set to the empty stack, not to a stack of size zero.
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(1);
		set(s, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
		if(cursor.func_190926_b())
		{
			ItemStack one = stack.func_77946_l();
			one.func_190920_e(1);
			setCursor(pd, one);
		} else
		{
			cursor.func_190917_f(1);
			setCursor(pd, cursor);
		}
	}

	/**
	 * Moves the slot's stack into the container's first slot of the target inventory that takes
	 * it and is empty, else swaps it with the first slot that takes it.
	 */
	static void moveInto(PlayerDataTC pd, ContainerTerraria ctr, ItemSlot from, Object targetInventory)
	{
		ItemStack stack = from.getStack();
		// Nothing happens when the slot already belongs to the target inventory.
		if(stack.func_190926_b() || from.getInventory() == targetInventory) return;
		ItemSlot swap = null;
		for(ItemSlot t : ctr.slots)
		{
			if(t.getInventory() != targetInventory || !t.isInteractible || !t.isStackValid(stack)) continue;
			// The first empty slot that accepts the stack wins. The first occupied one is
			// remembered for a swap in case no empty slot exists.
			if(t.getStack().func_190926_b())
			{
				// Whatever exceeds the target's limit stays in the source slot.
				int put = Math.min(stack.func_190916_E(), getLimit(t, stack));
				ItemStack placed = stack.func_77946_l();
				placed.func_190920_e(put);
				ItemStack rest = stack.func_77946_l();
				rest.func_190918_g(put);
				set(t, placed);
				set(from, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
				return;
			}
			if(swap == null) swap = t;
		}
		// A swap needs the whole stack to fit the target, and the source slot must accept what
		// comes back.
		if(swap != null && stack.func_190916_E() <= getLimit(swap, stack) && from.isStackValid(swap.getStack()))
		{
			// The target's stack is copied before set overwrites it.
			ItemStack old = swap.getStack().func_77946_l();
			set(swap, stack.func_77946_l());
			set(from, old);
		}
	}
}
