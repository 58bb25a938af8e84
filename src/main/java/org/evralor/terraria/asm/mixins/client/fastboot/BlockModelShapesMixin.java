/*
 * Turns the block-state model table into a lazily filled cache. Each state's model is resolved and
 * stored on its first request, and a reload just empties the table instead of rebuilding it. Both
 * injections cancel the vanilla code and lock on the same map, so a lookup and a clear never
 * interleave.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.BlockStateMapper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.fastboot.FastBootSubsystem;

@Mixin(BlockModelShapes.class)
public class BlockModelShapesMixin
{
	@Shadow
	@Final
	public Map<IBlockState, IBakedModel> field_178129_a;
	@Shadow
	@Final
	private BlockStateMapper field_178127_b;
	@Shadow
	@Final
	private ModelManager field_178128_c;

	@Inject(
			method = "getModelForState",
			at = @At("HEAD"),
			cancellable = true
	)
	public void getModelDyn(IBlockState state, CallbackInfoReturnable<IBakedModel> cir)
	{
		IBakedModel model;
		// The get, resolve and put steps must be atomic; otherwise two threads could resolve the
		// same state at once, or a clear could land between the get and the put.
		synchronized(field_178129_a)
		{
		model = field_178129_a.get(state);
		if(model == null)
		{
			Map<IBlockState, ModelResourceLocation> locations = field_178127_b.func_178446_a();
			// States the mapper does not list never reach the model manager and receive the
			// fallback below.
			if(locations.containsKey(state))
			{
				model = field_178128_c.func_174953_a(locations.get(state));
				// A listed state that still resolves to the fallback model is logged, so absent
				// models show up during loading.
				if(model == field_178128_c.func_174951_a())
					FastBootSubsystem.LOG.info("Missing model for " + state);
			}
			if(model == null)
				model = field_178128_c.func_174951_a();
			// The fallback is cached too, so a state with no model is not re-resolved on every
			// call until the next reload clears the table.
			field_178129_a.put(state, model);
		}
		}
		cir.setReturnValue(model);
	}

	@Inject(
			method = "reloadModels",
			at = @At("HEAD"),
			cancellable = true
	)
	public void reloadDynModels(CallbackInfo ci)
	{
		synchronized(field_178129_a)
		{
			field_178129_a.clear();
		}
		// Cancelling skips the vanilla bulk rebuild; models are refilled on demand by getModelDyn.
		ci.cancel();
	}
}
