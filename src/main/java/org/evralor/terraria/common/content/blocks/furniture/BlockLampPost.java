/*
 * Builds a three-block lamp post. It is placed as a bottom part, then fills the two spaces above
 * with a centre part and a lit top part. Each part keeps its role and facing in metadata. A part
 * can stay only on solid ground or on a lower non-top part of the post. When a lower part goes,
 * the parts above fall through neighbour updates, and breaking any part also destroys everything
 * of this block below it. Wire signals act only on the top part, which flips between lit and
 * unlit, and only the lit top gives off coloured light.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockLampPost
		extends BlockBaseTC
		implements IBlockHorizontal, IWireNetAcceptor, IGlowingBlock, IFloodableBlock
{
	/**
	 * Which of the three stacked pieces a block is. TOP_OFF and TOP_ON are both the top piece.
	 */
	public static final PropertyEnum<EnumPostPart> POST_PART = PropertyEnum.func_177709_a("part", EnumPostPart.class);
	
	/**
	 * RGB colour, each component from 0 to 1, for the lit top's light.
	 */
	public final Vec3d lightColor = new Vec3d(1, 0.95, 0.8);
	
	public BlockLampPost()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.COMMON);
		inTab(ItemTabsTC.TI_FURNITURE);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Anvil recipe before hardmode: three iron-or-lead bars, two glass and a torch.
		c.addPrehardmodeAnvilRecipe(stack(), TagsTC.Items.BARS_IRON_OR_LEAD.ingredient(3), BlocksTC.GLASS.stack(2), BlocksTC.TORCH.stack());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING, POST_PART);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// The part ordinal fills the low two bits and the horizontal index the next two. Example:
		// TOP_ON (ordinal 3) at horizontal index 2 gives 3 + 2 * 4 = 11.
		return state.func_177229_b(POST_PART).ordinal() + state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() * 4;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Inverse of the packing: 11 % 4 = 3 gives TOP_ON and 11 / 4 = 2 gives the facing. Four
		// parts times four facings use all 16 values.
		return func_176223_P().func_177226_a(POST_PART, EnumPostPart.VALUES[meta % 4]).func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta / 4));
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// All three cells the post will fill must pass the parent's placement rule.
		return super.func_176196_c(worldIn, pos) && super.func_176196_c(worldIn, pos.func_177984_a()) && super.func_176196_c(worldIn, pos.func_177981_b(2));
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Always placed as the bottom part, turned to the placer's horizontal facing. The upper
		// parts are added after placement.
		return func_176223_P().func_177226_a(POST_PART, EnumPostPart.BOTTOM).func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO());
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Space is checked again because it may have changed since canPlaceBlockAt, and the top
		// starts lit. If the space is gone, the lone bottom is broken again with drops, through
		// the harvest manager when a player placed it.
		if(super.func_176196_c(worldIn, pos.func_177984_a()) && super.func_176196_c(worldIn, pos.func_177981_b(2)))
		{
			worldIn.func_180501_a(pos.func_177984_a(), state.func_177226_a(POST_PART, EnumPostPart.CENTER), 3);
			worldIn.func_180501_a(pos.func_177981_b(2), state.func_177226_a(POST_PART, EnumPostPart.TOP_ON), 3);
		} else if(placer instanceof EntityPlayer)
			BlockHarvestManager.harvestBlockByPlayer((EntityPlayer) placer, worldIn, pos, true);
		else
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		BlockPos dpos = pos;
		// Destroys each block of this type straight below, with drops. This post never reports a
		// solid side, so another post's bottom can't rest on it, and the walk stays within one
		// post. Breaking the top therefore takes the whole post, and the bottom's drop yields the
		// item.
		while(worldIn.func_180495_p(dpos = dpos.func_177977_b()).func_177230_c() == this)
			worldIn.func_175655_b(dpos, true);
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Neighbour changes remove a part that has lost its support. Breaking the bottom removes
		// the centre this way, and then the top.
		if(!canBlockStay(worldIn, pos, state))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public BlockPos handleActivationBlockPos(World world, BlockPos pos, IBlockState state)
	{
		IBlockState nstate;
		// Climbs from any part until it reaches a top part. Returns null when the column of this
		// block ends before a top is found.
		while((nstate = world.func_180495_p(pos)).func_177230_c() == this && !nstate.func_177229_b(POST_PART).isTop())
			pos = pos.func_177984_a();
		return nstate.func_177230_c() == this && nstate.func_177229_b(POST_PART).isTop() ? pos : null;
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// Only the top part reacts, turning TOP_ON into TOP_OFF and back. Signals on lower parts
		// are ignored.
		if(state.func_177230_c() == this && state.func_177229_b(POST_PART).isTop())
		{
			state = state.func_177226_a(POST_PART, state.func_177229_b(POST_PART).handleSignal());
			worldIn.func_180501_a(pos, state, 3);
		}
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the bottom yields drops, so one post gives one set of drops whichever part is
		// broken.
		if(state.func_177229_b(POST_PART) == EnumPostPart.BOTTOM)
			super.getDrops(drops, world, pos, state, fortune);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		EnumPostPart part = state.func_177229_b(POST_PART);
		// Each part's box is offset so it spans the whole three-block post. The bottom reaches y 0
		// to 3, the centre -1 to 2 and the top -2 to 1, so all three cover the same space.
		return part.boundaries;
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// Only the lit top glows, with radius 8. Other parts return null for no light.
		return state.func_177229_b(POST_PART) == EnumPostPart.TOP_ON ? ColoredLight.builder().pos(pos).color(lightColor).radius(8F).build() : null;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	public boolean canBlockStay(World world, BlockPos pos, IBlockState state)
	{
		EnumPostPart part = state.func_177229_b(POST_PART);
		// A bottom needs a solid upward face beneath it. Other parts need a bottom or centre of
		// this block directly below.
		if(part == EnumPostPart.BOTTOM)
			return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
		IBlockState downState = world.func_180495_p(pos.func_177977_b());
		return downState.func_177230_c() == this && downState.func_177229_b(POST_PART) != EnumPostPart.TOP_OFF && downState.func_177229_b(POST_PART) != EnumPostPart.TOP_ON;
	}
	
	public enum EnumPostPart
			implements IStringSerializable
	{
		BOTTOM(new AxisAlignedBB(0.328125, 0.0, 0.34375, 0.65625, 3, 0.640625)),
		CENTER(new AxisAlignedBB(0.328125, -1.0, 0.34375, 0.65625, 2, 0.640625)),
		TOP_OFF(new AxisAlignedBB(0.328125, -2.0, 0.34375, 0.65625, 1, 0.640625)),
		TOP_ON(new AxisAlignedBB(0.328125, -2.0, 0.34375, 0.65625, 1, 0.640625));
		
		public final AxisAlignedBB boundaries;
		/**
		 * Cached because values() builds a new array on each call. Metadata decoding indexes this
		 * array.
		 */
		public static final EnumPostPart[] VALUES = values();
		
		EnumPostPart(AxisAlignedBB boundaries)
		{
			this.boundaries = boundaries;
		}
		
		@Override
		public String func_176610_l()
		{
			// The lower-case constant name, such as top_on, is the property value name used in
			// block states.
			return name().toLowerCase();
		}
		
		public boolean isTop()
		{
			return this == TOP_OFF || this == TOP_ON;
		}
		
		public EnumPostPart handleSignal()
		{
			// Non-top parts are returned unchanged.
			if(!isTop()) return this;
			return this == TOP_ON ? TOP_OFF : TOP_ON;
		}
	}
}
