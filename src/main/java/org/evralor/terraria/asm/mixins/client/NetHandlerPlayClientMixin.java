/*
 * Handles global-entity spawn packets of type 2 on the client by rebuilding the entity from the
 * registry name and NBT carried by the extended packet. Any other type, or a name the registry
 * does not know, falls through to the vanilla handler.
 */
package org.evralor.terraria.asm.mixins.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.SPacketSpawnGlobalEntity;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.net.mc.ISPacketSpawnGlobalEntityExt;

@SideOnly(Side.CLIENT)
@Mixin(NetHandlerPlayClient.class)
public abstract class NetHandlerPlayClientMixin
		implements INetHandlerPlayClient
{
	@Shadow
	private Minecraft field_147299_f;
	
	@Shadow
	private WorldClient field_147300_g;
	
	@Inject(method = "handleSpawnGlobalEntity", at = @At("HEAD"), cancellable = true)
	public void spawnCustomGlobalEntity(SPacketSpawnGlobalEntity packetIn, CallbackInfo ci)
	{
		// Type 2 is the value the server-side mixin sets when it attaches an entity snapshot.
		if(packetIn.func_149053_g() == 2)
		{
			// Moves handling onto the client thread first, as vanilla packet handlers do.
			PacketThreadUtil.func_180031_a((Packet) packetIn, this, this.field_147299_f);
			double d0 = packetIn.func_186888_b();
			double d1 = packetIn.func_186889_c();
			double d2 = packetIn.func_186887_d();
			
			Entity entity = null;
			
			ISPacketSpawnGlobalEntityExt ext = (ISPacketSpawnGlobalEntityExt) packetIn;
			
			// An unknown name gives null here, which leaves the entity null and the packet to
			// vanilla.
			EntityEntry type = ForgeRegistries.ENTITIES.getValue(ext.getEntityType());
			
			if(type != null)
			{
				entity = type.newInstance(this.field_147300_g);
				entity.func_70020_e(ext.getEntityData());
			}
			
			// The position, network id and world registration follow vanilla order, and cancelling
			// stops vanilla from also spawning a lightning bolt.
			if(entity != null)
			{
				EntityTracker.func_187254_a(entity, d0, d1, d2);
				entity.func_145769_d(packetIn.func_149052_c());
				this.field_147300_g.func_72942_c(entity);
				ci.cancel();
			}
		}
	}
}
