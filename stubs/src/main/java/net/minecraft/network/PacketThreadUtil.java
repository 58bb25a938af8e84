// Stand-in for Minecraft 1.12.2's net.minecraft.network.PacketThreadUtil (host class; only what the mod calls).
package net.minecraft.network;

import net.minecraft.util.IThreadListener;

public class PacketThreadUtil
{
	public static <T extends INetHandler> void func_180031_a(final Packet<T> packetIn, final T processor, IThreadListener scheduler) throws ThreadQuickExitException
	{
		if(!scheduler.func_152345_ab())
		{
			scheduler.func_152344_a(() -> packetIn.func_148833_a(processor));
			throw ThreadQuickExitException.field_179886_a;
		}
	}
}
