/*
 * Defines a bouncy glowstick that is thrown like the plain glowstick but keeps much more speed on
 * each bounce and glows in a colour given as a packed integer. A left click starts the cooldown,
 * posts a PlayerUseThrowableEvent to decide whether the held stack is used up, plays the swing
 * sound through TerrariaCraftAPI.SOUNDS, and spawns a configured EntityGeneralAmmo that refers
 * back to this item. The spawned entity gets its light from onSpawned and may drop one item
 * through dropAmmo. The recipe turns five plain glowsticks and one pink gel into five bouncy ones.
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

public class ItemGlowstickBouncy
		extends ItemBaseTC
		implements ICustomTab, IAmmo, IGlowingItem, IConsumable
{
	public ItemGlowstickBouncy()
	{
		// Also used as the cooldown length in onLeftClick.
		this.displayUseTime = 15;
		
		inTab(ItemTabsTC.TI_TOOLS.sub("glowsticks"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Five bouncy glowsticks come from five plain glowsticks plus one pink gel, so each gel
		// upgrades five sticks.
		c.addHandRecipe(stack(5), ItemsTC.GLOWSTICK.stack(5), ItemsTC.PINK_GEL.stack());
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
		// Set before the event is posted, so the cooldown holds even if listeners block using up
		// the item.
		pd.cooldown(displayUseTime);
		
		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, null, swingStack);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		
		// Creative players and cancelled uses leave the stack alone, but the projectile is still
		// thrown.
		if(!pd.isCreative() && e.doUseItem())
			swingStack.func_190918_g(1);
		
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		
		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GLOWSTICK_BOUNCY);
		// Must come before the shot, which reads ammo.effectiveVelocity.
		ammo.setEffectiveVelocity(0F, 3F, 0);
		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);
		ammo.setInfiniteBounces();
		ammo.maxAge = 6000;
		
		// Highest bounce factors of the three glowsticks; the vertical one is 0.05 lower than the
		// horizontal one, against the plain stick's 0.5/0.45.
		ammo.bounceCoeficient = 0.8571F;
		ammo.bounceCoeficientY = 0.8071F;
		
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.06F;
		// No damage and no collision damage processing; props also carries zero damage.
		ammo.inflictsDamage = false;
		ammo.processDamageOnCollission = false;
		// Spawned last, once the renderer, motion and all flags are in place.
		TerrariaCraft.proxy.spawn(ammo);
	}
	
	@Override
	public void onSpawned(EntityGeneralAmmo entity)
	{
		// Colour is passed as a packed integer with false as the second argument, the same pair as
		// in produceColoredLight.
		entity.setLight(ColoredLight.builder()
				.pos(entity)
				.radius(6)
				.color(16737737, false)
				.build());
	}
	
	@Override
	public void dropAmmo(World world, Vec3d position, EntityGeneralAmmo entity)
	{
		// Runs only when the world check passes and nextInt(3) returns 0, which is one call in
		// three.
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
		// Returns NONE instead of the allowed null.
		return AmmoType.NONE;
	}
	
	/**
	 * One shared zero-damage ranged property per item instance.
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
		return InfoTC.tx("entity/projectile/glowstick_bouncy.png");
	}
	
	@Override
	public ColoredLight produceColoredLight(Entity entity, ItemStack stack)
	{
		return ColoredLight.builder()
				.pos(entity)
				.color(16737737, false)
				.radius(entity != null && entity.func_70090_H() ? 4 : 6)
				.build();
	}
}
