/*
 * Builds one rigid door from boxes on a single ModelRenderer and draws it either shut or swung by
 * an open fraction. The constructor fills bone once. Both render methods then only write
 * bone.field_78796_g and call func_78785_a with the caller's scale, so each method must set the
 * angle itself before drawing.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelEbonwoodDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	/**
	 * Holds every box of this door, so one angle on it turns the frame, slats, panel and handles
	 * together.
	 */
	private final ModelRenderer bone;

	public ModelEbonwoodDoor()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		// The box coordinates below are relative to this offset; the side posts start at y -30
		// with height 30, so they end at local y 0.
		bone.func_78793_a(-6.5F, 24.0F, -6.5F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, 11.0F, -30.0F, -2.0F, 4, 30, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 24, 1.0F, -12.0F, -1.0F, 10, 10, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 21, 9, 1.0F, -15.0F, -2.0F, 10, 3, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 15, 1.0F, -2.0F, -2.0F, 10, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 14, -1.0F, -30.0F, -2.0F, 2, 30, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 0, -1.0F, -32.0F, -2.0F, 15, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 5, -1.0F, -33.0F, -2.0F, 14, 1, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 35, 2.0F, -30.0F, -1.0F, 1, 15, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 8, 33, 4.35F, -30.0F, -1.0F, 1, 15, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 4, 33, 6.7F, -30.0F, -1.0F, 1, 15, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 33, 9.05F, -30.0F, -1.0F, 1, 15, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 21, 0.35F, -27.0F, -0.99F, 11, 1, 0, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 21, 0.35F, -21.0F, -0.99F, 11, 1, 0, 0.0F, false));
		// From here to the end the boxes sit at x 12..14 near y -16 in two groups, z -3.5..-2 and
		// 1..2.5, one on each face of the door, whose posts span z -2..1; the 0.005 shifts keep
		// the flat pieces just off those faces.
		bone.field_78804_l.add(new ModelBox(bone, 14, 12, 12.5F, -15.5F, -3.005F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 9, 12.0F, -16.0F, -3.505F, 2, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 24, 22, 12.0F, -16.0F, -2.005F, 2, 2, 0, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 11, 0, 12.0F, -16.0F, 1.5F, 2, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 12, 12.5F, -15.5F, 0.995F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 20, 9, 12.0F, -16.0F, 1.005F, 2, 2, 0, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The angle is reset to 0 so this draw never keeps a swing left over from
		// renderProgressive.
		bone.field_78796_g = 0;
		bone.func_78785_a(scale);
	}

	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		// An openProgress of 0 keeps the door shut, 0.5 gives -45 degrees (about -0.785 radians)
		// and 1 gives -90 degrees (about -1.571); nothing clamps the value, so inputs beyond 0..1
		// swing further.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90);
		bone.func_78785_a(scale);
	}
}
