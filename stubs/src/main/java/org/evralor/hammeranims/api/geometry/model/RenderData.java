// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.model.RenderData (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

import org.evralor.hammeranims.core.utils.PoseStack;

/**
 * What a model is drawn with: texture, packed light and the pose stack.
 */
public class RenderData
{
	@Nullable
	public ResourceLocation texture;
	public int combinedLightIn;
	public PoseStack pose = new PoseStack();

	public RenderData()
	{
	}

	public RenderData(ResourceLocation texture)
	{
		this.texture = texture;
	}

	/** Starts a new frame: the pose stack is reset. */
	public void prepare()
	{
		pose = new PoseStack();
	}
}
