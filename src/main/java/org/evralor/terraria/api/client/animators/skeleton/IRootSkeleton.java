package org.evralor.terraria.api.client.animators.skeleton;

import org.evralor.terraria.client.model.api.ModelRenderer;

/**
 * A skeleton hung from a root part, with the pelvis between the root and the body.
 */
public interface IRootSkeleton
		extends ISkeleton
{
	/**
	 * The top of the hierarchy; moving it moves the whole model.
	 */
	ModelRenderer Root();

	ModelRenderer Pelvis();
}
