/*
 * Shoots ammo on a swing. onLeftClick looks for a matching stack in the ammo inventory and then in
 * the player inventory, and starts the swing and cooldown. On the server it fires a one-item copy
 * through shoot and spawnProjectile. The found stack then loses one item unless the player is in
 * creative or a save roll succeeds. Subclasses can change ammoType, shootSound or override shoot.
 */
package org.evralor.terraria.common.content.items.tools.base;

import com.zeitheron.hammercore.utils.SoundObject;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.IKnockbackItem;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * A weapon that fires ammo from the ammo slots (then the inventory): arrows here, bullets for
 * guns. The shot deals the weapon's damage plus the ammo's.
 */
public class ItemTerrariaBow
		extends ItemBaseTC
		implements IWeapon, IKnockbackItem
{
	/**
	 * critChancePercent is a whole percent; getCritChance turns it into 0 to 1, so 4 gives 0.04.
	 */
	public final int damage, useTime, critChancePercent;
	public final float velocity, knockback;
	/**
	 * Only ammo whose IAmmo type equals this is found; guns set it to BULLET.
	 */
	protected AmmoType ammoType = AmmoType.ARROW;
	protected SoundObject shootSound = SoundsTC.ITEMS_5_SHOOT;
	/**
	 * The chance, 0 to 1, that a shot does not use the ammo up.
	 */
	protected float ammoSaveChance;

	public ItemTerrariaBow(int damage, float velocity, int useTime, int critChancePercent, float knockback)
	{
		this.damage = damage;
		this.velocity = velocity;
		this.useTime = useTime;
		this.critChancePercent = critChancePercent;
		this.knockback = knockback;
		func_77625_d(1);
		inTab(ItemTabsTC.TI_BOWS);
	}

	/**
	 * A stack counts as ammo only when its item implements IAmmo and reports this weapon's type
	 * for that stack.
	 */
	protected boolean isAmmo(ItemStack stack)
	{
		Item item = stack.func_77973_b();
		return item instanceof IAmmo && ((IAmmo) item).getAmmoType(stack) == ammoType;
	}

	/**
	 * The ammo inventory is searched in full before the player inventory. The live stack of the
	 * first match is returned so that onLeftClick can shrink it; the empty stack is returned when
	 * neither inventory holds ammo.
	 */
	protected ItemStack findAmmo(PlayerDataTC pd)
	{
		for(BigDummyInventory inv : new BigDummyInventory[] { pd.ammoInventory, pd.playerInventory })
			for(int i = 0; i < inv.func_70302_i_(); ++i)
			{
				ItemStack stack = inv.func_70301_a(i);
				if(!stack.func_190926_b() && isAmmo(stack))
					return stack;
			}
		return ItemStack.field_190927_a;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// A new press while the last shot's use time runs fires nothing.
		ItemStack ammo = pd.cooldown().getCooldown() > 0 ? ItemStack.field_190927_a : findAmmo(pd);
		if(ammo.func_190926_b())
			return;
		// The swing and cooldown start on both sides, before the field_72995_K check; only the
		// other side goes on to fire.
		pd.startCustomSwingAndCooldown(useTime);
		if(player.field_70170_p.field_72995_K)
			return;
		// shoot gets the single item its javadoc asks for, cut from a copy, so the inventory stack
		// changes only through the shrink below.
		shoot(player, swingStack, ammo.func_77946_l().func_77979_a(1));
		IAmmo ia = Cast.cast(ammo.func_77973_b(), IAmmo.class);
		AmmoProperty ap = ia != null ? ia.getAmmoProperties() : null;
		// There are two independent chances to keep the ammo. One is ammoSaveChance, where 0.25
		// saves about one shot in four. The other is the ammo's doRetain test, run on the player's
		// random when it is present. If either succeeds, no item is used.
		boolean saved = player.func_70681_au().nextFloat() < ammoSaveChance || (ap != null && ap.doRetain != null && ap.doRetain.test(player.func_70681_au()));
		if(!pd.isCreative() && !saved)
			ammo.func_190918_g(1);
		TerrariaCraftAPI.SOUNDS.playSound(shootSound, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
	}

	/**
	 * Fires one shot of the given ammo (a single item).
	 */
	protected void shoot(EntityPlayer player, ItemStack weapon, ItemStack ammo)
	{
		spawnProjectile(player, ammo, damage, 0F);
	}

	/**
	 * @param spread how far (in motion units) the shot may turn aside at random.
	 */
	protected EntityGeneralAmmo spawnProjectile(EntityPlayer player, ItemStack ammo, float damage, float spread)
	{
		IAmmo ia = Cast.cast(ammo.func_77973_b(), IAmmo.class);
		AmmoProperty ap = ia != null ? ia.getAmmoProperties() : null;
		// The shot carries the passed damage as ranged damage; from the ammo's properties only
		// velocity and extra updates are copied.
		AmmoProperty shot = new AmmoProperty(damage, EnumDamageType.RANGED);
		if(ap != null)
			shot.withVelocity(ap.velocity).withExtraUpdates(ap.extraUpdates);
		EntityGeneralAmmo ent = EntityGeneralAmmo.create(player, shot, velocity, true, ammo);
		// Ammo that is no IAmmo item carries no damage of its own: the shot takes the weapon's.
		if(ent.ammo == null)
		{
			ent.forceDamageProps = shot;
			ent.powerup = 0F;
		}
		// This is the same knockback / 4 that getItemKnockbackMultiplier reports, so a knockback
		// of 2 gives 0.5.
		ent.knockbackMultiplier = knockback / 4F;
		// Each axis gets its own Gaussian offset scaled by spread. shoot passes 0, so a plain shot
		// gets no offset.
		if(spread > 0)
		{
			ent.field_70159_w += player.func_70681_au().nextGaussian() * spread;
			ent.field_70181_x += player.func_70681_au().nextGaussian() * spread;
			ent.field_70179_y += player.func_70681_au().nextGaussian() * spread;
		}
		TerrariaCraft.proxy.spawn(ent);
		return ent;
	}

	@Override
	public int getBaseUseTime()
	{
		return useTime;
	}

	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		return critChancePercent / 100F;
	}

	@Override
	public float getItemKnockbackMultiplier(PlayerDataTC data, ItemStack stack)
	{
		return knockback / 4F;
	}

	@Override
	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.RANGED.getTranslationTooltipElementCorrected(damage, stack));
		super.describeStackStats(stack, lines, player);
	}
}
