/*
 * Defines a flying jungle enemy with six variants whose stats, name, model number and texture
 * follow the variant held in a synced data parameter. initProps sets the scale, which is either
 * forced through the constructor or rolled between 0.85 and 1.15. It then picks a random variant
 * and fills in that variant's stats. The variant is saved and restored as its ordinal. A short
 * sting animation is driven by stingTimer: handleAnimation starts it, each update advances it, and
 * two client-only curves read it.
 */
package org.evralor.terraria.common.content.entity.hostile;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.entity.IAnimatableEntity;
import org.evralor.terraria.api.entity.IAttackHookEntity;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.FlyingAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.utils.Luck;

public class EntityHornet
		extends EntityGenericTerrariaMob<FlyingAI>
		implements IAttackHookEntity, IAnimatableEntity, IFakeEntity
{
	/**
	 * Synced variant; func_70088_a registers it with a random default that setType later
	 * overwrites.
	 */
	private static final DataParameter<EnumHornet> DATA_TYPE = EntityDataManager.func_187226_a(EntityHornet.class, DataSerializersTC.HORNET_TYPE);
	
	/**
	 * Null means initProps rolls a random scale.
	 */
	private final Float forceScale;
	
	/**
	 * Set by makeFake and saved under Fake; createDrop uses it to thin out loot.
	 */
	public boolean fake;
	
	/**
	 * Holds the last value given to setType and is what gets saved, while getType reads the synced
	 * parameter instead.
	 */
	protected EnumHornet type;
	
	public EntityHornet(World worldIn)
	{
		super(worldIn);
		forceScale = null;
	}
	
	public EntityHornet(World worldIn, Float forceScale)
	{
		super(worldIn);
		this.forceScale = forceScale;
	}
	
	@Override
	public String func_70005_c_()
	{
		// Scale below 0.9 adds .s and above 1.1 adds .b; for example, a leafy hornet at scale 0.87
		// looks up entity.terraria:hornets/leafy.s.
		String size = getScale() < 0.9F ? ".s" : getScale() > 1.1F ? ".b" : "";
		return I18n.func_74838_a("entity.terraria:hornets/" + getType().name().toLowerCase(Locale.ROOT) + size);
	}
	
	@Override
	protected FlyingAI createAI()
	{
		return new FlyingAI(this, BiomeTypesTC.JUNGLE);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// A fake hornet passes this check one time in 20, and then still needs a player as the
		// killing entity.
		if(fake && Main.rand.nextInt(20) != 0)
			return;
		
		if(fake && !(source.func_76346_g() instanceof EntityPlayer))
			return;
		
		// The stinger is certain in expert mode and has a two-in-three chance otherwise; the
		// bezoar and the armor piece each get their own Luck.rollLuckZero roll with 100.
		if(Main.expertMode || Main.rand.nextInt(3) != 0)
			drops.add(ItemsTC.STINGER.stack());
		if(Luck.rollLuckZero(source, 100))
			drops.add(ItemsTC.BEZOAR.stack());
		if(Luck.rollLuckZero(source, 100))
			switch(Main.rand.nextInt(3))
			{
			case 0:
				drops.add(ArmorTC.ANCIENT_COBALT_ARMOR.helmet.stack());
				break;
			case 1:
				drops.add(ArmorTC.ANCIENT_COBALT_ARMOR.chestplate.stack());
				break;
			default:
				drops.add(ArmorTC.ANCIENT_COBALT_ARMOR.leggings.stack());
				break;
			}
	}
	
	@Override
	public void onDamageDealt(Entity victim, float HP, @Nullable Entity intermediate, DamageSource source, EnumDamageType type)
	{
		// Only living victims are poisoned. In expert mode, half the hits give a duration of 200
		// and the rest a value from next(20, 100); otherwise one hit in three gives 200.
		if(victim instanceof EntityLivingBase)
		{
			IBuffData bd = IBuffData.get((EntityLivingBase) victim);
			if(Main.expertMode)
				bd.applyBuffBy(BuffsTC.POISONED, Main.rand.nextBoolean() ? 200 : Main.rand.next(20, 100), 0, this);
			else if(Main.rand.nextInt(3) == 0)
				bd.applyBuffBy(BuffsTC.POISONED, 200, 0, this);
		}
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// A forced scale wins; the random range reaches past both name thresholds, so .s and .b
		// forms can appear.
		final float scale = forceScale != null ? forceScale : Main.rand.nextFloat(0.85F, 1.15F);
		setScale(scale);
		
		setType(EnumHornet.random(func_70681_au()));
		
		props.width = 34F;
		props.height = 32F;
		
		// Each of the six variants has a case, so every stat set here is defined whichever variant
		// was rolled.
		switch(getType())
		{
		case HORNET:
			props.type = 42;
			
			props.damage = 26;
			props.defense = 12F;
			
			props.lifeMax = 48F;
			props.knockBackResist = 0.5F;
			break;
		case FATTY:
			props.type = 231;
			
			props.damage = 22;
			props.defense = 16F;
			
			props.lifeMax = 50F;
			props.knockBackResist = 0.3F;
			break;
		case HONEY:
			props.type = 232;
			
			props.damage = 28;
			props.defense = 12F;
			
			props.lifeMax = 42F;
			props.knockBackResist = 0.6F;
			break;
		case LEAFY:
			props.type = 233;
			
			props.damage = 30;
			props.defense = 14F;
			
			props.lifeMax = 38F;
			props.knockBackResist = 0.45F;
			break;
		case SPIKEY:
			props.type = 234;
			
			props.damage = 32;
			props.defense = 6F;
			
			props.lifeMax = 42F;
			props.knockBackResist = 0.55F;
			break;
		case STINGY:
			props.type = 235;
			
			props.damage = 34;
			props.defense = 4F;
			
			props.lifeMax = 38F;
			props.knockBackResist = 0.6F;
			break;
		}
		
		props.value = 200;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		
		props.noGravity = true;
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// Exposes the variant's model number as a decimal string under the key model.
		props.put("model", Integer.toString(getType().modelPointer));
		super.gatherEntityStateProperties(props);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(DATA_TYPE, EnumHornet.random(func_70681_au()));
	}
	
	/**
	 * Updates both the plain field and the synced parameter, and returns this for chaining.
	 */
	public EntityHornet setType(EnumHornet type)
	{
		this.type = type;
		field_70180_af.func_187227_b(DATA_TYPE, type);
		return this;
	}
	
	public EnumHornet getType()
	{
		return field_70180_af.func_187225_a(DATA_TYPE);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74768_a("Type", type.ordinal());
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// The stored ordinal indexes VALUES directly, so a number outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		setType(EnumHornet.VALUES[nbt.func_74762_e("Type")]);
		fake = nbt.func_74767_n("Fake");
	}
	
	/**
	 * A value of -1 means idle; a sting counts from 0 up to 9 and returns to -1 on reaching 10.
	 */
	public int stingTimer = -1;
	
	@SideOnly(Side.CLIENT)
	public float getStingMult(float partialTicks)
	{
		float st = stingTimer + partialTicks;
		// Rises over the first 3 units, holds at 1 until 7 and falls to 0 at 10; for example,
		// stingTimer 8 with partialTicks 0.5 gives (10 - 8.5) / 3 = 0.5.
		return stingTimer == -1 ? 0 : st < 3 ? st / 3 : st > 7 ? (10 - st) / 3 : 1;
	}
	
	@SideOnly(Side.CLIENT)
	public float getStingProgress(float partialTicks)
	{
		// Grows linearly from 0 to 1 over the 10-step run and is capped at 1.
		return stingTimer == -1 ? 0 : Math.min(10, stingTimer + partialTicks) / 10;
	}
	
	@Override
	public void handleAnimation(int id, NBTTagCompound data)
	{
		// Animation 0 restarts the sting from the beginning, even in the middle of a run.
		if(id == 0)
			stingTimer = 0;
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		
		// Plays animation 0 whenever ai[1] holds exactly 101.
		if(ai[1] == 101F)
			playAnimation(0);
		
		if(stingTimer >= 0)
		{
			++stingTimer;
			if(stingTimer >= 10)
				stingTimer = -1;
		}
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().texture.getTexture();
	}
	
	@Override
	public void makeFake()
	{
		this.fake = true;
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
	
	public enum EnumHornet
	{
		HORNET(0, InfoTC.tx("entity/hostile/hornets/hornet.png")),
		FATTY(1, InfoTC.tx("entity/hostile/hornets/fatty.png")),
		HONEY(2, InfoTC.tx("entity/hostile/hornets/honey.png")),
		LEAFY(3, InfoTC.tx("entity/hostile/hornets/leafy.png")),
		SPIKEY(4, InfoTC.tx("entity/hostile/hornets/spikey.png")),
		STINGY(5, InfoTC.tx("entity/hostile/hornets/stingy.png")),
		;
		
		public final int modelPointer;
		public final MaterialTexture texture;
		/**
		 * Cached array used by random and by NBT loading.
		 */
		public static final EnumHornet[] VALUES = values();
		
		/**
		 * Every constant uses this form, so no lit texture is supplied; modelPointer matches each
		 * constant's ordinal.
		 */
		EnumHornet(int modelPointer, ResourceLocation texture)
		{
			this(modelPointer, texture, null);
		}
		
		EnumHornet(int modelPointer, ResourceLocation texture, ResourceLocation litTexture)
		{
			this.modelPointer = modelPointer;
			this.texture = new MaterialTexture(texture, litTexture);
		}
		
		public static EnumHornet random(Random rand)
		{
			return VALUES[rand.nextInt(VALUES.length)];
		}
	}
}
