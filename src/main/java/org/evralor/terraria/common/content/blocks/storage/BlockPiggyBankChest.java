/*
 * Defines an iron-material storage block holding a TilePiggyBankChest. It has a fixed box smaller
 * than a cube and is drawn from a baked model. It must sit on a solid top surface: placement
 * checks this, and a neighbour change without that support destroys it with drops. Right-clicking
 * opens the tile's GUI without the custom swing that the chests start. It cannot be mined while a
 * TileChest at its position holds items or has a loot table set. Its facing is a clockwise turn
 * from the placer's, and it is stored as the horizontal index 0 to 3.
 */
package org.evralor.terraria.common.content.blocks.storage;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.internal.GuiManager;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;
import com.zeitheron.hammercore.tile.TileSyncable;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.content.tiles.storage.TilePiggyBankChest;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockPiggyBankChest
		extends BlockBaseTC
		implements ITileBlock<TilePiggyBankChest>, IBlockHorizontal, IFloodableBlock
{
	/**
	 * Has no sound type or mining tuning of its own, unlike BlockChest and BlockBarrel.
	 */
	public BlockPiggyBankChest()
	{
		super(Material.field_151573_f);
		inTab(ItemTabsTC.TI_STORAGE);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * This and the next two overrides all return false, so the block is never treated as an opaque
	 * or full cube.
	 */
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
	
	/**
	 * Spans about 0.138 to 0.868 on x and z and 0 to 0.365 on y. Because it is square in x and z,
	 * the same box fits every facing.
	 */
	private final AxisAlignedBB aabb = new AxisAlignedBB(.13812500238418579D, 0.0D, 0.13812500238418579D, .8681250214576721D, 0.36518123745918274D, .8681250214576721D);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	/**
	 * Placement needs a block below with a solid top side; neighborChanged enforces the same rule
	 * afterwards.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * Returns -1 while the tile is a TileChest that is not empty or has a loot table set, so it
	 * cannot be mined until it is emptied.
	 */
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		TileChest chest = Cast.cast(worldIn.func_175625_s(pos), TileChest.class);
		if(chest != null && (!chest.inventory.func_191420_l() || chest.lootTable != null))
			return -1f;
		return super.func_180647_a(state, player, worldIn, pos);
	}
	
	/**
	 * Opens the tile's GUI only; unlike the chest blocks, it starts no custom swing. Returning
	 * true consumes the click.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		GuiManager.openGui(playerIn, Cast.cast(worldIn.func_175625_s(pos), TileSyncable.class));
		return true;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public Class<TilePiggyBankChest> getTileClass()
	{
		return TilePiggyBankChest.class;
	}
	
	/**
	 * Runs on any neighbour update; once the block below stops offering a solid top, the piggy
	 * bank is destroyed and drops as an item.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * Turns the placer's horizontal facing clockwise instead of reversing it, so a player looking
	 * north places one facing east.
	 */
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176746_e());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	/**
	 * Metadata holds only the horizontal index 0 to 3; getStateFromMeta turns it back into the
	 * same facing.
	 */
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
}
