package org.evralor.terraria.asm.mixins;

import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.world.data.IPlayerTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Holds each player's PlayerDataTC through IPlayerTC and wraps the player's tick in the data's
 * update_start and update_end.
 */
@Mixin(EntityPlayer.class)
@Implements(@Interface(iface = IPlayerTC.class, prefix = "iptc$"))
public abstract class EntityPlayerMixin
{
	@Unique
	private PlayerDataTC tc$data;
	
	@Inject(method = "onUpdate", at = @At("HEAD"))
	private void TerrariaCraft_onUpdate_start(CallbackInfo ci)
	{
		EntityPlayer player = (EntityPlayer) (Object) this;
		PlayerDataTC.get(player).update_start(player);
	}
	
	@Inject(method = "onUpdate", at = @At("TAIL"))
	private void TerrariaCraft_onUpdate_end(CallbackInfo ci)
	{
		PlayerDataTC.get((EntityPlayer) (Object) this).update_end();
	}
	
	public PlayerDataTC iptc$getTCData()
	{
		return tc$data;
	}
	
	public void iptc$setTCData(PlayerDataTC data)
	{
		tc$data = data;
	}
}
