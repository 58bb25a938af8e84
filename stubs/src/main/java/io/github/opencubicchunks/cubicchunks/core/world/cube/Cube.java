// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.core.world.cube.Cube (other mod; the cube class this mod's mixin targets).
package io.github.opencubicchunks.cubicchunks.core.world.cube;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * One 16x16x16 cube of a cubic world. Its blocks live in the world; the cube keeps its position,
 * its entities, its population state and the capabilities attached to it. Its saved data holds its
 * blocks, tile entities and entities too.
 */
public class Cube
		implements ICube
{
	private final World world;
	private final CubePos coords;
	private final ClassInheritanceMultiMap<Entity> entities = new ClassInheritanceMultiMap<>(Entity.class);
	private boolean populated;
	private CapabilityDispatcher capabilities;

	public Cube(World world, CubePos coords)
	{
		this.world = world;
		this.coords = coords;
	}

	@Override
	public World getWorld()
	{
		return world;
	}

	@Override
	public CubePos getCoords()
	{
		return coords;
	}

	@Override
	public IBlockState getBlockState(BlockPos pos)
	{
		// Reads the block through the world instead of from block storage kept in the cube, unlike
		// the Cubic Chunks Cube, which holds its own storage for its 16x16x16 blocks.
		return world.func_180495_p(pos);
	}

	@Override
	public ClassInheritanceMultiMap<Entity> getEntitySet()
	{
		return entities;
	}

	@Override
	public boolean isPopulated()
	{
		return populated;
	}

	public void setPopulated(boolean populated)
	{
		this.populated = populated;
	}

	public void setCapabilities(Map<ResourceLocation, ICapabilityProvider> attached)
	{
		capabilities = attached.isEmpty() ? null : new CapabilityDispatcher(attached, null);
	}

	/** The cube's data as it is saved: its blocks, tile entities and entities, population state and attached capabilities. */
	public NBTTagCompound writeToNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74757_a("populated", populated);
		Chunk chunk = world.func_175726_f(coords.getMinBlockPos());
		List<IBlockState> palette = new ArrayList<>();
		int[] blocks = new int[4096];
		for(int i = 0; i < 4096; i++)
		{
			IBlockState state = chunk.func_177435_g(coords.localToBlock(i >> 8, i >> 4 & 15, i & 15));
			if(!palette.contains(state))
				palette.add(state);
			blocks[i] = palette.indexOf(state);
		}
		NBTTagList states = new NBTTagList();
		for(IBlockState state : palette)
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Name", state.func_177230_c().getRegistryName().toString());
			NBTTagCompound properties = new NBTTagCompound();
			for(IProperty<?> property : state.func_177227_a())
				properties.func_74778_a(property.func_177701_a(), valueName(state, property));
			tag.func_74782_a("Properties", properties);
			states.func_74742_a(tag);
		}
		nbt.func_74782_a("Palette", states);
		nbt.func_74783_a("Blocks", blocks);
		NBTTagList tiles = new NBTTagList();
		for(TileEntity te : chunk.func_177434_r().values())
			if(CubePos.fromBlockCoords(te.func_174877_v()).equals(coords))
				tiles.func_74742_a(te.func_189515_b(new NBTTagCompound()));
		nbt.func_74782_a("TileEntities", tiles);
		NBTTagList saved = new NBTTagList();
		for(Entity entity : world.field_72996_f)
		{
			ResourceLocation id = EntityList.func_191301_a(entity);
			if(!(entity instanceof EntityPlayer) && !entity.field_70128_L && id != null && CubePos.fromEntity(entity).equals(coords))
			{
				NBTTagCompound tag = entity.func_189511_e(new NBTTagCompound());
				tag.func_74778_a("id", id.toString());
				saved.func_74742_a(tag);
			}
		}
		nbt.func_74782_a("Entities", saved);
		if(capabilities != null)
			nbt.func_74782_a("ForgeCaps", capabilities.serializeNBT());
		return nbt;
	}

	/** Reads the saved data; the saved blocks and tile entities go into the world, the entities into the cube's set. */
	public void readFromNBT(NBTTagCompound nbt)
	{
		populated = nbt.func_74767_n("populated");
		Chunk chunk = world.func_175726_f(coords.getMinBlockPos());
		NBTTagList states = nbt.func_150295_c("Palette", 10);
		int[] blocks = nbt.func_74759_k("Blocks");
		for(int i = 0; i < blocks.length; i++)
			chunk.setState(coords.localToBlock(i >> 8, i >> 4 & 15, i & 15), readState(states.func_150305_b(blocks[i])));
		NBTTagList tiles = nbt.func_150295_c("TileEntities", 10);
		for(int i = 0; i < tiles.func_74745_c(); i++)
		{
			TileEntity te = TileEntity.func_190200_a(world, tiles.func_150305_b(i));
			if(te != null)
				world.func_175690_a(te.func_174877_v(), te);
		}
		NBTTagList saved = nbt.func_150295_c("Entities", 10);
		for(int i = 0; i < saved.func_74745_c(); i++)
		{
			NBTTagCompound tag = saved.func_150305_b(i);
			EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(tag.func_74779_i("id")));
			if(entry != null)
			{
				Entity entity = entry.newInstance(world);
				entity.func_70020_e(tag);
				entities.add(entity);
			}
		}
		if(capabilities != null && nbt.func_74764_b("ForgeCaps"))
			capabilities.deserializeNBT(nbt.func_74775_l("ForgeCaps"));
	}

	private static <T extends Comparable<T>> String valueName(IBlockState state, IProperty<T> property)
	{
		return property.func_177702_a(state.func_177229_b(property));
	}

	private static IBlockState readState(NBTTagCompound tag)
	{
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i("Name")));
		IBlockState state = block.func_176223_P();
		NBTTagCompound properties = tag.func_74775_l("Properties");
		for(IProperty<?> property : state.func_177227_a())
			state = withValue(state, property, properties.func_74779_i(property.func_177701_a()));
		return state;
	}

	private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, String name)
	{
		Optional<T> value = property.func_185929_b(name);
		return value.isPresent() ? state.func_177226_a(property, value.get()) : state;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capabilities != null && capabilities.hasCapability(capability, facing);
	}

	@Nullable
	@Override
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return capabilities == null ? null : capabilities.getCapability(capability, facing);
	}

	@Override
	public String toString()
	{
		return "Cube" + coords;
	}
}
