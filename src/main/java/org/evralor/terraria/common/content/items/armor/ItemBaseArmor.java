package org.evralor.terraria.common.content.items.armor;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.api.items.tabs.TabInfo;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.model.armor.ModelTCArmor;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.Translator;

/**
 * One piece of a {@link TerrariaArmorSet}: its slot, material and defense.
 */
public class ItemBaseArmor
		extends ItemBaseTC
		implements IArmor
{
	/**
	 * One tab shared by every armor piece.
	 */
	public static final TabInfo TI_ARMOR = new TabInfo(ItemTabsTC.ARMOR);

	protected final EnumArmor slot;
	public final String material;
	protected int defense;
	protected TerrariaArmorSet armorSet;

	/**
	 * @param defense the defense of each slot: head, body, legs.
	 */
	public ItemBaseArmor(EnumArmor slot, String material, int... defense)
	{
		this.slot = slot;
		this.material = material;
		// A slot past the given values gets 0 defense, and with no values at all every slot does.
		this.defense = slot.ordinal() < defense.length ? defense[slot.ordinal()] : 0;
		func_77625_d(1);
		inTab(TI_ARMOR);
	}

	/**
	 * Sets the defense of the piece for the given slot; pieces of other slots keep theirs.
	 */
	public ItemBaseArmor overrideDefense(EnumArmor slot, int defense)
	{
		// Called on every piece of a set, this changes only the piece of the matching slot.
		if(this.slot == slot)
			this.defense = defense;
		return this;
	}

	public int getDefense()
	{
		return defense;
	}

	@Override
	public EnumArmor getArmorSlot()
	{
		return slot;
	}

	@Override
	public TerrariaArmorSet getArmorSet()
	{
		return armorSet;
	}

	@Nullable
	public UUID getArmorSetUUID()
	{
		return armorSet != null ? armorSet.setId : null;
	}

	/**
	 * Whether the piece is in its armor slot of the player.
	 */
	public boolean isWorn(PlayerDataTC data)
	{
		if(data == null) return false;
		// Looks only in this piece's own slot.
		ItemStack stack = data.armorInventory.func_70301_a(slot.getSlot());
		// Only this exact item counts, not another piece of the same set.
		return !stack.func_190926_b() && stack.func_77973_b() == this;
	}

	/**
	 * The light the worn piece gives off; null for none.
	 */
	@Nullable
	public ColoredLight.Builder provideArmorLight(EnumArmor slot)
	{
		return null;
	}

	@SideOnly(Side.CLIENT)
	public ModelTCArmor getArmorModel(Entity entity, ItemStack stack, EnumArmor slot)
	{
		// Null when the piece has no set or its set has no assets.
		return armorSet != null && armorSet.assets != null ? armorSet.assets.getModel() : null;
	}

	@Override
	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStackStats(stack, lines, player);
		// A vanity piece never shows defense; a piece with 0 defense shows no defense line.
		if(isVanity())
			lines.append(Translator.tooltipE("vanity"));
		else if(defense > 0)
			lines.append(Translator.tooltipE("defense", defense));
	}
}
