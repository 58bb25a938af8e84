/*
 * Defines a slow passive scorpion critter that takes its types from
 * ItemScorpionCritter.EnumScorpion, with a synced fake flag and a name taken from its type's item.
 * The type lives in the type field and in the synced DATA_TYPE parameter. setType writes both,
 * while getType, the texture, the state properties and the name read the parameter, and saving
 * reads the field. The fake flag moves between the field and IS_FAKE as in the other critters, but
 * there is no idle timer.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.common.content.items.consumables.critters.ItemScorpionCritter;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class EntityScorpion
		extends EntityBaseCreature<PassiveAI>
		implements IGoreEntity, IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityScorpion.class, DataSerializers.field_187198_h);
	/**
	 * Synced type. It defaults to NORMAL in func_70088_a until a constructor or loading sets it.
	 */
	private static final DataParameter<ItemScorpionCritter.EnumScorpion> DATA_TYPE = EntityDataManager.func_187226_a(EntityScorpion.class, DataSerializersTC.SCORPION_TYPE);
	public boolean fake = false;
	protected ItemScorpionCritter.EnumScorpion type;
	
	public EntityScorpion(World worldIn)
	{
		super(worldIn);
		// nextInt(4) == 0 gives BLACK one time in four; the other three results give NORMAL.
		setType(worldIn.field_73012_v.nextInt(4) == 0 ? ItemScorpionCritter.EnumScorpion.BLACK : ItemScorpionCritter.EnumScorpion.NORMAL);
	}
	
	public EntityScorpion(World worldIn, ItemScorpionCritter.EnumScorpion type)
	{
		this(worldIn);
		// Replaces the random pick made by this(worldIn).
		setType(type);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		return new PassiveAI(this, DATA_DIRECTION, 0.15D);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// Publishes the type's own name field as is, without the lowercasing the penguin applies.
		props.put("type", getType().name);
		super.gatherEntityStateProperties(props);
	}
	
	@Override
	public String func_70005_c_()
	{
		// A custom name, when func_145818_k_ reports one, wins. Otherwise the name is the display
		// name of the type's item stack, so it follows changes of type.
		if(this.func_145818_k_())
		{
			return this.func_95999_t();
		} else
		{
			return getType().stack().func_82833_r();
		}
	}
	
	public EntityScorpion setType(ItemScorpionCritter.EnumScorpion type)
	{
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type);
		return this;
	}
	
	public ItemScorpionCritter.EnumScorpion getType()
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
		// Saved as the ordinal, which must line up with EnumScorpion.VALUES because func_70037_a
		// indexes that array with it.
		nbt.func_74768_a("Type", type.ordinal());
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// An int outside the range of VALUES fails here. Going through setType keeps the field and
		// the parameter in step.
		setType(ItemScorpionCritter.EnumScorpion.VALUES[nbt.func_74762_e("Type")]);
		fake = nbt.func_74767_n("Fake");
	}
	
	@Override
	public void makeFake()
	{
		fake = true;
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean spawnGore()
	{
		// Only fake scorpions burst, into 72 to 101 white dust particles placed at random inside
		// the bounding box, each living 15 to 29.
		if(fake)
		{
			AxisAlignedBB aabb = func_174813_aQ();
			int amount = 72 + field_70146_Z.nextInt(30);
			for(int i = 0; i < amount; ++i)
				FXDispatcher.INSTANCE.createDust(field_70170_p, AABBUtils.randomPosWithin(aabb, field_70146_Z), 50).setMaxAge(15 + field_70146_Z.nextInt(15)).setGravity(0).setVelocity(new Vec3d((field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F)).setColor(Color.WHITE).spawn();
			return true;
		}
		return false;
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(IS_FAKE, false);
		field_70180_af.func_187214_a(DATA_TYPE, ItemScorpionCritter.EnumScorpion.NORMAL);
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70636_d()
	{
		// Only pushes the fake field into IS_FAKE; scorpions keep no idle timer.
		if(!field_70170_p.field_72995_K)
			field_70180_af.func_187227_b(IS_FAKE, fake);
		super.func_70636_d();
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
}
