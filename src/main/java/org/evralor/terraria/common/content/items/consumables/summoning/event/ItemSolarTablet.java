/*
 * Implements the item that starts a solar eclipse, the daytime counterpart of the Blood Moon item.
 * On a left click that can reach the server handle, it reads the world data of the dimension 0
 * world and the player's data. The event starts only during the day, when no eclipse is running
 * and startEvent succeeds. A success plays a roar at the player's position, sets a 45 cooldown and
 * a 750 swing, and uses one item outside creative mode.
 */
package org.evralor.terraria.common.content.items.consumables.summoning.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.SoundsTC;

public class ItemSolarTablet
		extends ItemBaseTC
		implements IConsumable
{
	public ItemSolarTablet()
	{
		hasTooltip = true;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// Without a server handle, the click does nothing.
		MinecraftServer server = player.func_184102_h();
		if(server != null)
		{
			WorldServer ws = server.func_71218_a(0);

			WorldDataTC wd = WorldDataTC.get(ws);
			PlayerDataTC pd = PlayerDataTC.get(player);

			// The short-circuit order means startEvent is called only when the player data exists,
			// the world flag says day and no eclipse is active.
			if(pd != null && wd.day && !wd.isEventActive(WorldDataTC.EventIDs.SOLAR_ECLIPSE) && wd.startEvent(WorldDataTC.EventIDs.SOLAR_ECLIPSE))
			{
				TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ROAR_0, ws, player.func_174791_d(), 128F, 1F, SoundCategory.AMBIENT);
				pd.cooldown(45);
				pd.startCustomSwing(750);
				// Creative players keep the item; everyone else loses one per successful start.
				if(!pd.isCreative()) swingStack.func_190918_g(1);
			}
		}
	}
}
