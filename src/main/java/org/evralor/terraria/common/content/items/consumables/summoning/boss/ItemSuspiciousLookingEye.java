/*
 * Implements the Eye of Cthulhu summoning item, crafted at an altar from 6 lenses. Creating it
 * completes the LIKE_A_BOSS achievement. A left click on the server works only at night in the
 * dimension 0 world: it builds the boss, moves it to a spot found around the player and tries to
 * activate it. Only a successful activation plays the spawn sound, sets a 45 cooldown and a 750
 * swing, and uses one item outside creative mode.
 */
package org.evralor.terraria.common.content.items.consumables.summoning.boss;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;

public class ItemSuspiciousLookingEye
		extends ItemBaseTC
		implements IConsumable
{
	public ItemSuspiciousLookingEye()
	{
		addToTag(TagsTC.Items.BOSS_SUMMONS);
		inTab(ItemTabsTC.TI_BOSSES);
		hasTooltip = true;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// A single altar recipe: six lenses give one eye.
		c.addAltarRecipe(stack(), ItemsTC.LENS.stack(6));
		super.addRecipes(c);
	}

	@Override
	public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
	{
		AchievementsTC.LIKE_A_BOSS.complete(playerIn);
		super.func_77622_d(stack, worldIn, playerIn);
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// Server side only; client clicks are ignored.
		if(!player.field_70170_p.field_72995_K)
		{
			MinecraftServer server = player.func_184102_h();
			if(server != null)
			{
				WorldServer ws = server.func_71218_a(0);
				// Daytime is checked on the dimension 0 world, so a click during the day does
				// nothing and costs nothing.
				if(!TerrariaCraft.isDaytime(ws))
				{
					EyeOfCthulhu boss = new EyeOfCthulhu(ws);
					boss.teleport(boss.findSuitableSpawnLocationAround(player));
					// A failed activation leaves the stack and the timers as they were.
					if(boss.activateBoss())
					{
						boss.playSpawnSound();
						PlayerDataTC pd = PlayerDataTC.get(player);
						pd.cooldown(45);
						pd.startCustomSwing(750);
						if(!pd.isCreative()) swingStack.func_190918_g(1);
					}
				}
			}
		}
	}
}
