// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack (host class; only what the mod calls).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public final class ItemStack implements ICapabilityProvider, net.minecraftforge.common.util.INBTSerializable<NBTTagCompound>
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private Item item;
	private int stackSize;
	private int animationsToGo;
	int itemDamage;
	private NBTTagCompound stackTagCompound;
	private boolean isEmpty;
	private ICapabilityProvider capabilities;
	private NBTTagCompound capNBT;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int amount)
	{
		this(block, amount, 0);
	}

	public ItemStack(Block block, int amount, int meta)
	{
		this(Item.func_150898_a(block), amount, meta);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int amount)
	{
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int meta)
	{
		this(item, amount, meta, null);
	}

	public ItemStack(Item item, int amount, int meta, @Nullable NBTTagCompound capNBT)
	{
		this.capNBT = capNBT;
		this.item = item;
		this.itemDamage = Math.max(0, meta);
		this.stackSize = amount;
		updateEmptyState();
		forgeInit();
	}

	public ItemStack(NBTTagCompound nbt)
	{
		capNBT = nbt.func_150297_b("ForgeCaps", 10) ? nbt.func_74775_l("ForgeCaps") : null;
		Item it = Item.field_150901_e.func_82594_a(new ResourceLocation(nbt.func_74779_i("id")));
		item = it == null ? Items.field_190931_a : it;
		stackSize = nbt.func_74771_c("Count");
		itemDamage = Math.max(0, nbt.func_74765_d("Damage"));
		if(nbt.func_150297_b("tag", 10))
			stackTagCompound = nbt.func_74775_l("tag");
		updateEmptyState();
		forgeInit();
	}

	/**
	 * Capabilities come straight from the item's initCapabilities in this stub; Forge also passes
	 * them through AttachCapabilitiesEvent and feeds saved ForgeCaps back with deserializeNBT, and
	 * neither happens here.
	 */
	private void forgeInit()
	{
		if(item != null && !isEmpty)
			capabilities = item.initCapabilities(this, capNBT);
	}

	private void updateEmptyState()
	{
		isEmpty = func_190926_b();
	}

	/**
	 * Only the empty constant, a missing or air item and a count of zero or less make a stack
	 * empty here; Minecraft's ItemStack also counts a stack empty when its damage lies outside
	 * -32768 to 65535.
	 */
	public boolean func_190926_b()
	{
		if(this == field_190927_a)
			return true;
		return item == null || item == Items.field_190931_a || stackSize <= 0;
	}

	public ItemStack func_77979_a(int amount)
	{
		int i = Math.min(amount, stackSize);
		ItemStack copy = func_77946_l();
		copy.func_190920_e(i);
		func_190918_g(i);
		return copy;
	}

	/** The stack was crafted: its item hears onCreated. */
	public void func_77980_a(World world, EntityPlayer player, int amount)
	{
		// The amount is ignored here: no crafting statistic is added to the player, unlike
		// Minecraft's onCrafting, which adds one before calling the item's onCreated.
		func_77973_b().func_77622_d(this, world, player);
	}

	public Item func_77973_b()
	{
		return isEmpty || item == null ? Items.field_190931_a : item;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		ResourceLocation rl = func_77973_b().getRegistryName();
		nbt.func_74778_a("id", rl == null ? "minecraft:air" : rl.toString());
		nbt.func_74774_a("Count", (byte) stackSize);
		nbt.func_74777_a("Damage", (short) itemDamage);
		if(stackTagCompound != null)
			nbt.func_74782_a("tag", stackTagCompound.func_74737_b());
		NBTTagCompound caps = capsNBT();
		if(caps != null && !caps.func_82582_d())
			nbt.func_74782_a("ForgeCaps", caps);
		return nbt;
	}

	@Nullable
	private NBTTagCompound capsNBT()
	{
		if(!(capabilities instanceof net.minecraftforge.common.util.INBTSerializable))
			return null;
		Object caps = ((net.minecraftforge.common.util.INBTSerializable<?>) capabilities).serializeNBT();
		return caps instanceof NBTTagCompound ? (NBTTagCompound) caps : new NBTTagCompound();
	}

	public int func_77976_d()
	{
		return func_77973_b().getItemStackLimit(this);
	}

	public int func_77952_i()
	{
		return func_77973_b().getDamage(this);
	}

	public int func_77960_j()
	{
		return func_77973_b().getMetadata(this);
	}

	public void func_77964_b(int meta)
	{
		func_77973_b().setDamage(this, meta);
	}

	public ItemStack func_77946_l()
	{
		ItemStack s = new ItemStack(item, stackSize, itemDamage, capsNBT());
		s.animationsToGo = animationsToGo;
		if(stackTagCompound != null)
			s.stackTagCompound = stackTagCompound.func_74737_b();
		return s;
	}

	/**
	 * Only the tags decide here; Forge's version also requires the two stacks' capabilities to be
	 * compatible.
	 */
	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if(a.func_190926_b() && b.func_190926_b())
			return true;
		if(a.func_190926_b() || b.func_190926_b())
			return false;
		if(a.stackTagCompound == null && b.stackTagCompound != null)
			return false;
		return a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if(a.func_190926_b() && b.func_190926_b())
			return true;
		return !a.func_190926_b() && !b.func_190926_b() && a.stackSize == b.stackSize && a.func_77973_b() == b.func_77973_b() && a.itemDamage == b.itemDamage && func_77970_a(a, b);
	}

	public static boolean func_179545_c(ItemStack a, ItemStack b)
	{
		if(a == b)
			return true;
		return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
	}

	public boolean func_77969_a(ItemStack other)
	{
		return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
	}

	@Override
	public String toString()
	{
		return stackSize + "x" + func_77973_b().func_77658_a() + "@" + itemDamage;
	}

	public void func_77945_a(World world, net.minecraft.entity.Entity entity, int slot, boolean selected)
	{
		if(animationsToGo > 0)
			--animationsToGo;
		if(item != null)
			item.func_77663_a(this, world, entity, slot, selected);
	}

	public boolean func_77942_o()
	{
		return !isEmpty && stackTagCompound != null;
	}

	@Nullable
	public NBTTagCompound func_77978_p()
	{
		return stackTagCompound;
	}

	public NBTTagCompound func_190925_c(String key)
	{
		if(stackTagCompound != null && stackTagCompound.func_150297_b(key, 10))
			return stackTagCompound.func_74775_l(key);
		NBTTagCompound c = new NBTTagCompound();
		func_77983_a(key, c);
		return c;
	}

	@Nullable
	public NBTTagCompound func_179543_a(String key)
	{
		return stackTagCompound != null && stackTagCompound.func_150297_b(key, 10) ? stackTagCompound.func_74775_l(key) : null;
	}

	public void func_190919_e(String key)
	{
		if(stackTagCompound != null && stackTagCompound.func_74764_b(key))
		{
			stackTagCompound.func_82580_o(key);
			if(stackTagCompound.func_82582_d())
				stackTagCompound = null;
		}
	}

	public void func_77982_d(@Nullable NBTTagCompound nbt)
	{
		stackTagCompound = nbt;
	}

	/**
	 * A display tag's LocName is not read here, while Minecraft translates and shows it when no
	 * Name is set.
	 */
	public String func_82833_r()
	{
		NBTTagCompound display = func_179543_a("display");
		if(display != null && display.func_150297_b("Name", 8))
			return display.func_74779_i("Name");
		return func_77973_b().func_77653_i(this);
	}

	public boolean func_82837_s()
	{
		NBTTagCompound display = func_179543_a("display");
		return display != null && display.func_150297_b("Name", 8);
	}

	public EnumRarity func_77953_t()
	{
		return func_77973_b().func_77613_e(this);
	}

	public boolean func_77948_v()
	{
		return stackTagCompound != null && stackTagCompound.func_150297_b("ench", 9) && !stackTagCompound.func_150295_c("ench", 10).func_82582_d();
	}

	public void func_77983_a(String key, net.minecraft.nbt.NBTBase value)
	{
		if(stackTagCompound == null)
			stackTagCompound = new NBTTagCompound();
		stackTagCompound.func_74782_a(key, value);
	}

	public int func_190916_E()
	{
		return isEmpty ? 0 : stackSize;
	}

	public void func_190920_e(int size)
	{
		stackSize = size;
		updateEmptyState();
	}

	public void func_190917_f(int amount)
	{
		func_190920_e(stackSize + amount);
	}

	public void func_190918_g(int amount)
	{
		func_190917_f(-amount);
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable net.minecraft.util.EnumFacing facing)
	{
		return !isEmpty && capabilities != null && capabilities.hasCapability(capability, facing);
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable net.minecraft.util.EnumFacing facing)
	{
		return !isEmpty && capabilities != null ? capabilities.getCapability(capability, facing) : null;
	}

	public net.minecraft.util.text.ITextComponent func_151000_E()
	{
		net.minecraft.util.text.TextComponentString name = new net.minecraft.util.text.TextComponentString(func_82833_r());
		if(func_82837_s())
			name.func_150256_b().func_150217_b(true);
		net.minecraft.util.text.ITextComponent text = new net.minecraft.util.text.TextComponentString("[").func_150257_a(name).func_150258_a("]");
		if(!isEmpty)
		{
			text.func_150256_b().func_150238_a(func_77953_t().field_77937_e);
			text.func_150256_b().func_150209_a(new net.minecraft.util.text.event.HoverEvent(net.minecraft.util.text.event.HoverEvent.Action.SHOW_ITEM, new net.minecraft.util.text.TextComponentString(func_77955_b(new NBTTagCompound()).toString())));
		}
		return text;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		return func_77955_b(new NBTTagCompound());
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		ItemStack s = new ItemStack(nbt);
		item = s.item;
		stackSize = s.stackSize;
		itemDamage = s.itemDamage;
		stackTagCompound = s.stackTagCompound;
		capNBT = s.capNBT;
		updateEmptyState();
	}

	public static boolean areItemsEqual(ItemStack a, ItemStack b)
	{
		return func_179545_c(a, b);
	}
}
