package org.evralor.terraria.common.content.entity.creatures;

import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.AI;

/**
 * A golden, fakeable critter of one of the kinds of K; only the golden kind is golden. The kind is
 * synced as its ordinal and saved as "Type".
 */
public abstract class EntityGoldenKindCritter<T extends AI<?>, K extends Enum<K>>
		extends EntityGoldenCritter<T>
{
	/**
	 * The kind travels and is saved as its ordinal, so kinds() must keep one order on client,
	 * server and across saves.
	 */
	private static final DataParameter<Integer> DATA_TYPE = EntityDataManager.func_187226_a(EntityGoldenKindCritter.class, DataSerializers.field_187192_b);
	
	protected K type;
	
	public EntityGoldenKindCritter(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * All kinds, by ordinal.
	 */
	protected abstract K[] kinds();
	
	protected abstract K goldenKind();
	
	/**
	 * A kind found out in the world.
	 */
	protected abstract K randomKind(Random rng);
	
	public EntityGoldenKindCritter<T, K> setType(K type)
	{
		// Only the golden kind is golden; the flag always follows the kind.
		setGolden(type == goldenKind());
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type.ordinal());
		return this;
	}
	
	public K getType()
	{
		K[] kinds = kinds();
		int i = field_70180_af.func_187225_a(DATA_TYPE);
		// An out-of-range ordinal falls back to the first kind instead of throwing.
		return kinds[i >= 0 && i < kinds.length ? i : 0];
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		props.put("type", getType().name().toLowerCase());
		super.gatherEntityStateProperties(props);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Runs from the superclass constructor, before any field initializer of the subclasses.
		type = randomKind(new Random());
		// The random kind is only a starting value; setType or a load replaces it.
		field_70180_af.func_187214_a(DATA_TYPE, type.ordinal());
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// Clients take the kind from the synced value.
		if(key == DATA_TYPE)
			type = getType();
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		// Saved from getType, so the stored index is always in range.
		nbt.func_74768_a("Type", getType().ordinal());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		if(nbt.func_74764_b("Type"))
		{
			K[] kinds = kinds();
			// floorMod wraps any saved number into range (-1 with 5 kinds gives 4), and setType
			// keeps the golden flag in step.
			setType(kinds[Math.floorMod(nbt.func_74762_e("Type"), kinds.length)]);
		}
	}
}
