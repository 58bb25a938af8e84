package org.evralor.terraria.init.internal;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.network.datasync.DataSerializer;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.entity.creatures.critters.EntityPenguin;
import org.evralor.terraria.common.content.entity.hostile.EntityHornet;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;
import org.evralor.terraria.common.content.items.consumables.critters.ItemDragonflyCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemScorpionCritter;

/**
 * Synced entity data types the host has no serializer for. Values are immutable or shared by
 * reference, so the default copy (the same object) is kept.
 */
public class DataSerializersTC
{
	/**
	 * Every method is the interface default and nothing is overridden, so a value is shared as the
	 * same object on copy.
	 */
	public static final DataSerializer<UUID> UUID = new DataSerializer<UUID>() {};
	public static final DataSerializer<ResourceLocation> RESOURCE_LOCATION = new DataSerializer<ResourceLocation>() {};
	public static final DataSerializer<BlockPos> BLOCK_POS = new DataSerializer<BlockPos>() {};
	public static final DataSerializer<IBlockState> BLOCK_STATE = new DataSerializer<IBlockState>() {};
	public static final DataSerializer<Vec3d> VEC3D = new DataSerializer<Vec3d>() {};
	public static final DataSerializer<ColoredLight> LIGHT = new DataSerializer<ColoredLight>() {};
	public static final DataSerializer<EntityBoulder.BoulderBehavior> BOULDER_BEHAVIOR = new DataSerializer<EntityBoulder.BoulderBehavior>() {};
	public static final DataSerializer<EntityPenguin.EnumPenguin> PENGUIN_TYPE = new DataSerializer<EntityPenguin.EnumPenguin>() {};
	public static final DataSerializer<EntityHornet.EnumHornet> HORNET_TYPE = new DataSerializer<EntityHornet.EnumHornet>() {};
	public static final DataSerializer<EntityZombie.EnumZombieType> ZOMBIE_TYPE = new DataSerializer<EntityZombie.EnumZombieType>() {};
	public static final DataSerializer<ItemDragonflyCritter.EnumDragonfly> DRAGONFLY_TYPE = new DataSerializer<ItemDragonflyCritter.EnumDragonfly>() {};
	public static final DataSerializer<ItemScorpionCritter.EnumScorpion> SCORPION_TYPE = new DataSerializer<ItemScorpionCritter.EnumScorpion>() {};
	
	/**
	 * This must run before any DataParameter using these serializers is created, on both client
	 * and server.
	 */
	public static void init()
	{
		// The registry hands out numeric ids in call order. Client and server must register this
		// same list in this same order, or synced values are read with the wrong serializer.
		for(DataSerializer<?> s : new DataSerializer<?>[] { UUID, RESOURCE_LOCATION, BLOCK_POS, BLOCK_STATE, VEC3D, LIGHT, BOULDER_BEHAVIOR, PENGUIN_TYPE, HORNET_TYPE, ZOMBIE_TYPE, DRAGONFLY_TYPE, SCORPION_TYPE })
			DataSerializers.func_187189_a(s);
	}
}
