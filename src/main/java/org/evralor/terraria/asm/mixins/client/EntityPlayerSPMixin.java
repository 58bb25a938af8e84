/*
 * Turns sprinting off for the local client player: every setSprinting call is cancelled and
 * replaced with a call that passes false.
 */
package org.evralor.terraria.asm.mixins.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityPlayerSP.class)
public abstract class EntityPlayerSPMixin
		extends EntityPlayer
{
	
	public EntityPlayerSPMixin(World worldIn, GameProfile gameProfileIn)
	{
		super(worldIn, gameProfileIn);
	}
	
	@Inject(method = "setSprinting", at = @At("HEAD"), cancellable = true)
	private void TerrariaCraft_setSprinting_disabled(boolean sprinting, CallbackInfo ci)
	{
		// Calls the EntityPlayer implementation directly with false, whatever was requested, and
		// then cancels the original body.
		super.func_70031_b(false);
		ci.cancel();
	}
}
