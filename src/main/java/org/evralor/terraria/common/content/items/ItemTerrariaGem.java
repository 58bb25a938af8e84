package org.evralor.terraria.common.content.items;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A gem. Used on the top of a block it places its stash (a small pile of the gem) above it.
 */
public class ItemTerrariaGem
		extends ItemSimpleMaterial
{
	protected final Supplier<Block> stash;

	public ItemTerrariaGem(Supplier<Block> stash)
	{
		this.stash = stash;
	}

	/**
	 * The stash block of this gem, null for a gem without one.
	 */
	@Nullable
	public Block getStash()
	{
		return stash != null ? stash.get() : null;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		Block block = getStash();
		// PASS for a gem with no stash or a click on any face but the top, leaving the click to
		// other handling.
		if(block == null || facing != EnumFacing.UP)
			return EnumActionResult.PASS;
		BlockPos at = pos.func_177984_a();
		// If the space above fails the check, nothing is placed or taken.
		if(!world.func_175623_d(at))
			return EnumActionResult.FAIL;
		// Only the server places the stash and takes the gem; the client still answers SUCCESS.
		if(!world.field_72995_K)
		{
			world.func_175656_a(at, block.func_176223_P());
			ItemStack held = player.func_184586_b(hand);
			if(!player.field_71075_bZ.field_75098_d)
				held.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}
}
