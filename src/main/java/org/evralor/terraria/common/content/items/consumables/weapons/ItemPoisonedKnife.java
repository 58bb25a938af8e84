/*
 * Makes the poisoned knife a throwable, consumable ranged weapon that can poison what it hits. A
 * left click starts the cooldown, posts a PlayerUseThrowableEvent and may spend one knife. It then
 * plays a swing sound and launches an EntityGeneralAmmo tied back to this item, at velocity 12
 * instead of the 9 used by the other throwables here. onCollided gives a chance to poison a living
 * target, and dropAmmo may return one knife. A hand recipe turns throwing knives plus an evil
 * powder into this item.
 */
package org.evralor.terraria.common.content.items.consumables.weapons;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerUseThrowableEvent;
import org.evralor.terraria.api.items.IAutoUseItem;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICraftableItem;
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
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemPoisonedKnife
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IWeapon, IAutoUseItem, IConsumable
{
	/**
	 * Built from 14F and RANGED. It supplies the event's damage type and the tooltip's damage
	 * figure, and getAmmoProperties returns this same instance.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(14F, EnumDamageType.RANGED);
	
	public ItemPoisonedKnife()
	{
		inTab(ItemTabsTC.TI_COMBAT.sub("knives"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Turns 50 throwing knives and one item from the EVIL_POWDERS tag into 50 poisoned knives,
		// so one powder converts a whole batch.
		c.addHandRecipe(stack(50), ItemsTC.THROWING_KNIFE.stack(50), TagsTC.Items.EVIL_POWDERS.ingredient(1));
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_WEAPONS;
	}
	
	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// A constant .08, twice the .04 of the bone, egg and shuriken, and independent of stack
		// and player data.
		return .08F;
	}
	
	@Override
	public int getBaseUseTime()
	{
		return 15;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The cooldown uses the use time of 15 and starts before the event, whether or not a knife
		// is spent.
		pd.cooldown(getBaseUseTime());
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players never spend a knife. Others spend one only if the posted event's
		// doUseItem is true.
		if(!pd.isCreative() && e.doUseItem())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		// Read through getThrownRenderer rather than a fixed value, so a subclass that overrides
		// it changes the drawn projectile without copying this method.
		ammo.setRenderer(getThrownRenderer());
		ammo.setEffectiveVelocity(0, 12, 0);
		// Reads ammo.effectiveVelocity, so the velocity line above has to stay before it.
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0F);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), .2F);
		// Unlike the other throwables here, these fields are set after the shot and offset calls.
		// They still precede the spawn at the end.
		ammo.setNoBounces();
		ammo.maxAge = 60;
		// Derived from the swung stack after the possible consumption call, so it reflects the
		// stack at that point.
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = .055F;
		ammo.inflictsDamage = true;
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	/**
	 * How the thrown knife is drawn.
	 */
	protected ResourceLocation getThrownRenderer()
	{
		// A protected hook, and its one caller in onLeftClick is the only place this renderer is
		// chosen.
		return ProjectileRendering.THROWN_KNIFE_POISONED;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.RANGED.getTranslationTooltipElementCorrected(field_185051_m.damage, stack));
		super.describeStack(stack, lines, player);
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		if(this instanceof Item)
		{
			// Returns at most one knife. Only when field_72995_K is false and the world's
			// nextBoolean draw is true is this item passed with count 1 to the entity's
			// func_145779_a.
			if(!world.field_72995_K && world.field_73012_v.nextBoolean())
				entity.func_145779_a((Item) this, 1);
		}
	}
	
	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Only hits on an entity that is an EntityLivingBase qualify, so block hits and other
		// entities do nothing. A nextBoolean draw from the ammo entity's own random then decides
		// whether poison is applied.
		if(ray.field_72313_a == RayTraceResult.Type.ENTITY && ray.field_72308_g instanceof EntityLivingBase)
			if(ammo.field_70146_Z.nextBoolean())
			{
				IBuffData buffs = IBuffData.get((EntityLivingBase) ray.field_72308_g);
				// Targets with no buff data are skipped. Otherwise POISONED is applied with 200
				// and 0, passing the ammo's func_85052_h result as the source.
				if(buffs != null) buffs.applyBuffBy(BuffsTC.POISONED, 200, 0, ammo.func_85052_h());
			}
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
		return InfoTC.tx("entity/projectile/thrown_knife_poisoned.png");
	}
}
