// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketChat (host class): a chat or status line for the player.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

/**
 * This stub has only the two-argument constructor; Minecraft's also takes a component alone and
 * makes it a system message.
 */
public class SPacketChat implements Packet<INetHandlerPlayClient>
{
	private final ITextComponent chatComponent;
	private final ChatType type;

	public SPacketChat(ITextComponent component, ChatType type)
	{
		chatComponent = component;
		this.type = type;
	}

	public ITextComponent func_148915_c()
	{
		return chatComponent;
	}

	public ChatType func_192590_c()
	{
		return type;
	}

	@Override
	public void func_148833_a(INetHandlerPlayClient handler)
	{
		handler.func_147251_a(this);
	}
}
