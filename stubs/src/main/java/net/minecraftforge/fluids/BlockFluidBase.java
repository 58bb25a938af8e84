// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.BlockFluidBase (host class; only what the mod calls).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A block of a fluid: its level (0..15) is the block state's LEVEL; a block holds
 * quantaPerBlock units of fluid.
 */
public abstract class BlockFluidBase extends Block implements IFluidBlock
{
	public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);

	protected int density;
	protected int densityDir;
	protected int temperature;
	protected final Fluid definedFluid;
	protected int tickRate = 20;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		func_149675_a(true);
		definedFluid = fluid;
		density = fluid.getDensity();
		densityDir = density > 0 ? -1 : 1;
		temperature = fluid.getTemperature();
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, LEVEL);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(LEVEL, Math.max(0, Math.min(15, meta)));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(LEVEL);
	}

	@Override
	public int func_149738_a(World world)
	{
		return tickRate;
	}

	@Override
	public void func_176213_c(World world, BlockPos pos, IBlockState state)
	{
		world.func_175684_a(pos, this, tickRate);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighbourPos)
	{
		world.func_175684_a(pos, this, tickRate);
	}

	/** The units of fluid at the position: 0 when the block there is not this fluid. */
	public abstract int getQuantaValue(IBlockAccess world, BlockPos pos);

	/** A fluid stops nothing that moves through it. */
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return field_185506_k;
	}

	@Override
	public Fluid getFluid()
	{
		return definedFluid;
	}
}
