/*
 * Holds an optional base texture and an optional lit texture for a render material, set either
 * through a constructor or through chained setters that return the same instance. Either location
 * may stay null, so callers check with the has-methods before using the getters.
 */
package org.evralor.terraria.api.client.render;

import net.minecraft.util.ResourceLocation;

public class MaterialTexture
{
	protected ResourceLocation texture;
	protected ResourceLocation litTexture;

	public MaterialTexture(ResourceLocation texture, ResourceLocation litTexture)
	{
		this.texture = texture;
		this.litTexture = litTexture;
	}

	/**
	 * Leaves the lit texture null, so hasLitTexture reports false until setLitTexture is called.
	 */
	public MaterialTexture(ResourceLocation texture)
	{
		this.texture = texture;
	}

	public MaterialTexture()
	{
	}

	public MaterialTexture setTexture(ResourceLocation texture)
	{
		this.texture = texture;
		return this;
	}

	public MaterialTexture setLitTexture(ResourceLocation litTexture)
	{
		this.litTexture = litTexture;
		return this;
	}

	public MaterialTexture setTexture(String namespace, String path)
	{
		this.texture = new ResourceLocation(namespace, path);
		return this;
	}

	public MaterialTexture setLitTexture(String namespace, String path)
	{
		this.litTexture = new ResourceLocation(namespace, path);
		return this;
	}

	public ResourceLocation getTexture()
	{
		return this.texture;
	}

	public ResourceLocation getLitTexture()
	{
		return this.litTexture;
	}

	public boolean hasLitTexture()
	{
		return litTexture != null;
	}

	public boolean hasTexture()
	{
		return texture != null;
	}

	public boolean hasNoTextures()
	{
		return texture == null && litTexture == null;
	}
}
