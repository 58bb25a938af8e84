/*
 * A costly, rare throwable explosive that bounces after the throw and goes off in two stages.
 * onLeftClick sets up and spawns an EntityGeneralAmmo much like other grenades, but with bounce
 * coefficients and a maxAge of 100. onAmmoExpired reads a "Fused" flag from the entity's data. On
 * the first call it sets the flag, extends the lifetime and plays the fuse sound. On the next call
 * it runs two explosions. This class overrides no collision handler, so the blast in this code
 * comes only through expiry.
 */
package org.evralor.terraria.common.content.items.consumables.explosives;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerUseThrowableEvent;
import org.evralor.terraria.api.explosion.ExplosionAPI;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.ICustomTab;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemHolyHandGrenade
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Base damage 600 of ranged type. Both explosions use its type, and getAmmoProperties returns
	 * this instance.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(600F, EnumDamageType.RANGED);

	public ItemHolyHandGrenade()
	{
		// Value 10000 and LIME rarity mark this as a high-tier item. displayUseTime of 50 is also
		// the cooldown between throws.
		withValue(10000);
		displayUseTime = 50;
		withRarity(ItemRarity.LIME);
		tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("grenades"));
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Five dynamite, two gold bars and one water bottle craft a single grenade.
		c.addCraftingRecipe(this.stack(), ItemsTC.DYNAMITE.stack(5), BlocksTC.GOLD_BAR.stack(2), PotionsTC.WATER_BOTTLE.stack());
	}

	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_WEAPONS;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);

		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);

		if(!pd.isCreative()) swingStack.func_190918_g(1);

		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.HOLY_HAND_GRENADE);
		// A launch speed of 5, set before the shooter reads effectiveVelocity.
		ammo.setEffectiveVelocity(0, 5f, 0);

		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);

		ammo.setInfiniteBounces();
		// The first expiry comes at age 100. The 0.4 and 0.35 coefficients keep the grenade
		// bouncing instead of stopping dead.
		ammo.maxAge = 100;
		ammo.bounceCoeficient = 0.4F;
		ammo.bounceCoeficientY = 0.35F;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.042F;
		ammo.inflictsDamage = false;
		// With both damage flags off, hits do no direct damage and only the final explosions hurt.
		ammo.processDamageOnCollission = false;
		TerrariaCraft.proxy.spawn(ammo);
	}

	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Entity data stays with the entity between the two expiry calls, which is what lets the
		// "Fused" flag separate them.
		NBTTagCompound comp = ammo.getEntityData();

		// First expiry only lights the fuse and extends the lifetime; the second one detonates
		if(!comp.func_74767_n("Fused"))
		{
			// Example: 100 + 40 gives a new maxAge of 140, so the second expiry, and the blast,
			// comes 40 later than the first.
			ammo.maxAge += 40;
			ammo.prolongedAge = true;
			comp.func_74757_a("Fused", true);

			// The fuse sound plays at volume 10, far louder than the swing.
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_HOLY_HAND_GRENADE, ammo.field_70170_p, ammo.func_174791_d(), 10F, 1F, SoundCategory.PLAYERS);
		} else
		{
			// Two blasts from the same point with the same damage: radius 6 with one flag set and
			// a final argument of 99, then radius 10 with the opposite flag set and 0.
			ExplosionAPI.fromProjectile(ammo, 6, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 99);
			ExplosionAPI.fromProjectile(ammo, 10, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
		}
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.NONE;
	}

	@Override
	@Nullable
	public AmmoProperty getAmmoProperties()
	{
		return field_185051_m;
	}

	@Override
	@Nullable
	public ResourceLocation getTexture(ItemStack stack)
	{
		return InfoTC.tx("entity/projectile/holy_hand_grenade.png");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Appended before super's lines so this item's own text comes first in the tooltip.
		lines.append(Translator.tooltipE("holy_hand_grenade"));
		super.describeStack(stack, lines, player);
	}
}
