/*
 * Defines a grenade that the player throws on left-click. It explodes when its projectile expires,
 * or earlier when that projectile hits an entity. onLeftClick sets the cooldown, posts a
 * PlayerUseThrowableEvent, takes one item outside creative, plays a swing sound and spawns a
 * configured EntityGeneralAmmo. onAmmoExpired and onCollided both call ExplosionAPI.fromProjectile
 * with 3.0, the projectile's actual damage and this item's damage type. They differ in the final
 * value, -1F against -2F, and in the position used. Unlike the dynamites, this item adds no recipe
 * of its own.
 */
package org.evralor.terraria.common.content.items.consumables.explosives;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerUseThrowableEvent;
import org.evralor.terraria.api.explosion.ExplosionAPI;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICustomTab;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemGrenade
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Holds 60 and the ranged type; the type is used by the throw event and by both explosion
	 * paths.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(60F, EnumDamageType.RANGED);
	
	public ItemGrenade()
	{
		// Use time 45, five more than the dynamites; onLeftClick also uses it as the cooldown.
		displayUseTime = 45;
		
		tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		// Grenades go in their own "grenades" combat sub-tab.
		inTab(ItemTabsTC.TI_COMBAT.sub("grenades"));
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
		// Posted before the stack is reduced.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players keep the grenade.
		if(!pd.isCreative()) swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GRENADE);
		// Launch value 5.5, higher than the dynamites' 5.0, read back on the next line.
		ammo.setEffectiveVelocity(0F, 5.5F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		ammo.setInfiniteBounces();
		// Age limit 60 against the dynamites' 100; bounces are unlimited, so expiry ends the
		// flight unless an entity hit explodes it first.
		ammo.maxAge = 60;
		
		// Both bounce coefficients are lower than the bouncy grenade's 0.8571 and 0.8071.
		ammo.bounceCoeficient = 0.5F;
		ammo.bounceCoeficientY = 0.45F;
		
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		// Gravity 0.036 against the dynamites' 0.06.
		ammo.gravity = 0.036F;
		// Only inflictsDamage is cleared; unlike the dynamites, processDamageOnCollission is left
		// as it was.
		ammo.inflictsDamage = false;
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// The expiry blast is centred on the projectile's position and ends with -1F.
		ExplosionAPI.fromProjectile(ammo, 3.0D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, true, true, -1F);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Only entity hits explode here; any other ray type does nothing in this method.
		if(ray.field_72313_a == RayTraceResult.Type.ENTITY)
		{
			// Centred on collidePos and ending with -2F, unlike the expiry blast.
			ExplosionAPI.fromProjectile(ammo, 3.0D, ammo.getActualDamage(), field_185051_m.type, true, collidePos, true, true, true, -2F);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
		}
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Always NONE for any stack.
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
		// Uses the grenade projectile texture, which the bouncy grenade shares.
		return InfoTC.tx("entity/projectile/grenade.png");
	}
}
