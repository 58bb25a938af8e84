/*
 * Models a small three-box item as one tilted part on a 64 by 64 texture. It returns its texture
 * and that part through the IOptionalSkeleton methods.
 */
package org.evralor.terraria.client.model.artifacts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.client.animators.skeleton.IOptionalSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelCloudInABottle
		extends ModelBase
		implements IOptionalSkeleton
{
	private final ModelRenderer BodyPart;

	final ResourceLocation texture;

	public ModelCloudInABottle(ResourceLocation texture)
	{
		this.texture = texture;

		// The texture width and height are both 64.
		field_78090_t = 64;
		field_78089_u = 64;

		this.BodyPart = new ModelRenderer(this);
		this.BodyPart.func_78793_a(2.5817F, 0.3204F, -3.2295F);
		// The angles are in radians: about -28 degrees about Y and about -9 degrees about Z.
		setRotationAngle(BodyPart, 0.0F, -0.4887F, -0.1571F);
		// All three boxes are mirrored: a wide 3x3x3 box, a narrow 2x1x2 box on top and a 3x1x3
		// box overlapping that one.
		this.BodyPart.field_78804_l.add(new ModelBox(BodyPart, 32, 34, -1.5F, -0.0833F, -1.5F, 3, 3, 3, 0.0F, true));
		this.BodyPart.field_78804_l.add(new ModelBox(BodyPart, 0, 0, -1.0F, -1.0833F, -1.0F, 2, 1, 2, 0.0F, true));
		this.BodyPart.field_78804_l.add(new ModelBox(BodyPart, 24, 0, -1.5F, -1.3333F, -1.5F, 3, 1, 3, 0.0F, true));
	}

	@Override
	public ResourceLocation Texture()
	{
		return texture;
	}

	@Override
	public ModelRenderer Body()
	{
		return this.BodyPart;
	}

	/**
	 * Sets the part's X, Y and Z rotations directly, in radians.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
