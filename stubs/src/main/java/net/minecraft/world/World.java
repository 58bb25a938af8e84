// Stand-in for Minecraft 1.12.2's net.minecraft.world.World (host class; only what the mod calls).
package net.minecraft.world;

import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public abstract class World implements IBlockAccess, ICapabilityProvider, ICubicWorld
{
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<TileEntity> field_147482_g = new ArrayList<>();
	public final List<TileEntity> field_175730_i = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final List<Entity> field_73007_j = new ArrayList<>();
	protected float field_73003_n, field_73004_o, field_73018_p, field_73017_q;
	public final Random field_73012_v = new Random();
	public final Random rand = field_73012_v;
	public final WorldProvider field_73011_w;
	protected final ISaveHandler field_73019_z;
	protected WorldInfo field_72986_A;
	public final Profiler field_72984_F;
	public final boolean field_72995_K;
	public final boolean isRemote;
	public final WorldProvider provider;
	/**
	 * Each world builds its own GameRules here, while Minecraft reads them from its WorldInfo.
	 */
	protected final GameRules field_72986_GR = new GameRules();
	private int skylightSubtracted;
	final Map<Long, Chunk> chunks = new HashMap<>();
	private final Map<Integer, Entity> entitiesById = new HashMap<>();
	private final List<Object[]> scheduledUpdates = new ArrayList<>();
	private ICapabilityProvider capabilities;

	protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, Profiler profiler, boolean client)
	{
		field_73019_z = saveHandler;
		field_72986_A = info;
		field_73011_w = provider;
		field_72984_F = profiler;
		field_72995_K = client;
		isRemote = client;
		this.provider = provider;
	}

	/** Forge keeps the world's capabilities in data/capabilities.dat: read when they are attached, written on save. */
	public void setCapabilities(ICapabilityProvider caps)
	{
		capabilities = caps;
		File file = field_73019_z != null ? field_73019_z.func_75758_b("capabilities") : null;
		if(file != null && file.isFile() && caps instanceof ICapabilitySerializable)
			try
			{
				((ICapabilitySerializable<NBTTagCompound>) caps).deserializeNBT(CompressedStreamTools.func_74797_a(file));
			} catch(IOException e)
			{
				throw new RuntimeException(e);
			}
	}

	protected void saveCapabilities() throws IOException
	{
		File file = field_73019_z != null ? field_73019_z.func_75758_b("capabilities") : null;
		if(file != null && capabilities instanceof ICapabilitySerializable)
		{
			file.getParentFile().mkdirs();
			CompressedStreamTools.func_74793_a(((ICapabilitySerializable<NBTTagCompound>) capabilities).serializeNBT(), file);
		}
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capabilities != null && capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return capabilities == null ? null : capabilities.getCapability(capability, facing);
	}

	// ---- chunks and blocks

	public Chunk func_72964_e(int x, int z)
	{
		// Any column not seen before becomes a new empty Chunk that stays in memory; nothing is
		// loaded, generated or unloaded the way Minecraft's chunk provider does it.
		return chunks.computeIfAbsent(ChunkPos.func_77272_a(x, z), k -> new Chunk(this, x, z));
	}

	public Chunk func_175726_f(BlockPos pos)
	{
		return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
	}

	public boolean func_175667_e(BlockPos pos)
	{
		// A column counts as loaded once anything has touched it, since reads create chunks and
		// none are ever dropped.
		return func_189509_E(pos) ? false : chunks.containsKey(ChunkPos.func_77272_a(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
	}

	public boolean func_175697_a(BlockPos center, int radius)
	{
		// Always true here, as is func_175707_a below; Minecraft checks that the chunks in the
		// area are loaded.
		return true;
	}

	public boolean func_175707_a(BlockPos from, BlockPos to)
	{
		return true;
	}

	public boolean func_189509_E(BlockPos pos)
	{
		return pos.func_177958_n() < -30000000 || pos.func_177952_p() < -30000000 || pos.func_177958_n() >= 30000000 || pos.func_177952_p() >= 30000000;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		// a server-side read in a cubic world loads (generates, not populates) the cube
		if(!field_72995_K && !func_189509_E(pos) && isCubicWorld())
			getCubeCache().getCube(pos.func_177958_n() >> 4, pos.func_177956_o() >> 4, pos.func_177952_p() >> 4);
		return func_175726_f(pos).func_177435_g(pos);
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		IBlockState s = func_180495_p(pos);
		return s.func_177230_c().isAir(s, this, pos);
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return func_180501_a(pos, state, 3);
	}

	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		if(func_189509_E(pos))
			return false;
		pos = pos.func_185334_h();
		Chunk chunk = func_175726_f(pos);
		IBlockState old = chunk.func_177435_g(pos);
		if(old == state)
			return false;
		Block oldBlock = old.func_177230_c(), newBlock = state.func_177230_c();
		chunk.setState(pos, state);
		if(!field_72995_K && oldBlock != newBlock)
			oldBlock.func_180663_b(this, pos, old);
		if(oldBlock.hasTileEntity(old) && (oldBlock != newBlock || !newBlock.hasTileEntity(state)))
			func_175713_t(pos);
		if(func_180495_p(pos) != state)
			return true;
		if(!field_72995_K && oldBlock != newBlock)
			newBlock.func_176213_c(this, pos, state);
		if(newBlock.hasTileEntity(state) && func_175625_s(pos) == null)
		{
			TileEntity te = newBlock.createTileEntity(this, state);
			if(te != null)
				func_175690_a(pos, te);
		}
		markAndNotifyBlock(pos, chunk, old, state, flags);
		return true;
	}

	public boolean func_175698_g(BlockPos pos)
	{
		return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	public boolean func_175655_b(BlockPos pos, boolean dropBlock)
	{
		IBlockState state = func_180495_p(pos);
		if(state.func_177230_c().isAir(state, this, pos))
			return false;
		func_175718_b(2001, pos, Block.func_176210_f(state));
		if(dropBlock)
			state.func_177230_c().func_176226_b(this, pos, state, 0);
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/**
	 * Empty here; Minecraft passes the change to its world listeners, which send it to clients and
	 * redraw it.
	 */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags)
	{
	}

	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers)
	{
		// updateObservers is ignored, so observer blocks are not told, unlike Minecraft.
		for(EnumFacing f : EnumFacing.values())
			func_190524_a(pos.func_177972_a(f), block, pos);
	}

	public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos)
	{
		if(field_72995_K)
			return;
		IBlockState state = func_180495_p(pos);
		state.func_177230_c().func_189540_a(state, this, pos, block, fromPos);
	}

	public void func_175704_b(BlockPos from, BlockPos to)
	{
	}

	public void func_175646_b(BlockPos pos, TileEntity te)
	{
		func_175726_f(pos).func_76630_e();
	}

	public void func_175684_a(BlockPos pos, Block block, int delay)
	{
		if(func_184145_b(pos, block))
			return;
		synchronized(scheduledUpdates)
		{
			scheduledUpdates.add(new Object[] { pos.func_185334_h(), block, func_82737_E() + delay });
		}
	}

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing direction)
	{
		IBlockState s = func_180495_p(pos);
		return s.func_185893_b(this, pos, direction);
	}

	public int func_175651_c(BlockPos pos, EnumFacing facing)
	{
		IBlockState s = func_180495_p(pos);
		return s.func_185911_a(this, pos, facing);
	}

	public int func_175687_A(BlockPos pos)
	{
		int max = 0;
		for(EnumFacing f : EnumFacing.values())
			max = Math.max(max, func_175651_c(pos.func_177972_a(f), f));
		return max;
	}

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
	{
		if(func_189509_E(pos))
			return _default;
		IBlockState s = func_180495_p(pos);
		return s.func_177230_c().isSideSolid(s, this, pos, side);
	}

	public boolean isSideSolid(BlockPos pos, EnumFacing side)
	{
		return isSideSolid(pos, side, false);
	}

	public boolean func_175665_u(BlockPos pos)
	{
		return func_180495_p(pos).func_185898_k();
	}

	public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box)
	{
		// Only block boxes are gathered; Minecraft also adds the world border and the boxes of
		// nearby entities the moving entity can collide with.
		List<AxisAlignedBB> list = new ArrayList<>();
		for(BlockPos p : BlockPos.func_191532_a(MathHelper.func_76128_c(box.field_72340_a) - 1, MathHelper.func_76128_c(box.field_72338_b) - 1, MathHelper.func_76128_c(box.field_72339_c) - 1, MathHelper.func_76143_f(box.field_72336_d) + 1, MathHelper.func_76143_f(box.field_72337_e) + 1, MathHelper.func_76143_f(box.field_72334_f) + 1))
		{
			IBlockState s = func_180495_p(p);
			s.func_185908_a(this, p, box, list, entity, false);
		}
		return list;
	}

	public boolean func_184143_b(AxisAlignedBB box)
	{
		return !func_184144_a(null, box).isEmpty();
	}

	public boolean func_72875_a(AxisAlignedBB box, Material material)
	{
		for(BlockPos p : BlockPos.func_191532_a(MathHelper.func_76128_c(box.field_72340_a), MathHelper.func_76128_c(box.field_72338_b), MathHelper.func_76128_c(box.field_72339_c), MathHelper.func_76143_f(box.field_72336_d) - 1, MathHelper.func_76143_f(box.field_72337_e) - 1, MathHelper.func_76143_f(box.field_72334_f) - 1))
			if(func_180495_p(p).func_185904_a() == material)
				return true;
		return false;
	}

	// ---- height and light

	public BlockPos func_175645_m(BlockPos pos)
	{
		return new BlockPos(pos.func_177958_n(), func_189649_b(pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
	}

	public int func_189649_b(int x, int z)
	{
		return func_72964_e(x >> 4, z >> 4).func_76611_b(x & 15, z & 15);
	}

	/** The first position above every block that stops movement or is liquid: where rain falls to. */
	public BlockPos func_175725_q(BlockPos pos)
	{
		Chunk c = func_175726_f(pos);
		BlockPos p = new BlockPos(pos.func_177958_n(), c.func_177433_f(pos) + 16, pos.func_177952_p());
		while(p.func_177956_o() > 0)
		{
			Material m = c.func_177435_g(p.func_177977_b()).func_185904_a();
			if(m.func_76230_c() || m.func_76224_d())
				break;
			p = p.func_177977_b();
		}
		return p;
	}

	public BlockPos func_175694_M()
	{
		return field_72986_A.getSpawn();
	}

	public void func_175652_B(BlockPos pos)
	{
		field_72986_A.func_176143_a(pos);
	}

	public int func_72800_K()
	{
		return field_73011_w.getHeight();
	}

	public boolean func_175678_i(BlockPos pos)
	{
		return pos.func_177956_o() >= func_189649_b(pos.func_177958_n(), pos.func_177952_p());
	}

	public int func_175642_b(EnumSkyBlock type, BlockPos pos)
	{
		// No light spreads here: sky light is 15 at or above the height map and one less per block
		// below it (with the top at 70, y 67 gives 12), and block light is just the block's own
		// emission, while Minecraft reads light stored in the chunk.
		if(type == EnumSkyBlock.SKY)
			return func_175678_i(pos) ? 15 : Math.max(0, 15 - (func_189649_b(pos.func_177958_n(), pos.func_177952_p()) - pos.func_177956_o()));
		IBlockState s = func_180495_p(pos);
		return s.getLightValue(this, pos);
	}

	@Override
	public int func_175626_b(BlockPos pos, int lightValue)
	{
		int sky = func_175642_b(EnumSkyBlock.SKY, pos);
		int block = Math.max(func_175642_b(EnumSkyBlock.BLOCK, pos), lightValue);
		return sky << 20 | block << 4;
	}

	@Override
	public Biome func_180494_b(BlockPos pos)
	{
		// A stored byte of 128 or more, or an id with no biome, gives biome 0 here; Minecraft
		// fills an unset 255 from the biome provider and falls back to plains.
		byte id = func_175726_f(pos).func_76605_m()[(pos.func_177952_p() & 15) << 4 | pos.func_177958_n() & 15];
		Biome b = id < 0 ? null : Biome.func_150568_d(id & 255);
		return b != null ? b : Biome.func_150568_d(0);
	}

	@Override
	public WorldType func_175624_G()
	{
		return field_72986_A.func_76067_t();
	}

	// ---- tile entities

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos)
	{
		if(func_189509_E(pos))
			return null;
		return func_175726_f(pos).func_177434_r().get(pos);
	}

	public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
	{
		pos = pos.func_185334_h();
		if(te == null || te.func_145837_r())
			return;
		func_175713_t(pos);
		te.func_145834_a(this);
		te.func_174878_a(pos);
		te.func_145829_t();
		func_175726_f(pos).func_177434_r().put(pos, te);
		field_147482_g.add(te);
		if(te instanceof ITickable)
			field_175730_i.add(te);
		te.onLoad();
	}

	public void func_175713_t(BlockPos pos)
	{
		TileEntity te = func_175726_f(pos).func_177434_r().remove(pos);
		if(te != null)
		{
			te.func_145843_s();
			field_147482_g.remove(te);
			field_175730_i.remove(te);
		}
	}

	// ---- entities

	public boolean func_72838_d(Entity entity)
	{
		// Entities go into one flat list and the id map, not into chunks, and no Forge join event
		// is posted.
		if(field_72996_f.contains(entity))
			return false;
		field_72996_f.add(entity);
		entitiesById.put(entity.func_145782_y(), entity);
		if(entity instanceof EntityPlayer)
			field_73010_i.add((EntityPlayer) entity);
		entity.onAddedToWorld();
		return true;
	}

	public boolean func_72942_c(Entity entity)
	{
		field_73007_j.add(entity);
		return true;
	}

	public void func_72900_e(Entity entity)
	{
		entity.func_70106_y();
		func_72973_f(entity);
	}

	public void func_72973_f(Entity entity)
	{
		field_72996_f.remove(entity);
		entitiesById.remove(entity.func_145782_y());
		if(entity instanceof EntityPlayer)
			field_73010_i.remove(entity);
		entity.onRemovedFromWorld();
	}

	@Nullable
	public Entity func_73045_a(int id)
	{
		return entitiesById.get(id);
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box)
	{
		return func_175647_a(type, box, e -> true);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable com.google.common.base.Predicate<? super T> filter)
	{
		List<T> list = new ArrayList<>();
		for(Entity e : new ArrayList<>(field_72996_f))
			if(type.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply((T) e)))
				list.add((T) e);
		return list;
	}

	public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box)
	{
		return func_175674_a(except, box, null);
	}

	public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable com.google.common.base.Predicate<? super Entity> filter)
	{
		List<Entity> list = new ArrayList<>();
		for(Entity e : new ArrayList<>(field_72996_f))
			if(e != except && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(e)))
				list.add(e);
		return list;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175644_a(Class<? extends T> type, com.google.common.base.Predicate<? super T> filter)
	{
		List<T> list = new ArrayList<>();
		for(Entity e : new ArrayList<>(field_72996_f))
			if(type.isInstance(e) && filter.apply((T) e))
				list.add((T) e);
		return list;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175661_b(Class<? extends T> type, com.google.common.base.Predicate<? super T> filter)
	{
		List<T> list = new ArrayList<>();
		for(EntityPlayer e : field_73010_i)
			if(type.isInstance(e) && filter.apply((T) e))
				list.add((T) e);
		return list;
	}

	@Nullable
	public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator)
	{
		// The spectator flag is ignored, so spectators can be returned; Minecraft skips them when
		// the flag is false.
		return func_190525_a(x, y, z, distance, p -> true);
	}

	@Nullable
	public EntityPlayer func_190525_a(double x, double y, double z, double distance, Predicate<Entity> filter)
	{
		EntityPlayer best = null;
		double bestD = -1D;
		for(EntityPlayer p : field_73010_i)
		{
			if(!filter.test(p))
				continue;
			double dx = p.field_70165_t - x, dy = p.field_70163_u - y, dz = p.field_70161_v - z;
			double d = dx * dx + dy * dy + dz * dz;
			if((distance < 0D || d < distance * distance) && (bestD < 0 || d < bestD))
			{
				bestD = d;
				best = p;
			}
		}
		return best;
	}

	@Nullable
	public EntityPlayer func_72890_a(Entity entity, double distance)
	{
		return func_184137_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance, false);
	}

	@Nullable
	public EntityPlayer func_152378_a(UUID id)
	{
		for(EntityPlayer p : field_73010_i)
			if(id.equals(p.func_110124_au()))
				return p;
		return null;
	}

	@Nullable
	public EntityPlayer func_72924_a(String name)
	{
		for(EntityPlayer p : field_73010_i)
			if(name.equals(p.func_70005_c_()))
				return p;
		return null;
	}

	// ---- time and weather

	public WorldInfo func_72912_H()
	{
		return field_72986_A;
	}

	public long func_72905_C()
	{
		return field_72986_A.func_76063_b();
	}

	public long func_82737_E()
	{
		return field_72986_A.func_82573_f();
	}

	public long func_72820_D()
	{
		return field_72986_A.func_76073_f();
	}

	public float func_72826_c(float partialTicks)
	{
		return field_73011_w.func_76563_a(func_72820_D(), partialTicks);
	}

	public float func_72929_e(float partialTicks)
	{
		return func_72826_c(partialTicks) * ((float) Math.PI * 2F);
	}

	public int func_72853_d()
	{
		return field_73011_w.func_76559_b(func_72820_D());
	}

	public int func_72967_a(float partialTicks)
	{
		float f = func_72826_c(partialTicks);
		float f1 = 1F - (MathHelper.func_76134_b(f * ((float) Math.PI * 2F)) * 2F + 0.5F);
		f1 = MathHelper.func_76131_a(f1, 0F, 1F);
		f1 = 1F - f1;
		f1 = (float) (f1 * (1D - func_72867_j(partialTicks) * 5F / 16D));
		f1 = (float) (f1 * (1D - func_72819_i(partialTicks) * 5F / 16D));
		f1 = 1F - f1;
		return (int) (f1 * 11F);
	}

	public void func_72966_v()
	{
		skylightSubtracted = func_72967_a(1F);
	}

	public boolean func_72935_r()
	{
		return field_73011_w.isDaytime();
	}

	public float func_72867_j(float partialTicks)
	{
		return field_73004_o + (field_73003_n - field_73004_o) * partialTicks;
	}

	public float func_72819_i(float partialTicks)
	{
		return (field_73018_p + (field_73017_q - field_73018_p) * partialTicks) * func_72867_j(partialTicks);
	}

	public boolean func_72896_J()
	{
		return func_72867_j(1F) > 0.2D;
	}

	public EnumDifficulty func_175659_aa()
	{
		return field_72986_A.func_176130_y();
	}

	@Nullable
	public MinecraftServer func_73046_m()
	{
		return null;
	}

	public ISaveHandler func_72860_G()
	{
		return field_73019_z;
	}

	// ---- ticking

	public void func_72835_b()
	{
		// Both clocks advance on every call whatever doDaylightCycle says, and only due scheduled
		// updates run here, with no weather, spawning or random ticks as in Minecraft's server
		// world.
		field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1L);
		field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1L);
		func_72966_v();
		List<Object[]> due = new ArrayList<>();
		synchronized(scheduledUpdates)
		{
			scheduledUpdates.removeIf(u -> (long) u[2] <= func_82737_E() && due.add(u));
		}
		for(Object[] u : due)
		{
			BlockPos pos = (BlockPos) u[0];
			IBlockState s = func_180495_p(pos);
			if(s.func_177230_c() == u[1])
				s.func_177230_c().func_180650_b(this, pos, s, field_73012_v);
		}
	}

	public void func_72939_s()
	{
		for(int i = 0; i < field_73007_j.size(); ++i)
		{
			Entity e = field_73007_j.get(i);
			++e.field_70173_aa;
			e.func_70071_h_();
			if(e.field_70128_L)
				field_73007_j.remove(i--);
		}
		// ticksExisted, last positions and riding are not updated for these entities, which
		// Minecraft does before each update.
		for(Entity e : new ArrayList<>(field_72996_f))
		{
			if(e.field_70128_L)
				func_72973_f(e);
			else
				e.func_70071_h_();
		}
		for(TileEntity te : new ArrayList<>(field_175730_i))
			if(!te.func_145837_r() && te.func_145830_o())
				((ITickable) te).func_73660_a();
	}

	// ---- sounds, particles, events

	public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
	}

	/**
	 * Does nothing, like func_175688_a and func_180498_a below; Minecraft's world passes these to
	 * its listeners.
	 */
	public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
	}

	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params)
	{
	}

	public void func_175718_b(int type, BlockPos pos, int data)
	{
		func_180498_a(null, type, pos, data);
	}

	public void func_180498_a(@Nullable EntityPlayer player, int type, BlockPos pos, int data)
	{
	}

	public Explosion func_72876_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain)
	{
		return func_72885_a(entity, x, y, z, strength, false, damagesTerrain);
	}

	public Explosion func_72885_a(@Nullable Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain)
	{
		Explosion e = new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
		e.func_77278_a();
		e.func_77279_a(true);
		return e;
	}

	// ---- ray tracing

	@Nullable
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end)
	{
		return func_147447_a(start, end, false, false, false);
	}

	@Nullable
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable)
	{
		if(Double.isNaN(start.field_72450_a) || Double.isNaN(end.field_72450_a))
			return null;
		double len = start.func_72438_d(end);
		// Samples points a quarter block apart, while Minecraft steps through each block the line
		// crosses, so a block only clipped between samples can be missed; a length of 2.3 gives
		// ceil(9.2) = 10 steps and 11 points.
		int steps = Math.max(1, (int) Math.ceil(len * 4D));
		BlockPos last = null;
		Vec3d dir = end.func_178788_d(start);
		for(int i = 0; i <= steps; ++i)
		{
			Vec3d p = start.func_178787_e(dir.func_186678_a((double) i / steps));
			BlockPos pos = new BlockPos(p);
			if(pos.equals(last))
				continue;
			last = pos;
			IBlockState s = func_180495_p(pos);
			if(ignoreNoBox && s.func_185890_d(this, pos) == Block.field_185506_k)
				continue;
			if(s.func_177230_c().func_176209_a(s, stopOnLiquid))
			{
				RayTraceResult r = s.func_185910_a(this, pos, start, end);
				if(r != null)
					return r;
			}
		}
		return returnLastUncollidable ? new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, new BlockPos(end)) : null;
	}

	public boolean func_184145_b(BlockPos pos, Block block)
	{
		synchronized(scheduledUpdates)
		{
			for(Object[] u : scheduledUpdates)
				if(u[0].equals(pos) && u[1] == block)
					return true;
		}
		return false;
	}

	public GameRules func_82736_K()
	{
		return field_72986_GR;
	}

	@Nullable
	public EntityPlayer getClosestPlayerToEntity(Entity entity, double distance)
	{
		return func_72890_a(entity, distance);
	}

	public <T extends Entity> List<T> getEntities(Class<? extends T> type, com.google.common.base.Predicate<? super T> filter)
	{
		return func_175644_a(type, filter);
	}

	public WorldType getWorldType()
	{
		return func_175624_G();
	}

	public void markAndNotifyBlock(BlockPos pos, @Nullable Chunk chunk, IBlockState oldState, IBlockState newState, int flags)
	{
		// Flags 2 and 4 are not checked, so func_184138_a is always called; only flag 1 matters,
		// telling the six neighbours on the server, as with the default 3.
		func_184138_a(pos, oldState, newState, flags);
		if(!field_72995_K && (flags & 1) != 0)
			func_175685_c(pos, newState.func_177230_c(), true);
	}
}
