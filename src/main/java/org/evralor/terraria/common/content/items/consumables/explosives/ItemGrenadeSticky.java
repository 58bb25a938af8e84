/*
 * A sticky throwable explosive that the player throws with a left click and that explodes when it
 * hits an entity or when its lifetime runs out. onLeftClick starts the cooldown, posts the throw
 * event, plays the swing sound and spawns an EntityGeneralAmmo that keeps this item as its ammo.
 * onCollided and onAmmoExpired both take that entity and build the same radius-3 explosion. Both
 * use the damage type from field_185051_m.
 */
package org.evralor.terraria.common.content.items.consumables.explosives;

import com.zeitheron.hammercore.utils.base.EvtBus;

import javax.annotation.Nullable;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;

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
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.server.EntityThrowableShooter;

public class ItemGrenadeSticky
		extends ItemBaseTC
		implements IAmmo, ICustomTab, IConsumable
{
	/**
	 * Base damage 60 of ranged type. Its type goes into the throw event and both explosions, and
	 * getAmmoProperties hands out this same instance.
	 */
	public final AmmoProperty field_185051_m = new AmmoProperty(60F, EnumDamageType.RANGED);

	public ItemGrenadeSticky()
	{
		// displayUseTime is also the cooldown value applied in onLeftClick, so 45 is the wait
		// between throws.
		displayUseTime = 45;
		tags.add(TagsTC.Items.DEMOLITIONIST_ATTACTOR);
		inTab(ItemTabsTC.TI_COMBAT.sub("grenades"));
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Five grenades plus one gel yield five sticky grenades.
		c.addHandRecipe(this.stack(5), ItemsTC.GRENADE.stack(5), ItemsTC.GEL.stack());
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
		pd.cooldown(displayUseTime);

		PlayerUseThrowableEvent e = new PlayerUseThrowableEvent(pd, field_185051_m.type, swingStack);
		// The event is posted before the creative check below touches swingStack, so listeners
		// receive the stack as it was at the swing.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);

		// Only non-creative players reach this call on the stack.
		if(!pd.isCreative()) swingStack.func_190918_g(1);

		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

		EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
		ammo.setRenderer(ProjectileRendering.GRENADE_STICKY);
		// Only the middle component is set, to 5.5. The shooter reads effectiveVelocity on the
		// next step, so it must be set first.
		ammo.setEffectiveVelocity(0, 5.5f, 0);

		EntityThrowableShooter.shootNoThrowerVelocity(ammo, player, ammo.effectiveVelocity, 0);
		// The 0.2F offset is applied after the launch call, so it works on a projectile that has
		// already been aimed.
		EntityThrowableShooter.offsetForPlayer(player, ammo, player.func_184591_cq(), 0.2F);

		// With both bounce coefficients at zero and isSticky set, a block hit gives no rebound.
		// The maxAge of 60 then decides when onAmmoExpired is reached.
		ammo.setInfiniteBounces();
		ammo.maxAge = 60;
		ammo.bounceCoeficient = 0F;
		ammo.bounceCoeficientY = 0F;
		ammo.isSticky = true;
		ammo.ammoStack = swingStack.func_77946_l().func_77979_a(1);
		ammo.ammo = this;
		ammo.gravity = 0.036F;
		// Contact with the projectile deals no damage. All damage comes from the explosions, which
		// take getActualDamage.
		ammo.inflictsDamage = false;
		TerrariaCraft.proxy.spawn(ammo);
	}

	@Override
	public void onAmmoExpired(EntityGeneralAmmo ammo)
	{
		// Centred on the entity's own position; every other argument matches the entity-hit blast
		// in onCollided.
		ExplosionAPI.fromProjectile(ammo, 3, ammo.getActualDamage(), field_185051_m.type, true, ammo
				.func_174791_d(), true, true, true, -2);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
	}

	@Override
	public void onCollided(EntityGeneralAmmo ammo, RayTraceResult ray, Vec3d collidePos)
	{
		// Explodes immediately on hitting an entity; blocks just make it stick
		if(ray.field_72313_a == RayTraceResult.Type.ENTITY)
		{
			// The blast is centred on collidePos, the point that was hit, while the sound below
			// still plays at the entity's position.
			ExplosionAPI.fromProjectile(ammo, 3, ammo.getActualDamage(), field_185051_m.type, true, collidePos, true, true, true, -2);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, ammo.field_70170_p, ammo.func_174791_d(), 3F, 1F, SoundCategory.PLAYERS);
		}
	}

	@Override
	@Nullable
	public AmmoType getAmmoType(ItemStack stack)
	{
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
		return InfoTC.tx("entity/projectile/grenade.png");
	}
}
