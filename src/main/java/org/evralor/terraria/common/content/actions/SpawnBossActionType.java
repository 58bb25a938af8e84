/*
 * Spawns a boss near a player who is at or above the surface layer, as a registered synced action.
 * create turns a boss class into its entity registry id, and that id is all an action stores,
 * written to and read from NBT under Boss. When performed, the action picks any living player on
 * the surface or higher, builds the boss from the registry and moves it to a spot found around
 * that player. It plays the spawn sound if activation succeeds; with no such player it only logs.
 */
package org.evralor.terraria.common.content.actions;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.action.ActionRegistry;
import org.evralor.terraria.common.action.InWorldSyncedAction;
import org.evralor.terraria.common.action.SyncedActionType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.utils.java.BranchedOptional;

public class SpawnBossActionType
		extends SyncedActionType<SpawnBossActionType.SpawnBossActionInstanceSyncedAction, SpawnBossActionType>
{
	/**
	 * Registered once when the class loads; every action instance points back to it through its
	 * constructor.
	 */
	public static final SpawnBossActionType TYPE = ActionRegistry.register(new SpawnBossActionType());
	
	public SpawnBossActionType()
	{
		// The reader and writer let actions be rebuilt from NBT by read and saved by serializeNBT.
		super(SpawnBossActionInstanceSyncedAction::read, SpawnBossActionInstanceSyncedAction::serializeNBT);
		setRegistryName("terraria", "spawn_boss_at_night_on_surface");
	}
	
	public SpawnBossActionInstanceSyncedAction create(Class<? extends IBoss> bossType)
	{
		EntityEntry ee = EntityRegistry.getEntry(Cast.cast(bossType));
		
		// An unregistered boss class fails here, when the action is created, rather than when it
		// runs.
		if(ee == null)
			throw new RuntimeException("Unable to find entity entry for " + bossType);
		
		return new SpawnBossActionInstanceSyncedAction()
				.withBoss(ee.getRegistryName());
	}
	
	public static class SpawnBossActionInstanceSyncedAction
			extends InWorldSyncedAction<SpawnBossActionInstanceSyncedAction>
			implements INBTSerializable<NBTTagCompound>
	{
		public ResourceLocation bossType;
		
		public SpawnBossActionInstanceSyncedAction()
		{
			super(TYPE);
		}
		
		public BranchedOptional<EntityPlayer> findSuitablePlayer(WorldServer world)
		{
			// findAny promises no order, so any one of several surface players may be chosen;
			// players without player data count as unsuitable.
			return BranchedOptional.of(world.field_73010_i.stream()
					.filter(Entity::func_70089_S)
					.filter(player -> PlayerDataTC.optionally(player)
							.map(pd -> EnumLayer.SURFACE.thisOrHigher(pd.playerWorldLayer))
							.orElse(false)
					)
					.findAny()
			);
		}
		
		@Override
		public void perform(WorldServer world, WorldDataTC data)
		{
			findSuitablePlayer(world)
					.ifPresent(player -> {
						TerrariaCraft.LOG.info("Performing the spawn of " + bossType + " around " + player.func_70005_c_() + "!");
						
						// A stored id that no longer resolves to an entity entry makes the spawn
						// do nothing beyond the log line.
						EntityEntry ee = ForgeRegistries.ENTITIES.getValue(bossType);
						
						if(ee != null)
						{
							Entity entity = ee.newInstance(world);
							
							// create only accepts IBoss classes, so the ids it records build
							// entities this cast accepts.
							IBoss boss = (IBoss) entity;
							
							boss.teleport(boss.findSuitableSpawnLocationAround(player));
							
							if(boss.activateBoss())
								boss.playSpawnSound();
						}
					})
					.ifAbsent(() ->
							TerrariaCraft.LOG.info("Skipping the spawn of " + bossType + " as no players seem to be on surface/space level.")
					);
		}
		
		@Override
		public NBTTagCompound serializeNBT()
		{
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.func_74778_a("Boss", bossType.toString());
			return nbt;
		}
		
		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			// Inverse of serializeNBT: the Boss string is parsed back into a resource id.
			bossType = new ResourceLocation(nbt.func_74779_i("Boss"));
		}
		
		public SpawnBossActionInstanceSyncedAction withBoss(ResourceLocation bossId)
		{
			this.bossType = bossId;
			return this;
		}
		
		/**
		 * Serves as the type's reader: a fresh action whose boss id is taken from the tag.
		 */
		public static SpawnBossActionInstanceSyncedAction read(NBTTagCompound nbt)
		{
			SpawnBossActionInstanceSyncedAction i = new SpawnBossActionInstanceSyncedAction();
			i.deserializeNBT(nbt);
			return i;
		}
	}
}
