/*
 * Makes the rotten egg a throwable, consumable ranged weapon. It follows the bone's throw
 * sequence: cooldown, a PlayerUseThrowableEvent, a possible one-item decrement, a swing sound and
 * an EntityGeneralAmmo launched at velocity 9 with gravity .06F. Its use time of 19 is the longest
 * of the four throwables here. Its dropAmmo is empty, so it never hands an egg back through the
 * entity.
 */
package org.evralor.terraria.common.content.items.consumables.weapons;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerUseThrowableEvent;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICustomTab;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemRottenEgg
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IWeapon, IConsumable
{
	/**
	 * Built from 13F and RANGED. It supplies the event's damage type and the tooltip's damage
	 * figure, and getAmmoProperties returns this same instance.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(13F, EnumDamageType.RANGED);
	
	public ItemRottenEgg()
	{
		hasTooltip = true;
		inTab(ItemTabsTC.TI_COMBAT);
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_ITEMS;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// A constant .04, whatever the stack or player data.
		return .04F;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return 19;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The cooldown of 19 starts before the event, so it applies even if no egg is spent.
		pd.cooldown(getBaseUseTime());
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players never spend an egg. Others spend one only when the posted event's
		// doUseItem is true.
		if(!pd.isCreative() && e.doUseItem())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setNoBounces();
		ammo.maxAge = 60;
		// Derived from the swung stack after the possible consumption call, so it reflects the
		// stack at that point.
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = .06F;
		ammo.inflictsDamage = true;
		ammo.setRenderer(ProjectileRendering.THROWN_ROTTEN_EGG);
		// Set before the shooter call below, which reads ammo.effectiveVelocity.
		ammo.setEffectiveVelocity(0, 9, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	/**
	 * Left empty, unlike the bone, knife and shuriken, so this hook never passes an egg to the
	 * entity whatever the world side or random draw.
	 */
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The damage line goes in before the base class lines, so it is listed first.
		lines.append(EnumDamageType.RANGED.getTranslationTooltipElementCorrected(field_185051_m.damage, stack));
		super.describeStack(stack, lines, player);
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		// Constant NONE, never null.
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
		return InfoTC.tx("entity/projectile/bone.png");
	}
}
