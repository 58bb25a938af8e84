// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.registry.ClientRegistry (host class; only what the mod calls).
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * The tile entity renderers and key bindings the mods add.
 */
public class ClientRegistry
{
	private static final List<KeyBinding> keyBindings = new ArrayList<>();

	public static synchronized <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer)
	{
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileEntityClass, specialRenderer);
		specialRenderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
	}

	public static synchronized void registerKeyBinding(KeyBinding key)
	{
		// Unlike Forge, this never adds the key to the game settings.
		keyBindings.add(key);
	}
}
