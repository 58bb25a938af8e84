/*
 * Defines a bouncy grenade that the player throws on left-click. It explodes when its projectile
 * expires, or earlier when that projectile hits an entity. onLeftClick sets the cooldown, posts a
 * PlayerUseThrowableEvent, takes one item outside creative and plays a swing sound. It then spawns
 * an EntityGeneralAmmo with the plain grenade's speed, gravity and age limit, but with the bounce
 * coefficients of the bouncy dynamite. The expiry and entity-hit paths make the same
 * fromProjectile call with 3.0 and -2F. They differ only in where the blast is centred.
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
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.ICustomTab;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemGrenadeBouncy
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Holds 60 and the ranged type; the type is used by the throw event and by both explosions.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(60F, EnumDamageType.RANGED);
	
	public ItemGrenadeBouncy()
	{
		// Use time 45, shared with the plain grenade and reused as the cooldown.
		displayUseTime = 45;
		
		tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("grenades"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Two grenades plus one pink gel craft two bouncy grenades, so each grenade takes half a
		// gel.
		c.addHandRecipe(stack(2), ItemsTC.GRENADE.stack(2), ItemsTC.PINK_GEL.stack());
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
		// Posted before the item is removed and before the projectile exists.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// The item is kept in creative.
		if(!pd.isCreative()) swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GRENADE_BOUNCY);
		// Launch value 5.5, the same as the plain grenade.
		ammo.setEffectiveVelocity(0F, 5.5F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		ammo.setInfiniteBounces();
		// Unlimited bounces with age limit 60: expiry ends the flight unless an entity hit comes
		// first.
		ammo.maxAge = 60;
		// 0.8571 and 0.8071, the bouncy dynamite's values; the plain grenade uses 0.5 and 0.45.
		ammo.bounceCoeficient = 0.8571F;
		ammo.bounceCoeficientY = 0.8071F;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		// Gravity 0.036, lighter than the dynamites' 0.06.
		ammo.gravity = 0.036F;
		// Only inflictsDamage is cleared; processDamageOnCollission is not touched here.
		ammo.inflictsDamage = false;
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// The expiry blast is centred on the projectile's position; unlike the plain grenade's
		// -1F, it ends with -2F.
		ExplosionAPI.fromProjectile(ammo, 3.0D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, true, true, -2F);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Any other ray type leaves the projectile bouncing, so only entity hits explode early.
		if(ray.field_72313_a == RayTraceResult.Type.ENTITY)
		{
			// Same arguments as the expiry blast except that it is centred on collidePos.
			ExplosionAPI.fromProjectile(ammo, 3.0D, ammo.getActualDamage(), field_185051_m.type, true, collidePos, true, true, true, -2F);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
		}
	}
	
	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Gives NONE for every stack, never null.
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
		// Same grenade texture as the plain grenade.
		return InfoTC.tx("entity/projectile/grenade.png");
	}
}
