// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelManager (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;

// Keeps the baked models by location; an unknown location gives the missing model.
public class ModelManager
{
	private IRegistry<ModelResourceLocation, IBakedModel> field_174958_a = new RegistrySimple<>();
	/**
	 * Stays null here, so both lookups can give null; Minecraft sets it on reload.
	 */
	private IBakedModel field_174955_d;

	public IBakedModel func_174953_a(ModelResourceLocation location)
	{
		IBakedModel model = field_174958_a.func_82594_a(location);
		return model == null ? field_174955_d : model;
	}

	public IBakedModel func_174951_a()
	{
		return field_174955_d;
	}
}
