// Stand-in for the library class com.zeitheron.hammercore.net.transport.TransportSession (only what the mod uses).
package com.zeitheron.hammercore.net.transport;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A block of bytes for an acceptor class on the other side. Sent to a client, it is handed to a new acceptor
 * when the client runs in this process; otherwise it is kept in {@link #SENT}.
 */
public class TransportSession
{
	public static final List<TransportSession> SENT = new ArrayList<>();

	public final Class<? extends ITransportAcceptor> acceptor;
	private final byte[] data;

	public TransportSession(Class<? extends ITransportAcceptor> acceptor, byte[] data)
	{
		this.acceptor = acceptor;
		this.data = data;
	}

	public void sendTo(EntityPlayerMP player)
	{
		if(FMLCommonHandler.instance().getSide() == Side.CLIENT)
			deliver(Side.CLIENT, new PacketContext(Side.CLIENT, FMLCommonHandler.instance().getMinecraftServerInstance(), null));
		else
		{
			SENT.add(this);
			while(SENT.size() > 64)
				SENT.remove(0);
		}
	}

	public void sendToServer()
	{
		deliver(Side.SERVER, new PacketContext(Side.SERVER, FMLCommonHandler.instance().getMinecraftServerInstance(), null));
	}

	/** Makes an acceptor, feeds it the bytes and completes the transmission. */
	public void deliver(Side side, PacketContext ctx)
	{
		try
		{
			java.lang.reflect.Constructor<? extends ITransportAcceptor> c = acceptor.getDeclaredConstructor();
			c.setAccessible(true);
			ITransportAcceptor a = c.newInstance();
			a.read(new ByteArrayInputStream(data), data.length);
			a.onTransmissionComplete(side, ctx);
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Unable to create acceptor " + acceptor.getName(), e);
		}
	}
}
