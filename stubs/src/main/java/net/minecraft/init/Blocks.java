// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks (host class; only what the mod calls).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class Blocks
{
	public static final Block field_150350_a = register(0, "air", new BlockAir()
	{
	});
	public static final Block AIR = field_150350_a;
	/**
	 * Grass is a plain Block here rather than Minecraft's grass class.
	 */
	public static final Block field_150349_c = register(2, "grass", new Block(Material.field_151577_b).func_149711_c(0.6F));
	public static final Block field_150327_N = register(37, "yellow_flower", plant());
	public static final Block field_150328_O = register(38, "red_flower", plant());
	public static final Block field_150355_j = register(9, "water", liquid(Material.field_151586_h).func_149713_g(3));
	public static final Block field_150353_l = register(11, "lava", liquid(Material.field_151587_i).func_149715_a(1F));
	/**
	 * Fire is a plain passable lit Block here, not Minecraft's fire class that spreads and burns
	 * out.
	 */
	public static final Block field_150480_ab = register(51, "fire", new Block(Material.field_151581_o)
	{
		@Override
		public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
		{
			return field_185506_k;
		}

		@Override
		public boolean func_149662_c(IBlockState state)
		{
			return false;
		}

		@Override
		public boolean func_149686_d(IBlockState state)
		{
			return false;
		}
	}.func_149715_a(1F));
	public static final Block field_180401_cv = register(166, "barrier", new Block(Material.field_151579_a)
	{
		@Override
		public EnumBlockRenderType func_149645_b(IBlockState state)
		{
			return EnumBlockRenderType.INVISIBLE;
		}
	}.func_149722_s());

	// A block that is walked through and lets light pass, like a flower.
	private static Block plant()
	{
		return new Block(Material.field_151585_k)
		{
			@Override
			public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
			{
				return field_185506_k;
			}

			@Override
			public boolean func_149662_c(IBlockState state)
			{
				return false;
			}

			@Override
			public boolean func_149686_d(IBlockState state)
			{
				return false;
			}
		};
	}

	private static Block liquid(Material material)
	{
		return new BlockLiquid(material)
		{
			@Override
			public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos)
			{
				return field_185506_k;
			}

			@Override
			public boolean func_149662_c(IBlockState state)
			{
				return false;
			}

			@Override
			public boolean func_149686_d(IBlockState state)
			{
				return false;
			}

			@Override
			public EnumBlockRenderType func_149645_b(IBlockState state)
			{
				return EnumBlockRenderType.LIQUID;
			}

			@Override
			public BlockRenderLayer func_180664_k()
			{
				return BlockRenderLayer.TRANSLUCENT;
			}
		}.func_149711_c(100F);
	}

	private static Block register(int id, String name, Block block)
	{
		// The id argument is unused, and each block is made new, whereas Minecraft's Blocks takes
		// every instance from the block registry.
		ResourceLocation rl = new ResourceLocation(name);
		block.setRegistryName(rl);
		block.func_149663_c(name);
		net.minecraftforge.fml.common.registry.ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
