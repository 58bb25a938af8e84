/*
 * Implements a consumable item that places a hostile entity where the player is aiming. On a left
 * click the player's cooldown and custom swing are set first. The item then traces a ray to the
 * first block in view and, on a block hit, builds the entity through construct and create. It
 * pushes the entity out from the hit face, copies the player's facing, runs the onHostileCreate
 * hook, uses up one item outside creative mode, tags the entity and spawns it through the proxy.
 */
package org.evralor.terraria.common.content.items.consumables.hostile;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.IAutoUseItem;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICustomTab;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.INonVanillaItem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * T is the entity class that hostileType builds.
 */
public class ItemHostile<T extends Entity>
		extends ItemBaseTC
		implements INonVanillaItem, ICustomTab, ILeftClickableItem, IAutoUseItem, IConsumable
{
	public final EntityType<T> hostileType;

	public ItemHostile(EntityType<T> hostileType)
	{
		// Drives both timers in onLeftClick: a cooldown of 15, and a swing of Math.round(15 / 6F *
		// 100F) = 250.
		displayUseTime = 15;
		this.hostileType = hostileType;
		inTab(ItemTabsTC.TI_HOSTILES);
	}

	/**
	 * Subclasses may override this to build the entity from the stack; the base version ignores
	 * the stack and may yield null.
	 */
	protected Entity construct(World world, ItemStack stack)
	{
		return hostileType.newInstance(world);
	}

	/**
	 * Returns null when construct does; otherwise the entity sits exactly on the given point, and
	 * onLeftClick moves it afterwards.
	 */
	public Entity create(World world, Vec3d pos, ItemStack stack)
	{
		Entity ent = construct(world, stack);

		if(ent != null)
			ent.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);

		return ent;
	}

	protected void onHostileCreate(EntityPlayer player, ItemStack stack, Entity ent)
	{
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The cooldown and swing start before the ray trace, so a click that hits no block still
		// costs the cooldown but no item.
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(displayUseTime);
		pd.startCustomSwing(Math.round(displayUseTime / 6F * 100F));

		RayTraceResult rtr = RayHelper.pointRayTraceBlocks(player);
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK && rtr.field_72307_f != null)
		{
			Vec3d offset = new Vec3d(rtr.field_178784_b.func_176730_m());
			Vec3d spawn = rtr.field_72307_f;

			Entity ent = create(player.field_70170_p, spawn, swingStack);
			if(ent != null)
			{
				// Shifts the spawn point half the entity's size along the hit face's normal, so
				// the body does not start inside the block. For example, a hit on a top face
				// (0,1,0) with an entity 2 tall lifts it by 1, and an east-face hit with width 0.6
				// moves it 0.3 along x.
				offset = new Vec3d(offset.field_72450_a * ent.field_70130_N / 2, offset.field_72448_b * ent.field_70131_O / 2, offset.field_72449_c * ent.field_70130_N / 2);
				spawn = spawn.func_178787_e(offset);
				ent.field_70177_z = player.field_70177_z;
				ent.field_70125_A = player.field_70125_A;
				ent.func_70107_b(spawn.field_72450_a, spawn.field_72448_b, spawn.field_72449_c);
				onHostileCreate(player, swingStack, ent);
				// The item is used only after the hook has run and only when an entity exists.
				if(!pd.isCreative()) swingStack.func_190918_g(1);
				// Stored in the entity's custom data so other code can tell player-placed hostiles
				// from natural ones.
				ent.getEntityData().func_74757_a("PlayerSpawned", true);
				TerrariaCraft.proxy.spawn(ent);
			}
		}
	}

	@Override
	public CreativeTabs getTab()
	{
		return ItemTabsTC.TAB_HOSTILE;
	}
}
