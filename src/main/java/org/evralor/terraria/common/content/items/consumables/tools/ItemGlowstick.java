/*
 * Defines a throwable glowstick item that launches a projectile which deals no damage and carries
 * a green light, and which may leave a single glowstick item behind. On a left click it starts the
 * player's cooldown, posts a PlayerUseThrowableEvent so listeners can decide whether the held
 * stack is used up, plays a swing sound, then configures and spawns an EntityGeneralAmmo. The
 * projectile keeps a reference to this item in its ammo field. The onSpawned and dropAmmo
 * callbacks supply that projectile's light and its possible item drop, while produceColoredLight
 * supplies the light requested through IGlowingItem.
 */
package org.evralor.terraria.common.content.items.consumables.tools;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingItem;
import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerUseThrowableEvent;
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
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemGlowstick
		extends ItemBaseTC
		implements ICustomTab, IAmmo, IGlowingItem, IConsumable
{
	public ItemGlowstick()
	{
		// The same 15 is passed to pd.cooldown in onLeftClick, so changing it changes the throw
		// cooldown as well.
		this.displayUseTime = 15;
		
		// Places the item in the glowsticks sub-group of the tools tab info; getTab separately
		// reports TAB_ITEMS as the creative tab.
		inTab(ItemTabsTC.TI_TOOLS.sub("glowsticks"));
	}
	
	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_ITEMS;
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The cooldown is set before the event is posted, so it applies even when listeners stop
		// the item from being used up.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, null, swingStack);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// The held stack changes only for non-creative players whose event still allows use; the
		// throw below happens in every case.
		if(!pd.isCreative() && e.doUseItem())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GLOWSTICK);
		// effectiveVelocity is read back on the next line, so it must be set before the shot is
		// made.
		ammo.setEffectiveVelocity(0F, 3F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		ammo.setInfiniteBounces();
		ammo.maxAge = 6000;
		
		// These sit between the bouncy variant's 0.8571/0.8071 and the sticky variant's zeros.
		ammo.bounceCoeficient = 0.5F;
		ammo.bounceCoeficientY = 0.45F;
		
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// With both flags off and zero damage in props, the projectile acts only as a light
		// source.
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		// Spawned only after every field is set, so the entity never exists half-configured.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entity)
	{
		// Uses the same colour and radius 6 as produceColoredLight gives outside the func_70090_H
		// case.
		entity.setLight(ColoredLight.builder()
				.pos(entity)
				.radius(6)
				.color(0.2F, 1F, 0.2F)
				.build());
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// nextInt(3) yields 0, 1 or 2, so a drop happens on one call in three.
		if(this instanceof Item && !world.field_72995_K && world.field_73012_v.nextInt(3) == 0)
		{
			EntityItem item = entity.func_145779_a((Item) this, 1);
			
			item.func_174868_q();
			item.func_174873_u();
			
			item.field_70159_w = 0D;
			item.field_70181_x = 0D;
			item.field_70179_y = 0D;
		}
	}
	
	@Nullable
	@Override
	public AmmoType getAmmoType(ItemStack stack)
	{
		return AmmoType.NONE;
	}
	
	/**
	 * A single zero-damage ranged property object shared by every call on this item instance.
	 */
	final AmmoProperty props = new AmmoProperty(0F, EnumDamageType.RANGED);
	
	@Nullable
	@Override
	public AmmoProperty getAmmoProperties()
	{
		return props;
	}
	
	@Nullable
	@Override
	public ResourceLocation getTexture(ItemStack stack)
	{
		return InfoTC.tx("entity/projectile/glowstick.png");
	}
	
	@Override
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		// A null entity skips the check and gets radius 6; otherwise the radius falls to 4 when
		// func_70090_H() is true.
		return ColoredLight.builder()
				.pos(entity)
				.color(0.2F, 1F, 0.2F)
				.radius(entity != null && entity.func_70090_H() ? 4 : 6)
				.build();
	}
}
