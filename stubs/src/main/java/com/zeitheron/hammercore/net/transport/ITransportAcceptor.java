// Stand-in for the library class com.zeitheron.hammercore.net.transport.ITransportAcceptor (only what the mod uses).
package com.zeitheron.hammercore.net.transport;

import java.io.InputStream;

import com.zeitheron.hammercore.net.PacketContext;

import net.minecraftforge.fml.relauncher.Side;

/** Receives the bytes of a transport session, then is told that the transmission is complete. */
public interface ITransportAcceptor
{
	void read(InputStream readable, int maxLength);

	void onTransmissionComplete(Side side, PacketContext ctx);
}
