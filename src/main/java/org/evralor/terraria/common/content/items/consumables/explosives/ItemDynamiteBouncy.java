/*
 * Defines a bouncing dynamite that the player throws on left-click and that explodes when its
 * projectile expires. onLeftClick sets the player's cooldown and posts a PlayerUseThrowableEvent.
 * It then takes one item unless the player is in creative, plays a swing sound, and builds and
 * spawns an EntityGeneralAmmo. onAmmoExpired later receives that projectile and sets off two
 * explosions and a sound at its position. The field_185051_m property gives its damage type to the
 * event and to both explosions, and getAmmoProperties returns it.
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

public class ItemDynamiteBouncy
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Holds the value 250 and the ranged damage type; changing the type changes the throw event
	 * and both explosions together.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(250F, EnumDamageType.RANGED);
	
	/**
	 * Sets use time 40, turns on the tooltip, tags the item as a demolitionist attractor and files
	 * it under the combat "dynamites" sub-tab.
	 */
	public ItemDynamiteBouncy()
	{
		displayUseTime = 40;
		
		hasTooltip = true;
		tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("dynamites"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// One dynamite plus one pink gel craft one bouncy dynamite by hand.
		c.addHandRecipe(stack(), ItemsTC.DYNAMITE.stack(), ItemsTC.PINK_GEL.stack());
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
		// The cooldown reuses displayUseTime, so the shown use time and the real throw delay stay
		// the same number.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		// The event is posted before the stack is reduced and before the projectile exists.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players throw without losing the item.
		if(!pd.isCreative()) swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.DYNAMITE_BOUNCY);
		// The effective velocity set here, 5.0 on the middle argument, is read back on the next
		// line as the launch value.
		ammo.setEffectiveVelocity(0F, 5.0F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		// With unlimited bounces, flight ends when the age limit of 100 is reached, not when a
		// bounce count runs out.
		ammo.setInfiniteBounces();
		ammo.maxAge = 100;
		// Both bounce coefficients are non-zero here, which sets this item apart from the sticky
		// dynamite that zeroes them.
		ammo.bounceCoeficient = 0.8571F;
		ammo.bounceCoeficientY = 0.8071F;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		// The projectile keeps this item as its ammo and a stack built from swingStack.
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// Contact damage is switched off; the damage value this item uses is read in onAmmoExpired
		// through ammo.getActualDamage().
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		// Spawning comes last, so every field above is set before the proxy adds the entity.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Two explosions at the same position: the first passes 4.0 and 90.0F, the second 7.0 and
		// 0.0F, with different boolean flags. Both use the projectile's actual damage.
		ExplosionAPI.fromProjectile(ammo, 4.0D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 90.0F);
		ExplosionAPI.fromProjectile(ammo, 7.0D, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0.0F);
		
		// The explosion sound plays once for both blasts, at volume 3 and pitch 1.
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Gives NONE for every stack and never null, despite @Nullable.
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
		// Every stack shares the dynamite projectile texture, which the sticky dynamite uses too.
		return InfoTC.tx("entity/projectile/dynamite.png");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// Runs on the client only; the dynamite line is appended before the parent's lines, so it
		// comes first.
		lines.append(Translator.tooltipE("dynamite"));
		super.describeStack(stack, lines, player);
	}
}
