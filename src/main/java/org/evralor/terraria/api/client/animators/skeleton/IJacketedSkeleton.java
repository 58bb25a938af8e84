package org.evralor.terraria.api.client.animators.skeleton;

import org.evralor.terraria.client.model.api.ModelRenderer;

/**
 * A skeleton wearing a long jacket whose tail swings with the legs.
 */
public interface IJacketedSkeleton
		extends ISkeleton
{
	/**
	 * The jacket's tail, which animations swing along with the legs.
	 */
	ModelRenderer JacketLong();
}
