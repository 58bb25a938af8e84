// Stand-in for the library class com.zeitheron.hammercore.client.model.ModelSimple (only what the mod uses).
package com.zeitheron.hammercore.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** A model with its texture size and texture. */
public class ModelSimple<T extends Entity>
		extends ModelBase
{
	public final ResourceLocation texture;

	public ModelSimple(int textureWidth, int textureHeight, ResourceLocation texture)
	{
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.texture = texture;
	}

	public ResourceLocation getTexture(T entity)
	{
		return texture;
	}

	public void bindTexture(T entity)
	{
		com.zeitheron.hammercore.client.utils.UtilsFX.bindTexture(getTexture(entity));
	}

	/** Sets the part's rotation angles, in radians. */
	public void setRotateAngle(net.minecraft.client.model.ModelRenderer part, float x, float y, float z)
	{
		part.field_78795_f = x;
		part.field_78796_g = y;
		part.field_78808_h = z;
	}
}
