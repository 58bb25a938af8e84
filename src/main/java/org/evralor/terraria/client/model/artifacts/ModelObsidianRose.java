/*
 * Models a flat seven-box shape on a 16 by 16 texture, all on one part. Rendering draws only that
 * part and ignores the entity and animation arguments. All boxes share x = -5.1 and are one pixel
 * wide, so together they form a strip running along Z from -4.3 to 3.7.
 */
package org.evralor.terraria.client.model.artifacts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelObsidianRose
		extends ModelBase
{
	private final ModelRenderer Head;

	public ModelObsidianRose()
	{
		field_78090_t = 16;
		field_78089_u = 16;

		this.Head = new ModelRenderer(this);
		// The pivot at y = 24 means the negative y values of the boxes rise upward from the bottom
		// of the model.
		this.Head.func_78793_a(0.0F, 24.0F, 0.0F);
		this.Head.field_78804_l.add(new ModelBox(Head, 8, 7, -5.1F, -6.9F, 2.7F, 1, 3, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 4, 6, -5.1F, -7.9F, 1.7F, 1, 5, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 0, 6, -5.1F, -6.9F, 0.7F, 1, 5, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 4, 0, -5.1F, -7.9F, -0.3F, 1, 5, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 0, 0, -5.1F, -6.9F, -1.3F, 1, 5, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 8, 0, -5.1F, -5.9F, -2.3F, 1, 3, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 7, 4, -5.1F, -4.9F, -4.3F, 1, 1, 2, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only the scale is used; the limb, age and head angles leave the shape unchanged.
		Head.func_78785_a(scale);
	}
}
