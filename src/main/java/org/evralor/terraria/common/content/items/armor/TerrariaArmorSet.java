/*
 * The constructor asks a factory for the head, body and leg pieces and links each piece it gets
 * back to this set. Chained setters then add render assets, a set bonus, the after-image flag and
 * the slots left out of the bonus. register gives each piece a registry name built from its
 * material and slot, and registers any piece that is not registered yet.
 */
package org.evralor.terraria.common.content.items.armor;

import com.zeitheron.hammercore.internal.SimpleRegistration;

import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.items.functional.IArmor;

/**
 * A helmet, chestplate and leggings that belong together. A factory returning null for a slot
 * leaves that piece out.
 */
public class TerrariaArmorSet
{
	/**
	 * Pieces report this id through getArmorSetUUID.
	 */
	public final UUID setId;
	@Nullable
	public final ItemBaseArmor helmet, chestplate, leggings;
	protected IArmor.AssetBuilder assets;
	protected IArmor.ISetBonus setBonus;
	/**
	 * Stored with the set; it is only set here, through withAfterImage.
	 */
	protected boolean afterImage;
	/**
	 * Slots whose piece is not needed for the set bonus.
	 */
	protected final Set<EnumArmor> inactiveBonusParts = EnumSet.noneOf(EnumArmor.class);

	public TerrariaArmorSet(Function<EnumArmor, ItemBaseArmor> factory, UUID setId)
	{
		this.setId = setId;
		// The factory is called in the order head, body, legs, so each piece is built before the
		// next.
		this.helmet = make(factory, EnumArmor.HEAD);
		this.chestplate = make(factory, EnumArmor.BODY);
		this.leggings = make(factory, EnumArmor.LEGS);
	}

	private ItemBaseArmor make(Function<EnumArmor, ItemBaseArmor> factory, EnumArmor slot)
	{
		ItemBaseArmor piece = factory.apply(slot);
		if(piece != null)
			piece.armorSet = this;
		return piece;
	}

	public TerrariaArmorSet withAssetBuilder(IArmor.AssetBuilder assets)
	{
		this.assets = assets;
		return this;
	}

	public TerrariaArmorSet withSetBonus(IArmor.ISetBonus setBonus)
	{
		this.setBonus = setBonus;
		return this;
	}

	@Nullable
	public IArmor.ISetBonus getSetBonus()
	{
		return setBonus;
	}

	public TerrariaArmorSet withAfterImage(boolean afterImage)
	{
		this.afterImage = afterImage;
		return this;
	}

	public TerrariaArmorSet deactivateBonusPart(EnumArmor slot)
	{
		inactiveBonusParts.add(slot);
		return this;
	}

	@Nullable
	public ItemBaseArmor bySlot(EnumArmor slot)
	{
		switch(slot)
		{
			case HEAD:
				return helmet;
			case BODY:
				return chestplate;
			// Every slot other than HEAD and BODY falls through to leggings.
			default:
				return leggings;
		}
	}

	/**
	 * Registers each piece as "armor/[material]_[helmet|chestplate|leggings]".
	 */
	public void register(String modid, CreativeTabs tab)
	{
		String[] suffixes = { "helmet", "chestplate", "leggings" };
		// The suffix array is indexed by slot ordinal, so the helmet, chestplate and leggings
		// order has to match the enum order.
		for(EnumArmor slot : EnumArmor.VALUES)
		{
			ItemBaseArmor piece = bySlot(slot);
			// Missing pieces and pieces that already have a registry name are skipped, so a second
			// call registers nothing; for example material "copper" in HEAD becomes
			// "armor/copper_helmet".
			if(piece != null && piece.getRegistryName() == null)
				SimpleRegistration.registerItem(piece, new ResourceLocation(modid, "armor/" + piece.material + "_" + suffixes[slot.ordinal()]), tab);
		}
	}
}
