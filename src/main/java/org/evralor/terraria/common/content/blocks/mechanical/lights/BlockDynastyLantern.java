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

public class BlockDynastyLantern
		extends BlockBaseLantern
{
	public BlockDynastyLantern()
	{
		super(true);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// This registers a crafting recipe that pairs this block's stack with six dynasty wood and
		// the torch stack.
		c.addCraftingRecipe(this.stack(), BlocksTC.WOOD_DYNASTY.stack(6), BlocksTC.TORCH.stack());
	}
	
	/**
	 * The bottom is 0.6F / 64, computed in float (about 0.009375 at float precision) and then
	 * widened to double. The x and z range is 0.28125 to 0.71875, and the top is at 1.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(18 / 64D, (0.6F / 64), 18 / 64D, 46 / 64D, 1, 46 / 64D);
	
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
				pos.func_177952_p() + 0.5).color(0x99FFC1, false).radius(12).build();
	}
}
