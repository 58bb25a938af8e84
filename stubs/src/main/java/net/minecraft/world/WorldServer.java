// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer (host class; only what the mod calls).
package net.minecraft.world;

import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer;
import com.google.common.util.concurrent.ListenableFuture;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.core.world.CubicWorldState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;

import net.minecraft.network.play.server.SPacketSpawnGlobalEntity;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World implements ICubicWorldServer
{
	/** How far (in cubes) around a player the cubes of a cubic world are loaded. */
	public static final int PLAYER_CUBE_RADIUS = 1;

	private final MinecraftServer field_73061_a;

	public WorldServer(MinecraftServer server, ISaveHandler saveHandler, WorldInfo info, int dimensionId, Profiler profiler)
	{
		super(saveHandler, info, DimensionType.func_186069_a(dimensionId).func_186070_d(), profiler, false);
		field_73061_a = server;
		field_73011_w.func_76558_a(this);
		field_73011_w.setDimension(dimensionId);
	}

	/** A new world: its spawn is made (a listener of WorldEvent.CreateSpawnPosition may place it instead). */
	public void func_72963_a(WorldSettings settings)
	{
		func_73052_b(settings);
	}

	private void func_73052_b(WorldSettings settings)
	{
		// Only the Forge event is posted, so no spawn is chosen here; Minecraft searches for one
		// itself unless a listener cancels the event, and may add a bonus chest.
		ForgeEventFactory.onCreateWorldSpawn(this, settings);
	}

	@Override
	public void func_72835_b()
	{
		super.func_72835_b();
		if(isCubicWorld())
		{
			for(EntityPlayer player : new ArrayList<>(field_73010_i))
				CubicWorldState.of(this).loadAround(player, PLAYER_CUBE_RADIUS, PLAYER_CUBE_RADIUS);
			CubicWorldState.of(this).unwatchAwayFrom(new ArrayList<>(field_73010_i), PLAYER_CUBE_RADIUS);
		}
		func_147456_g();
	}

	/**
	 * Random ticks: a few random blocks of each loaded 16x16x16 section (in a cubic world, of each
	 * loaded cube within PLAYER_CUBE_RADIUS of a player).
	 */
	protected void func_147456_g()
	{
		// Only block random ticks run here; Minecraft's version also strikes lightning and forms
		// ice and snow.
		int speed = func_82736_K().func_180263_c("randomTickSpeed");
		if(speed <= 0)
			return;
		List<BlockPos> sections = new ArrayList<>();
		if(isCubicWorld())
		{
			for(ICube cube : CubicWorldState.of(this).getLoadedCubes())
				if(CubicWorldState.seenBy(field_73010_i, cube.getCoords(), PLAYER_CUBE_RADIUS))
					sections.add(cube.getCoords().getMinBlockPos());
		} else
			for(Chunk chunk : new ArrayList<>(chunks.values()))
				for(int y = 0; y < 256; y += 16)
					sections.add(new BlockPos(chunk.field_76635_g << 4, y, chunk.field_76647_h << 4));
		for(BlockPos corner : sections)
			for(int i = 0; i < speed; ++i)
			{
				BlockPos pos = corner.func_177982_a(field_73012_v.nextInt(16), field_73012_v.nextInt(16), field_73012_v.nextInt(16));
				IBlockState state = func_180495_p(pos);
				if(state.func_177230_c().func_149653_t())
					state.func_177230_c().func_180645_a(this, pos, state, field_73012_v);
			}
	}

	@Override
	public MinecraftServer func_73046_m()
	{
		return field_73061_a;
	}

	public void func_73044_a(boolean all, Object progress) throws MinecraftException
	{
		// The progress argument is ignored and no WorldEvent.Save is posted; outside a cubic world
		// no chunks are written.
		if(isCubicWorld())
			CubicWorldState.of(this).saveCubes();
		if(field_73019_z != null)
		{
			field_73019_z.func_75762_c();
			field_73019_z.func_75761_a(field_72986_A);
			try
			{
				saveCapabilities();
			} catch(IOException e)
			{
				throw new MinecraftException(e.getMessage());
			}
		}
	}

	@Override
	public boolean func_72942_c(net.minecraft.entity.Entity entity)
	{
		if(!super.func_72942_c(entity))
			return false;
		field_73061_a.func_184103_al().func_148543_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 512.0D, field_73011_w.getDimension(), new SPacketSpawnGlobalEntity(entity));
		return true;
	}

	public void func_73041_k()
	{
		if(field_73019_z != null)
			field_73019_z.func_75761_a(field_72986_A);
	}

	/**
	 * Empty here, so no particle packet reaches players, unlike Minecraft's server world.
	 */
	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... args)
	{
	}

	@javax.annotation.Nullable
	public net.minecraft.entity.Entity func_175733_a(java.util.UUID id)
	{
		for(net.minecraft.entity.Entity e : field_72996_f)
			if(id.equals(e.func_110124_au()))
				return e;
		return null;
	}
}
