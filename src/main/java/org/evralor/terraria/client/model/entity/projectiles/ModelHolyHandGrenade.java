/*
 * Builds a static holy hand grenade model from seventeen boxes on one renderer. Three crossed
 * boxes form the core, thinner boxes band it along each axis, and two boxes on top form a cross.
 * The renderer is drawn at the given scale.
 */
package org.evralor.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelHolyHandGrenade
		extends ModelBase
{
	public final ModelRenderer bone;
	
	public ModelHolyHandGrenade()
	{
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		
		this.bone = new ModelRenderer(this);
		// The odd pivot fractions cancel the ones in the box corners, so the boxes land on a
		// half-unit grid: the first box comes to x -1.498 - 0.002 = -1.5, y -2.4987 + 21.4987 =
		// 19.0, z -1.4973 - 0.0027 = -1.5.
		this.bone.func_78793_a(-0.002F, 21.4987F, -0.0027F);
		// This 3x5x3 box and the 3x3x5 and 5x3x3 boxes after it share one centre, together forming
		// a core 5 units across on each axis.
		bone.field_78804_l.add(new ModelBox(bone, 13, 13, -1.498F, -2.4987F, -1.4973F, 3, 5, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.498F, -1.4987F, -2.4973F, 3, 3, 5, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 8, -2.498F, -1.4987F, -1.4973F, 5, 3, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 23, -0.498F, -1.9987F, -2.7473F, 1, 4, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 20, -0.498F, -1.9987F, 0.7527F, 1, 4, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 18, 24, -2.748F, -1.9987F, -0.4973F, 2, 4, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 12, 24, 0.752F, -1.9987F, -0.4973F, 2, 4, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 13, 5, 0.652F, -0.4987F, -1.9973F, 2, 1, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 11, 0, -2.698F, -0.4987F, -1.9973F, 2, 1, 4, 0.0F, false));
		// Values such as -0.5087 here and -0.488 below are 0.01 away from the -0.4987 and -0.498
		// used by the boxes they cross, so their coincident faces do not lie in the same plane.
		bone.field_78804_l.add(new ModelBox(bone, 19, 0, -1.998F, -0.5087F, 0.7027F, 4, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 16, 10, -1.998F, -0.5087F, -2.6973F, 4, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 21, 5, -1.998F, -2.7487F, -0.5073F, 4, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 17, -0.488F, -2.7487F, -2.0073F, 1, 2, 4, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 16, 21, -1.998F, 0.7513F, -0.5073F, 4, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 14, -0.488F, 0.7513F, -2.0073F, 1, 2, 4, 0.0F, false));
		// This 1x2x1 upright spans y -4.7487 to -2.7487, and the 2x1x1 bar at y -4.2487 to -3.2487
		// crosses it above the core's top band.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -0.498F, -4.7487F, -0.4973F, 1, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 14, -0.998F, -4.2487F, -0.5073F, 2, 1, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.bone.func_78785_a(scale);
	}
}
