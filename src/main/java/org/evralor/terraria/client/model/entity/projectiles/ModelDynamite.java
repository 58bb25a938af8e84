/*
 * Builds a static dynamite stick model, one tall box plus a three-box fuse, all on one renderer
 * drawn at the given scale.
 */
package org.evralor.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelDynamite
		extends ModelBase
{
	public final ModelRenderer bone;
	
	public ModelDynamite()
	{
		this.field_78090_t = 16;
		this.field_78089_u = 16;
		
		this.bone = new ModelRenderer(this);
		this.bone.func_78793_a(0.0F, 17.5F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -6.5F, -1.0F, 2, 13, 2, 0.0F, false));
		// The fuse base ends at y -6.475, overlapping the stick's top at -6.5 by 0.025; the next
		// box shifts to z 0.45, and the last moves to z 1.45 and drops back to y -8.475, so the
		// fuse hooks over.
		bone.field_78804_l.add(new ModelBox(bone, 8, 8, -0.5F, -8.475F, -0.45F, 1, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 8, 2, -0.5F, -9.475F, 0.45F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 0, -0.5F, -8.475F, 1.45F, 1, 1, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.bone.func_78785_a(scale);
	}
}
