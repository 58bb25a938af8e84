/*
 * Defines a multi-block fountain that can be switched on and off, with a water tint set per
 * instance. A right-click on the server or a wire signal calls toggle. Toggle resolves any part to
 * the root position, flips the ENABLED property there, and copies the new value to each linked
 * part of this block near the root, putting each tile back after the state change. ENABLED is
 * stored in metadata bit 8 above the parent's metadata, and new fountains start enabled. Collision
 * boxes come from the shared BoundingBoxGenerator first, with the parent's boxes as fallback.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IPlayerAffectorBlock;
import org.evralor.terraria.api.blocks.ITintedBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x3x2;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.furniture.TileFountain;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockFountain
		extends Block2x3x2
		implements IWireNetAcceptor, IPlayerAffectorBlock, ITintedBlock, ICustomDescriptor
{
	public final int waterColor;
	
	public BlockFountain(int waterColor)
	{
		super(Material.field_151576_e);
		this.waterColor = waterColor;
		func_149672_a(SoundTypesTC.COMMON);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		
		inTab(ItemTabsTC.TI_FOUNTAINS);
		
		addToTags(TagsTC.Blocks.FOUNTAINS, TagsTC.Items.FOUNTAINS);
		
		this.value = 8000;
		
		// The default state is enabled, matching getStateForPlacement below.
		func_180632_j(func_176223_P().func_177226_a(BlockProperties.ENABLED, true));
		
		// Registration lets the generator supply the collision boxes used further down.
		BoundingBoxGenerator.getInstance().register(this);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, @Nullable Entity collidingEntity, boolean isActualState)
	{
		// The parent's boxes are used only when the generator returns false for this state.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, mask, list))
			super.func_185477_a(state, worldIn, pos, mask, list, collidingEntity, isActualState);
	}
	
	/**
	 * Chainable setter for the inherited heightPx. It returns this so it can follow the
	 * constructor call.
	 */
	public BlockFountain withHeight(float heightPx)
	{
		this.heightPx = heightPx;
		return this;
	}
	
	@Override
	public int getColor(IBlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex)
	{
		// Only tint index 1 is coloured. Every other index gets -1, which the tint system treats
		// as no tint.
		return tintIndex == 1 ? waterColor : -1;
	}
	
	@Override
	public void registerHook()
	{
		TileEntity.func_190560_a("terraria:fountain", TileFountain.class);
	}
	
	@Override
	public TileLinkable newTile()
	{
		return new TileFountain();
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING, OFFSET, BlockProperties.ENABLED);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// ENABLED takes the 8 bit on top of the parent's metadata, so the parent's value must stay
		// within 0 to 7. Example: parent meta 5 with ENABLED true gives 13.
		return super.func_176201_c(state) + (state.func_177229_b(BlockProperties.ENABLED) ? 8 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Reverses the packing: 13 splits into 13 % 8 = 5 for the parent and 13 >= 8 for ENABLED
		// true.
		return super.func_176203_a(meta % 8).func_177226_a(BlockProperties.ENABLED, meta >= 8);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(BlockProperties.ENABLED, true);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only the server toggles, plays the tick sound and puts the player on a cooldown of 14.
		// Both sides return true so the click is consumed.
		if(!worldIn.field_72995_K)
		{
			toggle(worldIn, pos);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MENU_TICK, worldIn, pos, 1, 1, SoundCategory.BLOCKS);
			PlayerDataTC.get(playerIn).cooldown(14);
		}
		return true;
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		// Unlike a click, a signal toggles with no side check and no sound or cooldown.
		toggle(worldIn, pos);
	}
	
	public void toggle(World world, BlockPos pos)
	{
		// The light cache is reset for the position as given, before it is mapped to the root.
		TileLinkable.resetLightCache(world, pos);
		pos = TileLinkable.getBlockPosition(world, pos);
		
		IBlockState state = world.func_180495_p(pos);
		// Stops when the root position no longer holds this fountain.
		if(state.func_177230_c() != this)
			return;
		
		state = state.func_177226_a(BlockProperties.ENABLED, !state.func_177229_b(BlockProperties.ENABLED));
		
		TileEntity tile = world.func_175625_s(pos);
		
		// Flags 0b1011 notify neighbours, send the change to clients and re-render on the main
		// thread.
		world.func_180501_a(pos, state, 0b1011);
		// The same tile object is revalidated and stored back at the root after the state change,
		// so it stays attached to the new state.
		tile.func_145829_t();
		world.func_175690_a(pos, tile);
		
		// Scans a 3 by 5 by 3 box centred on the root, 45 positions. It updates only positions
		// that map back to this root and still hold this block, so a neighbouring fountain inside
		// the box is left alone.
		for(BlockPos.MutableBlockPos mp : BlockPos.func_177975_b(pos.func_177982_a(-1, -2, -1), pos.func_177982_a(1, 2, 1)))
		{
			if(TileLinkable.getBlockPosition(world, mp).equals(pos))
			{
				IBlockState ms = world.func_180495_p(mp);
				if(ms.func_177230_c() == this)
				{
					TileEntity mt = world.func_175625_s(mp);
					// Parts copy the root's new ENABLED value rather than flipping their own, so
					// all parts agree even if they were out of step. Flags 0b10010 send the change
					// to clients without notifying neighbours or observers.
					world.func_180501_a(mp, ms.func_177226_a(BlockProperties.ENABLED, state.func_177229_b(BlockProperties.ENABLED)), 0b10010);
					mt.func_145829_t();
					world.func_175690_a(mp, mt);
				}
			}
		}
	}
	
	@Override
	public void affectPlayerNearby(World world, BlockPos pos, PlayerDataTC data)
	{
		
	}
}
