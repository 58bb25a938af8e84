// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializers (host class; only what the mod calls).
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.google.common.base.Optional;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

/**
 * Keeps one shared serializer per synced value type and adds each to a list once, from the static
 * block. These serializers throw UnsupportedOperationException when asked to write or read a
 * buffer, unlike Minecraft's, which encode and decode the value, so any code path that actually
 * sends entity data through them fails.
 */
public class DataSerializers
{
	private static final List<DataSerializer<?>> REGISTRY = new ArrayList<>();

	public static final DataSerializer<Byte> field_187191_a = new Unsent<Byte>() {};
	public static final DataSerializer<Integer> field_187192_b = new Unsent<Integer>() {};
	public static final DataSerializer<Float> field_187193_c = new Unsent<Float>() {};
	public static final DataSerializer<String> field_187194_d = new Unsent<String>() {};
	public static final DataSerializer<ITextComponent> field_187195_e = new Unsent<ITextComponent>() {};
	public static final DataSerializer<ItemStack> field_187196_f = new Unsent<ItemStack>()
	{
		@Override
		public ItemStack func_192717_a(ItemStack value)
		{
			return value.func_77946_l();
		}
	};
	public static final DataSerializer<Optional<IBlockState>> field_187197_g = new Unsent<Optional<IBlockState>>() {};
	public static final DataSerializer<Boolean> field_187198_h = new Unsent<Boolean>() {};
	public static final DataSerializer<BlockPos> field_187200_j = new Unsent<BlockPos>() {};
	public static final DataSerializer<Optional<BlockPos>> field_187201_k = new Unsent<Optional<BlockPos>>() {};
	public static final DataSerializer<EnumFacing> field_187202_l = new Unsent<EnumFacing>() {};
	public static final DataSerializer<Optional<UUID>> field_187203_m = new Unsent<Optional<UUID>>() {};
	public static final DataSerializer<NBTTagCompound> field_192734_n = new Unsent<NBTTagCompound>()
	{
		@Override
		public NBTTagCompound func_192717_a(NBTTagCompound value)
		{
			return value.func_74737_b();
		}
	};
	public static final DataSerializer<Boolean> BOOLEAN = field_187198_h;
	public static final DataSerializer<Integer> VARINT = field_187192_b;

	static
	{
		func_187189_a(field_187191_a);
		func_187189_a(field_187192_b);
		func_187189_a(field_187193_c);
		func_187189_a(field_187194_d);
		func_187189_a(field_187195_e);
		func_187189_a(field_187196_f);
		func_187189_a(field_187198_h);
		func_187189_a(field_187200_j);
		func_187189_a(field_187201_k);
		func_187189_a(field_187202_l);
		func_187189_a(field_187203_m);
		func_187189_a(field_187197_g);
		func_187189_a(field_192734_n);
	}

	/** The stand-in sends no entity data, so its own serializers neither write nor read. */
	private abstract static class Unsent<T> implements DataSerializer<T>
	{
		@Override
		public void func_187160_a(PacketBuffer buf, T value)
		{
			throw new UnsupportedOperationException("not sent by the stand-in");
		}

		@Override
		public T func_187159_a(PacketBuffer buf)
		{
			throw new UnsupportedOperationException("not sent by the stand-in");
		}
	}

	public static void func_187189_a(DataSerializer<?> serializer)
	{
		if(!REGISTRY.contains(serializer))
			REGISTRY.add(serializer);
	}
}
