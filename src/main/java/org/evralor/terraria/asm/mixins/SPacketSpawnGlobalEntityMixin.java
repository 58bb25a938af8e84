/*
 * Attaches an optional entity snapshot to the global-entity spawn packet so that registered
 * entities other than lightning can be sent over it. The server calls setEntity before sending,
 * and the client reads the snapshot back through the getters. The write and read hooks both run
 * before the vanilla field handling, so the extra fields sit at the front of the payload on both
 * sides.
 */
package org.evralor.terraria.asm.mixins;

import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.SPacketSpawnGlobalEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.net.mc.ISPacketSpawnGlobalEntityExt;

@Mixin(SPacketSpawnGlobalEntity.class)
@Implements(
		@Interface(iface = ISPacketSpawnGlobalEntityExt.class, prefix = "ext$")
)
public abstract class SPacketSpawnGlobalEntityMixin
		implements Packet<INetHandlerPlayClient>,
		ISPacketSpawnGlobalEntityExt
{
	@Shadow
	private int field_149056_e;
	
	/**
	 * Registry name of the entity; it stays null when no snapshot was attached.
	 */
	public ResourceLocation entityType;
	/**
	 * NBT image of the entity, set together with entityType.
	 */
	public NBTTagCompound   entityData;
	
	public void ext$setEntity(Entity e)
	{
		// Lightning is left to the vanilla path: both fields stay null and the written flag is
		// false.
		if(e instanceof EntityLightningBolt) return;
		
		// Entities with no Forge registry entry also leave both fields null.
		EntityEntry ee = EntityRegistry.getEntry(e.getClass());
		if(ee != null)
		{
			entityType = ee.getRegistryName();
			entityData = e.func_189511_e(new NBTTagCompound());
			// The client handler only rebuilds an entity from the registry when the packet reports
			// this type value.
			field_149056_e = 2; // GLOBAL ENTITY
		}
	}
	
	public ResourceLocation ext$getEntityType()
	{
		return entityType;
	}
	
	public NBTTagCompound ext$getEntityData()
	{
		return entityData;
	}
	
	@Inject(method = "writePacketData", at = @At("HEAD"))
	public void write(PacketBuffer buf, CallbackInfo ci)
	{
		// Writes a presence flag first, then the name and the NBT; read must consume the same
		// fields in the same order.
		buf.writeBoolean(entityType != null);
		if(entityType != null)
		{
			buf.func_192572_a(entityType);
			buf.func_150786_a(entityData);
		}
	}
	
	@Inject(method = "readPacketData", at = @At("HEAD"))
	public void read(PacketBuffer buf, CallbackInfo ci) throws IOException
	{
		if(buf.readBoolean())
		{
			// The name is read before the NBT, matching the order used in write.
			entityType = buf.func_192575_l();
			entityData = buf.func_150793_b();
		}
	}
}
