// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity (host class; only what the mod calls).
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public abstract class TileEntity implements ICapabilitySerializable<NBTTagCompound>
{
	private static final RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new RegistryNamespaced<>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> NAMES = new HashMap<>();

	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;
	private int blockMetadata = -1;
	protected Block field_145854_h;
	private NBTTagCompound customTileData;

	public static void func_190560_a(String id, Class<? extends TileEntity> clazz)
	{
		ResourceLocation rl = new ResourceLocation(id);
		REGISTRY.func_82595_a(rl, clazz);
		NAMES.put(clazz, rl);
	}

	/** A tile entity made from its saved data (its "id" names the registered class), or null. */
	@Nullable
	public static TileEntity func_190200_a(World world, NBTTagCompound nbt)
	{
		// The world argument is ignored here, while Minecraft hands it to the new tile entity
		// before reading; a failed construction returns null without Minecraft's logged error.
		Class<? extends TileEntity> clazz = REGISTRY.func_82594_a(new ResourceLocation(nbt.func_74779_i("id")));
		if(clazz == null)
			return null;
		try
		{
			TileEntity te = clazz.getDeclaredConstructor().newInstance();
			te.func_145839_a(nbt);
			return te;
		} catch(ReflectiveOperationException e)
		{
			return null;
		}
	}

	public World func_145831_w()
	{
		return field_145850_b;
	}

	public void func_145834_a(World world)
	{
		field_145850_b = world;
	}

	public boolean func_145830_o()
	{
		return field_145850_b != null;
	}

	public void func_145839_a(NBTTagCompound nbt)
	{
		field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
		if(nbt.func_74764_b("ForgeData"))
			customTileData = nbt.func_74775_l("ForgeData");
	}

	public NBTTagCompound func_189515_b(NBTTagCompound nbt)
	{
		ResourceLocation rl = NAMES.get(getClass());
		if(rl == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		nbt.func_74778_a("id", rl.toString());
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		if(customTileData != null)
			nbt.func_74782_a("ForgeData", customTileData);
		return nbt;
	}

	public void func_70296_d()
	{
		// Only the chunk is marked here; Minecraft also updates comparators next to the block.
		if(field_145850_b != null)
		{
			IBlockState s = field_145850_b.func_180495_p(field_174879_c);
			blockMetadata = s.func_177230_c().func_176201_c(s);
			field_145850_b.func_175646_b(field_174879_c, this);
		}
	}

	public BlockPos func_174877_v()
	{
		return field_174879_c;
	}

	public void func_174878_a(BlockPos pos)
	{
		field_174879_c = pos.func_185334_h();
	}

	public Block func_145838_q()
	{
		if(field_145854_h == null && field_145850_b != null)
			field_145854_h = field_145850_b.func_180495_p(field_174879_c).func_177230_c();
		// Gives air here when there is no world, where Minecraft returns null.
		return field_145854_h == null ? Blocks.field_150350_a : field_145854_h;
	}

	public boolean func_145837_r()
	{
		return field_145846_f;
	}

	public void func_145843_s()
	{
		field_145846_f = true;
	}

	public void func_145829_t()
	{
		field_145846_f = false;
	}

	public boolean func_145842_c(int id, int type)
	{
		return false;
	}

	public AxisAlignedBB getRenderBoundingBox()
	{
		return new AxisAlignedBB(field_174879_c.func_177982_a(-1, 0, -1), field_174879_c.func_177982_a(1, 1, 1));
	}

	public boolean canRenderBreaking()
	{
		return false;
	}

	public void onLoad()
	{
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		// Always false here, and getCapability always null, unlike Forge, which asks the
		// capabilities attached to the tile entity.
		return false;
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return null;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		return func_189515_b(new NBTTagCompound());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		func_145839_a(nbt);
	}

	public BlockPos getPos()
	{
		return func_174877_v();
	}

	public World getWorld()
	{
		return func_145831_w();
	}

	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		return func_189515_b(nbt);
	}

	// name used by the mod in its deobfuscated form
	public Block getBlockType()
	{
		return func_145838_q();
	}
}
