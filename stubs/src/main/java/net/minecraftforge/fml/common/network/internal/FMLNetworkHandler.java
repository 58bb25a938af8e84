// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.internal.FMLNetworkHandler (host class; only what the mod calls).
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler
{
	/**
	 * Opens the mod's gui: on the server the handler's container becomes the player's open
	 * container; on the client the handler's screen is shown.
	 */
	public static void openGui(EntityPlayer entityPlayer, Object mod, int modGuiId, World world, int x, int y, int z)
	{
		ModContainer mc = Loader.instance().getModObjectList().inverse().get(mod);
		if(mc == null)
			mc = Loader.instance().getIndexedModList().get(String.valueOf(mod));
		if(mc == null)
			return;
		if(entityPlayer instanceof EntityPlayerMP)
		{
			EntityPlayerMP player = (EntityPlayerMP) entityPlayer;
			Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mc, player, modGuiId, world, x, y, z);
			// Forge also sends the client a packet with the new window id so that it opens the
			// matching screen; this stub sends nothing, so only the server side changes.
			if(container != null)
			{
				player.func_71117_bO();
				container.field_75152_c = player.field_71139_cq;
				player.field_71070_bA = container;
				container.func_75132_a(player);
				MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, container));
			}
		} else if(world.field_72995_K)
		{
			Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mc, entityPlayer, modGuiId, world, x, y, z);
			if(gui instanceof GuiScreen)
				Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		}
	}
}
