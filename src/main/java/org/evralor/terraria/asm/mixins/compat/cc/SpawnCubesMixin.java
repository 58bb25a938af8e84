/*
 * Publishes overworld spawn-area generation progress to DataLoaderTC while SpawnCubes.addTickets
 * runs. The first handler captures the generated counter just before the first forEachCube call
 * and sets the progress fields and the curse texture. The TAIL handler clears them once the method
 * returns. For other dimensions both handlers leave the fields untouched.
 */
package org.evralor.terraria.asm.mixins.compat.cc;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.utils.base.Cast;

import io.github.opencubicchunks.cubicchunks.core.server.SpawnCubes;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.common.data.DataLoaderTC;

@Mixin(value = SpawnCubes.class, remap = false)
public class SpawnCubesMixin
{
	@Shadow
	private int radiusXZGenerate;
	@Shadow
	private int radiusYGenerate;
	
	@ModifyVariable(
			method = "addTickets",
			name = "generated",
			at = @At(
					value = "INVOKE",
					ordinal = 0,
					target = "Lio/github/opencubicchunks/cubicchunks/core/server/SpawnCubes;forEachCube(IIIIILio/github/opencubicchunks/cubicchunks/core/server/SpawnCubes$XYZConsumer;)V"
			)
	)
	private AtomicInteger createAtomicInteger(AtomicInteger value, World world)
	{
		if(world.field_73011_w.getDimension() != 0) return value;
		
		DataLoaderTC.SERVER_WORLDGEN_COMPLETE = false;
		// This is the number of cubes in the box around spawn: a horizontal radius of 8 and a
		// vertical radius of 4 give 17 * 17 * 9 = 2601.
		DataLoaderTC.SERVER_WORLDGEN_MAX = (radiusXZGenerate * 2 + 1) * (radiusXZGenerate * 2 + 1) * (radiusYGenerate * 2 + 1);
		DataLoaderTC.SERVER_WORLDGEN_IN_PROGRESS = true;
		DataLoaderTC.SERVER_WORLDGEN_PROGRESS = value::get;
		
		JSONObject generatorOptions = new JSONObject();
		String options = world.func_72912_H().func_82571_y();
		
		// Only text wrapped in braces is parsed. Anything else, or a parse error, leaves an empty
		// object, and the curse then comes from the seed.
		if(options.startsWith("{") && options.endsWith("}"))
			try
			{
				generatorOptions = (JSONObject) new JSONTokener(options).nextValue();
			} catch(JSONException e)
			{
				e.printStackTrace();
			}
		
		WorldBiomeType curse;
		
		if(generatorOptions.has("curse"))
			curse = WorldBiomeType.curseByIdOrSeed(new ResourceLocation(generatorOptions.getString("curse")), world.func_72905_C());
		else
			curse = WorldBiomeType.seed2curse(world.func_72905_C());
		
		DataLoaderTC.SERVER_WORLDGEN_CORRUPTION_OUTER = Cast.or(curse.getOuterWorldgenTexture(), InfoTC.tx("gui/worldgen/outer_pure.png"));
		
		return value;
	}
	
	@Inject(method = "addTickets", at = @At("TAIL"))
	private void createAtomicInteger(World world, CallbackInfo ci)
	{
		if(world.field_73011_w.getDimension() != 0) return;
		
		// Marking the work complete also clears the new-world flag and resets the maximum to -1.
		DataLoaderTC.SERVER_WORLDGEN_COMPLETE = true;
		DataLoaderTC.SERVER_WORLDGEN_PROGRESS = null;
		DataLoaderTC.SERVER_WORLDGEN_MAX = -1;
		DataLoaderTC.SERVER_WORLDGEN_IN_PROGRESS = false;
		DataLoaderTC.SERVER_WORLDGEN_IS_NEW = false;
	}
}
