/*
 * Builds a static grenade model: a 2x2x2 centre cube, a one-unit box on each of its six faces and
 * a small pin on top, all on one renderer drawn at the given scale.
 */
package org.evralor.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelGrenade
		extends ModelBase
{
	public final ModelRenderer bone;
	
	public ModelGrenade()
	{
		this.field_78090_t = 16;
		this.field_78089_u = 16;
		
		this.bone = new ModelRenderer(this);
		this.bone.func_78793_a(0.0F, 22.0F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F, false));
		// Each of the six face boxes extends the centre cube by 1 along one axis, for example x -2
		// to -1 here and x 1 to 2 further down, giving a width of 4 along every axis.
		bone.field_78804_l.add(new ModelBox(bone, 0, 7, -2.0F, -1.0F, -1.0F, 1, 2, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 6, -1.0F, -2.0F, -1.0F, 2, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 4, -1.0F, 1.0F, -1.0F, 2, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 2, 1.0F, -1.0F, -1.0F, 1, 2, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 0, -1.0F, -1.0F, 1.0F, 2, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 10, -1.0F, -1.0F, -2.0F, 2, 2, 1, 0.0F, false));
		// The pin sits above the top face box, at y -3 to -2, and runs from z -2 to 0, so it leans
		// toward negative z.
		bone.field_78804_l.add(new ModelBox(bone, 4, 9, -0.5F, -3.0F, -2.0F, 1, 1, 2, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only scale is used; the entity and animation arguments have no effect on the drawn
		// model.
		this.bone.func_78785_a(scale);
	}
}
