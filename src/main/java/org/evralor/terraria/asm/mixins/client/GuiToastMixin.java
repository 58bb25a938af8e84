/*
 * Posts an AddToastEvent on the Forge event bus for every toast added on the client, so that
 * listeners can block it.
 */
package org.evralor.terraria.asm.mixins.client;

import com.zeitheron.hammercore.utils.base.EvtBus;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.toasts.GuiToast;
import net.minecraft.client.gui.toasts.IToast;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.events.client.AddToastEvent;

@SideOnly(Side.CLIENT)
@Mixin(GuiToast.class)
public class GuiToastMixin
		extends Gui
{
	@Inject(method = "add", at = @At("HEAD"), cancellable = true)
	public void TerrariaCraft_add_Event(IToast toastIn, CallbackInfo ci)
	{
		AddToastEvent evt = new AddToastEvent(toastIn);
		// postSafe hands back the event, and if it reports closed the toast is never queued.
		if(EvtBus.postSafe(MinecraftForge.EVENT_BUS, evt).isClosed())
			ci.cancel();
	}
}
