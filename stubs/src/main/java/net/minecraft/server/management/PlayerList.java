// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList (host class; only what the mod calls).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.github.opencubicchunks.cubicchunks.core.world.CubicWorldState;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PlayerList
{
	private final MinecraftServer server;
	private final List<EntityPlayerMP> playerEntityList = new ArrayList<>();

	public PlayerList(MinecraftServer server)
	{
		this.server = server;
	}

	/** A player joins: listed, put into its world, and FML's logged-in event is fired (as the connection's set-up does next). */
	public void func_72377_c(EntityPlayerMP player)
	{
		playerEntityList.add(player);
		WorldServer world = player.func_71121_q();
		world.func_72838_d(player);
		if(world.isCubicWorld())
			CubicWorldState.of(world).loadAround(player, WorldServer.PLAYER_CUBE_RADIUS, WorldServer.PLAYER_CUBE_RADIUS);
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
	}

	public List<EntityPlayerMP> func_181057_v()
	{
		return playerEntityList;
	}

	public List<EntityPlayerMP> getPlayers()
	{
		return func_181057_v();
	}

	@Nullable
	public EntityPlayerMP func_152612_a(String name)
	{
		for(EntityPlayerMP p : playerEntityList)
			if(p.func_70005_c_().equalsIgnoreCase(name))
				return p;
		return null;
	}

	@Nullable
	public EntityPlayerMP func_177451_a(UUID id)
	{
		for(EntityPlayerMP p : playerEntityList)
			if(id.equals(p.func_110124_au()))
				return p;
		return null;
	}

	/** Reloads the players' advancements; none are kept here. */
	public void func_193244_w()
	{
	}

	public void func_148539_a(ITextComponent component)
	{
		func_148544_a(component, true);
	}

	public void func_148544_a(ITextComponent component, boolean isSystem)
	{
		server.func_145747_a(component);
		for(EntityPlayerMP p : playerEntityList)
			p.func_145747_a(component);
	}

	public void func_148543_a(@Nullable EntityPlayer except, double x, double y, double z, double radius, int dimension, Packet<?> packet)
	{
	}
}
