// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item (host class; only what the mod calls).
package net.minecraft.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
	private static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<>();

	protected int field_77777_bU = 64;
	private int maxDamage;
	protected boolean field_77789_bW;
	protected boolean field_77787_bX;
	private Item containerItem;
	private String translationKey;
	private CreativeTabs tabToDisplayOn;
	protected boolean canRepair = true;
	private final Map<String, Integer> toolClasses = new HashMap<>();

	public static int func_150891_b(Item item)
	{
		return item == null ? 0 : field_150901_e.func_148757_b(item);
	}

	public static Item func_150899_d(int id)
	{
		return field_150901_e.func_148754_a(id);
	}

	public static Item func_150898_a(Block block)
	{
		Item item = BLOCK_TO_ITEM.get(block);
		return item == null ? Items.field_190931_a : item;
	}

	@Nullable
	public static Item func_111206_d(String id)
	{
		Item item = field_150901_e.func_82594_a(new ResourceLocation(id));
		if(item == null)
		{
			try
			{
				return func_150899_d(Integer.parseInt(id));
			} catch(NumberFormatException ignored)
			{
			}
		}
		return item;
	}

	static void registerBlockItem(Block block, Item item)
	{
		BLOCK_TO_ITEM.putIfAbsent(block, item);
	}

	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	public int func_77639_j()
	{
		return field_77777_bU;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return func_77639_j();
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public boolean func_77614_k()
	{
		return field_77787_bX;
	}

	public Item func_77627_a(boolean hasSubtypes)
	{
		field_77787_bX = hasSubtypes;
		return this;
	}

	public int func_77612_l()
	{
		return maxDamage;
	}

	public Item func_77656_e(int max)
	{
		maxDamage = max;
		if(max > 0)
			func_77627_a(false);
		return this;
	}

	public boolean func_77645_m()
	{
		return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1);
	}

	public int getMaxDamage(ItemStack stack)
	{
		return func_77612_l();
	}

	public boolean isDamaged(ItemStack stack)
	{
		return stack.func_77952_i() > 0;
	}

	public int getDamage(ItemStack stack)
	{
		return stack.itemDamage;
	}

	public void setDamage(ItemStack stack, int damage)
	{
		stack.itemDamage = Math.max(0, damage);
	}

	public int getMetadata(ItemStack stack)
	{
		return stack.itemDamage;
	}

	public Item func_77664_n()
	{
		field_77789_bW = true;
		return this;
	}

	public boolean func_77662_d()
	{
		return field_77789_bW;
	}

	public Item func_77655_b(String key)
	{
		translationKey = key;
		return this;
	}

	public String func_77658_a()
	{
		return "item." + translationKey;
	}

	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a();
	}

	public String func_77653_i(ItemStack stack)
	{
		return I18n.func_74838_a(func_77667_c(stack) + ".name").trim();
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		tabToDisplayOn = tab;
		return this;
	}

	@Nullable
	public CreativeTabs func_77640_w()
	{
		return tabToDisplayOn;
	}

	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] { func_77640_w() };
	}

	protected boolean func_194125_a(CreativeTabs tab)
	{
		for(CreativeTabs t : getCreativeTabs())
			if(t == tab)
				return true;
		CreativeTabs own = func_77640_w();
		return own != null && (tab == CreativeTabs.field_78027_g || tab == own);
	}

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(func_194125_a(tab))
			items.add(new ItemStack(this));
	}

	public Item func_77642_a(Item container)
	{
		containerItem = container;
		return this;
	}

	public Item func_77668_q()
	{
		return containerItem;
	}

	public boolean func_77634_r()
	{
		return containerItem != null;
	}

	public boolean hasContainerItem(ItemStack stack)
	{
		return func_77634_r();
	}

	public ItemStack getContainerItem(ItemStack stack)
	{
		return hasContainerItem(stack) ? new ItemStack(func_77668_q()) : ItemStack.field_190927_a;
	}

	public EnumRarity func_77613_e(ItemStack stack)
	{
		return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON;
	}

	public boolean func_77636_d(ItemStack stack)
	{
		return stack.func_77948_v();
	}

	public boolean func_77616_k(ItemStack stack)
	{
		return func_77639_j() == 1 && func_77645_m();
	}

	public int func_77619_b()
	{
		return 0;
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		return false;
	}

	public Item setNoRepair()
	{
		canRepair = false;
		return this;
	}

	public boolean isRepairable()
	{
		return canRepair && func_77645_m();
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
	}

	public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand)
	{
		return EnumActionResult.PASS;
	}

	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity)
	{
		return stack;
	}

	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft)
	{
	}

	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
	{
	}

	public int func_77626_a(ItemStack stack)
	{
		return 0;
	}

	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.NONE;
	}

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
	{
	}

	public void func_77622_d(ItemStack stack, World world, EntityPlayer player)
	{
	}

	public boolean onEntityItemUpdate(EntityItem entityItem)
	{
		return false;
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
		return false;
	}

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		return false;
	}

	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
		return false;
	}

	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		return false;
	}

	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player)
	{
		return false;
	}

	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand)
	{
		return false;
	}

	public boolean func_150897_b(IBlockState state)
	{
		return false;
	}

	public boolean canHarvestBlock(IBlockState state, ItemStack stack)
	{
		return func_150897_b(state);
	}

	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		return 1F;
	}

	public void setHarvestLevel(String toolClass, int level)
	{
		if(level < 0)
			toolClasses.remove(toolClass);
		else
			toolClasses.put(toolClass, level);
	}

	public Set<String> getToolClasses(ItemStack stack)
	{
		return Collections.unmodifiableSet(toolClasses.keySet());
	}

	public int getHarvestLevel(ItemStack stack, String toolClass, @Nullable EntityPlayer player, @Nullable IBlockState state)
	{
		Integer i = toolClasses.get(toolClass);
		return i == null ? -1 : i;
	}

	public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag)
	{
	}

	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
	{
		return HashMultimap.create();
	}

	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		return func_111205_h(slot);
	}

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt)
	{
		return null;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return !oldStack.equals(newStack);
	}

	public boolean showDurabilityBar(ItemStack stack)
	{
		return stack.func_77951_h();
	}

	public double getDurabilityForDisplay(ItemStack stack)
	{
		return (double) stack.func_77952_i() / (double) stack.func_77958_k();
	}

	public int getRGBDurabilityForDisplay(ItemStack stack)
	{
		float f = Math.max(0F, (float) (1D - getDurabilityForDisplay(stack)));
		return java.awt.Color.HSBtoRGB(f / 3F, 1F, 1F) & 0xFFFFFF;
	}

	@Nullable
	public NBTTagCompound getNBTShareTag(ItemStack stack)
	{
		return stack.func_77978_p();
	}

	public void readNBTShareTag(ItemStack stack, @Nullable NBTTagCompound nbt)
	{
		stack.func_77982_d(nbt);
	}

	@Nullable
	public EntityEquipmentSlot getEquipmentSlot(ItemStack stack)
	{
		return null;
	}

	public boolean isShield(ItemStack stack, @Nullable EntityLivingBase entity)
	{
		return false;
	}

	public int getEntityLifespan(ItemStack stack, World world)
	{
		return 6000;
	}

	public boolean hasCustomEntity(ItemStack stack)
	{
		return false;
	}

	@Nullable
	public Entity createEntity(World world, Entity location, ItemStack stack)
	{
		return null;
	}

	@Override
	public String toString()
	{
		return "Item{" + getRegistryName() + "}";
	}

	public boolean func_77651_p()
	{
		return true;
	}

	@Nullable
	public net.minecraft.client.gui.FontRenderer getFontRenderer(ItemStack stack)
	{
		return null;
	}

	public String getUnlocalizedName()
	{
		return func_77658_a();
	}
}
