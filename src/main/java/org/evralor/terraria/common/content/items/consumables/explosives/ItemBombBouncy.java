/*
 * Makes a bouncy bomb: it is thrown and explodes like the plain bomb, but loses far less speed on
 * each bounce. onLeftClick consumes the throw, configures an EntityGeneralAmmo with high bounce
 * coefficients and spawns it, with the entity keeping a reference to this item. onAmmoExpired
 * turns the expiring entity into two ExplosionAPI calls and a sound. It also registers a hand
 * recipe and adds a tooltip line on the client.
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

public class ItemBombBouncy
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Its type is handed to the throw event and to both explosion calls; the first argument, 100,
	 * matches the plain bomb.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(100, EnumDamageType.RANGED);
	
	public ItemBombBouncy()
	{
		// This 25 is reused as the cooldown in onLeftClick.
		this.displayUseTime = 25;
		this.tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("bombs"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registers a hand recipe from this item's stack together with a bomb stack and a pink gel
		// stack.
		c.addHandRecipe(stack(), ItemsTC.BOMB.stack(), ItemsTC.PINK_GEL.stack());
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
		// The cooldown is applied before anything else, and it applies even to creative players.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		// The posted event is never read back, so the throw continues whatever listeners do.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Only creative players skip the stack call below.
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.BOMB_BOUNCY);
		// The shooter reads ammo.effectiveVelocity, so that value must be set before the shot; the
		// player offset follows the shot.
		ammo.setEffectiveVelocity(0, 5, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		
		// Bounces are unlimited, so maxAge 60 is the only limit set here; the coefficients are
		// 0.8571 horizontal and 0.8071 vertical, against 0.5 and 0.45 for the plain bomb.
		ammo.setInfiniteBounces();
		ammo.maxAge = 60;
		ammo.bounceCoeficient = 0.8571F;
		ammo.bounceCoeficientY = 0.8071F;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.04F;
		// No contact damage is enabled, so the harm this class supplies comes only from
		// onAmmoExpired.
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		
		// The proxy spawn comes after all configuration, so the entity carries every field set
		// above.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// These are the same two passes as the plain bomb, 2 with 70F then 5 with 0F, both centred
		// on the projectile and using its getActualDamage().
		ExplosionAPI.fromProjectile(ammo, 2, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), false, true, true, 70F);
		ExplosionAPI.fromProjectile(ammo, 5, ammo.getActualDamage(), field_185051_m.type, true, ammo.func_174791_d(), true, false, false, 0F);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		// This never returns null here.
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
		// The bouncy bomb reuses the plain bomb's texture.
		return InfoTC.tx("entity/projectile/bomb.png");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The line is appended before the super call, so the shared bomb text comes ahead of
		// anything the base class adds.
		lines.append(Translator.tooltipE("bomb"));
		super.describeStack(stack, lines, player);
	}
}
