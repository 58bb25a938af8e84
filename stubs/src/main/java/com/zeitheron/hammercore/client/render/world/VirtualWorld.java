// Stand-in for the library class com.zeitheron.hammercore.client.render.world.VirtualWorld (only what the mod uses).
package com.zeitheron.hammercore.client.render.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;

/** Block states by position, outside any real world; fully lit, no tiles, the first biome everywhere. */
public class VirtualWorld
		implements IBlockAccess
{
	protected final Map<BlockPos, IBlockState> states = new HashMap<>();

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState s = states.get(pos);
		return s != null ? s : Blocks.field_150350_a.func_176223_P();
	}

	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		states.put(pos.func_185334_h(), state);
		return true;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		return null;
	}

	@Override
	public int func_175626_b(BlockPos pos, int lightValue)
	{
		return 15 << 20 | Math.max(lightValue, 0) << 4;
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		IBlockState s = func_180495_p(pos);
		return s.func_177230_c().isAir(s, this, pos);
	}

	@Override
	public Biome func_180494_b(BlockPos pos)
	{
		return Biome.func_150568_d(0);
	}

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing direction)
	{
		return 0;
	}

	@Override
	public WorldType func_175624_G()
	{
		return WorldType.field_77137_b;
	}

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
	{
		return func_180495_p(pos).isSideSolid(this, pos, side);
	}
}
