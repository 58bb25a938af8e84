/*
 * Defines a wire-triggered dart trap block with four facings, stored as metadata, and a
 * TileDartTrap tile entity. Placement derives the facing from the placer's yaw, and rotateBlock
 * cycles it. Metadata converts to and from the EnumRotation FACING property by ordinal. A wire
 * signal on the server only marks the tile, and any further action is left to TileDartTrap.
 */
package org.evralor.terraria.common.content.blocks.traps;

import com.zeitheron.hammercore.utils.EnumRotation;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileDartTrap;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockDartTrap
		extends BlockBaseTC
		implements IWireNetAcceptor, ITileEntityProvider, IWireHighlightItem, ICustomDescriptor
{
	public BlockDartTrap()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(1.5F);
		minToolPower = 0F;
		toolMineModifier = .027F;
		inTab(ItemTabsTC.TI_TRAPS);
	}
	
	/**
	 * Left empty, so no support check runs on placement or on a neighbour change, unlike the hive
	 * and boulder blocks.
	 */
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// The side clicked is ignored; only the general position check decides.
		return func_176196_c(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
	}
	
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing side)
	{
		// Cycles meta through 0, 1, 2, 3 and back to 0; for example, a trap at meta 3 becomes 4,
		// which wraps to 0.
		int meta = world.func_180495_p(pos).func_177230_c().func_176201_c(world.func_180495_p(pos)) + 1;
		
		if(meta > 3)
		{
			meta = 0;
		}
		
		world.func_175656_a(pos, func_176203_a(meta));
		return true;
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// meta indexes EnumRotation.values() directly, so it must stay within that enum's length;
		// this class only produces 0 to 3.
		return func_176223_P().func_177226_a(EnumRotation.FACING, EnumRotation.values()[meta]);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Stores the facing as its ordinal, the inverse of the meta lookup above.
		return state.func_177229_b(EnumRotation.FACING).ordinal();
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, getProperties());
	}
	
	public IProperty[] getProperties()
	{
		return new IProperty[] { EnumRotation.FACING };
	}
	
	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Quarter of the placer's yaw, mapped to the facing meta
		int rotation = MathHelper.func_76128_c(placer.field_70177_z * 4 / 360 + 0.5D) & 3;
		
		// Quarter turns map to meta as 0 to 1, 1 to 2, 2 to 0 and 3 to 3.
		int meta = 0;
		if(rotation == 0)
		{
			meta = 1;
		}
		if(rotation == 1)
		{
			meta = 2;
		}
		if(rotation == 2)
		{
			meta = 0;
		}
		if(rotation == 3)
		{
			meta = 3;
		}
		
		world.func_175656_a(pos, state = func_176203_a(meta));
		// Flag 3 both notifies neighbours and sends the new state to clients.
		world.markAndNotifyBlock(pos, world.func_175726_f(pos), state, state, 3);
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		// Clients ignore signals; on the server only the tile's spawnDirty flag is set, and only
		// when the tile is a TileDartTrap.
		if(worldIn.field_72995_K) return;
		TileEntity tile = worldIn.func_175625_s(pos);
		if(tile instanceof TileDartTrap)
			((TileDartTrap) tile).spawnDirty = true;
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		// Every player is shown wires for this block.
		return true;
	}
	
	@Override
	public TileEntity func_149915_a(World worldIn, int meta)
	{
		// Returns a fresh TileDartTrap for any meta, because the facing lives in the block state.
		return new TileDartTrap();
	}
}
