/*
 * Hooks vanilla World for ticking, entity spawning during cube population, and block placement, so
 * that fluids survive next to floodable blocks. Before a setBlockState call, the pre hook records
 * the old block and the cube's separate fluid layer at that position. After the call, the post
 * hook uses those values to merge, restore or drop the fluid. The two hooks share this state
 * through MixinExtras @Share references, which are scoped to one call. The world's WorldDataTC is
 * held in a mixin-only field and exposed through IWorldTC.
 */
package org.evralor.terraria.asm.mixins;

import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.IFluidBlock;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.world.IWorldAwareBlockAccess;
import org.evralor.terraria.api.world.data.IWorldTC;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.world.api.WorldgenHelper;

@Mixin(World.class)
@Implements({
		@Interface(iface = IWorldAwareBlockAccess.class, prefix = "tcwaba$"),
		@Interface(iface = IWorldTC.class, prefix = "iwtc$")
})
public abstract class WorldMixin
		implements IWorldAwareBlockAccess
{
	// Per-world data, set through iwtc$setTCData and read through iwtc$getTCData.
	@Unique
	private WorldDataTC tc$data;
	
	@Shadow
	public abstract boolean func_180501_a(BlockPos pos, IBlockState state, int i);
	
	@Shadow
	public abstract boolean func_175656_a(BlockPos pos, IBlockState state);
	
	public World tcwaba$getWorld()
	{
		return (World) (Object) this;
	}
	
	@Inject(
			method = "tick",
			at = @At("HEAD")
	)
	public void tickWorld(CallbackInfo ci)
	{
		World w = (World) (Object) this;
		// Runs the world data's own tick at the start of every world tick.
		WorldDataTC.get(w).mixinTick(w);
	}
	
	@Inject(
			method = "spawnEntity",
			at = @At("HEAD"),
			cancellable = true
	)
	public void spawnEntity(Entity entityIn, CallbackInfoReturnable<Boolean> cir)
	{
		// Refuses EntityLargeItem spawns whose cube is still in WorldgenHelper.populatingCubes;
		// returning false means the spawn did not happen.
		if(entityIn instanceof EntityLargeItem && WorldgenHelper.populatingCubes.contains(CubePos.fromEntity(entityIn)))
			cir.setReturnValue(false);
	}
	
	@SuppressWarnings("resource")
	@Inject(
			method = "setBlockState(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/state/IBlockState;I)Z",
			at = @At("HEAD")
	)
	public void setBlockStatePreHook(BlockPos pos, IBlockState newState, int flags, CallbackInfoReturnable<Boolean> cir, @Share("tc$prevState") LocalRef<IBlockState> tc$prevState,
									 @Share("tc$prevFluidState") LocalRef<IBlockState> tc$prevFluidState)
	{
		// With no cube data at this position, both shared references stay null, so the post hook
		// skips its first block and the fluid checks in its second.
		CubeDataTC cd = CubeDataTC.get((World) (Object) this, pos);
		if(cd != null)
		{
			// Records the state that is about to be replaced.
			tc$prevState.set(func_180495_p(pos));
			// Also records the fluid held in the cube's separate fluid layer, which the block
			// itself does not show.
			tc$prevFluidState.set(cd.fluids().getFluidState(pos));
		}
	}
	
	@Inject(
			method = "setBlockState(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/state/IBlockState;I)Z",
			at = @At("TAIL")
	)
	public void setBlockStatePostHook(BlockPos pos, IBlockState newState, int flags, CallbackInfoReturnable<Boolean> cir, @Share("tc$prevState") LocalRef<IBlockState> tc$prevState,
									  @Share("tc$prevFluidState") LocalRef<IBlockState> tc$prevFluidState)
	{
		// These are null when the pre hook found no cube data.
		IBlockState prevState      = tc$prevState.get();
		IBlockState prevFluidState = tc$prevFluidState.get();
		
		try
		{
			// This block got replaced
			if(newState != null && newState.func_177230_c() instanceof IFloodableBlock)
			{
				// newState is known here to be an IFloodableBlock, so the cast holds.
				IFloodableBlock floodable = (IFloodableBlock) newState.func_177230_c();
				
				// A fluid block was replaced by a floodable block; keep the fluid inside it.
				if(prevState != null && prevState.func_177230_c() instanceof IFluidBlock)
				{
					// Fluid state tied to the new floodable block at this position.
					IFloodableBlock.IFluidState fstate = IFloodableBlock.getFluidState((World) (Object) this, pos);
					Fluid       fl     = fstate.getFluid();
					
					// This block cannot withstand that fluid!
					if(fl != null && !floodable.canWithstand((World) (Object) this, pos, fl))
					{
						// This call runs setBlockState again, so both hooks fire once more for the
						// restored fluid block.
						func_180501_a(pos, prevState, flags); // We need to restore the fluid.
					} else
					{
						// Otherwise the replaced fluid block moves into the floodable block's
						// fluid state, and the block is told that fluid flowed in.
						fstate.setFluidState(prevState);
						floodable.onFluidFlowInto((World) (Object) this, pos, fstate.getFluidState());
					}
					
				}
			}
		} catch(NullPointerException npe)
		{
			// A NullPointerException here is logged and swallowed, so the second block below still
			// runs and setBlockState keeps its result.
			System.err.println("NPE in block #1");
			npe.printStackTrace();
		}
		
		try
		{
			// Second case: the cube's fluid layer held a fluid before this change.
			if(prevFluidState != null && prevFluidState.func_177230_c() instanceof IFluidBlock)
			{
				// A block holding a fluid was replaced.
				if(func_175623_d(pos))
				{
					// If the new block is air, the stored fluid becomes the real block again; this
					// re-enters both hooks.
					func_175656_a(pos, prevFluidState);
					// Then the fluid layer at this position is cleared to air so the fluid is not
					// kept twice.
					CubeDataTC.get((World) (Object) this, pos).fluids().setFluidState(pos, Blocks.field_150350_a.func_176223_P());
				} else if(newState.func_177230_c() instanceof IFloodableBlock)
				{
					IFloodableBlock floodable = (IFloodableBlock) newState.func_177230_c();
					// The new floodable block takes over the fluid that was stored in the cube's
					// layer.
					IFloodableBlock.IFluidState fstate = IFloodableBlock.getFluidState((World) (Object) this, pos);
					
					fstate.setFluidState(prevFluidState);
					Fluid fl = fstate.getFluid();
					
					if(fl != null && !floodable.canWithstand((World) (Object) this, pos, fl))
					{
						// A block that cannot withstand the fluid drops it from its own state, and
						// the fluid is placed back as a real block.
						fstate.setFluidState(Blocks.field_150350_a.func_176223_P());
						func_175656_a(pos, prevFluidState); // We need to restore the fluid.
					} else
					{
						// Otherwise the floodable block keeps the fluid and is told that it flowed
						// in.
						floodable.onFluidFlowInto((World) (Object) this, pos, fstate.getFluidState());
					}
					
				}
			}
		} catch(NullPointerException npe)
		{
			System.err.println("NPE in block #2");
			npe.printStackTrace();
		}
	}
	
	public WorldDataTC iwtc$getTCData()
	{
		return tc$data;
	}
	
	public void iwtc$setTCData(WorldDataTC data)
	{
		this.tc$data = data;
	}
}
