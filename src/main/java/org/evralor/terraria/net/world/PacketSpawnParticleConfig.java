/*
 * Sends a particle configuration to the client as the registry name of its factory plus the NBT
 * from serializeNBT. The client looks the factory up in RegistriesTC.PARTICLE_CONFIGS() and builds
 * a fresh config for the current world. It loads the NBT into that config and spawns it. Unknown
 * factory names are dropped with a warning.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.client.fx.ParticleConfig;
import org.evralor.terraria.api.client.fx.ParticleConfigFactory;

@MainThreaded
public class PacketSpawnParticleConfig
		implements IPacket
{
	/**
	 * Shared by all packets of this class, it records factory names already reported as unknown.
	 */
	private static final Set<ResourceLocation> errors = new HashSet<>();
	
	private ResourceLocation configFactory;
	private NBTTagCompound tag;
	
	public PacketSpawnParticleConfig(ParticleConfig<?> cfg)
	{
		this.configFactory = cfg.getFactory().getRegistryName();
		this.tag = cfg.serializeNBT();
	}
	
	public PacketSpawnParticleConfig()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("id", configFactory.toString());
		nbt.func_74782_a("data", tag);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		configFactory = new ResourceLocation(nbt.func_74779_i("id"));
		tag = nbt.func_74775_l("data");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext ctx)
	{
		ParticleConfigFactory factory = RegistriesTC.PARTICLE_CONFIGS().getValue(configFactory);
		if(factory == null)
		{
			// Set.add returns false for a name already present, so each unknown name is logged
			// once rather than on every packet.
			if(errors.add(configFactory))
				TerrariaCraft.LOG.warn("Attempted to spawn unknown particle configuration: " + configFactory);
			return;
		}
		
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world == null)
			return;
		
		// The config must be filled from the NBT before spawn, otherwise it would spawn with
		// whatever values factory.create gives it.
		ParticleConfig<?> config = factory.create(world);
		config.deserializeNBT(tag);
		config.spawn();
	}
}
