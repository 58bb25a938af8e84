/*
 * Implements the Queen Bee summoning item. It is crafted by hand from honey blocks, a stinger,
 * hive blocks and bottled honey. Crafting it completes the LIKE_A_BOSS achievement. A left click
 * on the server asks QueenBee.performSpawnAt to spawn the boss at the player's block position, and
 * only a successful spawn charges the player with a 45 cooldown, a 750 swing and one item outside
 * creative mode.
 */
package org.evralor.terraria.common.content.items.consumables.summoning.boss;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.entity.bosses.QueenBee;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.items.PotionsTC;

public class ItemAbeemination
		extends ItemBaseTC
		implements IConsumable
{
	public ItemAbeemination()
	{
		addToTag(TagsTC.Items.BOSS_SUMMONS);
		inTab(ItemTabsTC.TI_BOSSES);
		hasTooltip = true;
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		c.addHandRecipe(
				stack(),
				BlocksTC.HONEY_BLOCK.stack(5),
				ItemsTC.STINGER.stack(),
				BlocksTC.HIVE_BLOCK.stack(5),
				PotionsTC.BOTTLED_HONEY.stack()
		);

		// The item's own recipe is registered before the base class adds any of its own.
		super.addRecipes(c);
	}

	@Override
	public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
	{
		// The achievement is granted before the base creation logic runs.
		AchievementsTC.LIKE_A_BOSS.complete(playerIn);
		super.func_77622_d(stack, worldIn, playerIn);
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// Runs only on the server side; the client click does nothing here.
		if(!player.field_70170_p.field_72995_K)
		{
			MinecraftServer server = player.func_184102_h();
			if(server != null)
			{
				// Always uses the dimension 0 world, even if the player is in another dimension,
				// with the player's coordinates.
				WorldServer ws = server.func_71218_a(0);
				// A failed spawn leaves the stack and the timers untouched, so the player can try
				// again at once.
				if(QueenBee.performSpawnAt(ws, player.func_180425_c()))
				{
					PlayerDataTC pd = PlayerDataTC.get(player);
					pd.cooldown(45);
					pd.startCustomSwing(750);
					if(!pd.isCreative()) swingStack.func_190918_g(1);
				}
			}
		}
	}
}
