// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient (host class; only what the mod calls).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.WorldInfo;

// The client's copy of a world: a World with no save handler. It keeps no copy of the integrated server's entities: an id names the server's entity.
public class WorldClient extends World
{
	private final NetHandlerPlayClient field_73035_a;

	public WorldClient(NetHandlerPlayClient netHandler, WorldSettings settings, int dimension, Profiler profiler)
	{
		super(null, new WorldInfo(settings, "MpServer"), DimensionType.func_186069_a(dimension).func_186070_d(), profiler, true);
		field_73035_a = netHandler;
	}

	@Override
	public Entity func_73045_a(int id)
	{
		Entity e = super.func_73045_a(id);
		IntegratedServer server = Minecraft.func_71410_x().func_71401_C();
		// Falls back to the server's world 0 for any dimension, unlike the host.
		return e == null && server != null ? server.func_71218_a(0).func_73045_a(id) : e;
	}
}
