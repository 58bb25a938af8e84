// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetworkManager (host class): the local connection of a client game, one end per side; a packet sent on one end is handled by the other end's handler on that side's thread.
package net.minecraft.network;

import java.util.concurrent.Executor;

public class NetworkManager
{
	private final Executor thread;
	private NetworkManager peer;
	private INetHandler packetListener;

	private NetworkManager(Executor thread)
	{
		this.thread = thread;
	}

	/** The client's end and the server's end of one local connection. */
	public static NetworkManager[] localPair(Executor clientThread, Executor serverThread)
	{
		NetworkManager client = new NetworkManager(clientThread);
		NetworkManager server = new NetworkManager(serverThread);
		client.peer = server;
		server.peer = client;
		return new NetworkManager[] { client, server };
	}

	public void func_150719_a(INetHandler handler)
	{
		packetListener = handler;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void func_179290_a(Packet<?> packet)
	{
		// The same packet object reaches the peer without being encoded; Minecraft serializes it.
		NetworkManager to = peer;
		to.thread.execute(() -> ((Packet) packet).func_148833_a(to.packetListener));
	}
}
