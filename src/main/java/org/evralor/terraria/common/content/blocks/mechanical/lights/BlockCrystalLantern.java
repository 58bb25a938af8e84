/*
 * A lantern variant that adds a crafting recipe and changes the box and light color, keeping all
 * other behavior from the base lantern.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.init.BlocksTC;

public class BlockCrystalLantern
		extends BlockBaseLantern
{
	public BlockCrystalLantern()
	{
		super(true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// This registers a crafting recipe that pairs this block's stack with fifteen crystal
		// blocks and the torch stack.
		c.addCraftingRecipe(stack(), BlocksTC.CRYSTAL_BLOCK.stack(15), BlocksTC.TORCH.stack());
	}
	
	/**
	 * The box is narrower than most at 20/64 = 0.3125 to 44/64 = 0.6875 on x and z, with the
	 * bottom at 4/64 = 0.0625 and the top at 1.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(20 / 64D, 4 / 64D, 20 / 64D, 44 / 64D, 1, 44 / 64D);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// This keeps the base center (pos + 0.5) and radius 12, and swaps only the color.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
				pos.func_177952_p() + 0.5).color(0xE7D1FF, false).radius(12).build();
	}
}
