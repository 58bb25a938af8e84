// Stand-in for Minecraft 1.12.2's net.minecraft.world.ChunkCache (host class; only what the mod calls).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public class ChunkCache implements IBlockAccess
{
	public World field_72815_e;

	/**
	 * The range and last argument are ignored and every read goes to the world; Minecraft answers
	 * from the chunks it copied for that range.
	 */
	public ChunkCache(World world, BlockPos from, BlockPos to, int sub)
	{
		field_72815_e = world;
	}

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos)
	{
		return field_72815_e.func_175625_s(pos);
	}

	@Override
	public int func_175626_b(BlockPos pos, int lightValue)
	{
		return field_72815_e.func_175626_b(pos, lightValue);
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		return field_72815_e.func_180495_p(pos);
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		return field_72815_e.func_175623_d(pos);
	}

	@Override
	public Biome func_180494_b(BlockPos pos)
	{
		return field_72815_e.func_180494_b(pos);
	}

	@Override
	public int func_175627_a(BlockPos pos, EnumFacing direction)
	{
		return field_72815_e.func_175627_a(pos, direction);
	}

	@Override
	public WorldType func_175624_G()
	{
		return field_72815_e.func_175624_G();
	}

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
	{
		return field_72815_e.isSideSolid(pos, side, _default);
	}
}
