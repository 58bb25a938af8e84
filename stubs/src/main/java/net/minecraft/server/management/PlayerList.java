// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList (host class; only what the mod calls).
package net.minecraft.server.management;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.github.opencubicchunks.cubicchunks.core.world.CubicWorldState;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PlayerList
{
	private final MinecraftServer server;
	private final List<EntityPlayerMP> playerEntityList = new ArrayList<>();
	private boolean field_72407_n;

	public PlayerList(MinecraftServer server)
	{
		this.server = server;
	}

	/** A player joins over the connection, where its saved data puts it, else at the world's spawn. */
	public void func_72355_a(NetworkManager netManager, EntityPlayerMP player)
	{
		NetHandlerPlayServer handler = new NetHandlerPlayServer(server, player);
		handler.field_147371_a = netManager;
		netManager.func_150719_a(handler);
		if(func_72380_a(player) == null)
			toSpawn(player);
		func_72377_c(player);
	}

	private static void toSpawn(EntityPlayerMP player)
	{
		BlockPos spawn = player.func_71121_q().func_175694_M();
		player.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0F, 0F);
	}

	/** The player's saved data (playerdata/<uuid>.dat in the overworld's folder), read into the player; null if there is none. */
	@Nullable
	public NBTTagCompound func_72380_a(EntityPlayerMP player)
	{
		try
		{
			NBTTagCompound nbt = CompressedStreamTools.func_74797_a(playerFile(player));
			if(nbt != null)
				player.func_70020_e(nbt);
			return nbt;
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	protected void func_72391_b(EntityPlayerMP player)
	{
		File file = playerFile(player);
		file.getParentFile().mkdirs();
		try
		{
			CompressedStreamTools.func_74793_a(player.func_189511_e(new NBTTagCompound()), file);
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void func_72389_g()
	{
		for(EntityPlayerMP player : playerEntityList)
			func_72391_b(player);
	}

	private File playerFile(EntityPlayerMP player)
	{
		return new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "playerdata/" + player.func_110124_au() + ".dat");
	}

	public void func_72387_b(boolean commandsAllowedForAll)
	{
		field_72407_n = commandsAllowedForAll;
	}

	/**
	 * Ignores the profile in this stub; Minecraft also lets operators and the single-player owner
	 * send commands.
	 */
	public boolean func_152596_g(GameProfile profile)
	{
		return field_72407_n;
	}

	/** A player joins: listed, put into its world, and FML's logged-in event is fired (as the connection's set-up does next). */
	public void func_72377_c(EntityPlayerMP player)
	{
		enter(player);
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
	}

	/** Listed and put into its world, with the cubes around it. */
	private void enter(EntityPlayerMP player)
	{
		playerEntityList.add(player);
		WorldServer world = player.func_71121_q();
		world.func_72838_d(player);
		if(world.isCubicWorld())
			CubicWorldState.of(world).loadAround(player, WorldServer.PLAYER_CUBE_RADIUS, WorldServer.PLAYER_CUBE_RADIUS);
	}

	/** A dead player comes back: a new player for the same connection and profile, at its world's spawn, and FML's respawn event is fired. */
	public EntityPlayerMP func_72368_a(EntityPlayerMP player, int dimension, boolean conqueredEnd)
	{
		player.func_71121_q().func_72973_f(player);
		playerEntityList.remove(player);
		WorldServer world = server.func_71218_a(dimension);
		EntityPlayerMP fresh = new EntityPlayerMP(server, world, player.func_146103_bH());
		fresh.field_71135_a = player.field_71135_a;
		fresh.field_71135_a.field_147369_b = fresh;
		fresh.func_145769_d(player.func_145782_y());
		toSpawn(fresh);
		enter(fresh);
		FMLCommonHandler.instance().firePlayerRespawnEvent(fresh, conqueredEnd);
		return fresh;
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

	/**
	 * isSystem is ignored here; Minecraft sends the message as system or chat type accordingly.
	 */
	public void func_148544_a(ITextComponent component, boolean isSystem)
	{
		server.func_145747_a(component);
		for(EntityPlayerMP p : playerEntityList)
			p.func_145747_a(component);
	}

	/**
	 * Sends nothing in this stub; Minecraft sends the packet to every other player of that
	 * dimension within the radius.
	 */
	public void func_148543_a(@Nullable EntityPlayer except, double x, double y, double z, double radius, int dimension, Packet<?> packet)
	{
	}
}
