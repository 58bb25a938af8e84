// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.registry.ClientRegistry (host class; only what the mod calls).
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * The tile entity renderers and key bindings the mods add.
 */
public class ClientRegistry
{
	private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new LinkedHashMap<>();
	private static final List<KeyBinding> keyBindings = new ArrayList<>();

	public static synchronized <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer)
	{
		renderers.put(tileEntityClass, specialRenderer);
	}

	public static synchronized void registerKeyBinding(KeyBinding key)
	{
		keyBindings.add(key);
	}
}
