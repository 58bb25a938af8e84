// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block (host class; only what the mod calls).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("air"));
	private static final Map<IBlockState, Integer> STATE_IDS = new HashMap<>();
	private static final List<IBlockState> STATES_BY_ID = new ArrayList<>();
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0D, 0D, 0D, 1D, 1D, 1D);
	public static final AxisAlignedBB field_185506_k = null;
	protected static final Random RANDOM = new Random();

	protected boolean field_149787_q;
	protected int field_149786_r;
	protected boolean field_149785_s;
	protected int field_149784_t;
	protected float field_149782_v;
	protected float field_149781_w;
	protected boolean field_149789_z;
	protected boolean field_149758_A;
	protected SoundType field_149762_H = SoundType.field_185851_d;
	protected final Material field_149764_J;
	protected final MapColor field_181083_K;
	public float field_149765_K = 0.6F;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	private String translationKey;
	private CreativeTabs displayOnCreativeTab;
	private final Map<String, Integer> harvestLevels = new HashMap<>();
	private final Map<String, String> harvestTools = new HashMap<>();

	public Block(Material material, MapColor mapColor)
	{
		field_149764_J = material;
		field_181083_K = mapColor;
		field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
		field_149787_q = func_176223_P().func_185914_p();
		field_149786_r = field_149787_q ? 255 : 0;
		field_149785_s = !material.func_76228_b();
	}

	public Block(Material material)
	{
		this(material, material.func_151565_r());
	}

	// ---- static lookups

	public static Block func_149634_a(Item item)
	{
		return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
	}

	/**
	 * Ids are handed out in the order states are first asked for, counting from 0; vanilla instead
	 * adds the block's registry id to its metadata shifted left by 12, so numbers here won't match
	 * the game's.
	 */
	public static int func_176210_f(IBlockState state)
	{
		synchronized(STATE_IDS)
		{
			Integer id = STATE_IDS.get(state);
			if(id == null)
			{
				id = STATES_BY_ID.size();
				STATE_IDS.put(state, id);
				STATES_BY_ID.add(state);
			}
			return id;
		}
	}

	/**
	 * Vanilla decodes the low 12 bits as a block id and the next 4 as metadata, while this stub
	 * only looks the id up in its first-request list and gives air's default state for anything
	 * outside it.
	 */
	public static IBlockState func_176220_d(int id)
	{
		synchronized(STATE_IDS)
		{
			return id >= 0 && id < STATES_BY_ID.size() ? STATES_BY_ID.get(id) : Blocks.field_150350_a.func_176223_P();
		}
	}

	// ---- properties and setters

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this);
	}

	public BlockStateContainer func_176194_O()
	{
		return field_176227_L;
	}

	public final IBlockState func_176223_P()
	{
		return defaultBlockState;
	}

	protected final void func_180632_j(IBlockState state)
	{
		defaultBlockState = state;
	}

	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	public int func_176201_c(IBlockState state)
	{
		if(!state.func_177228_b().isEmpty())
			throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state;
	}

	public IBlockState func_185499_a(IBlockState state, Rotation rot)
	{
		return state;
	}

	public Block func_149663_c(String key)
	{
		translationKey = key;
		return this;
	}

	public String func_149739_a()
	{
		return "tile." + translationKey;
	}

	public String func_149732_F()
	{
		return I18n.func_74838_a(func_149739_a() + ".name");
	}

	public Block func_149647_a(CreativeTabs tab)
	{
		displayOnCreativeTab = tab;
		return this;
	}

	public CreativeTabs func_149708_J()
	{
		return displayOnCreativeTab;
	}

	public Block func_149711_c(float hardness)
	{
		field_149782_v = hardness;
		if(field_149781_w < hardness * 5F)
			field_149781_w = hardness * 5F;
		return this;
	}

	public Block func_149722_s()
	{
		func_149711_c(-1F);
		return this;
	}

	public Block func_149752_b(float resistance)
	{
		field_149781_w = resistance * 3F;
		return this;
	}

	public Block func_149672_a(SoundType sound)
	{
		field_149762_H = sound;
		return this;
	}

	public SoundType func_185467_w()
	{
		return field_149762_H;
	}

	public Block func_149715_a(float value)
	{
		field_149784_t = (int) (15F * value);
		return this;
	}

	public Block func_149713_g(int opacity)
	{
		field_149786_r = opacity;
		return this;
	}

	public Block func_149675_a(boolean ticks)
	{
		field_149789_z = ticks;
		return this;
	}

	public boolean func_149653_t()
	{
		return field_149789_z;
	}

	public void setHarvestLevel(String toolClass, int level)
	{
		for(IBlockState state : func_176194_O().func_177619_a())
			setHarvestLevel(toolClass, level, state);
	}

	/**
	 * Keys tool and level by the state's string form, whereas Forge stores them in 16-slot arrays
	 * indexed by getMetaFromState(state).
	 */
	public void setHarvestLevel(String toolClass, int level, IBlockState state)
	{
		harvestTools.put(state.toString(), toolClass);
		harvestLevels.put(state.toString(), level);
	}

	// ---- state behaviour (deprecated in the host: called through IBlockState)

	public Material func_149688_o(IBlockState state)
	{
		return field_149764_J;
	}

	public boolean func_149730_j(IBlockState state)
	{
		return field_149787_q;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return true;
	}

	public boolean func_149662_c(IBlockState state)
	{
		return true;
	}

	public boolean func_149721_r(IBlockState state)
	{
		return state.func_185904_a().func_76218_k() && state.func_185917_h() && !state.func_185897_m();
	}

	public boolean func_149637_q(IBlockState state)
	{
		return state.func_185904_a().func_76230_c() && state.func_185917_h();
	}

	public boolean isTranslucent(IBlockState state)
	{
		return field_149785_s;
	}

	public int func_149750_m(IBlockState state)
	{
		return field_149784_t;
	}

	public boolean func_149744_f(IBlockState state)
	{
		return false;
	}

	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return 0;
	}

	public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return 0;
	}

	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.SOLID;
	}

	public boolean func_190946_v(IBlockState state)
	{
		return false;
	}

	/**
	 * Vanilla retries with the block below when the result is 0 and this block is a slab; this
	 * stub has no such fallback.
	 */
	public int func_185484_c(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return world.func_175626_b(pos, state.getLightValue(world, pos));
	}

	public float func_185485_f(IBlockState state)
	{
		return state.func_185898_k() ? 0.2F : 1F;
	}

	/**
	 * Shows a face whenever the neighbour isn't an opaque cube; vanilla first returns true when
	 * this block's bounding box stops short of that side, and otherwise asks the neighbour's
	 * doesSideBlockRendering.
	 */
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return !world.func_180495_p(pos.func_177972_a(side)).func_185914_p();
	}

	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.SOLID;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return field_185505_j;
	}

	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185900_c(world, pos);
	}

	public AxisAlignedBB func_180640_a(IBlockState state, World world, BlockPos pos)
	{
		return state.func_185900_c(world, pos).func_186670_a(pos);
	}

	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entity, boolean isActualState)
	{
		func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(world, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB blockBox)
	{
		if(blockBox != field_185506_k)
		{
			AxisAlignedBB box = blockBox.func_186670_a(pos);
			if(entityBox.func_72326_a(box))
				collidingBoxes.add(box);
		}
	}

	public boolean func_149703_v()
	{
		return true;
	}

	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return func_149703_v();
	}

	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		return func_185503_a(pos, start, end, state.func_185900_c(world, pos));
	}

	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box)
	{
		Vec3d a = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		Vec3d b = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		RayTraceResult r = box.func_72327_a(a, b);
		return r == null ? null : new RayTraceResult(r.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), r.field_178784_b, pos);
	}

	public EnumOffsetType func_176218_Q()
	{
		return EnumOffsetType.NONE;
	}

	public Vec3d func_190949_e(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumOffsetType type = func_176218_Q();
		if(type == EnumOffsetType.NONE) return Vec3d.field_186680_a;
		// A fixed per-position hash picks the offset, so a plant keeps its spot.
		long h = pos.func_177958_n() * 3129871L ^ pos.func_177952_p() * 116129781L ^ pos.func_177956_o();
		h = h * h * 42317861L + h * 11L;
		double x = (((h >> 16) & 15L) / 15D - 0.5D) * 0.5D;
		double y = type == EnumOffsetType.XYZ ? (((h >> 20) & 15L) / 15D - 1D) * 0.2D : 0D;
		double z = (((h >> 24) & 15L) / 15D - 0.5D) * 0.5D;
		return new Vec3d(x, y, z);
	}

	public enum EnumOffsetType
	{
		NONE, XZ, XYZ
	}

	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		return field_149782_v;
	}

	/**
	 * Ignores the player: Forge's blockStrength multiplies by the player's dig speed and divides
	 * by 100 instead of 30 when the block can't be harvested.
	 */
	public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos)
	{
		float hardness = state.func_185887_b(world, pos);
		if(hardness < 0F)
			return 0F;
		return 1F / hardness / 30F;
	}

	public float func_149638_a(Entity exploder)
	{
		return field_149781_w / 5F;
	}

	public boolean func_189872_a(IBlockState state, Entity entity)
	{
		return true;
	}

	public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param)
	{
		return false;
	}

	// ---- placement and world hooks

	public boolean func_176200_f(IBlockAccess world, BlockPos pos)
	{
		return field_149764_J.func_76222_j();
	}

	public boolean func_176196_c(World world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
	}

	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side)
	{
		return func_176196_c(world, pos);
	}

	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176203_a(meta);
	}

	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
	{
	}

	public void func_176213_c(World world, BlockPos pos, IBlockState state)
	{
	}

	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		if(hasTileEntity(state))
			world.func_175713_t(pos);
	}

	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
	}

	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random)
	{
		func_180650_b(world, pos, state, random);
	}

	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
	}

	public int func_149738_a(World world)
	{
		return 10;
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
	}

	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
	}

	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
	{
		entity.func_180430_e(fallDistance, 1.0F);
	}

	public void func_176216_a(World world, Entity entity)
	{
		entity.field_70181_x = 0.0D;
	}

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
	}

	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player)
	{
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	/**
	 * Only drops the block with fortune 0; vanilla also records the mining statistic, adds
	 * exhaustion, and handles silk touch and the tool's fortune level.
	 */
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack)
	{
		func_176226_b(world, pos, state, 0);
	}

	// ---- drops

	public int func_149745_a(Random random)
	{
		return 1;
	}

	public int func_149679_a(int fortune, Random random)
	{
		return func_149745_a(random);
	}

	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return Item.func_150898_a(this);
	}

	public int func_180651_a(IBlockState state)
	{
		return 0;
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state)
	{
		return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		int count = func_149679_a(fortune, rand);
		for(int i = 0; i < count; ++i)
		{
			Item item = func_180660_a(state, rand, fortune);
			if(item != null && item != net.minecraft.init.Items.field_190931_a)
				drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
	}

	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, world, pos, state, fortune);
		return drops;
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune)
	{
		func_180653_a(world, pos, state, 1F, fortune);
	}

	/**
	 * No harvest-drops event is fired here, so chance and the drop list go through unchanged,
	 * unlike Forge.
	 */
	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		if(world.field_72995_K)
			return;
		for(ItemStack stack : getDrops(world, pos, state, fortune))
			if(world.field_73012_v.nextFloat() <= chance)
				func_180635_a(world, pos, stack);
	}

	/**
	 * Spawns at the exact block centre with no doTileDrops game rule check, unlike vanilla, which
	 * places the item at a random 0.25 to 0.75 within the block on each axis.
	 */
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack)
	{
		if(world.field_72995_K || stack.func_190926_b())
			return;
		EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
		item.func_174869_p();
		world.func_72838_d(item);
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return func_185473_a(world, pos, state);
	}

	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		items.add(new ItemStack(this));
	}

	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
	}

	// ---- Forge hooks

	public boolean hasTileEntity(IBlockState state)
	{
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null;
	}

	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185906_d();
	}

	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return state.func_193401_d(world, pos, side) == BlockFaceShape.SOLID;
	}

	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185915_l();
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state.func_185904_a() == Material.field_151579_a;
	}

	/**
	 * Always true here; Forge asks ForgeHooks.canHarvestBlock, which checks the tool and harvest
	 * level.
	 */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		return true;
	}

	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return state;
	}

	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return null;
	}

	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
	{
		return getAiPathNodeType(state, world, pos);
	}

	/**
	 * The axis is ignored and any state turns 90 degrees clockwise; Forge instead changes an
	 * EnumFacing property named facing or rotation, turning it about the given axis.
	 */
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		IBlockState state = world.func_180495_p(pos);
		IBlockState rotated = state.func_185907_a(Rotation.CLOCKWISE_90);
		if(rotated == state)
			return false;
		world.func_175656_a(pos, rotated);
		return true;
	}

	public boolean canConnectRedstone(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EnumFacing side)
	{
		return state.func_185897_m() && side != null;
	}

	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity)
	{
		return func_185467_w();
	}

	public boolean addRunningEffects(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		return false;
	}

	public boolean addLandingEffects(IBlockState state, WorldServer world, BlockPos pos, IBlockState state2, EntityLivingBase entity, int numberOfParticles)
	{
		return false;
	}

	public boolean addHitEffects(IBlockState state, World world, RayTraceResult target, ParticleManager manager)
	{
		return false;
	}

	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
	{
		return false;
	}

	public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, net.minecraft.world.Explosion explosion)
	{
		return func_149638_a(exploder);
	}

	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
	{
		return false;
	}

	@Override
	public String toString()
	{
		return "Block{" + getRegistryName() + "}";
	}

	public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer)
	{
		return func_180664_k() == layer;
	}

	public BlockStateContainer getBlockState()
	{
		return func_176194_O();
	}

	public int getMetaFromState(IBlockState state)
	{
		return func_176201_c(state);
	}

	public final IBlockState getDefaultState()
	{
		return func_176223_P();
	}
}
