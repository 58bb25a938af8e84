// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayer (host class; only what the mod calls).
package net.minecraft.entity.player;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase
{
	private final GameProfile gameProfile;
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	protected FoodStats field_71100_bB = new FoodStats();
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	public int field_71068_ca;
	public int field_71067_cb;
	public float field_71106_cc;
	public float field_71107_bF, field_71109_bG;
	private final java.util.Map<StatBase, Integer> stats = new java.util.HashMap<>();

	public EntityPlayer(World worldIn, GameProfile gameProfileIn)
	{
		super(worldIn);
		gameProfile = gameProfileIn;
		if(gameProfileIn != null && gameProfileIn.getId() != null)
			field_96093_i = gameProfileIn.getId();
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188792_h);
	}

	public GameProfile func_146103_bH()
	{
		return gameProfile;
	}

	public GameProfile getGameProfile()
	{
		return gameProfile;
	}

	@Override
	public String func_70005_c_()
	{
		return gameProfile == null ? "Player" : gameProfile.getName();
	}

	@Override
	public boolean func_175149_v()
	{
		return false;
	}

	public boolean isSpectator()
	{
		return func_175149_v();
	}

	public boolean func_175144_cb()
	{
		return false;
	}

	public boolean func_184812_l_()
	{
		return field_71075_bZ.field_75098_d;
	}

	public String getDisplayNameString()
	{
		return func_70005_c_();
	}

	public boolean func_175148_a(EnumPlayerModelParts part)
	{
		return true;
	}

	public void func_145747_a(ITextComponent component)
	{
	}

	public void func_146105_b(ITextComponent chatComponent, boolean actionBar)
	{
	}

	public CooldownTracker func_184811_cZ()
	{
		return cooldownTracker;
	}

	public FoodStats func_71024_bL()
	{
		return field_71100_bB;
	}

	public boolean func_70996_bM()
	{
		return func_110143_aJ() > 0.0F && func_110143_aJ() < func_110138_aP();
	}

	public void func_71064_a(StatBase stat, int amount)
	{
		if(stat != null)
			stats.merge(stat, amount, Integer::sum);
	}

	public void func_71001_a(Entity entityIn, int quantity)
	{
	}

	@Override
	public ItemStack func_184614_ca()
	{
		return field_71071_by.func_70448_g();
	}

	@Override
	public ItemStack func_184586_b(EnumHand hand)
	{
		return hand == EnumHand.MAIN_HAND ? func_184614_ca() : field_71071_by.field_184439_c.get(0);
	}

	@Override
	public ItemStack func_184592_cb()
	{
		return field_71071_by.field_184439_c.get(0);
	}

	@Override
	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		if(hand == EnumHand.MAIN_HAND)
			field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
		else
			field_71071_by.field_184439_c.set(0, stack);
	}

	public EnumActionResult func_190775_a(Entity entity, EnumHand hand)
	{
		if(func_175149_v())
			return EnumActionResult.PASS;
		ItemStack stack = func_184586_b(hand);
		ItemStack copy = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
		EnumActionResult cancelResult = net.minecraftforge.common.ForgeHooks.onInteractEntity(this, entity, hand);
		if(cancelResult != null)
			return cancelResult;
		if(entity.func_184230_a(this, hand))
		{
			if(field_71075_bZ.field_75098_d && stack == func_184586_b(hand) && stack.func_190916_E() < copy.func_190916_E())
				stack.func_190920_e(copy.func_190916_E());
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}

	@Override
	public EnumHandSide func_184591_cq()
	{
		return EnumHandSide.RIGHT;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		if(field_71075_bZ.field_75102_a && !source.func_76357_e())
			return false;
		return super.func_70097_a(source, amount);
	}

	@Override
	public void func_70071_h_()
	{
		// The player's tick is a method of its own in the host (the mod's player patch wraps it).
		super.func_70071_h_();
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		if(func_110143_aJ() > 0.0F && !func_175149_v())
			for(Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D)))
				if(!e.field_70128_L)
					e.func_70100_b_(this);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
		compound.func_74768_a("XpLevel", field_71068_ca);
		compound.func_74768_a("XpTotal", field_71067_cb);
		compound.func_74776_a("XpP", field_71106_cc);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		field_71068_ca = compound.func_74762_e("XpLevel");
		field_71067_cb = compound.func_74762_e("XpTotal");
		field_71106_cc = compound.func_74760_g("XpP");
	}
}
