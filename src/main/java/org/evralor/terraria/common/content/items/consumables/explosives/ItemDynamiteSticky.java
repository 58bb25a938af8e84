/*
 * Defines a sticky dynamite that the player throws on left-click and that explodes when its
 * projectile expires. onLeftClick runs in a fixed order: cooldown, PlayerUseThrowableEvent, one
 * item taken unless in creative, swing sound, then a configured EntityGeneralAmmo is spawned. The
 * projectile has zero bounce coefficients and isSticky set. onAmmoExpired then sets off two
 * explosions and an explosion sound at its position, using its actual damage. The field_185051_m
 * property gives the damage type to the event and to both explosions.
 */
package org.evralor.terraria.common.content.items.consumables.explosives;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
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
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemDynamiteSticky
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Holds 250 and the ranged type; its type reaches the throw event and both explosions.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(250F, EnumDamageType.RANGED);
	
	/**
	 * Sets use time 40, adds the demolitionist attractor tag and files the item under the combat
	 * "dynamites" sub-tab. Unlike the bouncy dynamite, it does not set hasTooltip.
	 */
	public ItemDynamiteSticky()
	{
		displayUseTime = 40;
		
		tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("dynamites"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One dynamite plus one plain gel craft one sticky dynamite by hand.
		c.addHandRecipe(stack(), ItemsTC.DYNAMITE.stack(), ItemsTC.GEL.stack());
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
		// The cooldown equals displayUseTime, 40, so the shown and real delays match.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		// Posted while the stack still holds the item about to be thrown.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players keep their item.
		if(!pd.isCreative()) swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.DYNAMITE_STICKY);
		// Launch value 5.0, the same as the bouncy dynamite, read back on the next line.
		ammo.setEffectiveVelocity(0F, 5.0F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		// Bounces stay unlimited, so the age limit of 100 ends the flight and triggers
		// onAmmoExpired.
		ammo.setInfiniteBounces();
		ammo.maxAge = 100;
		// Both coefficients are 0.0 and isSticky is true; the bouncy dynamite uses 0.8571 and
		// 0.8071 instead.
		ammo.bounceCoeficient = 0.0F;
		ammo.bounceCoeficientY = 0.0F;
		ammo.isSticky = true;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		// Ties the projectile back to this item and to a stack built from swingStack.
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// Contact damage is off; this item applies ammo.getActualDamage() in onAmmoExpired.
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		// Spawned only after every field is set.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Same pair as the bouncy dynamite: 4.0 with 90.0F, then 7.0 with 0.0F, with different
		// flags, both at the projectile's position.
		ExplosionAPI.fromProjectile(ammo, 4.0D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 90.0F);
		ExplosionAPI.fromProjectile(ammo, 7.0D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0.0F);
		
		// One explosion sound, volume 3, for both blasts.
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Always NONE, never null.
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
		// Shares the plain dynamite projectile texture with the bouncy dynamite.
		return InfoTC.tx("entity/projectile/dynamite.png");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Client-side only; the dynamite line goes in ahead of the parent's lines.
		lines.append(Translator.tooltipE("dynamite"));
		super.describeStack(stack, lines, player);
	}
}
