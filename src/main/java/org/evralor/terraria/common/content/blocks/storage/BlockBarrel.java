/*
 * Defines a storage block that faces one of four horizontal directions, is drawn from a baked
 * block model and stores a TileBarrel. It can only be placed on a block with a solid top.
 * Right-clicking opens its tile entity's GUI. It cannot be mined while a TileChest at its position
 * holds items or has a loot table set. The facing is chosen at placement and is kept in metadata
 * as the horizontal index 0 to 3.
 */
package org.evralor.terraria.common.content.blocks.storage;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.internal.GuiManager;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;
import com.zeitheron.hammercore.tile.TileSyncable;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IHarvestPrevention;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.storage.TileBarrel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockBarrel
		extends BlockBaseTC
		implements IHarvestPrevention, IBlockHorizontal, ITileBlock<TileBarrel>
{
	public BlockBarrel(Material mat)
	{
		super(mat);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0f;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_STORAGE);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Drawn by the normal block model pipeline, unlike BlockChest, which uses the animated entity
	 * render type.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	/**
	 * This and the next two overrides all return false, so the barrel is never treated as an
	 * opaque or full cube and neighbours keep drawing the faces that touch it.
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
	 * Placement needs a block below whose top side is solid; over air the check fails and the
	 * barrel cannot be placed.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
	}
	
	/**
	 * Every face reports UNDEFINED, so other blocks never treat any side as a solid attachment
	 * surface.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean preventsBlockFromHarvest(World world, BlockPos pos, IBlockState state, EnumFacing towards)
	{
		return towards == EnumFacing.DOWN;
	}
	
	/**
	 * Returns -1 instead of the normal digging progress whenever the tile is a TileChest that is
	 * not empty or still has a loot table, so the block cannot be mined until it is emptied;
	 * otherwise the inherited speed applies.
	 */
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		TileChest chest = Cast.cast(worldIn.func_175625_s(pos), TileChest.class);
		if(chest != null && (!chest.inventory.func_191420_l() || chest.lootTable != null))
			return -1f;
		return super.func_180647_a(state, player, worldIn, pos);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Casts the tile entity to TileSyncable and hands it to the GUI manager, which opens its
		// screen for this player.
		GuiManager.openGui(playerIn, Cast.cast(worldIn.func_175625_s(pos), TileSyncable.class));
		PlayerDataTC.optionally(playerIn).ifPresent(pd -> pd.startCustomSwing(300));
		// Returning true consumes the click, so the held item is not used as well.
		return true;
	}
	
	@Override
	public Class<TileBarrel> getTileClass()
	{
		return TileBarrel.class;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Faces the block opposite to the placer's horizontal facing, so its front points back at
		// the player; a player looking north gets a barrel facing south.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Stores only the horizontal index, which fits in 0 to 3.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Inverse of getMetaFromState: the horizontal index read back from metadata gives the same
		// facing again.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
}
