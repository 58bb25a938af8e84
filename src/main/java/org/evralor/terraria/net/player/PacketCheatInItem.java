/*
 * Sends a creative-menu stack and mouse button to the server as an item compound and an int. The
 * server requires a creative sender, a non-empty stack and player data. On button 0 it puts the
 * stack on the cursor. On any other button it spreads the stack over the main inventory, first
 * onto equal stacks, then into empty slots, and discards what does not fit.
 */
package org.evralor.terraria.net.player;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.net.gui.PacketGrabItem;

/**
 * A creative player takes a stack from the item list: a left click puts it on the cursor
 * (adding to an equal stack held there), any other button into the main inventory.
 */
public class PacketCheatInItem
		implements IPacket
{
	ItemStack stack = ItemStack.field_190927_a;
	int button;

	public PacketCheatInItem fill(ItemStack stack, int button)
	{
		// Copies the stack, so later changes to the caller's stack do not alter what is sent.
		this.stack = stack.func_77946_l();
		this.button = button;
		return this;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74782_a("i", stack.func_77955_b(new NBTTagCompound()));
		nbt.func_74768_a("b", button);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		stack = new ItemStack(nbt.func_74775_l("i"));
		button = nbt.func_74762_e("b");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		// Senders who are not in creative mode get nothing.
		if(player == null || !player.func_184812_l_() || stack.func_190926_b()) return;
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(pd == null) return;
		if(button == 0)
		{
			ItemStack cursor = PacketGrabItem.getCursor(pd);
			if(cursor.func_190926_b())
				PacketGrabItem.setCursor(pd, stack.func_77946_l());
			else if(PacketGrabItem.canMerge(cursor, stack))
			{
				// Adds up to the item's maximum stack size and drops the surplus: a cursor of 50
				// plus 64 incoming, with a maximum of 64, becomes 64.
				cursor.func_190920_e(Math.min(cursor.func_77976_d(), cursor.func_190916_E() + stack.func_190916_E()));
				PacketGrabItem.setCursor(pd, cursor);
			} else return;
		} else
		{
			ItemStack left = stack.func_77946_l();
			for(int pass = 0; pass < 2 && !left.func_190926_b(); ++pass)
				for(int i = 0; i < pd.playerInventory.func_70302_i_() && !left.func_190926_b(); ++i)
				{
					ItemStack in = pd.playerInventory.func_70301_a(i);
					if(pass == 0 ? in.func_190926_b() || !PacketGrabItem.canMerge(in, left) : !in.func_190926_b()) continue;
					// The room per slot is capped by both the inventory limit and the item's
					// maximum: with a limit of 64, an item maximum of 16, a slot holding 10 and 20
					// left, 6 go in.
					int put = Math.min(left.func_190916_E(), Math.min(pd.playerInventory.func_70297_j_(), left.func_77976_d()) - in.func_190916_E());
					if(put <= 0) continue;
					ItemStack placed = left.func_77946_l();
					placed.func_190920_e(in.func_190916_E() + put);
					pd.playerInventory.func_70299_a(i, placed);
					left.func_190918_g(put);
				}
		}
		// Reached after either branch, including when the inventory had no room.
		pd.markDirty();
	}
}
