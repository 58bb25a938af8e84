/*
 * Injects at the start of putBakedQuad to copy the quad's emission into the vertex consumer before
 * any vertices reach it. A lighter such as VertexLighterFlat therefore knows the level while it
 * lights that quad.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model.forge;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraftforge.client.model.pipeline.IVertexConsumer;
import net.minecraftforge.client.model.pipeline.LightUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Mixin(value = LightUtil.class, remap = false)
public class LightUtilMixin
{
	@Inject(method = "putBakedQuad", at = @At("HEAD"))
	private static void TerrariaCraft_putBakedQuad_Emission(IVertexConsumer consumer, BakedQuad quad, CallbackInfo ci)
	{
		// Consumers without IHasEmission are skipped. The value is overwritten on each call, so a
		// reused lighter gets each quad's own level.
		if(consumer instanceof IHasEmission)
			((IHasEmission) consumer).makeEmissive(((IHasEmission) (Object) quad).isEmissive());
	}
}
