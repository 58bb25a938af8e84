// Stand-in for Forge 1.12.2's net.minecraftforge.client.resource.ISelectiveResourceReloadListener (host class; only what the mod calls).
package net.minecraftforge.client.resource;

import java.util.function.Predicate;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;

public interface ISelectiveResourceReloadListener extends IResourceManagerReloadListener
{
	@Override
	default void func_110549_a(IResourceManager resourceManager)
	{
		// a full reload: every resource type
		onResourceManagerReload(resourceManager, type -> true);
	}

	void onResourceManagerReload(IResourceManager resourceManager, Predicate<IResourceType> resourcePredicate);
}
