/*
 * VARIANTS collects every constructed variant in construction order. base() looks up variant 0
 * among them for drops and pick, and placing variant 0 hands off to a randomly chosen variant.
 */
package org.evralor.terraria.common.content.blocks.statues;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.statues.base.BlockStatue2B;

/**
 * One look of the mushroom statue. Only variant 0 is an item: placing it puts down one of the
 * variants at random, and every variant drops (and picks as) variant 0.
 */
public class BlockStatueMushroom
		extends BlockStatue2B
{
	/**
	 * Static and shared by every instance; each constructor call appends its own block.
	 */
	private static final List<BlockStatueMushroom> VARIANTS = new ArrayList<>();
	
	public final int variant;
	
	public BlockStatueMushroom(int variant)
	{
		super(32F);
		this.variant = variant;
		VARIANTS.add(this);
		if(variant != 0)
			inTab();
	}
	
	/**
	 * Scans for the first variant 0; if none has been constructed, the block returns itself.
	 */
	protected BlockStatueMushroom base()
	{
		for(BlockStatueMushroom b : VARIANTS)
			if(b.variant == 0)
				return b;
		return this;
	}
	
	@Override
	public boolean place(World worldIn, BlockPos pos, EnumFacing ef)
	{
		// With three variants, each is picked with chance 1/3. If variant 0 picks itself it falls
		// through to super; a non-zero pick goes straight to super in its own place, so there is
		// no second draw.
		if(variant == 0 && VARIANTS.size() > 1)
		{
			Random rand = worldIn.field_73012_v;
			BlockStatueMushroom pick = VARIANTS.get(rand.nextInt(VARIANTS.size()));
			if(pick != this)
				return pick.place(worldIn, pos, ef);
		}
		return super.place(worldIn, pos, ef);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Parts with OFFSET set drop nothing, so only the part with it clear adds a stack.
		if(state.func_177229_b(OFFSET)) return;
		drops.add(base().stack());
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Always the variant 0 stack, matching what getDrops gives.
		return base().stack();
	}
}
