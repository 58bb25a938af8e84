/*
 * Packet that tells one player's client how much money was lost, how long respawning takes and
 * what caused the death. The server builds it in set and sends it to that player. The values
 * travel as NBT under the keys s, t and m. On the client they are stored in static fields, and the
 * getters return them until the next packet replaces them.
 */
package org.evralor.terraria.client;

import com.zeitheron.hammercore.lib.zlib.utils.Joiner;
import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.net.util.Net;

public class ClientMoneyDrop
		implements IPacket
{
	private static String lost;
	/**
	 * Starts at 300 ticks and keeps that value until a packet arrives.
	 */
	private static int respawnTimer = 60 * 5;
	private static ITextComponent deathCause;

	private int cache;
	private int respawnTicks;
	private ITextComponent deathMessage;
	
	@SideOnly(Side.CLIENT)
	public static String getLost()
	{
		// Returns an empty string before any packet has been received.
		return lost != null ? lost : "";
	}

	@SideOnly(Side.CLIENT)
	public static int getRespawnTimer()
	{
		return respawnTimer;
	}
	
	@SideOnly(Side.CLIENT)
	public static ITextComponent getDeathCause()
	{
		return deathCause;
	}

	public static void set(EntityPlayerMP player, int lost, int respawnTicks, ITextComponent deathMessage)
	{
		Net.sendTo(player, new ClientMoneyDrop(lost, respawnTicks, deathMessage));
	}

	/**
	 * Leaves every field at its default, and readFromNBT fills them in.
	 */
	public ClientMoneyDrop()
	{
	}

	public ClientMoneyDrop(int lost, int respawnTicks, ITextComponent deathMessage)
	{
		this.cache = lost;
		this.respawnTicks = respawnTicks;
		this.deathMessage = deathMessage;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("s", cache);
		nbt.func_74768_a("t", respawnTicks);
		// The death message is turned into a string with ITextComponent.Serializer and parsed back
		// by the matching call in readFromNBT.
		nbt.func_74778_a("m", ITextComponent.Serializer.func_150696_a(deathMessage));
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		cache = nbt.func_74762_e("s");
		respawnTicks = nbt.func_74762_e("t");
		deathMessage = ITextComponent.Serializer.func_150699_a(nbt.func_74779_i("m"));
	}
	
	@SideOnly(Side.CLIENT)
	public void executeOnClient2(PacketContext context)
	{
		// Economy.valueToCoins splits the lost value into coin stacks. Each stack becomes its
		// count, a space and its display name, and the stacks are joined with ", ", such as "3 A,
		// 5 B".
		NonNullList<ItemStack> items = Economy.valueToCoins(cache);
		lost = Joiner.on(", ").join(items.stream().map(stack -> stack.func_190916_E() + " " + stack.func_82833_r()));
		respawnTimer = respawnTicks;

		deathCause = deathMessage;
	}
}
