package org.evralor.terraria.api.client.animators.skeleton;

import org.evralor.terraria.client.model.api.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * A one-part model (a worn accessory) with its own texture.
 */
public interface IOptionalSkeleton
{
	/**
	 * The texture bound for Body, separate from the wearer's own.
	 */
	ResourceLocation Texture();

	ModelRenderer Body();
}
