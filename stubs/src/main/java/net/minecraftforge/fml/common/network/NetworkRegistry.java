// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry (host class; only what the mod calls).
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Keeps each mod's gui handler.
 */
public enum NetworkRegistry
{
	INSTANCE;

	private final Map<ModContainer, IGuiHandler> guiHandlers = new HashMap<>();

	public static class TargetPoint
	{
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}

	static ModContainer findContainerFor(Object mod)
	{
		if(mod instanceof String)
			return Loader.instance().getIndexedModList().get(mod);
		return Loader.instance().getModObjectList().inverse().get(mod);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		ModContainer mc = findContainerFor(mod);
		// An unknown mod gives an IllegalArgumentException in this stub, unlike Forge, which logs
		// an error and throws a plain RuntimeException.
		if(mc == null)
			throw new IllegalArgumentException("Mod object " + mod + " is not a loaded mod: it cannot register a gui handler");
		guiHandlers.put(mc, handler);
	}

	@Nullable
	public Container getRemoteGuiContainer(ModContainer mc, EntityPlayer player, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = guiHandlers.get(mc);
		return handler != null ? (Container) handler.getServerGuiElement(modGuiId, player, world, x, y, z) : null;
	}

	@Nullable
	public Object getLocalGuiContainer(ModContainer mc, EntityPlayer player, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = guiHandlers.get(mc);
		return handler != null ? handler.getClientGuiElement(modGuiId, player, world, x, y, z) : null;
	}
}
