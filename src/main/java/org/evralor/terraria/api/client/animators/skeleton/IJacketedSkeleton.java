package org.evralor.terraria.api.client.animators.skeleton;

import net.minecraft.client.model.ModelRenderer;

/**
 * A skeleton wearing a long jacket whose tail swings with the legs.
 */
public interface IJacketedSkeleton
{
	ModelRenderer JacketLong();
}
