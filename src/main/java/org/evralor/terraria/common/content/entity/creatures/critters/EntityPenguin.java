/*
 * Defines a passive penguin critter with eight looks, a black set of four and a blue set of four,
 * plus the fake flag and idle timer shared with the other critters. The look is held both in the
 * type field and in the synced DATA_TYPE parameter. setType writes both, getType and the texture
 * read only the parameter, and saving reads the field. The type chosen at construction, random or
 * given, is saved as its ordinal and restored through setType.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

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

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class EntityPenguin
		extends EntityBaseCreature<PassiveAI>
		implements IGoreEntity, IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityPenguin.class, DataSerializers.field_187198_h);
	/**
	 * Synced look. Its registered default is random, but the constructors and loading replace it
	 * through setType.
	 */
	private static final DataParameter<EnumPenguin> DATA_TYPE = EntityDataManager.func_187226_a(EntityPenguin.class, DataSerializersTC.PENGUIN_TYPE);
	public boolean fake = false;
	protected EnumPenguin type;
	public float idle1;
	
	public EntityPenguin(World worldIn)
	{
		super(worldIn);
		// Picks one of the eight types uniformly from the world's random. setType writes into
		// DATA_TYPE, so func_70088_a must have registered that parameter before this runs.
		setType(EnumPenguin.random(worldIn.field_73012_v));
	}
	
	public EntityPenguin(World worldIn, EnumPenguin type)
	{
		this(worldIn);
		// The random pick from this(worldIn) is overwritten here, so the given type always wins.
		setType(type);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		return new PassiveAI(this, DATA_DIRECTION, 0.3F);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// Publishes the type as its lowercase constant name, for example BLUE_3 becomes blue_3.
		// Locale.ROOT keeps the lowercasing the same under every system locale.
		props.put("type", getType().name().toLowerCase(Locale.ROOT));
		super.gatherEntityStateProperties(props);
	}
	
	public EntityPenguin setType(EnumPenguin type)
	{
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type);
		return this;
	}
	
	public EnumPenguin getType()
	{
		// Reads the parameter, not the type field, so it returns whatever value the data manager
		// holds on this side.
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
		// Saved as the ordinal, so reordering or inserting EnumPenguin constants changes which
		// look a saved penguin loads with.
		nbt.func_74768_a("Type", type.ordinal());
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// The stored int indexes VALUES directly and has to be 0 to 7. Going through setType keeps
		// the field and the parameter in step.
		setType(EnumPenguin.VALUES[nbt.func_74762_e("Type")]);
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
		// A fresh Random picks this default independently of the world's random; the constructors
		// then overwrite it.
		field_70180_af.func_187214_a(DATA_TYPE, EnumPenguin.random(new Random()));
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
		if(!field_70170_p.field_72995_K)
			field_70180_af.func_187227_b(IS_FAKE, fake);
		else
		{
			if(Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F)
			{
				if(field_70173_aa % 40 == 0) if(field_70146_Z.nextInt(6) == 0)
					if(idle1 <= 0)
						idle1 = 60F;
			} else idle1 = 0;
			idle1 = Math.max(0, idle1 - 1F);
		}
		super.func_70636_d();
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
	
	/**
	 * Each of the eight constants pairs a texture with a model index from 0 to 3. BLACK_n and
	 * BLUE_n share index n - 1, so the two colors differ only by texture.
	 */
	public enum EnumPenguin
	{
		BLACK_1(0, InfoTC.tx("entity/creatures/penguins/black_1.png")),
		BLACK_2(1, InfoTC.tx("entity/creatures/penguins/black_2.png")),
		BLACK_3(2, InfoTC.tx("entity/creatures/penguins/black_3.png")),
		BLACK_4(3, InfoTC.tx("entity/creatures/penguins/black_4.png")),
		
		BLUE_1(0, InfoTC.tx("entity/creatures/penguins/blue_1.png")),
		BLUE_2(1, InfoTC.tx("entity/creatures/penguins/blue_2.png")),
		BLUE_3(2, InfoTC.tx("entity/creatures/penguins/blue_3.png")),
		BLUE_4(3, InfoTC.tx("entity/creatures/penguins/blue_4.png")),
		;
		
		public final int modelPointer;
		public final MaterialTexture texture;
		
		EnumPenguin(int modelPointer, ResourceLocation texture)
		{
			// A look without a lit texture passes null as the second texture of its
			// MaterialTexture.
			this(modelPointer, texture, null);
		}
		
		EnumPenguin(int modelPointer, ResourceLocation texture, ResourceLocation litTexture)
		{
			this.modelPointer = modelPointer;
			this.texture = new MaterialTexture(texture, litTexture);
		}
		
		/**
		 * Cached once, so random and NBT loading index one shared array. It is declared after the
		 * constants, so it is filled only once they exist.
		 */
		public static final EnumPenguin[] VALUES = values();
		
		public static EnumPenguin random(Random rand)
		{
			// Uniform over all eight looks, since nextInt(8) gives 0 to 7.
			return VALUES[rand.nextInt(VALUES.length)];
		}
	}
}
