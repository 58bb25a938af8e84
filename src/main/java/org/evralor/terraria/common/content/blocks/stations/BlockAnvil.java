/*
 * Defines a rotatable anvil block that needs a solid top face beneath it and breaks, dropping its
 * item, when that support is gone. Collision shapes come from a shared bounding-box generator,
 * with the inherited behaviour as a fallback, while the selection box is a fixed slab three
 * quarters high. Facing is stored directly as metadata: placement picks one of four values from
 * the placer's yaw, and rotation cycles through them.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.internal.blocks.IItemBlock;
import com.zeitheron.hammercore.utils.EnumRotation;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.item.ItemBlockAnvil;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockAnvil
		extends BlockBaseTC
		implements IItemBlock
{
	public BlockAnvil(TagKey<Block> anvilTag, TagKey<Item> itemTag)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(1.5F);
		minToolPower = 0F;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_ANVILS);

		// Registers this block with the bounding-box generator that the collision method consults.
		BoundingBoxGenerator
				.getInstance()
				.register(this);

		addToItemTag(itemTag);
		addToTags(TagsTC.Blocks.PREVENT_METEORITE_SPAWN, anvilTag);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// Uses the generator's boxes when it reports adding them; otherwise falls back to the
		// inherited collision, which follows the 0.75-high box below.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, .75, 1);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemBlockAnvil(this, blockItemTags);
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Removal on add and on neighbour change uses the same rule as the placement check: the
		// block below must have a solid top face, else the anvil is destroyed with drops.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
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
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing side)
	{
		// Advances the stored meta of the block at pos by one and wraps past 3, so only four
		// rotation values are reached: 0→1→2→3→0.
		int meta = world.func_180495_p(pos).func_177230_c().func_176201_c(world.func_180495_p(pos)) + 1;
		if(meta > 3)
			meta = 0;
		world.func_175656_a(pos, func_176203_a(meta));
		return true;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Meta is used directly as an EnumRotation ordinal, so it has to be in range for that
		// enum.
		return func_176223_P().func_177226_a(EnumRotation.FACING, EnumRotation.values()[meta]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return ((EnumRotation) state.func_177229_b(EnumRotation.FACING)).ordinal();
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, EnumRotation.FACING);
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase ent, ItemStack stack)
	{
		// Rounds yaw to the nearest quarter turn, masks to 0–3, then remaps. Example: yaw 90 gives
		// floor(1.5)=1, meta 2; yaw -90 gives floor(-0.5)=-1, masked to 3, meta 3; yaw 0 gives
		// meta 1; yaw 180 gives meta 0.
		int rotation = MathHelper.func_76128_c(ent.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		int meta = 0;
		if(rotation == 0)
			meta = 1;
		if(rotation == 1)
			meta = 2;
		if(rotation == 2)
			meta = 0;
		if(rotation == 3)
			meta = 3;

		world.func_175656_a(pos, state = func_176203_a(meta));
		// Flag 3 notifies neighbours and sends the new state to clients.
		world.markAndNotifyBlock(pos, world.func_175726_f(pos), state, state, 3);
	}
}
