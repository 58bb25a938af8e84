package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBunnyCritter;

/**
 * Bunny critter of one of the variants (the golden variant is golden).
 */
public class EntityBunny
		extends EntityGolden<PassiveAI>
{
	/**
	 * The kind, as the ordinal of ItemBunnyCritter.EnumBunny.
	 */
	private static final DataParameter<Integer> DATA_TYPE = EntityDataManager.func_187226_a(EntityBunny.class, DataSerializers.field_187192_b);
	
	protected ItemBunnyCritter.EnumBunny type;
	
	public EntityBunny(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityBunny(World worldIn, ItemBunnyCritter.EnumBunny type)
	{
		this(worldIn);
		setType(type);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		return new PassiveAI(this, DATA_DIRECTION, 0.3);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	public EntityBunny setType(ItemBunnyCritter.EnumBunny type)
	{
		// Only the GOLD kind is golden; the flag always follows the kind.
		setGolden(type == ItemBunnyCritter.EnumBunny.GOLD);
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type.ordinal());
		return this;
	}
	
	public ItemBunnyCritter.EnumBunny getType()
	{
		int i = field_70180_af.func_187225_a(DATA_TYPE);
		return ItemBunnyCritter.EnumBunny.VALUES[i >= 0 && i < ItemBunnyCritter.EnumBunny.VALUES.length ? i : 0];
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture;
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
		// Runs from the superclass constructor, before any field initializer of this class.
		type = ItemBunnyCritter.EnumBunny.randomSurface(new Random());
		field_70180_af.func_187214_a(DATA_TYPE, type.ordinal());
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		if(key == DATA_TYPE)
			type = getType();
		super.func_184206_a(key);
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
		if(nbt.func_74764_b("Type"))
			setType(ItemBunnyCritter.EnumBunny.VALUES[Math.floorMod(nbt.func_74762_e("Type"), ItemBunnyCritter.EnumBunny.VALUES.length)]);
	}

	/**
	 * The critter item of this bunny's variant.
	 */
	public ItemStack asStack()
	{
		return getType().stack();
	}
}
