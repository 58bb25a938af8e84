/*
 * Makes a throwable bomb: a left click spends one bomb and launches a bouncing projectile, and the
 * blast happens later, when that projectile expires. onLeftClick builds and spawns an
 * EntityGeneralAmmo that keeps a reference back to this item. onAmmoExpired receives that entity
 * and makes two ExplosionAPI calls, then plays an explosion sound. The shared AmmoProperty
 * supplies the damage type to both the throw event and the explosions.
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

public class ItemBomb
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Its type is read by the throw event and by both explosion calls; the first argument is 100
	 * here, against 250 for dynamite.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(100, EnumDamageType.RANGED);
	
	public ItemBomb()
	{
		// onLeftClick also passes this value to the player's cooldown, so 25 sets both the shown
		// use time and the delay after each throw.
		this.displayUseTime = 25;
		this.tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		this.hasTooltip = true;
		inTab(ItemTabsTC.TI_COMBAT.sub("bombs"));
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_WEAPONS;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// Cooldown, event, stack handling and sound all run before the projectile exists.
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		// Nothing reads the event after posting, so no listener result can stop the throw.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// The stack call below is skipped only for creative players.
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.BOMB);
		// Velocity has to be set first, because the shooter reads ammo.effectiveVelocity; the
		// offset is applied after the shot.
		ammo.setEffectiveVelocity(0, 5, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		
		// Bounces are unlimited, so maxAge 60 is the only limit on the flight set here; the
		// coefficients are 0.5 horizontal and 0.45 vertical, with gravity 0.04.
		ammo.setInfiniteBounces();
		ammo.maxAge = 60;
		ammo.bounceCoeficient = 0.5F;
		ammo.bounceCoeficientY = 0.45F;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.04F;
		// With both damage flags off, the only damage this class supplies comes from the explosion
		// calls, which take the projectile's getActualDamage().
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		
		// Spawning is the last step, so every field above is already set when the proxy receives
		// the entity.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// There are two passes at the same point: the first passes 2, flags false/true/true and
		// 70F; the second passes 5, flags true/false/false and 0F.
		ExplosionAPI.fromProjectile(ammo, 2, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 70F);
		ExplosionAPI.fromProjectile(ammo, 5, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0F);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		// This never returns null despite the annotation.
		return AmmoType.NONE;
	}
	
	@Nullable
	@Override
	public AmmoProperty getAmmoProperties()
	{
		return field_185051_m;
	}
	
	@Nullable
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return InfoTC.tx("entity/projectile/bomb.png");
	}
}
