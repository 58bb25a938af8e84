/*
 * Makes thrown dynamite: it follows the same throw-then-explode path as the bombs, but with a
 * longer use time, a longer flight, heavier gravity and larger explosion arguments. onLeftClick
 * spends one item, posts the throw event, and spawns an EntityGeneralAmmo that references this
 * item. onAmmoExpired converts that entity into two ExplosionAPI passes and a sound. The
 * AmmoProperty type feeds both the event and the explosions.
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

public class ItemDynamite
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * The first argument is 250, against 100 for each bomb; its type is shared by the event and
	 * both explosions.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(250, EnumDamageType.RANGED);
	
	public ItemDynamite()
	{
		// The 40 here becomes the cooldown in onLeftClick, compared with 25 for the bombs.
		this.displayUseTime = 40;
		this.hasTooltip = true;
		this.tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("dynamites"));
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
		// The cooldown is applied before the event, stack handling and sound, and it applies to
		// creative players too.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		// Posting does not gate the throw, because the event is never read afterwards.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Only creative players avoid the stack call below.
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.DYNAMITE);
		// The shot reads ammo.effectiveVelocity, so the velocity is set before it; the offset
		// comes after.
		ammo.setEffectiveVelocity(0, 5, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		
		// Bounces are unlimited, so maxAge 100 is the only flight limit set here, against 60 for
		// bombs; the coefficients 0.4 and 0.35 and gravity 0.06 make it lose speed faster and drop
		// harder.
		ammo.setInfiniteBounces();
		ammo.maxAge = 100;
		ammo.bounceCoeficient = 0.4F;
		ammo.bounceCoeficientY = 0.35F;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// Contact damage is off, leaving only the explosions to apply getActualDamage().
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		
		// The spawn comes last, so the entity enters the world with every setting above.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Compared with the bombs, the first pass uses 4 and 90F instead of 2 and 70F, and the
		// second uses 7 instead of 5, with the same flag pattern.
		ExplosionAPI.fromProjectile(ammo, 4, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 90F);
		ExplosionAPI.fromProjectile(ammo, 7, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0F);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		// This is never null here.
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
		// Unlike the bombs, dynamite has its own texture path.
		return InfoTC.tx("entity/projectile/dynamite.png");
	}
}
