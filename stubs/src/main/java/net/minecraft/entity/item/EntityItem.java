// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItem (host class; only what the mod calls).
package net.minecraft.entity.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityItem.class, DataSerializers.field_187196_f);
	public int field_70292_b;
	private int pickupDelay;
	private int health = 5;
	private String thrower;
	private String owner;
	public float field_70290_d;
	public int lifespan = 6000;

	public EntityItem(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.25F, 0.25F);
		field_70290_d = (float) (Math.random() * Math.PI * 2.0D);
	}

	public EntityItem(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		func_70107_b(x, y, z);
		field_70177_z = (float) (Math.random() * 360.0D);
		field_70159_w = Math.random() * 0.2D - 0.1D;
		field_70181_x = 0.2D;
		field_70179_y = Math.random() * 0.2D - 0.1D;
	}

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		this(worldIn, x, y, z);
		func_92058_a(stack);
	}

	@Override
	protected boolean func_70041_e_()
	{
		return false;
	}

	@Override
	protected void func_70088_a()
	{
		field_70180_af.func_187214_a(ITEM, ItemStack.field_190927_a);
	}

	@Override
	public void func_70071_h_()
	{
		if(!func_92059_d().func_190926_b() && func_92059_d().func_77973_b().onEntityItemUpdate(this))
			return;
		if(func_92059_d().func_190926_b())
		{
			func_70106_y();
			return;
		}
		super.func_70071_h_();
		if(pickupDelay > 0 && pickupDelay != 32767)
			--pickupDelay;
		if(!func_189652_ae())
			field_70181_x -= 0.04D;
		func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		// Minecraft multiplies 0.98 by the slipperiness of the block below when on ground; this
		// stub uses a fixed 0.6.
		float f = field_70122_E ? 0.6F * 0.98F : 0.98F;
		field_70159_w *= f;
		field_70181_x *= 0.98D;
		field_70179_y *= f;
		if(field_70122_E)
			field_70181_x *= -0.5D;
		if(field_70292_b != -32768)
			++field_70292_b;
		// Minecraft first posts Forge's item-expire event, which can extend lifespan; this stub
		// always removes the item.
		if(!field_70170_p.field_72995_K && field_70292_b >= lifespan)
			func_70106_y();
	}

	public boolean func_70289_a(EntityItem other)
	{
		if(other == this || !other.func_70089_S() || !func_70089_S())
			return false;
		ItemStack a = func_92059_d(), b = other.func_92059_d();
		if(pickupDelay == 32767 || other.pickupDelay == 32767 || field_70292_b == -32768 || other.field_70292_b == -32768)
			return false;
		// Minecraft also refuses to merge stacks whose NBT tags differ; func_77969_a here compares
		// only item and metadata.
		if(!b.func_77969_a(a) || b.func_190916_E() + a.func_190916_E() > b.func_77976_d())
			return false;
		b.func_190917_f(a.func_190916_E());
		other.pickupDelay = Math.max(other.pickupDelay, pickupDelay);
		other.field_70292_b = Math.min(other.field_70292_b, field_70292_b);
		other.func_92058_a(b);
		func_70106_y();
		return true;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// HammerCore's patch: a canceled EntityItemHurtEvent keeps the item unharmed.
		if(com.zeitheron.hammercore.api.events.EntityItemHurtEvent.isEnabled() && net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new com.zeitheron.hammercore.api.events.EntityItemHurtEvent(this, source, amount)))
			return false;
		// Minecraft also ignores explosion damage to a nether star; this stub does not.
		if(func_180431_b(source))
			return false;
		health = (int) (health - amount);
		if(health <= 0)
			func_70106_y();
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		// Minecraft writes Health, Age and PickupDelay as shorts and reads them back as shorts;
		// this stub uses ints.
		compound.func_74768_a("Health", health);
		compound.func_74768_a("Age", field_70292_b);
		compound.func_74768_a("PickupDelay", pickupDelay);
		compound.func_74768_a("Lifespan", lifespan);
		if(thrower != null)
			compound.func_74778_a("Thrower", thrower);
		if(owner != null)
			compound.func_74778_a("Owner", owner);
		if(!func_92059_d().func_190926_b())
			compound.func_74782_a("Item", func_92059_d().func_77955_b(new NBTTagCompound()));
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		health = compound.func_74762_e("Health");
		field_70292_b = compound.func_74762_e("Age");
		if(compound.func_74764_b("PickupDelay"))
			pickupDelay = compound.func_74762_e("PickupDelay");
		if(compound.func_74764_b("Lifespan"))
			lifespan = compound.func_74762_e("Lifespan");
		if(compound.func_74764_b("Owner"))
			owner = compound.func_74779_i("Owner");
		if(compound.func_74764_b("Thrower"))
			thrower = compound.func_74779_i("Thrower");
		func_92058_a(new ItemStack(compound.func_74775_l("Item")));
		if(func_92059_d().func_190926_b())
			func_70106_y();
	}

	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		if(field_70170_p.field_72995_K || pickupDelay > 0)
			return;
		ItemStack stack = func_92059_d();
		int count = stack.func_190916_E();
		if(owner != null && lifespan - field_70292_b > 200 && !owner.equals(entityIn.func_70005_c_()))
			return;
		if(entityIn.field_71071_by.func_70441_a(stack))
		{
			entityIn.func_71001_a(this, count);
			if(stack.func_190926_b())
				func_70106_y();
		}
	}

	@Override
	public String func_70005_c_()
	{
		return func_145818_k_() ? func_95999_t() : "item." + func_92059_d().func_82833_r();
	}

	@Override
	public boolean func_70075_an()
	{
		return false;
	}

	public ItemStack func_92059_d()
	{
		return field_70180_af.func_187225_a(ITEM);
	}

	public ItemStack getItem()
	{
		return func_92059_d();
	}

	public void func_92058_a(ItemStack stack)
	{
		field_70180_af.func_187227_b(ITEM, stack);
		field_70180_af.func_187217_b(ITEM);
	}

	@Nullable
	public String func_145798_i()
	{
		return owner;
	}

	public void func_145797_a(@Nullable String throwerIn)
	{
		thrower = throwerIn;
	}

	public void func_174869_p()
	{
		pickupDelay = 10;
	}

	public void func_174868_q()
	{
		pickupDelay = 0;
	}

	public boolean func_174874_s()
	{
		return pickupDelay > 0;
	}

	public void func_174873_u()
	{
		field_70292_b = -6000;
	}
}
