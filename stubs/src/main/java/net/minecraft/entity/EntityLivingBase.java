// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase (host class; only what the mod calls).
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class EntityLivingBase extends Entity
{
	public static final UUID field_110156_b = UUID.nameUUIDFromBytes("sprinting speed boost".getBytes(java.nio.charset.StandardCharsets.UTF_8));
	public static final AttributeModifier field_110157_c = new AttributeModifier(field_110156_b, "Sprinting speed boost", 0.30000001192092896D, 2).func_111168_a(false);
	private static final DataParameter<Float> HEALTH = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.field_187193_c);
	private AbstractAttributeMap attributeMap;
	private final CombatTracker combatTracker = new CombatTracker(this);
	private ItemStack mainHand = ItemStack.field_190927_a;
	private ItemStack offHand = ItemStack.field_190927_a;
	public int field_70737_aN, field_70738_aO, field_70725_aQ, field_70724_aR, field_110158_av;
	public float field_70739_aP, field_70727_aS, field_70726_aT;
	public int field_70773_bE;
	protected int field_70708_bq;
	public float field_70759_as, field_70758_at, field_70761_aq, field_70760_ar;
	public float field_70721_aZ, field_184618_aE, field_184619_aG;
	public float field_70702_br, field_70701_bs, field_191988_bg;
	public float field_70733_aJ, field_70732_aI;
	public boolean field_82175_bq;
	public EnumHand field_184622_au = EnumHand.MAIN_HAND;
	public boolean field_70703_bu;
	protected int field_70718_bc;
	protected EntityPlayer field_70717_bb;
	protected float field_110153_bc;
	private EntityLivingBase revengeTarget;
	private int revengeTimer;
	private EntityLivingBase lastAttackedEntity;
	private int lastAttackedEntityTime;
	public int field_70771_an = 20;
	private float landMovementFactor = 0.1F;
	public float field_70747_aH = 0.02F;

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
		func_110147_ax();
		func_70606_j(func_110138_aP());
		field_70138_W = 0.6F;
		field_70761_aq = field_70177_z;
		field_70759_as = field_70177_z;
	}

	@Override
	protected void func_70088_a()
	{
		field_70180_af.func_187214_a(HEALTH, 1.0F);
	}

	protected void func_110147_ax()
	{
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
	}

	public AbstractAttributeMap func_110140_aT()
	{
		if(attributeMap == null)
			attributeMap = new AttributeMap();
		return attributeMap;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return func_110140_aT().func_111151_a(attribute);
	}

	public CombatTracker func_110142_aN()
	{
		return combatTracker;
	}

	public Random func_70681_au()
	{
		return field_70146_Z;
	}

	// health

	public final float func_110143_aJ()
	{
		return field_70180_af.func_187225_a(HEALTH);
	}

	public void func_70606_j(float health)
	{
		field_70180_af.func_187227_b(HEALTH, MathHelper.func_76131_a(health, 0.0F, func_110138_aP()));
	}

	public final float func_110138_aP()
	{
		return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	/**
	 * Forge's heal event is not posted here, so it can't change or cancel the amount, and a
	 * negative amount still lowers health, unlike the game.
	 */
	public void func_70691_i(float amount)
	{
		float health = func_110143_aJ();
		if(health > 0.0F)
			func_70606_j(health + amount);
	}

	@Override
	public boolean func_70089_S()
	{
		return !field_70128_L && func_110143_aJ() > 0.0F;
	}

	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio)
	{
		net.minecraftforge.event.entity.living.LivingKnockBackEvent event = net.minecraftforge.common.ForgeHooks.onLivingKnockBack(this, attacker, strength, xRatio, zRatio);
		if(event.isCanceled())
			return;
		strength = event.getStrength();
		xRatio = event.getRatioX();
		zRatio = event.getRatioZ();
		if(field_70146_Z.nextDouble() >= func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e())
		{
			field_70160_al = true;
			float f = MathHelper.func_76133_a(xRatio * xRatio + zRatio * zRatio);
			field_70159_w = field_70159_w / 2D - xRatio / f * strength;
			field_70179_y = field_70179_y / 2D - zRatio / f * strength;
			if(field_70122_E)
				field_70181_x = Math.min(0.4D, field_70181_x / 2D + strength);
		}
	}

	/**
	 * Unlike the game, this stub posts no Forge attack event and has no shield blocking or totem
	 * check.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if(func_180431_b(source) || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F)
			return false;
		if(field_70172_ad > field_70771_an / 2F && amount <= field_110153_bc)
			return false;
		if(field_70172_ad > field_70771_an / 2F)
		{
			func_70665_d(source, amount - field_110153_bc);
			field_110153_bc = amount;
		}
		else
		{
			field_110153_bc = amount;
			field_70172_ad = field_70771_an;
			func_70665_d(source, amount);
			field_70738_aO = field_70737_aN = 10;
			Entity hitter = source.func_76346_g();
			if(hitter != null)
			{
				double dx = hitter.field_70165_t - field_70165_t, dz = hitter.field_70161_v - field_70161_v;
				while(dx * dx + dz * dz < 1.0E-4D)
				{
					dx = (Math.random() - Math.random()) * 0.01D;
					dz = (Math.random() - Math.random()) * 0.01D;
				}
				func_70653_a(hitter, 0.4F, dx, dz);
			}
		}
		Entity attacker = source.func_76346_g();
		if(attacker instanceof EntityLivingBase)
			func_70604_c((EntityLivingBase) attacker);
		if(attacker instanceof EntityPlayer)
		{
			field_70718_bc = 100;
			field_70717_bb = (EntityPlayer) attacker;
		}
		if(func_110143_aJ() <= 0.0F)
		{
			SoundEvent death = func_184615_bR();
			if(death != null)
				func_184185_a(death, func_70599_aP(), func_70647_i());
			func_70645_a(source);
		}
		else
		{
			SoundEvent hurt = func_184601_bQ(source);
			if(hurt != null)
				func_184185_a(hurt, func_70599_aP(), func_70647_i());
		}
		return true;
	}

	/**
	 * Damage is taken at full value here: armor, potion effects, absorption and Forge's hurt and
	 * damage events play no part, as they do in the game.
	 */
	protected void func_70665_d(DamageSource source, float amount)
	{
		if(!func_180431_b(source) && amount > 0.0F)
		{
			combatTracker.func_76122_a(source, func_110143_aJ(), amount);
			func_70606_j(func_110143_aJ() - amount);
		}
	}

	/**
	 * The looting level passed on is always 0 here and no Forge drops event is posted, unlike the
	 * game.
	 */
	public void func_70645_a(DamageSource cause)
	{
		if(ForgeHooks.onLivingDeath(this, cause))
			return;
		if(!field_70170_p.field_72995_K)
			func_184610_a(field_70718_bc > 0, 0, cause);
	}

	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
	}

	/**
	 * Unlike the game, the 20th death tick removes the entity without dropping experience or
	 * spawning particles.
	 */
	protected void func_70609_aI()
	{
		++field_70725_aQ;
		if(field_70725_aQ == 20)
			func_70106_y();
	}

	@Nullable
	public EntityLivingBase func_70643_av()
	{
		return revengeTarget;
	}

	public void func_70604_c(@Nullable EntityLivingBase target)
	{
		revengeTarget = target;
		revengeTimer = field_70173_aa;
	}

	@Nullable
	public EntityLivingBase func_110144_aD()
	{
		return lastAttackedEntity;
	}

	public int func_142013_aG()
	{
		return lastAttackedEntityTime;
	}

	// sounds

	@Nullable
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn)
	{
		return null;
	}

	@Nullable
	protected SoundEvent func_184615_bR()
	{
		return null;
	}

	protected float func_70599_aP()
	{
		return 1.0F;
	}

	protected float func_70647_i()
	{
		return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F;
	}

	/**
	 * Always the NEUTRAL category at the block position here; the game uses the entity's own
	 * category and exact coordinates.
	 */
	public void func_184185_a(SoundEvent soundIn, float volume, float pitch)
	{
		if(!func_174814_R() && field_70170_p != null)
			field_70170_p.func_184133_a(null, func_180425_c(), soundIn, net.minecraft.util.SoundCategory.NEUTRAL, volume, pitch);
	}

	// held items

	public ItemStack func_184614_ca()
	{
		return func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	public ItemStack func_184592_cb()
	{
		return func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return hand == EnumHand.OFF_HAND ? func_184592_cb() : func_184614_ca();
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		func_184201_a(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND, stack);
	}

	/**
	 * Only the two hand slots are stored; armor slots give the empty stack and func_184201_a
	 * ignores them, unlike the game's mobs.
	 */
	public ItemStack func_184582_a(EntityEquipmentSlot slot)
	{
		return slot == EntityEquipmentSlot.MAINHAND ? mainHand : slot == EntityEquipmentSlot.OFFHAND ? offHand : ItemStack.field_190927_a;
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack)
	{
		if(slot == EntityEquipmentSlot.MAINHAND)
			mainHand = stack;
		else if(slot == EntityEquipmentSlot.OFFHAND)
			offHand = stack;
	}

	// the hand and stack in use, and the ticks left of that use
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	protected EnumHand activeHand = EnumHand.MAIN_HAND;

	public boolean func_184587_cr()
	{
		return !field_184627_bm.func_190926_b();
	}

	public EnumHand func_184600_cs()
	{
		return activeHand;
	}

	public int func_184605_cv()
	{
		return field_184628_bn;
	}

	public EnumHandSide func_184591_cq()
	{
		return EnumHandSide.RIGHT;
	}

	// movement

	protected boolean func_70610_aX()
	{
		return func_110143_aJ() <= 0.0F;
	}

	protected float func_175134_bD()
	{
		return 0.42F;
	}

	/**
	 * Unlike the game, jump boost does not raise the jump and Forge's jump event is not posted.
	 */
	protected void func_70664_aZ()
	{
		field_70181_x = func_175134_bD();
		if(func_70051_ag())
		{
			float f = field_70177_z * 0.017453292F;
			field_70159_w -= MathHelper.func_76126_a(f) * 0.2F;
			field_70179_y += MathHelper.func_76134_b(f) * 0.2F;
		}
		field_70160_al = true;
	}

	@Override
	public void func_70031_b(boolean sprinting)
	{
		super.func_70031_b(sprinting);
		IAttributeInstance speed = func_110148_a(SharedMonsterAttributes.field_111263_d);
		if(speed.func_111127_a(field_110156_b) != null)
			speed.func_111124_b(field_110157_c);
		if(sprinting)
			speed.func_111121_a(field_110157_c);
	}

	public int func_70654_ax()
	{
		return field_70708_bq;
	}

	protected void func_82167_n(Entity entityIn)
	{
		entityIn.func_70108_f(this);
	}

	public boolean func_70613_aW()
	{
		return field_70170_p != null && !field_70170_p.field_72995_K;
	}

	public void func_70637_d(boolean jumping)
	{
		field_70703_bu = jumping;
	}

	public float func_70689_ay()
	{
		return landMovementFactor;
	}

	public void func_70659_e(float speed)
	{
		landMovementFactor = speed;
	}

	public boolean func_70617_f_()
	{
		return false;
	}

	/**
	 * Ground friction is fixed at 0.546, the game's 0.6 × 0.91 for common blocks; water, lava,
	 * ladder and elytra movement are absent here.
	 */
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		func_191958_b(strafe, vertical, forward, field_70122_E ? func_70689_ay() : field_70747_aH);
		func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		if(!func_189652_ae())
			field_70181_x -= 0.08D;
		field_70181_x *= 0.98D;
		float slip = field_70122_E ? 0.546F : 0.91F;
		field_70159_w *= slip;
		field_70179_y *= slip;
		field_184618_aE = field_70721_aZ;
		double dx = field_70165_t - field_70169_q, dz = field_70161_v - field_70166_s;
		float swing = Math.min(1.0F, MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F);
		field_70721_aZ += (swing - field_70721_aZ) * 0.4F;
		field_184619_aG += field_70721_aZ;
	}

	@Override
	public void func_70071_h_()
	{
		// Forge's hook: a cancelled LivingUpdateEvent skips the update.
		if(net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this)))
			return;
		super.func_70071_h_();
		func_70636_d();
		field_70760_ar = field_70761_aq;
		field_70758_at = field_70759_as;
		if(field_70737_aN > 0)
			--field_70737_aN;
		if(field_70172_ad > 0)
			--field_70172_ad;
		if(field_70718_bc > 0)
			--field_70718_bc;
		else
			field_70717_bb = null;
		if(func_110143_aJ() <= 0.0F)
			func_70609_aI();
	}

	/**
	 * Unlike the game, jumping only works on the ground: an entity in water or lava does not swim
	 * upward here.
	 */
	public void func_70636_d()
	{
		if(Math.abs(field_70159_w) < 0.003D)
			field_70159_w = 0.0D;
		if(Math.abs(field_70181_x) < 0.003D)
			field_70181_x = 0.0D;
		if(Math.abs(field_70179_y) < 0.003D)
			field_70179_y = 0.0D;
		if(func_70610_aX())
		{
			field_70703_bu = false;
			field_70702_br = 0.0F;
			field_191988_bg = 0.0F;
		}
		else if(!field_70170_p.field_72995_K)
			func_70626_be();
		if(field_70773_bE > 0)
			--field_70773_bE;
		if(field_70703_bu && field_70122_E && field_70773_bE == 0)
		{
			func_70664_aZ();
			field_70773_bE = 10;
		}
		field_70702_br *= 0.98F;
		field_191988_bg *= 0.98F;
		func_191986_a(field_70702_br, field_70701_bs, field_191988_bg);
		if(!field_70170_p.field_72995_K)
			for(Entity e : field_70170_p.func_72839_b(this, func_174813_aQ()))
				if(e.func_70104_M())
					func_82167_n(e);
	}

	protected void func_70626_be()
	{
	}

	public boolean func_70685_l(Entity entityIn)
	{
		return field_70170_p.func_72933_a(new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), new Vec3d(entityIn.field_70165_t, entityIn.field_70163_u + entityIn.func_70047_e(), entityIn.field_70161_v)) == null;
	}

	/**
	 * partialTicks is ignored: the look vector always uses the current pitch and head yaw, with no
	 * interpolation.
	 */
	@Override
	public Vec3d func_70676_i(float partialTicks)
	{
		return Vec3d.func_189986_a(field_70125_A, field_70759_as);
	}

	@Override
	public float func_70079_am()
	{
		return field_70759_as;
	}

	@Override
	public void func_70034_d(float rotation)
	{
		field_70759_as = rotation;
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	@Override
	public boolean func_70104_M()
	{
		return func_70089_S() && !func_70617_f_();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("Health", func_110143_aJ());
		compound.func_74768_a("HurtTime", field_70737_aN);
		compound.func_74768_a("DeathTime", field_70725_aQ);
		compound.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(func_110140_aT()));
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		if(compound.func_150297_b("Attributes", 9))
			SharedMonsterAttributes.func_151475_a(func_110140_aT(), compound.func_150295_c("Attributes", 10));
		if(compound.func_150297_b("Health", 99))
			func_70606_j(compound.func_74760_g("Health"));
		field_70737_aN = compound.func_74762_e("HurtTime");
		field_70725_aQ = compound.func_74762_e("DeathTime");
	}
}
