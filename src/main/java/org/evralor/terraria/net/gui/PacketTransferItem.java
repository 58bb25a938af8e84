/*
 * Moves part or all of one container slot's stack into a range of other slots on the server. The
 * client fills five ints, which travel as one int array. The server resolves the open container by
 * window id and checks both the source slot and each target slot. It fills the targets in two
 * passes over the same range, then writes back whatever could not be placed into the source slot.
 * Nothing is written to the source, and the player data is not marked dirty, unless at least one
 * item moved.
 */
package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A quick move: up to maxTransfer items (all with -1) of a slot's stack go into the slots start
 * (inclusive) to end (exclusive) of the open container, first onto equal stacks, then into empty
 * slots.
 */
public class PacketTransferItem
		implements IPacket
{
	/**
	 * source is the slot index taken from; start and end bound the target indices and are clamped
	 * to the container; a negative maxTransfer means the whole stack.
	 */
	int source, windowId, maxTransfer, start, end;

	public PacketTransferItem fill(int source, int windowId, int maxTransfer, int start, int end)
	{
		this.source = source;
		this.windowId = windowId;
		this.maxTransfer = maxTransfer;
		this.start = start;
		this.end = end;
		return this;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// The array order here must match the indices read back in readFromNBT.
		nbt.func_74783_a("d", new int[] { source, windowId, maxTransfer, start, end });
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		int[] d = nbt.func_74759_k("d");
		// A short or missing array leaves the fields as they were instead of failing on the index.
		if(d.length < 5) return;
		source = d[0];
		windowId = d[1];
		maxTransfer = d[2];
		start = d[3];
		end = d[4];
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		ContainerTerraria ctr = PacketGrabItem.getContainer(player, windowId);
		if(ctr == null || source < 0 || source >= ctr.slots.size()) return;
		ItemSlot from = ctr.slots.get(source);
		if(!from.isInteractible) return;

		// Taking out first lets a shop slot check the payment before its stack is read.
		from.onPreSetStack(ItemStack.field_190927_a);
		// Works on a copy, so the slot's own stack is changed only by the final write-back.
		ItemStack stack = from.getStack().func_77946_l();
		from.onPostSetStack();
		if(stack.func_190926_b()) return;
		// For example, a stack of 30 with maxTransfer 10 gives total 10, and with -1 gives 30; a
		// maxTransfer of 0 gives 0, so nothing moves.
		int total = maxTransfer < 0 ? stack.func_190916_E() : Math.min(maxTransfer, stack.func_190916_E());
		int left = total;

		int to = Math.min(end, ctr.slots.size());
		for(int pass = 0; pass < 2 && left > 0; ++pass)
			for(int i = Math.max(0, start); i < to && left > 0; ++i)
			{
				if(i == source) continue;
				ItemSlot t = ctr.slots.get(i);
				if(!t.isInteractible || !t.isStackValid(stack)) continue;
				ItemStack in = t.getStack();
				// Pass 0 only tops up non-empty stacks that merge with the moved one; pass 1 only
				// uses empty slots.
				if(pass == 0 ? in.func_190926_b() || !PacketGrabItem.canMerge(in, stack) : !in.func_190926_b()) continue;
				// Room is the slot's limit minus what it holds: with a limit of 99, a slot holding
				// 90 and 20 left, 9 go in and 11 remain.
				int put = Math.min(left, PacketGrabItem.getLimit(t, stack) - in.func_190916_E());
				if(put <= 0) continue;
				ItemStack placed = stack.func_77946_l();
				// On pass 1 the slot is empty, so the new count is just put.
				placed.func_190920_e(in.func_190916_E() + put);
				PacketGrabItem.set(t, placed);
				left -= put;
			}

		int moved = total - left;
		if(moved <= 0) return;
		ItemStack rest = stack.func_77946_l();
		// The source keeps what did not move; a full move leaves it empty.
		rest.func_190918_g(moved);
		PacketGrabItem.set(from, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
		PlayerDataTC.optionally(player).ifPresent(PlayerDataTC::markDirty);
	}
}
