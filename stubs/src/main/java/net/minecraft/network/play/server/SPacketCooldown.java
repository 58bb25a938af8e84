// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketCooldown (host class; only what the mod calls).
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.item.Item;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class SPacketCooldown implements Packet<INetHandlerPlayClient>
{
	private Item item;
	private int ticks;

	public SPacketCooldown()
	{
	}

	public SPacketCooldown(Item itemIn, int ticksIn)
	{
		item = itemIn;
		ticks = ticksIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException
	{
		item = ForgeRegistries.ITEMS.getValue(buf.func_192575_l());
		ticks = buf.func_150792_a();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException
	{
		buf.func_192572_a(item.getRegistryName());
		buf.func_150787_b(ticks);
	}

	@Override
	public void func_148833_a(INetHandlerPlayClient handler)
	{
		handler.func_184324_a(this);
	}

	public Item func_186920_a()
	{
		return item;
	}

	public int func_186922_b()
	{
		return ticks;
	}
}
