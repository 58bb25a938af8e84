/*
 * Builds a plain wooden door as a single part and draws it either closed or swung about its hinge.
 * Every box, including a handle on each face, hangs directly from that part. Each draw sets its Y
 * rotation first: to 0 when closed, or to minus openProgress times 90 degrees when opening.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelWoodDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;

	public ModelWoodDoor()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		// Local x 0 is the middle of the left stile, which runs from -1 to 1, so rotating the part
		// swings the door about that edge. The stiles run from y -32 to 0.
		bone.func_78793_a(-6.5F, 24.0F, -6.5F);
		bone.field_78804_l.add(new ModelBox(bone, 30, 10, 1.0F, -2.0F, -2.0F, 12, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 0, 1.0F, -16.0F, -2.0F, 12, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 5, 1.0F, -32.0F, -2.0F, 12, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 15, 6.0F, -14.0F, -2.0F, 2, 12, 3, 0.0F, false));
		// The panel is 14 wide and 1 deep at z -1 to 0, set back inside the 3-deep rails at z -2
		// to 1.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, 0.0F, -31.0F, -1.0F, 14, 30, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 31, 6.0F, -30.0F, -2.0F, 2, 14, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 44, 28, -1.0F, -32.0F, -2.0F, 2, 32, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 27, 28, 13.0F, -32.0F, -2.0F, 2, 32, 3, 0.0F, false));

		// Front handle. Its back plate at -2.005 sits 0.005 outside the stile face at z -2, so the
		// two surfaces never share a plane. The knob and cap stand out to -3.505.
		bone.field_78804_l.add(new ModelBox(bone, 30, 15, 13.0F, -16.0F, -3.505F, 2, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 20, 13.0F, -16.0F, -2.005F, 2, 2, 0, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 18, 13.5F, -15.5F, -3.005F, 1, 1, 1, 0.0F, false));

		// The rear handle mirrors the front one, with its plate at 1.005 just beyond the back face
		// at z 1. It reuses the same texture area.
		bone.field_78804_l.add(new ModelBox(bone, 30, 20, 13.0F, -16.0F, 1.005F, 2, 2, 0, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 18, 13.5F, -15.5F, 0.995F, 1, 1, 1, 0.0F, false));

		bone.field_78804_l.add(new ModelBox(bone, 40, 15, 13.0F, -16.0F, 1.5F, 2, 2, 1, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The reset is needed because renderProgressive leaves its angle on this same part.
		bone.field_78796_g = 0.0F;
		bone.func_78785_a(scale);
	}

	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		// For example, openProgress 0.25 gives -22.5 degrees about the hinge pivot.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90F);
		bone.func_78785_a(scale);
	}
}
