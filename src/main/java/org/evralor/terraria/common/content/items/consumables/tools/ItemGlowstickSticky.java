/*
 * Defines a sticky glowstick: a thrown light source whose projectile has both bounce factors at
 * zero and isSticky set, so it is the stick-on-contact member of the glowstick group. A left click
 * starts the player's cooldown, posts a PlayerUseThrowableEvent whose doUseItem result decides
 * whether the held stack is used up, plays the swing sound through playAsPlayer, and spawns an
 * EntityGeneralAmmo that points back to this item. The projectile's light comes from onSpawned,
 * and dropAmmo may leave one item behind. The recipe makes five from five plain glowsticks and one
 * gel.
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerUseThrowableEvent;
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
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemGlowstickSticky
		extends ItemBaseTC
		implements ICustomTab, IAmmo, IGlowingItem, IConsumable
{
	public ItemGlowstickSticky()
	{
		// Doubles as the cooldown length set in onLeftClick.
		this.displayUseTime = 15;
		
		inTab(ItemTabsTC.TI_TOOLS.sub("glowsticks"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Same five-for-five upgrade as the bouncy stick, but it uses plain gel instead of pink
		// gel.
		c.addHandRecipe(stack(5), ItemsTC.GLOWSTICK.stack(5), ItemsTC.GEL.stack());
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
		// Placed before the event, so a blocked use still starts the cooldown.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, null, swingStack);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Only non-creative players whose event allows use have the held stack changed; the throw
		// happens regardless.
		if(!pd.isCreative() && e.doUseItem())
			swingStack.func_190918_g(1);
		
		// Unlike the other two glowsticks, the sound is played through the sound object's own
		// playAsPlayer rather than TerrariaCraftAPI.SOUNDS.
		SoundsTC.ITEMS_1_SWING.playAsPlayer(player, 1F, 1F);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GLOWSTICK_STICKY);
		// Has to precede the shot, which takes ammo.effectiveVelocity as its speed.
		ammo.setEffectiveVelocity(0F, 3F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		ammo.setInfiniteBounces();
		ammo.maxAge = 6000;
		
		// Zero bounce factors together with isSticky set separate this stick from the plain and
		// bouncy ones, which keep their other settings.
		ammo.bounceCoeficient = 0F;
		ammo.bounceCoeficientY = 0F;
		ammo.isSticky = true;
		
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		ammo.inflictsDamage = false;
		// Both damage flags stay off, so the stick only gives light.
		ammo.processDamageOnCollission = false;
		// Spawned once all settings above are applied.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entity)
	{
		// The packed colour with false matches the one used in produceColoredLight.
		entity.setLight(ColoredLight.builder()
				.pos(entity)
				.radius(6)
				.color(38911, false)
				.build());
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// The drop is skipped unless the world check passes and nextInt(3) returns 0, so one call
		// in three at most.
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
	 * Zero-damage ranged properties, created once per item instance and returned by
	 * getAmmoProperties.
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
		return InfoTC.tx("entity/projectile/glowstick_sticky.png");
	}
	
	@Override
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		return ColoredLight.builder()
				.pos(entity)
				.color(38911, false)
				.radius(entity != null && entity.func_70090_H() ? 4 : 6)
				.build();
	}
}
