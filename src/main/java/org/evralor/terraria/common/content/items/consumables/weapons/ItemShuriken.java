/*
 * Makes the shuriken a throwable, consumable ranged weapon. A left click starts the player's
 * cooldown, posts a PlayerUseThrowableEvent, may spend one shuriken and plays a swing sound. It
 * then spawns an EntityGeneralAmmo at velocity 9 with gravity .055F that keeps this item as its
 * ammo. The same AmmoProperty instance feeds the event type, the tooltip damage and
 * getAmmoProperties. dropAmmo can return one shuriken through the entity.
 */
package org.evralor.terraria.common.content.items.consumables.weapons;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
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

public class ItemShuriken
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IWeapon, IConsumable
{
	/**
	 * Built from 10F and RANGED. It supplies the event's damage type and the tooltip's damage
	 * figure, and getAmmoProperties returns this same instance.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(10F, EnumDamageType.RANGED);
	
	public ItemShuriken()
	{
		// Placed in a "shuriken" sub-group of the combat tab, while getTab below reports the
		// weapons tab.
		inTab(ItemTabsTC.TI_COMBAT.sub("shuriken"));
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_WEAPONS;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// A constant .04 that ignores the stack and the player's data.
		return .04F;
	}
	
	@Override
	public int getBaseUseTime()
	{
		// The same 15 as the poisoned knife. onLeftClick passes it to the cooldown.
		return 15;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The cooldown starts before the event, so it applies even when nothing is spent.
		pd.cooldown(getBaseUseTime());
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players never spend a shuriken. Others spend one only if the event's doUseItem
		// is true.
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
		// Matches the knife's .055F, a little lower than the .06F of the bone and egg.
		ammo.gravity = .055F;
		ammo.inflictsDamage = true;
		ammo.setRenderer(ProjectileRendering.SHURIKEN);
		// Must precede the shooter call, which reads ammo.effectiveVelocity, here (0, 9, 0).
		ammo.setEffectiveVelocity(0, 9, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		if(this instanceof Item)
		{
			// Returns at most one shuriken. Only when field_72995_K is false and the world's
			// nextBoolean draw is true is this item passed with count 1 to the entity's
			// func_145779_a.
			if(!world.field_72995_K && world.field_73012_v.nextBoolean())
				entity.func_145779_a((Item) this, 1);
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// The ranged damage line is appended before the base class lines, so it appears first.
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
		return InfoTC.tx("entity/projectile/shuriken.png");
	}
}
