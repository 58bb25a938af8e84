/*
 * Makes a yoyo that, while out and not retreating, spawns projectiles at the yoyo's position that
 * follow nearby enemies. The constructor sets the yoyo stats through the superclass and adds a lit
 * texture. It then builds a melee AmmoProperty from the resulting damage, which onYoyoTick hands
 * to every projectile it spawns.
 */
package org.evralor.terraria.common.content.items.tools.weapons.yoyo;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;

public class ItemTerrarian
		extends ItemTerrariaYoyo
		implements IAmmo
{
	/**
	 * Built from the inherited damage value as it stands after super(...), so it must be created
	 * after that call; one instance is shared by all spawned projectiles.
	 */
	private final AmmoProperty props;
	
	public ItemTerrarian()
	{
		super(true, 190F, 25F, -1F, 6.5F, 14F);
		texture.setLitTexture(InfoTC.tx("entity/projectile/yoyos/terrarian_lit.png"));
		props = new AmmoProperty(damage, EnumDamageType.MELEE);
	}
	
	public static final ItemString.StringColor TERRARIAN_STRING_COLOR = new ItemString.StringColor(InfoTC.id("terrarian"), 0xFF09FFCF);
	
	@Override
	public ItemString.StringColor getFallbackStringColor()
	{
		return TERRARIAN_STRING_COLOR;
	}
	
	@Override
	public boolean isColoredString()
	{
		return true;
	}
	
	@Override
	public void onYoyoTick(EntityPlayer player, EntityYoyo yoyo)
	{
		// Fires when the counter is 0, 4, 8, ... and the yoyo is not flagged as retreating, so
		// spawning stops once it heads back.
		if(yoyo.field_70173_aa % 4 == 0 && !yoyo.isRetreating)
		{
			EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
			ammo.func_70107_b(yoyo.field_70165_t, yoyo.field_70163_u, yoyo.field_70161_v);
			Random r = player.func_70681_au();
			// Each component is the difference of two uniform floats, so it lies in (-1, 1), with
			// values near zero most likely, before the vector is normalised.
			Vec3d dir = new Vec3d(r.nextFloat() - r.nextFloat(), r.nextFloat() - r.nextFloat(), r.nextFloat() - r.nextFloat()).func_72432_b();
			ammo.setEffectiveVelocity(0F, 4F, 0);
			// The speed argument is 0.15 plus up to 0.15, so from 0.15 to just under 0.30, and the
			// last argument is 0; pitch and yaw are recorded only after this launch.
			ammo.func_70186_c(dir.field_72450_a, dir.field_72448_b, dir.field_72449_c, 0.15F + (player.func_70681_au().nextFloat() * 0.15F), 0F);
			ammo.setThrowPitch(ammo.field_70125_A);
			ammo.setThrowYaw(ammo.field_70177_z);
			// Keeps any larger existing strength but raises it to at least 0.25.
			ammo.followEnemyStrength = Math.max(ammo.followEnemyStrength, 0.25F);
			ammo.followEnemyRadius = 5;
			ammo.setMaxBounces(10);
			ammo.maxAge = 30;
			ammo.setRenderer(ProjectileRendering.TERRARIAN);
			ammo.ammoStack = stack();
			ammo.ammo = this;
			ammo.powerup = 0;
			ammo.forceDamageProps = props;
			TerrariaCraft.proxy.spawn(ammo);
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
		return null;
	}
	
	@Override
	@Nullable
	public ResourceLocation getTexture(ItemStack stack)
	{
		return texture.getTexture();
	}
}
