/*
 * Shared behavior for hanging lanterns, where each state holds an ENABLED flag and a horizontal
 * facing, packed into meta values 0 to 7. A lantern may attach only below a block whose underside
 * is solid, and it is removed when that support goes away. A wire signal flips ENABLED, and that
 * flag decides whether any light is given. When lit, the light is either a colored light built by
 * the protected produceColoredLight overload that subclasses replace, or a plain level of 11 when
 * colored lighting is off.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockBaseLantern
		extends BlockBaseTC
		implements IBlockEnableable, IWireNetAcceptor, IGlowingBlock, IBlockHorizontal, IFloodableBlock
{
	public BlockBaseLantern(boolean defaultEnabled)
	{
		super(Material.field_151573_f);
		// ENABLED in the default state comes from defaultEnabled, and placement builds on this
		// state while setting only the facing, so this value decides whether a new lantern starts
		// lit.
		func_180632_j(func_176223_P().func_177226_a(ENABLED, defaultEnabled));
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.1F;
		inTab(ItemTabsTC.TI_LANTERNS);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO());
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	/**
	 * The box spans 0.28125 to 0.71875 on x and z and 2/64 = 0.03125 up to 1 on y. Subclasses
	 * shadow it with their own field and override.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(18 / 64D, 2 / 64D, 18 / 64D, 46 / 64D, 1, 46 / 64D);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { ENABLED, BlockProperties.HORIZONTAL_FACING });
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// The state is packed into 0..7 as the horizontal index of the facing, plus 4 when
		// enabled; for example, index 2 and enabled gives 6.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() + (((Boolean) state.func_177229_b(ENABLED)) ? 4 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// This is the inverse of the packing: 6 gives ENABLED true (6 >= 4) and facing index 6 % 4
		// = 2.
		return func_176223_P().func_177226_a(ENABLED, meta >= 4).func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta % 4));
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// This returns true only for the DOWN side, and only when the block directly above is
		// solid on its underside.
		return side == EnumFacing.DOWN && worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// The same support rule is checked again on every neighbour change, and func_175655_b is
		// called with true on this position once the block above loses its solid underside.
		if(!worldIn.func_180495_p(pos.func_177984_a()).isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		// The flag is toggled only when the block here is still this lantern; otherwise the
		// current state is written back unchanged.
		if(state.func_177230_c() == this)
			state = state.func_177226_a(ENABLED, !((Boolean) state.func_177229_b(ENABLED)));
		worldIn.func_180501_a(pos, state, 0b0011);
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// A disabled lantern yields null, so the subclass overload is asked for a light only while
		// ENABLED is true.
		if(((Boolean) state.func_177229_b(ENABLED)))
			return produceColoredLight(world, pos, partialTicks);
		return null;
	}
	
	protected int getVanillaLightLevel()
	{
		return 11;
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// This gives 11 only when the lantern is enabled and colored lighting is inactive.
		// Otherwise it gives 0, so the two light paths never both apply.
		return !ColoredLightManager.isColoredLightActive() && ((Boolean) state.func_177229_b(ENABLED)) ? getVanillaLightLevel() : 0;
	}
	
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// This is the default for subclasses that do not replace it: centered at the block's
		// middle (pos + 0.5) with radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
				pos.func_177952_p() + 0.5).color(0xFFD682, false).radius(12).build();
	}
}
