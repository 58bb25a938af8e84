// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketCooldown (host class; only what the mod calls).
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.item.Item;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Unlike Minecraft's packet, this stub exposes neither the item nor the tick count.
 */
public class SPacketCooldown implements Packet<INetHandlerPlayClient>
{
	private Item item;
	private int ticks;

	public SPacketCooldown(Item itemIn, int ticksIn)
	{
		item = itemIn;
		ticks = ticksIn;
	}

	@Override
	public void func_148833_a(INetHandlerPlayClient handler)
	{
		handler.func_184324_a(this);
	}
}
