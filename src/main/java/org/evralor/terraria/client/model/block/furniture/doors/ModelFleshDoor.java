/*
 * Builds a door from a slab and a top strip on bone, plus child parts such as a handle and an eye
 * attached with func_78792_a, and draws it shut or swung by an open fraction. Because the children
 * hang off bone, the single angle written in either render method turns them with the slab.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelFleshDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;

	public ModelFleshDoor()
	{
		field_78090_t = 80;
		field_78089_u = 80;

		bone = new ModelRenderer(this);
		// From this offset the slab spans local x -1..15, y -31..0 and z -1..1.
		bone.func_78793_a(-7.0F, 24.0F, -7.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -31.0F, -1.0F, 16, 31, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 41, 43, -0.5F, -32.0F, -1.0F, 15, 1, 2, 0.0F, false));

		ModelRenderer handle = new ModelRenderer(this);
		// This offset is relative to bone, so the handle box lands at x 11.5..13.5, and its depth
		// of 6 from z -3 passes through both faces of the slab.
		handle.func_78793_a(7.0F, 0.0F, 0.0F);
		bone.func_78792_a(handle);
		handle.field_78804_l.add(new ModelBox(handle, 0, 46, 4.5F, -17.0F, -3.0F, 2, 2, 6, 0.0F, false));

		ModelRenderer eye = new ModelRenderer(this);
		// The stacked boxes narrow from 12 to 6 wide as they grow from 3 to 11 tall, which rounds
		// the eye. With this z offset of 2 the deepest box spans z -3.5..3.5, so the eye shows on
		// both faces.
		eye.func_78793_a(4.0F, -27.0F, 2.0F);
		bone.func_78792_a(eye);
		eye.field_78804_l.add(new ModelBox(eye, 36, 19, -3.0F, 1.0F, -4.0F, 12, 3, 4, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 36, 0, -2.0F, 1.0F, -5.0F, 10, 3, 6, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 28, 28, 0.0F, -1.0F, -5.5F, 6, 7, 7, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 0, 33, -1.0F, -1.0F, -5.0F, 8, 7, 6, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 22, 43, 0.0F, -2.0F, -5.0F, 6, 9, 6, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 46, 46, -2.0F, -1.0F, -4.0F, 10, 7, 4, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 0, 54, -1.0F, -2.0F, -4.0F, 8, 9, 4, 0.0F, false));
		eye.field_78804_l.add(new ModelBox(eye, 56, 26, 0.0F, -3.0F, -4.0F, 6, 11, 4, 0.0F, false));

		ModelRenderer bone2 = new ModelRenderer(this);
		bone2.func_78793_a(13.5F, -15.0F, 2.0F);
		bone.func_78792_a(bone2);
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The angle is reset here so a plain draw always shows the door shut.
		bone.field_78796_g = 0;
		bone.func_78785_a(scale);
	}

	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		// An openProgress of 0.5 gives -45 degrees (about -0.785 radians), and 1 gives -90
		// degrees.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90);
		bone.func_78785_a(scale);
	}
}
