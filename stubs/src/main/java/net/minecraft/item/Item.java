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
	protected boolean field_77787_bX;
	private String translationKey;
	private CreativeTabs tabToDisplayOn;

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

	/**
	 * maxDamage is never set in this stub, so this is always false; in Minecraft, setMaxDamage can
	 * make an item damageable.
	 */
	public boolean func_77645_m()
	{
		return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1);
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

	public EnumRarity func_77613_e(ItemStack stack)
	{
		return stack.func_77948_v() ? EnumRarity.RARE : EnumRarity.COMMON;
	}

	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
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

	@Nullable
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt)
	{
		return null;
	}

	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return !oldStack.equals(newStack);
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
