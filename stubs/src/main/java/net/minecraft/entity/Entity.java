// Stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity (host class; only what the mod calls).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider, net.minecraft.command.ICommandSender
{
	private static final DataParameter<Byte> FLAGS = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187191_a);
	private static final DataParameter<String> CUSTOM_NAME = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187194_d);
	private static final DataParameter<Boolean> SILENT = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> NO_GRAVITY = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
	private static int nextEntityID;

	private int entityId = nextEntityID++;
	protected UUID field_96093_i = UUID.randomUUID();
	public World field_70170_p;
	protected EntityDataManager field_70180_af;
	protected Random field_70146_Z = new Random();
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70142_S, field_70137_T, field_70136_U;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public float field_70143_R, field_70138_W, field_70140_Q, field_70141_P, field_82151_R;
	public boolean field_70122_E, field_70123_F, field_70124_G, field_70132_H;
	public boolean field_70128_L, field_70145_X, field_70160_al, field_70158_ak, field_70133_I;
	public int field_70173_aa, field_71088_bW, field_70172_ad, field_71093_bK;
	public boolean field_70171_ac;
	public long field_70118_ct, field_70117_cu, field_70116_cv;
	protected int field_190534_ay;
	private boolean invulnerable;
	private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
	private final List<Entity> riddenByEntities = new ArrayList<>();
	private Entity ridingEntity;
	private NBTTagCompound customEntityData;
	private CapabilityDispatcher capabilityDispatcher;
	private boolean isAddedToWorld;
	public boolean captureDrops;
	public java.util.ArrayList<net.minecraft.entity.item.EntityItem> capturedDrops = new java.util.ArrayList<>();

	public Entity(World worldIn)
	{
		field_70170_p = worldIn;
		func_70107_b(0, 0, 0);
		// Registers only the flags, custom name, silent and no-gravity parameters; Minecraft's
		// Entity also registers air supply and custom name visibility.
		field_70180_af = new EntityDataManager(this);
		field_70180_af.func_187214_a(FLAGS, (byte) 0);
		field_70180_af.func_187214_a(CUSTOM_NAME, "");
		field_70180_af.func_187214_a(SILENT, false);
		field_70180_af.func_187214_a(NO_GRAVITY, false);
		func_70088_a();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		if(!event.getCapabilities().isEmpty())
			capabilityDispatcher = new CapabilityDispatcher(event.getCapabilities(), null);
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public EntityDataManager func_184212_Q()
	{
		return field_70180_af;
	}

	public void func_184206_a(DataParameter<?> key)
	{
	}

	public int func_145782_y()
	{
		return entityId;
	}

	public void func_145769_d(int id)
	{
		entityId = id;
	}

	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	// size and position

	protected void func_70105_a(float width, float height)
	{
		if(width != field_70130_N || height != field_70131_O)
		{
			field_70130_N = width;
			field_70131_O = height;
			AxisAlignedBB bb = func_174813_aQ();
			func_174826_a(new AxisAlignedBB(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72340_a + width, bb.field_72338_b + height, bb.field_72339_c + width));
		}
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float half = field_70130_N / 2.0F;
		func_174826_a(new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half));
	}

	public void func_70101_b(float yaw, float pitch)
	{
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	public void func_70082_c(float yaw, float pitch)
	{
		float oldPitch = field_70125_A;
		float oldYaw = field_70177_z;
		field_70177_z = (float) (field_70177_z + yaw * 0.15D);
		field_70125_A = (float) (field_70125_A - pitch * 0.15D);
		field_70125_A = Math.max(-90.0F, Math.min(90.0F, field_70125_A));
		field_70127_C += field_70125_A - oldPitch;
		field_70126_B += field_70177_z - oldYaw;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		func_70012_b(x, y, z, yaw, pitch);
		field_70126_B = yaw;
		field_70127_C = pitch;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70169_q = field_70142_S = field_70165_t = x;
		field_70167_r = field_70137_T = field_70163_u = y;
		field_70166_s = field_70136_U = field_70161_v = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70634_a(double x, double y, double z)
	{
		func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
	{
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	public AxisAlignedBB func_174813_aQ()
	{
		return boundingBox;
	}

	public void func_174826_a(AxisAlignedBB bb)
	{
		boundingBox = bb;
	}

	public void func_174829_m()
	{
		AxisAlignedBB bb = func_174813_aQ();
		field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
		field_70163_u = bb.field_72338_b;
		field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	public Vec3d func_174791_d()
	{
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	/**
	 * partialTicks is ignored here; Minecraft interpolates from the previous tick's position when
	 * it is not 1.
	 */
	public Vec3d func_174824_e(float partialTicks)
	{
		return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	/**
	 * partialTicks is ignored here; Minecraft interpolates from the previous tick's rotation when
	 * it is not 1.
	 */
	public Vec3d func_70676_i(float partialTicks)
	{
		return Vec3d.func_189986_a(field_70125_A, field_70177_z);
	}

	public EnumFacing func_174811_aO()
	{
		return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
	}

	public double func_70042_X()
	{
		return field_70131_O * 0.75D;
	}

	public double func_70033_W()
	{
		return 0.0D;
	}

	// distances

	public float func_70032_d(Entity entityIn)
	{
		return (float) Math.sqrt(func_70068_e(entityIn));
	}

	public double func_70068_e(Entity entityIn)
	{
		return func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_174818_b(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public double func_174831_c(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
	}

	public boolean func_70112_a(double distance)
	{
		double d = func_174813_aQ().func_72320_b() * 64.0D;
		return distance < d * d;
	}

	// motion

	public void func_70016_h(double x, double y, double z)
	{
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}

	public void func_70024_g(double x, double y, double z)
	{
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
		field_70160_al = true;
	}

	public void func_191958_b(float strafe, float up, float forward, float friction)
	{
		float f = strafe * strafe + up * up + forward * forward;
		if(f >= 1.0E-4F)
		{
			f = Math.max(1.0F, (float) Math.sqrt(f));
			f = friction / f;
			strafe *= f;
			up *= f;
			forward *= f;
			float sin = MathHelper.func_76126_a(field_70177_z * 0.017453292F);
			float cos = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
			field_70159_w += strafe * cos - forward * sin;
			field_70181_x += up;
			field_70179_y += forward * cos + strafe * sin;
		}
	}

	/**
	 * Much reduced from Minecraft's move: no step-up, cobweb slowdown, sneaking edge clamp, or
	 * fire and water checks.
	 */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		if(field_70145_X)
		{
			func_174826_a(func_174813_aQ().func_72317_d(x, y, z));
			func_174829_m();
			return;
		}
		double ox = x, oy = y, oz = z;
		List<AxisAlignedBB> boxes = field_70170_p == null ? Collections.emptyList() : field_70170_p.func_184144_a(this, func_174813_aQ().func_72321_a(x, y, z));
		AxisAlignedBB bb = func_174813_aQ();
		for(AxisAlignedBB b : boxes)
			y = b.func_72323_b(bb, y);
		bb = bb.func_72317_d(0, y, 0);
		for(AxisAlignedBB b : boxes)
			x = b.func_72316_a(bb, x);
		bb = bb.func_72317_d(x, 0, 0);
		for(AxisAlignedBB b : boxes)
			z = b.func_72322_c(bb, z);
		bb = bb.func_72317_d(0, 0, z);
		func_174826_a(bb);
		func_174829_m();
		field_70123_F = ox != x || oz != z;
		field_70124_G = oy != y;
		field_70122_E = field_70124_G && oy < 0.0D;
		field_70132_H = field_70123_F || field_70124_G;
		if(ox != x)
			field_70159_w = 0.0D;
		if(oz != z)
			field_70179_y = 0.0D;
		if(oy != y && field_70170_p == null)
			field_70181_x = 0.0D;
		if(field_70170_p == null)
		{
			if(field_70122_E)
				field_70143_R = 0.0F;
			else if(y < 0.0D)
				field_70143_R -= (float) y;
		}
		else
		{
			BlockPos under = new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u - 0.2D), MathHelper.func_76128_c(field_70161_v));
			net.minecraft.block.state.IBlockState ground = field_70170_p.func_180495_p(under);
			func_184231_a(y, field_70122_E, ground, under);
			if(oy != y)
				ground.func_177230_c().func_176216_a(field_70170_p, this);
			if(func_70041_e_() && field_70122_E && !(func_70093_af() && this instanceof EntityPlayer) && !func_184218_aH())
				ground.func_177230_c().func_176199_a(field_70170_p, under, this);
			func_145775_I();
		}
		field_70140_Q += (float) Math.sqrt(x * x + z * z) * 0.6F;
	}

	protected void func_184231_a(double y, boolean onGroundIn, net.minecraft.block.state.IBlockState state, BlockPos pos)
	{
		if(onGroundIn)
		{
			if(field_70143_R > 0.0F)
				state.func_177230_c().func_180658_a(field_70170_p, pos, this, field_70143_R);
			field_70143_R = 0.0F;
		}
		else if(y < 0.0D)
			field_70143_R -= (float) y;
	}

	protected void func_145775_I()
	{
		AxisAlignedBB bb = func_174813_aQ();
		for(BlockPos pos : BlockPos.func_191532_a(MathHelper.func_76128_c(bb.field_72340_a + 0.001D), MathHelper.func_76128_c(bb.field_72338_b + 0.001D), MathHelper.func_76128_c(bb.field_72339_c + 0.001D), MathHelper.func_76128_c(bb.field_72336_d - 0.001D), MathHelper.func_76128_c(bb.field_72337_e - 0.001D), MathHelper.func_76128_c(bb.field_72334_f - 0.001D)))
		{
			net.minecraft.block.state.IBlockState state = field_70170_p.func_180495_p(pos);
			state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
			func_191955_a(state);
		}
	}

	protected void func_191955_a(net.minecraft.block.state.IBlockState state)
	{
	}

	protected void func_180429_a(BlockPos pos, net.minecraft.block.Block blockIn)
	{
	}

	/**
	 * Always false and leaves the entity in place; Minecraft's version pushes an entity out of a
	 * solid block it is inside.
	 */
	protected boolean func_145771_j(double x, double y, double z)
	{
		return false;
	}

	protected boolean func_70041_e_()
	{
		return true;
	}

	// ticking

	public void func_70071_h_()
	{
		func_70030_z();
	}

	/**
	 * Fire ticks only count down with no burn damage, and falling below -64 kills directly;
	 * Minecraft also handles water, lava and portals here.
	 */
	public void func_70030_z()
	{
		if(ridingEntity != null && ridingEntity.field_70128_L)
			func_184210_p();
		field_70169_q = field_70142_S = field_70165_t;
		field_70167_r = field_70137_T = field_70163_u;
		field_70166_s = field_70136_U = field_70161_v;
		field_70127_C = field_70125_A;
		field_70126_B = field_70177_z;
		if(field_190534_ay > 0)
			--field_190534_ay;
		if(field_70163_u < -64.0D)
			func_70106_y();
		++field_70173_aa;
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	public void func_70100_b_(EntityPlayer entityIn)
	{
	}

	public void func_70108_f(Entity entityIn)
	{
		if(func_184223_x(entityIn) || entityIn.field_70145_X || field_70145_X)
			return;
		double dx = entityIn.field_70165_t - field_70165_t, dz = entityIn.field_70161_v - field_70161_v;
		double max = Math.max(Math.abs(dx), Math.abs(dz));
		if(max >= 0.01D)
		{
			max = Math.sqrt(max);
			dx = dx / max * Math.min(1.0D, 1.0D / max) * 0.05D;
			dz = dz / max * Math.min(1.0D, 1.0D / max) * 0.05D;
			if(!func_184207_aI())
				func_70024_g(-dx, 0.0D, -dz);
			if(!entityIn.func_184207_aI())
				entityIn.func_70024_g(dx, 0.0D, dz);
		}
	}

	public boolean func_184230_a(EntityPlayer player, net.minecraft.util.EnumHand hand)
	{
		return false;
	}

	public boolean func_70067_L()
	{
		return false;
	}

	public boolean func_70104_M()
	{
		return false;
	}

	public boolean func_70075_an()
	{
		return true;
	}

	public boolean func_96092_aw()
	{
		return true;
	}

	/**
	 * Empty here; Minecraft passes the fall on to each passenger.
	 */
	public void func_180430_e(float distance, float damageMultiplier)
	{
	}

	// damage

	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Returns true whenever invulnerability does not block the source; Minecraft's base Entity
		// returns false in both cases.
		return !func_180431_b(source);
	}

	public boolean func_180431_b(DamageSource source)
	{
		return invulnerable && !source.func_76357_e();
	}

	public void func_184224_h(boolean isInvulnerable)
	{
		invulnerable = isInvulnerable;
	}

	public void func_70066_B()
	{
		field_190534_ay = 0;
	}

	public boolean func_70090_H()
	{
		return field_70171_ac;
	}

	/** Drops count of the item at the entity's feet; null when nothing was dropped. */
	@Nullable
	public net.minecraft.entity.item.EntityItem func_145779_a(net.minecraft.item.Item item, int count)
	{
		// Unlike Minecraft, captureDrops is ignored and no pickup delay is set on the spawned
		// item.
		if(count <= 0 || field_70170_p == null || field_70170_p.field_72995_K)
			return null;
		net.minecraft.entity.item.EntityItem drop = new net.minecraft.entity.item.EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, new net.minecraft.item.ItemStack(item, count));
		field_70170_p.func_72838_d(drop);
		return drop;
	}

	public boolean func_180799_ab()
	{
		return field_70170_p != null && field_70170_p.func_72875_a(func_174813_aQ().func_72314_b(-0.1D, -0.4D, -0.1D), net.minecraft.block.material.Material.field_151587_i);
	}

	// flags

	protected boolean func_70083_f(int flag)
	{
		return (field_70180_af.func_187225_a(FLAGS) & 1 << flag) != 0;
	}

	protected void func_70052_a(int flag, boolean set)
	{
		byte b = field_70180_af.func_187225_a(FLAGS);
		field_70180_af.func_187227_b(FLAGS, (byte) (set ? b | 1 << flag : b & ~(1 << flag)));
	}

	public boolean func_70093_af()
	{
		return func_70083_f(1);
	}

	public boolean func_70051_ag()
	{
		return func_70083_f(3);
	}

	public void func_70031_b(boolean sprinting)
	{
		func_70052_a(3, sprinting);
	}

	public boolean func_82150_aj()
	{
		return func_70083_f(5);
	}

	/**
	 * Only reads the invisible flag; Minecraft returns false for spectators and for teammates
	 * allowed to see invisible friends.
	 */
	public boolean func_98034_c(EntityPlayer player)
	{
		return func_82150_aj();
	}

	public boolean func_184202_aL()
	{
		return func_70083_f(6);
	}

	public void func_184195_f(boolean glowing)
	{
		func_70052_a(6, glowing);
	}

	public boolean func_174814_R()
	{
		return field_70180_af.func_187225_a(SILENT);
	}

	public void func_174810_b(boolean silent)
	{
		field_70180_af.func_187227_b(SILENT, silent);
	}

	public boolean func_189652_ae()
	{
		return field_70180_af.func_187225_a(NO_GRAVITY);
	}

	public void func_189654_d(boolean noGravity)
	{
		field_70180_af.func_187227_b(NO_GRAVITY, noGravity);
	}

	public boolean func_175149_v()
	{
		return false;
	}

	// names

	public String func_70005_c_()
	{
		if(func_145818_k_())
			return func_95999_t();
		String s = EntityList.func_75621_b(this);
		return net.minecraft.util.text.translation.I18n.func_74838_a("entity." + (s == null ? "generic" : s) + ".name");
	}

	public ITextComponent func_145748_c_()
	{
		// Plain text only; Minecraft adds team formatting, a hover event and the UUID as insertion
		// text.
		return new TextComponentString(func_70005_c_());
	}

	public String func_95999_t()
	{
		return field_70180_af.func_187225_a(CUSTOM_NAME);
	}

	public void func_96094_a(String name)
	{
		field_70180_af.func_187227_b(CUSTOM_NAME, name);
	}

	public boolean func_145818_k_()
	{
		return !field_70180_af.func_187225_a(CUSTOM_NAME).isEmpty();
	}

	// riding

	public List<Entity> func_184188_bt()
	{
		return riddenByEntities.isEmpty() ? Collections.emptyList() : new ArrayList<>(riddenByEntities);
	}

	@Nullable
	public Entity func_184187_bx()
	{
		return ridingEntity;
	}

	public boolean func_184218_aH()
	{
		return ridingEntity != null;
	}

	public boolean func_184207_aI()
	{
		return !riddenByEntities.isEmpty();
	}

	public boolean func_184196_w(Entity entityIn)
	{
		return riddenByEntities.contains(entityIn);
	}

	public boolean func_184223_x(Entity entityIn)
	{
		return ridingEntity == entityIn || riddenByEntities.contains(entityIn);
	}

	/**
	 * No mount event and no check that the ridden entity accepts passengers, unlike Minecraft; any
	 * other non-null entity is mounted.
	 */
	public boolean func_184205_a(Entity entityIn, boolean force)
	{
		if(entityIn == this || entityIn == null)
			return false;
		if(func_184218_aH())
			func_184210_p();
		ridingEntity = entityIn;
		entityIn.riddenByEntities.add(this);
		return true;
	}

	public void func_184210_p()
	{
		if(ridingEntity != null)
		{
			Entity old = ridingEntity;
			ridingEntity = null;
			old.riddenByEntities.remove(this);
		}
	}

	public void func_184226_ay()
	{
		for(Entity e : new ArrayList<>(riddenByEntities))
			e.func_184210_p();
	}

	public void func_184232_k(Entity passenger)
	{
		if(func_184196_w(passenger))
			passenger.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + passenger.func_70033_W(), field_70161_v);
	}

	public void func_184190_l(Entity entityToUpdate)
	{
	}

	public void func_70034_d(float rotation)
	{
	}

	public float func_70079_am()
	{
		return 0.0F;
	}

	// NBT

	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Writes flat keys such as PosX and MotionX, where Minecraft saves Pos, Motion and
		// Rotation lists, so saved data is not interchangeable.
		compound.func_74780_a("PosX", field_70165_t);
		compound.func_74780_a("PosY", field_70163_u);
		compound.func_74780_a("PosZ", field_70161_v);
		compound.func_74780_a("MotionX", field_70159_w);
		compound.func_74780_a("MotionY", field_70181_x);
		compound.func_74780_a("MotionZ", field_70179_y);
		compound.func_74776_a("Yaw", field_70177_z);
		compound.func_74776_a("Pitch", field_70125_A);
		compound.func_74776_a("FallDistance", field_70143_R);
		compound.func_74768_a("Fire", field_190534_ay);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74757_a("Invulnerable", invulnerable);
		compound.func_74768_a("PortalCooldown", field_71088_bW);
		compound.func_186854_a("UUID", field_96093_i);
		if(func_145818_k_())
			compound.func_74778_a("CustomName", func_95999_t());
		if(func_174814_R())
			compound.func_74757_a("Silent", true);
		if(func_189652_ae())
			compound.func_74757_a("NoGravity", true);
		if(func_184202_aL())
			compound.func_74757_a("Glowing", true);
		if(customEntityData != null)
			compound.func_74782_a("ForgeData", customEntityData);
		if(capabilityDispatcher != null)
			compound.func_74782_a("ForgeCaps", capabilityDispatcher.serializeNBT());
		func_70014_b(compound);
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound)
	{
		// Motion is taken as stored; Minecraft zeroes any component whose magnitude exceeds 10.
		field_70159_w = compound.func_74769_h("MotionX");
		field_70181_x = compound.func_74769_h("MotionY");
		field_70179_y = compound.func_74769_h("MotionZ");
		field_70177_z = compound.func_74760_g("Yaw");
		field_70125_A = compound.func_74760_g("Pitch");
		field_70143_R = compound.func_74760_g("FallDistance");
		field_190534_ay = compound.func_74762_e("Fire");
		field_70122_E = compound.func_74767_n("OnGround");
		invulnerable = compound.func_74767_n("Invulnerable");
		field_71088_bW = compound.func_74762_e("PortalCooldown");
		if(compound.func_186855_b("UUID"))
			field_96093_i = compound.func_186857_a("UUID");
		func_70080_a(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"), field_70177_z, field_70125_A);
		func_96094_a(compound.func_74779_i("CustomName"));
		func_174810_b(compound.func_74767_n("Silent"));
		func_189654_d(compound.func_74767_n("NoGravity"));
		func_184195_f(compound.func_74767_n("Glowing"));
		if(compound.func_74764_b("ForgeData"))
			customEntityData = compound.func_74775_l("ForgeData");
		if(capabilityDispatcher != null && compound.func_74764_b("ForgeCaps"))
			capabilityDispatcher.deserializeNBT(compound.func_74775_l("ForgeCaps"));
		func_70037_a(compound);
	}

	public final boolean isAddedToWorld()
	{
		return isAddedToWorld;
	}

	public void onAddedToWorld()
	{
		isAddedToWorld = true;
	}

	public void onRemovedFromWorld()
	{
		isAddedToWorld = false;
	}

	public boolean shouldRenderInPass(int pass)
	{
		return pass == 0;
	}

	public net.minecraft.item.ItemStack getPickedResult(net.minecraft.util.math.RayTraceResult target)
	{
		// Always empty; Forge's version returns a spawn egg for entities that have one.
		return net.minecraft.item.ItemStack.field_190927_a;
	}

	public int func_70070_b()
	{
		BlockPos pos = new BlockPos(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		return field_70170_p != null && field_70170_p.func_175667_e(pos) ? field_70170_p.func_175626_b(pos, 0) : 0;
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return permLevel <= 0;
	}

	@Override
	public Entity func_174793_f()
	{
		return this;
	}

	public net.minecraft.server.MinecraftServer func_184102_h()
	{
		return field_70170_p == null ? null : field_70170_p.func_73046_m();
	}

	@Nullable
	public Entity func_184204_a(int dimensionIn)
	{
		net.minecraft.server.MinecraftServer server = func_184102_h();
		if(server == null || field_70128_L)
			return null;
		World target = server.func_71218_a(dimensionIn);
		if(target == null)
			return null;
		// Moves this same object into the target world without a teleporter or travel event;
		// Minecraft spawns a copy there, marks this one dead and returns the copy.
		field_71093_bK = dimensionIn;
		field_70170_p.func_72973_f(this);
		field_70170_p = target;
		target.func_72838_d(this);
		return this;
	}

	// names used by the mod in their deobfuscated form
	public AxisAlignedBB getEntityBoundingBox()
	{
		return func_174813_aQ();
	}

	public Vec3d getPositionVector()
	{
		return func_174791_d();
	}

	public double getDistanceSq(BlockPos pos)
	{
		return func_174818_b(pos);
	}

	public void setPosition(double x, double y, double z)
	{
		func_70107_b(x, y, z);
	}

	public float getEyeHeight()
	{
		return func_70047_e();
	}

	public NBTTagCompound getEntityData()
	{
		if(customEntityData == null)
			customEntityData = new NBTTagCompound();
		return customEntityData;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capabilityDispatcher != null && capabilityDispatcher.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return capabilityDispatcher == null ? null : capabilityDispatcher.getCapability(capability, facing);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Entity && ((Entity) o).entityId == entityId;
	}

	@Override
	public int hashCode()
	{
		return entityId;
	}

	@Override
	public String toString()
	{
		return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_70005_c_(), entityId, field_70165_t, field_70163_u, field_70161_v);
	}
}
