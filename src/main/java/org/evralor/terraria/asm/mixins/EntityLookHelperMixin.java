/*
 * Cancels the look helper's update for any living entity that implements IDisableLookHelper, by
 * injecting at the start of onUpdateLook; for all other entities the update runs as usual.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityLookHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.entity.mixin.IDisableLookHelper;

@Mixin(EntityLookHelper.class)
public class EntityLookHelperMixin
{
	/**
	 * The helper's EntityLiving field, read only for the type test below.
	 */
	@Shadow
	@Final
	private EntityLiving field_75659_a;

	@Inject(method = "onUpdateLook", at = @At("HEAD"), cancellable = true)
	public void onUpdateLookTC(CallbackInfo ci)
	{
		if(field_75659_a instanceof IDisableLookHelper)
			ci.cancel();
	}
}
