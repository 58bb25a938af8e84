/*
 * Each constant pairs a writer with a reader through of, and init registers all twelve with
 * DataSerializers. The host numbers serializers by registration order, so client and server must
 * run init with the same list in the same order. Inside every pair, the reader must consume
 * exactly what its writer wrote, in the same sequence.
 */
package org.evralor.terraria.init.internal;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataParameter;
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
 * Synced entity data types the host has no serializer for. A value is sent after a flag telling
 * whether it is set, so null defaults go through. Values are immutable or shared by reference,
 * so the copy is the same object.
 */
public class DataSerializersTC
{
	public static final DataSerializer<UUID> UUID = of(PacketBuffer::func_179252_a, PacketBuffer::func_179253_g);
	public static final DataSerializer<ResourceLocation> RESOURCE_LOCATION = of(PacketBuffer::func_192572_a, PacketBuffer::func_192575_l);
	public static final DataSerializer<BlockPos> BLOCK_POS = of(PacketBuffer::func_179255_a, PacketBuffer::func_179259_c);
	/**
	 * Sent as the state's numeric id and rebuilt from that id on read.
	 */
	public static final DataSerializer<IBlockState> BLOCK_STATE = of((buf, state) -> buf.func_150787_b(Block.func_176210_f(state)), buf -> Block.func_176220_d(buf.func_150792_a()));
	/**
	 * Three doubles in x, y, z order, read back in the same order; for example, (1.5, 64, -2)
	 * takes 24 bytes after the flag byte, 25 in all.
	 */
	public static final DataSerializer<Vec3d> VEC3D = of((buf, vec) -> buf.writeDouble(vec.field_72450_a).writeDouble(vec.field_72448_b).writeDouble(vec.field_72449_c), buf -> new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble()));
	/**
	 * Eight floats: position, colour with alpha, then radius, 32 bytes in all. The reader passes
	 * them to the constructor in that same order, so the constructor's parameters must keep it.
	 */
	public static final DataSerializer<ColoredLight> LIGHT = of((buf, l) -> buf.writeFloat(l.x).writeFloat(l.y).writeFloat(l.z).writeFloat(l.r).writeFloat(l.g).writeFloat(l.b).writeFloat(l.a).writeFloat(l.radius), buf -> new ColoredLight(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat()));
	/**
	 * Sent as an NBT compound and rebuilt through BoulderBehavior.create, so anything serializeNBT
	 * leaves out is lost on the receiving side.
	 */
	public static final DataSerializer<EntityBoulder.BoulderBehavior> BOULDER_BEHAVIOR = of((buf, bb) -> buf.func_150786_a(bb.serializeNBT()), buf -> EntityBoulder.BoulderBehavior.create(buf.func_150793_b()));
	/**
	 * Enums travel by ordinal, so reordering the constants of an enum on one side only would swap
	 * values between sides.
	 */
	public static final DataSerializer<EntityPenguin.EnumPenguin> PENGUIN_TYPE = of(PacketBuffer::func_179249_a, buf -> buf.func_179257_a(EntityPenguin.EnumPenguin.class));
	public static final DataSerializer<EntityHornet.EnumHornet> HORNET_TYPE = of(PacketBuffer::func_179249_a, buf -> buf.func_179257_a(EntityHornet.EnumHornet.class));
	public static final DataSerializer<EntityZombie.EnumZombieType> ZOMBIE_TYPE = of(PacketBuffer::func_179249_a, buf -> buf.func_179257_a(EntityZombie.EnumZombieType.class));
	public static final DataSerializer<ItemDragonflyCritter.EnumDragonfly> DRAGONFLY_TYPE = of(PacketBuffer::func_179249_a, buf -> buf.func_179257_a(ItemDragonflyCritter.EnumDragonfly.class));
	public static final DataSerializer<ItemScorpionCritter.EnumScorpion> SCORPION_TYPE = of(PacketBuffer::func_179249_a, buf -> buf.func_179257_a(ItemScorpionCritter.EnumScorpion.class));
	
	private interface Reader<T>
	{
		/**
		 * Unlike BiConsumer, this may throw IOException, which the host's read method declares.
		 */
		T read(PacketBuffer buf) throws IOException;
	}
	
	private static <T> DataSerializer<T> of(BiConsumer<PacketBuffer, T> write, Reader<T> read)
	{
		return new DataSerializer<T>()
		{
			@Override
			public void func_187160_a(PacketBuffer buf, T value)
			{
				// A one-byte flag precedes every value; for example, a null UUID costs one false
				// byte and nothing more, and reads back as null.
				buf.writeBoolean(value != null);
				if(value != null)
					write.accept(buf, value);
			}
			
			@Override
			public T func_187159_a(PacketBuffer buf) throws IOException
			{
				return buf.readBoolean() ? read.read(buf) : null;
			}
			
			@Override
			public DataParameter<T> func_187161_a(int id)
			{
				return new DataParameter<>(id, this);
			}
			
			@Override
			public T func_192717_a(T value)
			{
				return value;
			}
		};
	}
	
	public static void init()
	{
		// The array must list every constant above; a serializer left out of it is never
		// registered.
		for(DataSerializer<?> s : new DataSerializer<?>[] { UUID, RESOURCE_LOCATION, BLOCK_POS, BLOCK_STATE, VEC3D, LIGHT, BOULDER_BEHAVIOR, PENGUIN_TYPE, HORNET_TYPE, ZOMBIE_TYPE, DRAGONFLY_TYPE, SCORPION_TYPE })
			DataSerializers.func_187189_a(s);
	}
}
