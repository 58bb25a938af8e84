package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.BirdAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBirdCritter;

/**
 * Bird critter of one of the kinds (the golden kind is golden); idle1 counts down a 60-tick idle animation.
 */
public class EntityBird
		extends EntityGolden<BirdAI<EntityBird>>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityBird.class, DataSerializers.field_187198_h);
	
	/**
	 * Made by a statue: set on the server, synced to clients.
	 */
	public boolean fake;
	
	/**
	 * The kind, as the ordinal of ItemBirdCritter.EnumBird.
	 */
	private static final DataParameter<Integer> DATA_TYPE = EntityDataManager.func_187226_a(EntityBird.class, DataSerializers.field_187192_b);
	
	public float idle1;
	protected ItemBirdCritter.EnumBird type;
	
	public EntityBird(World worldIn)
	{
		super(worldIn);
	}
	
	public EntityBird(World worldIn, ItemBirdCritter.EnumBird type)
	{
		this(worldIn);
		setType(type);
	}
	
	@Override
	protected BirdAI<EntityBird> createAI()
	{
		return new BirdAI<>(this, DATA_DIRECTION);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	public EntityBird setType(ItemBirdCritter.EnumBird type)
	{
		// Only the GOLD kind is golden; the flag always follows the kind.
		setGolden(type == ItemBirdCritter.EnumBird.GOLD);
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type.ordinal());
		return this;
	}
	
	public ItemBirdCritter.EnumBird getType()
	{
		int i = field_70180_af.func_187225_a(DATA_TYPE);
		return ItemBirdCritter.EnumBird.VALUES[i >= 0 && i < ItemBirdCritter.EnumBird.VALUES.length ? i : 0];
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture.getTexture();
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
		field_70180_af.func_187214_a(IS_FAKE, false);
		// Runs from the superclass constructor, before any field initializer of this class.
		type = ItemBirdCritter.EnumBird.randomSurface(new Random());
		field_70180_af.func_187214_a(DATA_TYPE, type.ordinal());
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		fake = field_70180_af.func_187225_a(IS_FAKE);
		if(key == DATA_TYPE)
			type = getType();
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", fake);
		nbt.func_74768_a("Type", getType().ordinal());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		if(nbt.func_74767_n("Fake"))
			makeFake();
		if(nbt.func_74764_b("Type"))
			setType(ItemBirdCritter.EnumBird.VALUES[Math.floorMod(nbt.func_74762_e("Type"), ItemBirdCritter.EnumBird.VALUES.length)]);
	}

	@Override
	public void func_70636_d()
	{
		// While resting on the ground, every 40 ticks a 1 in 6 chance of a 60-tick idle.
		if(field_70122_E && field_70173_aa % 40 == 0 && idle1 <= 0 && field_70146_Z.nextInt(6) == 0)
			idle1 = 60F;
		idle1 = Math.max(0, idle1 - 1F);
		super.func_70636_d();
	}

	@Override
	public void makeFake()
	{
		fake = true;
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
}
