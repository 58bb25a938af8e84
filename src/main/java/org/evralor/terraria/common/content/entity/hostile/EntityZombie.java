/*
 * A zombie enemy that comes in eight variants, each bringing its own base stats, texture, optional
 * coloured light and extra drops. The variant is picked at random when the synced data is set up,
 * read back through getType, saved to NBT as its ordinal and restored from it. initProps
 * multiplies the variant's base stats by a random scale. Each accepted contact hit raises a synced
 * counter, and every change of that counter starts one of two alternating swing timers. A fake
 * flag cuts drops down to a rare chance that needs a player killer.
 */
package org.evralor.terraria.common.content.entity.hostile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;
import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.ai.behaviors.FighterAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.utils.Luck;

public class EntityZombie
		extends EntityGenericTerrariaMob<FighterAI>
		implements IGlowingEntity, IFakeEntity
{
	/**
	 * Holds the variant. getType reads it, and every variant-dependent method goes through
	 * getType.
	 */
	public static final DataParameter<EnumZombieType> DATA_TYPE = EntityDataManager.func_187226_a(EntityZombie.class, DataSerializersTC.ZOMBIE_TYPE);
	/**
	 * Counts hits that landed. Its value modulo 2 picks which attackCombo slot starts a swing.
	 */
	public static final DataParameter<Integer> DATA_ATTACK_COMBO = EntityDataManager.func_187226_a(EntityZombie.class, DataSerializers.field_187192_b);
	
	/**
	 * Two swing countdowns. A slot is set to 20 when a swing starts and drops by one per call of
	 * func_70030_z until it reaches zero.
	 */
	public final int[] attackCombo = new int[2];
	/**
	 * Set by makeFake and saved under "Fake". It limits what createDrop adds.
	 */
	public boolean fake;
	
	public EntityZombie(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public String func_70005_c_()
	{
		// Builds the translation key from the lowercased props name, so ZOMBIE gives
		// "entity.terraria:zombies/normal".
		return I18n.func_74838_a("entity.terraria:" + getType().props.name.toLowerCase(Locale.ROOT));
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		
		// Each of the eight variants is equally likely, drawn with the entity's own random source.
		EnumZombieType type = EnumZombieType.random(func_70681_au());
		field_70180_af.func_187214_a(DATA_TYPE, type);
		field_70180_af.func_187214_a(DATA_ATTACK_COMBO, 0);
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// Only reacts to the combo parameter when its count is positive, so the initial 0 starts
		// no swing.
		if(key == DATA_ATTACK_COMBO && field_70180_af.func_187225_a(DATA_ATTACK_COMBO) > 0)
		{
			// Start a new swing only when no combo animation is still playing
			boolean idle = true;
			for(int i : attackCombo)
				if(i > 0)
				{
					idle = false;
					break;
				}
			// Slots alternate between hits: count 3 starts slot 3 % 2 = 1, and count 4 starts slot
			// 0.
			if(idle)
				attackCombo[field_70180_af.func_187225_a(DATA_ATTACK_COMBO) % attackCombo.length] = 20;
		}
		
		// The parent handler still runs for every key, this one included.
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		
		// Twenty calls after a swing starts, both slots are back at zero and the next hit can
		// start a new swing.
		for(int i = 0; i < attackCombo.length; ++i)
			if(attackCombo[i] > 0) --attackCombo[i];
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void FX()
	{
		// Spawns a blood particle once every 20 ticks, except for the SWAMP variant. The spawn
		// point is random inside the entity's box, shrunk by 0.15 on every side.
		if(field_70173_aa % 20 == 0 && getType() != EnumZombieType.SWAMP)
		{
			Vec3d pos = AABBUtils.randomPosWithin(new AxisAlignedBB(field_70165_t + 0.15F, field_70163_u + 0.15F, field_70161_v + 0.15F, field_70165_t + field_70130_N - 0.15F, field_70163_u + field_70131_O - 0.15F, field_70161_v + field_70130_N - 0.15F), func_70681_au());
			// Sideways speed is random, at most 0.028 either way, and the downward speed is 0.05.
			// To this is added 0.075 times the entity's own velocity.
			FXDispatcher.INSTANCE
					.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean()?1:2))
					.setFrameCount(3)
					.setMaxAge(100 + func_70681_au().nextInt(30))
					.setVelocity(new Vec3d(Main.rand.nextFloat(-1F, 1F) * 0.1125F * 0.25F, -0.2F * 0.25F, Main.rand.nextFloat(-1F, 1F) * 0.1125F * 0.25F).func_178787_e(getVel().func_186678_a(0.075F)))
					.setGravity(0.4F)
					.setScale(1.25F - func_70681_au().nextFloat() * 0.25F)
					.setColor(Color.WHITE)
					.noClip(false)
					.setShaded(false)
					.spawn();
		}
	}
	
	@Override
	protected FighterAI createAI()
	{
		// Passes a speed of 1.2 / 4 = 0.3.
		return new FighterAI(this, EntityZombie.DATA_DIRECTION, 1.2F / 4F);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		EnumZombieType type = getType();
		
		// The scale must be chosen first because most stats below multiply by it. At scale 1.1 a
		// ZOMBIE gets 49.5 life, damage round(15.4) = 15 and defense round(6.6) = 7. Knockback
		// resistance is not scaled.
		props.scale = type.generateScale(func_70681_au());
		props.lifeMax = type.props.HP * props.scale;
		props.damage = Math.round(type.props.damage * props.scale);
		props.defense = Math.round(type.props.defense * props.scale);
		props.value = Math.round(type.props.value * props.scale);
		props.knockBackResist = type.props.kbResist;
		
		props.ambienceSound = SoundsTC.AMBIENT_0.sound;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_2.sound;
		props.overrideVel = false;
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		super.gatherEntityStateProperties(props);
		// Adds the variant's props name, such as "zombies/torch", under the key "type".
		props.put("type", getType().props.name);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// A fake zombie drops anything only if it passes the 1-in-20 roll and the source's entity
		// is a player. Failing either check gives an empty list.
		if(fake && Main.rand.nextInt(20) != 0)
			return;
		if(fake && !(source.func_76346_g() instanceof EntityPlayer))
			return;
		
		// The shackle drops when the roll with bound 100 is below 2. The zombie arm drops when the
		// roll with bound 1000 is below 4. Both rolls are independent, so both items can drop
		// together.
		if(Luck.rollLuck(source, 100) < 2)
			drops.add(ItemsTC.SHACKLE.stack());
		
		if(Luck.rollLuck(source, 1000) < 4)
		{
			drops.add(ItemsTC.ZOMBIE_ARM.stack());
		}
		
		// The variant's own drops are appended after the shared ones.
		getType().generateDrops(drops);
	}
	
	public EnumZombieType getType()
	{
		return field_70180_af.func_187225_a(DATA_TYPE);
	}
	
	public MaterialTexture getTexture()
	{
		return getType().getTexture();
	}
	
	public ResourceLocation getEntityTexture()
	{
		return getType().getTexture().getTexture();
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		// Only proceeds when the player is non-null, the two boxes intersect and the other two
		// checks pass.
		if(entityIn != null && func_70089_S() && !field_70170_p.field_72995_K && entityIn.func_174813_aQ().func_72326_a(func_174813_aQ()))
		{
			// The 10 ticks of cooldown are added only when the attack reports success. Raising the
			// counter then sets off the swing logic in func_184206_a.
			if(aiObj.attackCD <= 0 && EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage))
			{
				aiObj.attackCD += 10;
				field_70180_af.func_187227_b(DATA_ATTACK_COMBO, field_70180_af.func_187225_a(DATA_ATTACK_COMBO) + 1);
			}
		}
	}
	
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		return getType().getLight(this, partialTicks);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// Saved as the ordinal, so the save format depends on the enum constants keeping their
		// order.
		compound.func_74768_a("Type", getType().ordinal());
		compound.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// The modulo keeps a larger stored number in range, so 9 gives 9 % 8 = 1, which is BALD.
		field_70180_af.func_187227_b(DATA_TYPE, EnumZombieType.VALUES[compound.func_74762_e("Type") % EnumZombieType.VALUES.length]);
		this.fake = compound.func_74767_n("Fake");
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
	
	/**
	 * Base stats for each variant, with value given through Economy.value.
	 */
	public static class ZombieProps
	{
		public static final ZombieProps NORMAL = new ZombieProps("zombies/normal", 45F, 14F, 6F, 0.5F, Economy.value(60, 0, 0, 0)),
				BALD = new ZombieProps("zombies/bald", 40F, 15F, 5F, 0.5F, Economy.value(65, 0, 0, 0)),
				PINCUSHION = new ZombieProps("zombies/pincushion", 50F, 16F, 8F, 0.55F, Economy.value(60, 0, 0, 0)),
				SLIMED = new ZombieProps("zombies/slimed", 40F, 13F, 6F, 0.45F, Economy.value(55, 0, 0, 0)),
				SWAMP = new ZombieProps("zombies/swamp", 45F, 13F, 8F, 0.55F, Economy.value(80, 0, 0, 0)),
				TWIGGY = new ZombieProps("zombies/twiggy", 45F, 16F, 4F, 0.45F, Economy.value(70, 0, 0, 0)),
				FEMALE = new ZombieProps("zombies/female", 38F, 12F, 4F, 0.4F, Economy.value(65, 0, 0, 0)),
				TORCH = new ZombieProps("zombies/torch", 45F, 14F, 6F, 0.5F, Economy.value(60, 0, 0, 0));
		
		public final String name;
		/**
		 * HP, damage and defense are multiplied by the scale in initProps, while kbResist is used
		 * as is.
		 */
		public final float HP, damage, defense, kbResist;
		public final int value;
		
		public ZombieProps(String name, float HP, float damage, float defense, float kbResist, int value)
		{
			this.name = name;
			this.HP = HP;
			this.damage = damage;
			this.defense = defense;
			this.kbResist = kbResist;
			this.value = value;
		}
	}
	
	public enum EnumZombieType
	{
		/**
		 * In this list each modelPointer equals the constant's ordinal, 0 through 7.
		 */
		ZOMBIE(ZombieProps.NORMAL, 0, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/normal.png"))),
		BALD(ZombieProps.BALD, 1, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/bald.png"))),
		PINCUSHION(ZombieProps.PINCUSHION, 2, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/pincushion.png"))),
		SLIMED(ZombieProps.SLIMED, 3, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/slimed.png"))),
		SWAMP(ZombieProps.SWAMP, 4, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/swamp.png"))),
		TWIGGY(ZombieProps.TWIGGY, 5, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/twiggy.png"))),
		FEMALE(ZombieProps.FEMALE, 6, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/female.png"))),
		/**
		 * TORCH always has scale 1 and drops 5 to 20 torches, since 5 + nextInt(16) ranges from 5
		 * to 20.
		 */
		TORCH(ZombieProps.TORCH, 7, new MaterialTexture(InfoTC.tx("entity/hostile/zombie/torch.png")), r -> 1F, drops -> drops.add(BlocksTC.TORCH.stack(5 + ThreadLocalRandom.current()
				.nextInt(16))));
		
		public final ZombieProps props;
		public final int modelPointer;
		/**
		 * By default the scale falls between 0.9 and just under 1.1.
		 */
		private Function<Random, Float> scaleGen = r -> 0.9F + r.nextFloat() * 0.2F;
		private final MaterialTexture texture;
		/**
		 * Stays null unless setLight is called, and the static block calls it only for TORCH.
		 */
		private ColoredLight.Builder light;
		/**
		 * By default a variant adds no extra drops.
		 */
		private Consumer<NonNullList<ItemStack>> drops = stacks ->
		{
		};
		
		EnumZombieType(ZombieProps props, int modelPointer, MaterialTexture texture)
		{
			this.props = props;
			this.modelPointer = modelPointer;
			this.texture = texture;
		}
		
		EnumZombieType(ZombieProps props, int modelPointer, MaterialTexture texture, Function<Random, Float> scaleGen, Consumer<NonNullList<ItemStack>> drops)
		{
			this.props = props;
			this.modelPointer = modelPointer;
			this.scaleGen = scaleGen;
			this.texture = texture;
			this.drops = drops;
		}
		
		public void setLight(ColoredLight.Builder light)
		{
			this.light = light;
		}
		
		public ColoredLight getLight(EntityZombie zomb, float partialTicks)
		{
			// Returns null when the variant has no light. Otherwise the shared builder is
			// positioned at the given zombie and built fresh on every call.
			return light == null ? null : light.pos(zomb, partialTicks).build();
		}
		
		public float generateScale(Random rng)
		{
			return scaleGen.apply(rng);
		}
		
		public void generateDrops(NonNullList<ItemStack> stacks)
		{
			drops.accept(stacks);
		}
		
		public MaterialTexture getTexture()
		{
			return texture;
		}
		
		public ZombieProps getProps()
		{
			return props;
		}
		
		/**
		 * The values array is cached once, and both random and NBT loading index into it.
		 */
		public static final EnumZombieType[] VALUES = values();
		
		public static EnumZombieType random(Random rng)
		{
			return VALUES[rng.nextInt(VALUES.length)];
		}
		
		static
		{
			// PINCUSHION drops 1 to 9 wooden arrows.
			PINCUSHION.drops = drops -> drops.add(ItemsTC.WOODEN_ARROW.stack(1 + ThreadLocalRandom.current().nextInt(9)));
			SLIMED.drops = drops ->
			{
				Random rng = ThreadLocalRandom.current();
				// SLIMED drops 1 to 3 gel, plus a slime staff with a 1 in 10000 chance.
				drops.add(ItemsTC.GEL.stack(1 + rng.nextInt(3)));
				if(rng.nextInt(10000) == 0)
					drops.add(ItemsTC.SLIME_STAFF.stack());
			};
			// Gives TORCH a warm light with radius 11, which produceColoredLight picks up through
			// getLight.
			TORCH.setLight(ColoredLight.builder().color(1F, 0.95F, 0.8F).radius(11F));
		}
	}
}
