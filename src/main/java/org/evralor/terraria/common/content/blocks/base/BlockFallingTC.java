/*
 * Gravity-affected block that jumps straight to its landing spot instead of spawning a falling
 * entity. Placement and neighbour changes schedule a tick after func_149738_a, two ticks. The
 * server tick runs checkFallable, which removes the block, scans downward and places the solid
 * operator's state just above the first position it cannot pass. On the client it sometimes emits
 * falling-dust particles when the block below would let it fall.
 */
package org.evralor.terraria.common.content.blocks.base;

import java.util.Random;
import java.util.function.UnaryOperator;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IHarvestPrevention;
import org.evralor.terraria.common.content.fluids.FluidAPI;

public class BlockFallingTC
		extends BlockBaseTC
{
	/**
	 * Maps the state being moved to the state placed where it lands; getSolidVariant ignores its
	 * world and position arguments.
	 */
	final UnaryOperator<IBlockState> solid;
	
	public BlockFallingTC(UnaryOperator<IBlockState> solid)
	{
		this(Material.field_151595_p, solid);
	}
	
	public BlockFallingTC(Material materialIn, UnaryOperator<IBlockState> solid)
	{
		super(materialIn);
		this.solid = solid;
		this.func_149647_a(CreativeTabs.field_78030_b);
	}
	
	public IBlockState getSolidVariant(World world, BlockPos pos, IBlockState state)
	{
		return solid.apply(state);
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if(!worldIn.field_72995_K)
		{
			this.checkFallable(worldIn, pos);
		}
	}
	
	protected void checkFallable(World worldIn, BlockPos pos)
	{
		worldIn.field_72984_F.func_76320_a("BlockFallingTC.checkFallable");
		// A fall starts only when the block directly below is air or accepted by
		// BlockFalling.func_185759_i; fluid below does not start a fall, though the scan passes
		// through fluid once falling.
		if((worldIn.func_175623_d(pos.func_177977_b()) || BlockFalling.func_185759_i(worldIn.func_180495_p(
				pos.func_177977_b()))))
		{
			// This early return still ends the profiler section started above, so start and end
			// stay balanced.
			if(!IHarvestPrevention.canBeHarvested(worldIn, pos))
			{
				worldIn.field_72984_F.func_76319_b();
				return;
			}
			
			int i = 32;
			
			IBlockState state = worldIn.func_180495_p(pos);
			
			worldIn.func_175698_g(pos);
			
			BlockPos blockpos = pos.func_177977_b();
			
			// Stop at the world bottom so a block above the void can't loop forever
			while((worldIn.func_175623_d(blockpos) || BlockFalling.func_185759_i(
					worldIn.func_180495_p(blockpos)) || FluidAPI.getFluid(worldIn, blockpos) != null) && blockpos.func_177956_o() > 0)
			{
				blockpos = blockpos.func_177977_b();
			}
			
			// Placed one above where the scan stopped. Example: a block at y 10 over air down to
			// stone at y 4 stops the scan at 4 and lands at 5. At y 1 over air at y 0, the scan
			// stops at 0 and the block is put back at y 1.
			worldIn.func_175656_a(blockpos.func_177984_a(), getSolidVariant(worldIn, blockpos.func_177984_a(), state));
		}
		
		worldIn.field_72984_F.func_76319_b();
	}
	
	protected void onStartFalling(EntityFallingBlock entity)
	{
	}
	
	@Override
	public int func_149738_a(World worldIn)
	{
		return 2;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// A 1-in-16 chance per call. The particle appears at a random x and z inside the block,
		// just below its bottom face, with func_176210_f of this state as its parameter.
		if(rand.nextInt(16) == 0)
		{
			BlockPos blockpos = pos.func_177977_b();
			
			if(BlockFalling.func_185759_i(worldIn.func_180495_p(blockpos)))
			{
				double d0 = (double) ((float) pos.func_177958_n() + rand.nextFloat());
				double d1 = (double) pos.func_177956_o() - 0.05D;
				double d2 = (double) ((float) pos.func_177952_p() + rand.nextFloat());
				worldIn.func_175688_a(EnumParticleTypes.FALLING_DUST, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[]{func_176210_f(stateIn)});
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
	public int getDustColor(IBlockState state)
	{
		return -16777216;
	}
}
