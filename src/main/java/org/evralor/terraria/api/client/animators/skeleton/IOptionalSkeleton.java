package org.evralor.terraria.api.client.animators.skeleton;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * A one-part model (a worn accessory) with its own texture.
 */
public interface IOptionalSkeleton
{
	ResourceLocation Texture();

	ModelRenderer Body();
}
