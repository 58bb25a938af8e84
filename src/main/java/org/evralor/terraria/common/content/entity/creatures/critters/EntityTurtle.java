/*
 * Defines the turtle critter with two kinds, normal and jungle, stored as an ordinal in a synced
 * data parameter. setType writes the ordinal and getType reads it back with a bounds check. The
 * kind then picks the texture, goes into the entity state properties as a lowercase name and is
 * saved to and loaded from NBT under Type. Each kind also maps to its own critter item.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.init.items.CrittersTC;

/**
 * Turtle critter, slow and sturdy; the jungle kind lives in jungles.
 */
public class EntityTurtle
		extends EntityBaseCreature<PassiveAI>
{
	/**
	 * Holds an EnumTurtle ordinal; it starts at NORMAL's when data is registered.
	 */
	private static final DataParameter<Integer> DATA_TYPE = EntityDataManager.func_187226_a(EntityTurtle.class, DataSerializers.field_187192_b);
	
	public EntityTurtle(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		return new PassiveAI(this, DATA_DIRECTION, 0.15D);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 15;
	}
	
	public EntityTurtle setType(EnumTurtle type)
	{
		field_70180_af.func_187227_b(DATA_TYPE, type.ordinal());
		return this;
	}
	
	public EnumTurtle getType()
	{
		int i = field_70180_af.func_187225_a(DATA_TYPE);
		// An out-of-range ordinal falls back to index 0, NORMAL, so a synced 2 or -1 gives NORMAL
		// instead of an array exception.
		return EnumTurtle.VALUES[i >= 0 && i < EnumTurtle.VALUES.length ? i : 0];
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture.getTexture();
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// JUNGLE puts type=jungle; the name is lowercased so it matches the texture folder names.
		props.put("type", getType().name().toLowerCase());
		super.gatherEntityStateProperties(props);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(DATA_TYPE, EnumTurtle.NORMAL.ordinal());
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74768_a("Type", getType().ordinal());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// floorMod wraps any stored number into range rather than falling back: with two kinds, 2
		// loads as NORMAL and 3 or -1 as JUNGLE.
		setType(EnumTurtle.VALUES[Math.floorMod(nbt.func_74762_e("Type"), EnumTurtle.VALUES.length)]);
	}
	
	public enum EnumTurtle
	{
		NORMAL("normal"),
		JUNGLE("jungle");
		
		public static final EnumTurtle[] VALUES = values();
		
		public final MaterialTexture texture;
		
		EnumTurtle(String name)
		{
			// The path is built from the name given here, for example
			// entity/creatures/turtles/jungle.png for JUNGLE.
			texture = new MaterialTexture(InfoTC.tx("entity/creatures/turtles/" + name + ".png"), null);
		}
		
		/**
		 * The critter item of this kind.
		 */
		public ItemStack stack()
		{
			// Every kind other than JUNGLE, which here means NORMAL, gives the plain turtle item.
			return (this == JUNGLE ? CrittersTC.JUNGLE_TURTLE : CrittersTC.TURTLE).stack();
		}
	}
}
