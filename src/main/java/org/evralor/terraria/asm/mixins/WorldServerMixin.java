/*
 * Replaces WorldServer's func_72942_c so that each entity it accepts is broadcast to nearby
 * players using the extended global-entity packet. The packet carries the entity's registry name
 * and NBT for the client to rebuild it.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketSpawnGlobalEntity;
import net.minecraft.profiler.Profiler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.terraria.net.mc.ISPacketSpawnGlobalEntityExt;

@Mixin(WorldServer.class)
public abstract class WorldServerMixin
		extends World
{
	@Shadow
	@Final
	private MinecraftServer field_73061_a;
	
	protected WorldServerMixin(ISaveHandler saveHandlerIn, WorldInfo info, WorldProvider providerIn, Profiler profilerIn, boolean client)
	{
		super(saveHandlerIn, info, providerIn, profilerIn, client);
	}
	
	@Override
	@Overwrite
	public boolean func_72942_c(Entity entityIn)
	{
		// The packet is sent only when the World implementation accepts the entity; the result is
		// passed back unchanged.
		if(super.func_72942_c(entityIn))
		{
			SPacketSpawnGlobalEntity packet = new SPacketSpawnGlobalEntity(entityIn);
			ISPacketSpawnGlobalEntityExt ext = (ISPacketSpawnGlobalEntityExt) packet;
			// Attaches the registry name and NBT; lightning keeps the plain vanilla form.
			ext.setEntity(entityIn);
			// Sent to players in this dimension within 512 blocks of the entity's position; the
			// null argument excludes no player.
			field_73061_a.func_184103_al().func_148543_a(null, entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, 512.0D, field_73011_w.getDimension(), (Packet) packet);
			
			return true;
		} else return false;
	}
}
