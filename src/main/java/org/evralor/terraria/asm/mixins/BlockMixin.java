/*
 * Injects at the start of several Block methods so that blocks implementing IFloodableBlock also
 * act like the fluid stored in their space. Collisions are passed on to the fluid's own block,
 * ticks make the stored fluid flow, and neighbour changes schedule a fluid update. On the client,
 * such blocks also render in the translucent layer and hide faces shared with the same fluid
 * material. Only the two rendering hooks can replace the method's result, and for any other block
 * every hook does nothing.
 */
package org.evralor.terraria.asm.mixins;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.content.fluids.IFluid;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;

@Mixin(Block.class)
public class BlockMixin
{
	@Inject(method = "onEntityCollision", at = @At("HEAD"))
	public void onEntityCollision(World worldIn, BlockPos pos, IBlockState state, Entity entityIn, CallbackInfo ci)
	{
		// At runtime this is the mixed-in Block, so the instanceof test checks the real block
		// class.
		if(this instanceof IFloodableBlock)
		{
			CubeDataTC c = CubeDataTC.get(worldIn, pos);
			// A null result means there is no cube data at this position, so no fluid collision is
			// passed on.
			if(c != null)
			{
				IBlockState fstate = c.fluids().getFluidState(pos);
				// The collision goes to the stored fluid's block, which receives the fluid state
				// rather than the floodable block's own state.
				fstate.func_177230_c().func_180634_a(worldIn, pos, fstate, entityIn);
			}
		}
	}

	@Inject(method = "updateTick", at = @At("HEAD"))
	public void updateTick(World worldIn, BlockPos pos, IBlockState state, Random rand, CallbackInfo ci)
	{
		if(this instanceof IFloodableBlock)
		{
			CubeDataTC c = CubeDataTC.get(worldIn, pos);
			// This check only gates the update; the fluid state itself comes from
			// IFloodableBlock.getFluidState.
			if(c != null)
			{
				IFloodableBlock.IFluidState fstate = IFloodableBlock.getFluidState(worldIn, pos);
				Fluid fl = fstate.getFluid();
				// A space with no fluid gives null here, and nothing flows.
				if(fl != null)
				{
					IFluid ifl = Cast.cast(fl, IFluid.class);
					// Vaporizing happens only when the fluid is an IFluid and reports it for this
					// position; when the cast gives null, the fluid flows without vaporizing.
					FluidAPI.flowFluid(worldIn, pos, fl, ifl != null && ifl.shouldVaporizeAt(worldIn, pos));
				}
			}
		}
	}

	@Inject(method = "neighborChanged", at = @At("HEAD"))
	public void neighborChanged(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos, CallbackInfo ci)
	{
		if(this instanceof IFloodableBlock)
		{
			// Unlike the collision and tick hooks, this one skips the cube-data check, so every
			// floodable block whose neighbour changes schedules an update.
			IFloodableBlock.IFluidState fst = IFloodableBlock.getFluidState(worldIn, pos);
			fst.scheduleUpdate();
		}
	}

	@SideOnly(Side.CLIENT)
	@Inject(method = "canRenderInLayer", at = @At("HEAD"), cancellable = true, remap = false)
	public void canRenderInLayer(IBlockState state, BlockRenderLayer layer, CallbackInfoReturnable<Boolean> cir)
	{
		// This only adds the translucent layer; for other layers the original method still
		// decides, so the block keeps its normal layer as well.
		if(this instanceof IFloodableBlock && layer == BlockRenderLayer.TRANSLUCENT)
			cir.setReturnValue(true);
	}

	@SideOnly(Side.CLIENT)
	@Inject(method = "shouldSideBeRendered", at = @At("HEAD"), cancellable = true)
	public void shouldSideBeRendered(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side, CallbackInfoReturnable<Boolean> cir)
	{
		if(this instanceof IFloodableBlock)
		{
			IBlockState fluidState = IFloodableBlock.getFluidBlockState(blockAccess, pos);
			// Fluid state of the adjacent position across the given face.
			IBlockState neighbor = IFloodableBlock.getFluidBlockState(blockAccess, pos.func_177972_a(side));

			// The face is culled when both sides hold the same material, such as water beside
			// water, so inner faces between fluid spaces are not drawn; otherwise the original
			// check runs.
			if(neighbor.func_185904_a() == fluidState.func_185904_a()) cir.setReturnValue(false);
		}
	}
}
