/*
 * Builds a static bomb model from eight boxes on one renderer, stacked along the vertical axis,
 * and draws that renderer at the given scale.
 */
package org.evralor.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelBomb
		extends ModelBase
{
	public final ModelRenderer bone;
	
	public ModelBomb()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		
		this.bone = new ModelRenderer(this);
		this.bone.func_78793_a(0.0F, 19.5F, 0.0F);
		// Each ModelBox takes texture offsets, then a corner relative to bone, then integer sizes;
		// this 8x3x8 body spans y -1.5 to 1.5, and the 6x2x6 slabs added below reach out to y 3.5
		// and -3.5 on either side of it.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -4.0F, -1.5F, -4.0F, 8, 3, 8, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 3, -1.0F, 3.5F, -1.0F, 2, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -4.5F, -1.0F, 2, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 11, -0.5F, -6.5F, -0.5F, 1, 2, 1, 0.0F, false));
		// The two 1x1x1 fuse boxes move from z -1.5 to z -2.5 as they rise from y -7.5 to -8.5, so
		// the fuse bends toward negative z.
		bone.field_78804_l.add(new ModelBox(bone, 4, 6, -0.5F, -7.5F, -1.5F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 6, -0.5F, -8.5F, -2.5F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 18, 18, -3.0F, 1.5F, -3.0F, 6, 2, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 11, -3.0F, -3.5F, -3.0F, 6, 2, 6, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every argument except scale is ignored, so nothing here animates the model.
		this.bone.func_78785_a(scale);
	}
}
