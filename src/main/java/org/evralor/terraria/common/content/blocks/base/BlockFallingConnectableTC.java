/*
 * Falling block that also takes part in connected textures. Its extended state comes from
 * InConnectAPI, it renders in the cutout layer, and it reports a texture version that starts at V1
 * and can be changed with setCtv. Every position uses the fixed box field_185505_j as its shape.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.zeitheron.hammercore.api.inconnect.EnumConnTexVersion;
import com.zeitheron.hammercore.api.inconnect.IBlockConnectable;
import com.zeitheron.hammercore.api.inconnect.InConnectAPI;

import java.util.function.UnaryOperator;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockFallingConnectableTC
		extends BlockFallingTC
		implements IBlockConnectable
{
	protected EnumConnTexVersion ctv = EnumConnTexVersion.V1;
	
	public BlockFallingConnectableTC(Material mat, UnaryOperator<IBlockState> solid)
	{
		super(mat, solid);
	}
	
	public BlockFallingConnectableTC setCtv(EnumConnTexVersion ctv)
	{
		this.ctv = ctv;
		return this;
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return InConnectAPI.makeExtendedPositionedState(world, pos, state);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getTxMap()
	{
		// The texture path puts "blocks/" before the registry path, e.g. registry name "modid:ash"
		// gives "modid:blocks/ash".
		return new ResourceLocation(getRegistryName().func_110624_b(), "blocks/" + getRegistryName().func_110623_a());
	}
	
	public AxisAlignedBB getBlockShape(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		return field_185505_j;
	}
	
	@Override
	public EnumConnTexVersion getConnectTextureVersion()
	{
		return ctv;
	}
}
