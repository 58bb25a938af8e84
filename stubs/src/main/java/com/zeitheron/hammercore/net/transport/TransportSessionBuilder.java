// Stand-in for the library class com.zeitheron.hammercore.net.transport.TransportSessionBuilder (only what the mod uses).
package com.zeitheron.hammercore.net.transport;

import java.io.ByteArrayOutputStream;

public class TransportSessionBuilder
{
	private Class<? extends ITransportAcceptor> acceptor;
	private final ByteArrayOutputStream data = new ByteArrayOutputStream();

	public TransportSessionBuilder setAcceptor(Class<? extends ITransportAcceptor> acceptor)
	{
		this.acceptor = acceptor;
		return this;
	}

	public TransportSessionBuilder addData(byte[] bytes)
	{
		data.write(bytes, 0, bytes.length);
		return this;
	}

	public TransportSession build()
	{
		if(acceptor == null)
			throw new IllegalStateException("No acceptor set");
		return new TransportSession(acceptor, data.toByteArray());
	}
}
