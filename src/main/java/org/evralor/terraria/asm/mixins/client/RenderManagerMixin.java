/*
 * Swaps the renderer chosen for client players. At the head of getEntityRenderObject, any
 * AbstractClientPlayer gets a renderer from RenderManagerTC and the vanilla lookup is cancelled.
 * Every other entity falls through to vanilla unchanged.
 */
package org.evralor.terraria.asm.mixins.client;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.asm.handled.RenderManagerTC;

@SideOnly(Side.CLIENT)
@Mixin(RenderManager.class)
public class RenderManagerMixin
{
	@Inject(
			method = "getEntityRenderObject",
			at = @At("HEAD"),
			cancellable = true
	)
	public void overridePlayerRenderer(Entity entityIn, CallbackInfoReturnable<Render<?>> cir)
	{
		if(entityIn instanceof AbstractClientPlayer)
		{
			// Initialisation is lazy: it runs on the first player lookup that finds skinMap empty.
			// The cast through Object is needed because the mixin class is not a RenderManager at
			// compile time.
			if(RenderManagerTC.skinMap.isEmpty())
				RenderManagerTC.initRenderManager((RenderManager) (Object) this);
			cir.setReturnValue(RenderManagerTC.getPlayerRenderEntity((AbstractClientPlayer) entityIn));
		}
	}
}
