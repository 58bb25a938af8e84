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

import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBunnyCritter;

/**
 * Bunny critter of one of the variants (the golden variant is golden).
 */
public class EntityBunny
		extends EntityGolden<PassiveAI>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityBunny.class, DataSerializers.field_187198_h);
	
	/**
	 * Made by a statue: set on the server, synced to clients.
	 */
	public boolean fake;
	
	/**
	 * The kind, as the ordinal of ItemBunnyCritter.EnumBunny.
	 */
	private static final DataParameter<Integer> DATA_TYPE = EntityDataManager.func_187226_a(EntityBunny.class, DataSerializers.field_187192_b);
	
	/**
	 * 60-tick idle animation countdowns, started now and then while the critter stands still.
	 */
	public float idle1, idle2, idle3;
	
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
		type = ItemBunnyCritter.EnumBunny.randomSurface(new Random());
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
			setType(ItemBunnyCritter.EnumBunny.VALUES[Math.floorMod(nbt.func_74762_e("Type"), ItemBunnyCritter.EnumBunny.VALUES.length)]);
	}

	/**
	 * The critter item of this bunny's variant.
	 */
	public ItemStack asStack()
	{
		return getType().stack();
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

	@Override
	public void func_70636_d()
	{
		// Nearly still: every 40 ticks each idle timer has a 1 in 6 chance to start; moving cancels them.
		boolean still = Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F;
		if(!still) idle1 = 0;
		else if(field_70173_aa % 40 == 0 && idle1 <= 0 && field_70146_Z.nextInt(6) == 0) idle1 = 60F;
		idle1 = Math.max(0, idle1 - 1F);
		if(!still) idle2 = 0;
		else if(field_70173_aa % 40 == 0 && idle2 <= 0 && field_70146_Z.nextInt(6) == 0) idle2 = 60F;
		idle2 = Math.max(0, idle2 - 1F);
		if(!still) idle3 = 0;
		else if(field_70173_aa % 40 == 0 && idle3 <= 0 && field_70146_Z.nextInt(6) == 0) idle3 = 60F;
		idle3 = Math.max(0, idle3 - 1F);
		super.func_70636_d();
	}
}
