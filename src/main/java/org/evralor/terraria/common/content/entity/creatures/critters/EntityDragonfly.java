/*
 * A flying critter that comes in several EnumDragonfly variants and can be marked fake. The
 * variant is kept twice, in the local type field and in the synced DATA_TYPE entry: setType writes
 * both, and the change listener copies DATA_TYPE back into type and the golden flag. getType, the
 * displayed name, the texture and the state properties all read the synced entry, not the field.
 * The fake flag follows the same pattern with IS_FAKE. This class adds only the type ordinal to
 * the saved tag.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.Map;
import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.DragonflyAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.content.items.consumables.critters.ItemDragonflyCritter.EnumDragonfly;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class EntityDragonfly
	extends EntityGolden<DragonflyAI<EntityDragonfly>>
	implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityDragonfly.class, DataSerializers.field_187198_h);
	private static final DataParameter<EnumDragonfly> DATA_TYPE = EntityDataManager.func_187226_a(EntityDragonfly.class, DataSerializersTC.DRAGONFLY_TYPE);
	
	public boolean fake = false;
	protected EnumDragonfly type;
	
	public EntityDragonfly(World worldIn)
	{
		super(worldIn);
		func_189654_d(true);
	}
	
	public EntityDragonfly(World worldIn, EnumDragonfly type)
	{
		this(worldIn);
		setType(type);
	}
	
	@Override
	protected DragonflyAI<EntityDragonfly> createAI()
	{
		// Movement uses the shared direction entry and triples the AI's base speed.
		return new DragonflyAI<>(this, DATA_DIRECTION).withSpeedMultiplier(3F);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		props.put("type", getType().name);
		super.gatherEntityStateProperties(props);
	}
	
	@Override
	public String func_70005_c_()
	{
		// A custom name takes priority; otherwise the name comes from the variant's item stack.
		if(func_145818_k_()) return func_95999_t();
		return getType().stack().func_82833_r();
	}
	
	public EntityDragonfly setType(EnumDragonfly type)
	{
		// GOLD is the only variant that turns the golden flag on, and any other type clears it, so
		// switching away from GOLD also drops the golden state.
		setGolden(type == EnumDragonfly.GOLD);
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type);
		return this;
	}
	
	public EnumDragonfly getType()
	{
		return field_70180_af.func_187225_a(DATA_TYPE);
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture.getTexture();
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		// Saves the local field rather than the synced entry; setType keeps the two equal.
		nbt.func_74768_a("Type", type.ordinal());
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// The stored int must be a valid index into VALUES; going through setType restores the
		// golden flag and the synced entry along with the field.
		setType(EnumDragonfly.VALUES[nbt.func_74762_e("Type")]);
	}
	
	@Override
	public float func_70047_e()
	{
		// Returns half of field_70131_O, e.g. 0.25 when it is 0.5.
		return field_70131_O / 2F;
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(IS_FAKE, false);
		// A new dragonfly starts as a random surface variant, and the field is assigned in the
		// same step so it matches the synced value until setType or loaded data replaces it.
		field_70180_af.func_187214_a(DATA_TYPE, type = EnumDragonfly.randomSurface(new Random()));
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// fake is refreshed from IS_FAKE on every notification, whatever the key; type and the
		// golden flag change only when the key is DATA_TYPE.
		fake = field_70180_af.func_187225_a(IS_FAKE);
		if(key == DATA_TYPE)
		{
			type = field_70180_af.func_187225_a(DATA_TYPE);
			setGolden(type == EnumDragonfly.GOLD);
		}
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70636_d()
	{
		// When the world's field_72995_K flag is set, fake is reloaded from IS_FAKE before each
		// update.
		if(field_70170_p.field_72995_K) fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_70636_d();
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return SoundsTC.HIT_1.sound;
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundsTC.DEATH_1.sound;
	}
	
	@Override
	public void makeFake()
	{
		fake = true;
		// Both the field and IS_FAKE are set, so isFake answers at once here and the synced entry
		// carries the flag too.
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
}
