// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.core.world.cube.Cube (other mod; the cube class this mod's mixin targets).
package io.github.opencubicchunks.cubicchunks.core.world.cube;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * One 16x16x16 cube of a cubic world. Its blocks live in the world; the cube keeps its position,
 * its entities, its population state and the capabilities attached to it.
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

	/** The cube's data as it is saved: population state and attached capabilities. */
	public NBTTagCompound writeToNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74757_a("populated", populated);
		if(capabilities != null)
			nbt.func_74782_a("ForgeCaps", capabilities.serializeNBT());
		return nbt;
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
		populated = nbt.func_74767_n("populated");
		if(capabilities != null && nbt.func_74764_b("ForgeCaps"))
			capabilities.deserializeNBT(nbt.func_74775_l("ForgeCaps"));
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
