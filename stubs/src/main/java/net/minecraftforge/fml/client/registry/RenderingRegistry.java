// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.registry.RenderingRegistry (host class; only what the mod calls).
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * The entity renderer factories by entity class, until the render manager asks for them.
 */
public class RenderingRegistry
{
	private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> entityRenderers = new LinkedHashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory)
	{
		entityRenderers.put(entityClass, renderFactory);
	}
}
