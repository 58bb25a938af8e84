/*
 * A left click starts the swing cooldown on both sides. The server then ray-traces the entity
 * being looked at and finds the first registered critter item whose critter matches it. tryCatch
 * then checks this net's level against that critter. On success, the entity is removed and its
 * drop is spawned where it stood.
 */
package org.evralor.terraria.common.content.items.tools.misc;

import com.zeitheron.hammercore.raytracer.RayTracer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.consumables.critters.ItemCritter;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Swung at a critter, catches it as its item, if the net is strong enough for it.
 */
public class ItemBugNet
		extends ItemBaseTC
{
	public final BugNetLevel level;

	public ItemBugNet(BugNetLevel level)
	{
		this.level = level;
		func_77625_d(1);
		inTab(ItemTabsTC.TI_TOOLS);
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// This runs before the side check, so the swing and cooldown start even when nothing is
		// hit.
		PlayerDataTC.get(player).startCustomSwingAndCooldown(25);
		if(player.field_70170_p.field_72995_K)
			return;
		RayTraceResult hit = RayTracer.retraceFully(player);
		// Stops on a miss, on a block hit, or when the entity's field_70128_L flag is set, so a
		// critter already handled is not caught again.
		if(hit == null || hit.field_72313_a != RayTraceResult.Type.ENTITY || hit.field_72308_g == null || hit.field_72308_g.field_70128_L)
			return;
		Entity entity = hit.field_72308_g;
		// Scans every registered item. The first critter item that claims the entity settles the
		// outcome, and the method returns even when the catch fails.
		for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
			if(item instanceof ItemCritter && ((ItemCritter) item).critter != null && ((ItemCritter) item).critter.isCritter(entity))
			{
				ItemStack caught = tryCatch(((ItemCritter) item).critter, entity);
				if(!caught.func_190926_b())
				{
					entity.func_70106_y();
					player.field_70170_p.func_72838_d(new EntityItem(player.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, caught));
				}
				return;
			}
	}

	@SuppressWarnings("unchecked")
	private <T extends Entity> ItemStack tryCatch(CritterEntity<T> critter, Entity entity)
	{
		// The unchecked cast holds because the caller passes only entities for which
		// critter.isCritter returned true.
		T critterEntity = (T) entity;
		return critter.canCatchWith(level, critterEntity) ? critter.getDrop(critterEntity) : ItemStack.field_190927_a;
	}
}
