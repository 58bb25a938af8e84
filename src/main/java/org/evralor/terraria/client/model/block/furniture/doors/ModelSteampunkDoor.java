/*
 * Builds a steampunk door model out of boxes that all hang from one root part, and draws it either
 * closed or swung open. The constructor lays out a frame, a window assembly and a pair of handles
 * as children of the root, so drawing the root draws everything. Both drawing methods set the
 * root's Y rotation before each draw, so a swing left by one call never carries into the next. The
 * progressive path turns the whole door about its hinge by openProgress times 90 degrees.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelSteampunkDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	/**
	 * Root part. Its pivot is the hinge, and the window and handle children inherit its rotation,
	 * so turning only this part swings the whole door.
	 */
	private final ModelRenderer bone;
	/**
	 * Child that holds the glass panes and their surround. Its pivot is placed at the door's
	 * horizontal centre.
	 */
	private final ModelRenderer windows;
	/**
	 * Intermediate parent whose only job is to turn both handles half a turn about Y.
	 */
	private final ModelRenderer handles;
	private final ModelRenderer handle;
	private final ModelRenderer handle2;

	public ModelSteampunkDoor()
	{
		// A 64 by 64 texture sheet. Every UV origin used by the boxes below stays inside it.
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		// The pivot puts local x 0 in the middle of the left stile, which runs from -1.5 to 1.5,
		// so a Y rotation swings the door about that edge. The boxes run from y -32 to 0, which
		// makes the door 32 units tall above the pivot height.
		bone.func_78793_a(-6.0F, 24.0F, -7.0F);
		bone.field_78804_l.add(new ModelBox(bone, 18, 9, 0.5F, -32.0F, -1.5F, 12, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 6, 0.5F, -1.0F, -1.5F, 12, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 3, -0.5F, -31.0F, -1.5F, 14, 1, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 0, -0.5F, -2.0F, -1.5F, 14, 1, 2, 0.0F, false));
		// The two long side stiles are each 3 wide: the right one spans x 11.5 to 14.5 and the
		// left one spans -1.5 to 1.5.
		bone.field_78804_l.add(new ModelBox(bone, 10, 10, 11.5F, -30.0F, -1.5F, 3, 28, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.5F, -30.0F, -1.5F, 3, 28, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 36, 1.5F, -20.0F, -1.5F, 1, 18, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 12, 49, 1.5F, -30.0F, -1.5F, 1, 4, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 28, 48, 10.5F, -30.0F, -1.5F, 1, 4, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 52, 22, 9.5F, -30.0F, -1.5F, 1, 3, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 50, 2.5F, -30.0F, -1.5F, 1, 3, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 40, 40, 3.5F, -30.0F, -1.5F, 6, 2, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 30, 10.5F, -20.0F, -1.5F, 1, 18, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 38, 9.5F, -19.0F, -1.5F, 1, 17, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 36, 12, 2.5F, -19.0F, -1.5F, 1, 17, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 20, 20, 3.5F, -18.0F, -1.5F, 6, 16, 2, 0.0F, false));

		windows = new ModelRenderer(this);
		// x 6.5 is the midpoint of the outer edges at -1.5 and 14.5, so the window boxes can be
		// laid out symmetrically about 0.
		windows.func_78793_a(6.5F, -1.0F, -1.0F);
		bone.func_78792_a(windows);
		windows.field_78804_l.add(new ModelBox(windows, 38, 35, -3.0F, -26.0F, 1.5F, 6, 1, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 38, 7, -3.0F, -19.0F, 1.5F, 6, 1, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 40, 53, -4.0F, -25.0F, 1.5F, 1, 6, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 6, 30, 3.0F, -25.0F, 1.5F, 1, 6, 1, 0.0F, false));
		// Glass pane at z 2 to 3. A matching pane at z -2 to -1 further down puts glass on both
		// faces, with the frame pieces between them.
		windows.field_78804_l.add(new ModelBox(windows, 20, 12, -3.0F, -25.0F, 2.0F, 6, 6, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 40, 44, -5.0F, -25.0F, -1.0F, 1, 6, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 12, 40, 4.0F, -25.0F, -1.0F, 1, 6, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 50, 51, 3.0F, -26.0F, -1.0F, 1, 1, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 39, 3, -3.0F, -27.0F, -1.0F, 6, 1, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 36, 31, -3.0F, -18.0F, -1.0F, 6, 1, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 23, 51, 3.0F, -19.0F, -1.0F, 1, 1, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 45, 50, -4.0F, -26.0F, -1.0F, 1, 1, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 18, 50, -4.0F, -19.0F, -1.0F, 1, 1, 3, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 17, 54, 3.0F, -25.0F, -1.5F, 1, 6, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 30, 54, -4.0F, -25.0F, -1.5F, 1, 6, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 40, 37, -3.0F, -19.0F, -1.5F, 6, 1, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 40, 0, -3.0F, -26.0F, -1.5F, 6, 1, 1, 0.0F, false));
		windows.field_78804_l.add(new ModelBox(windows, 20, 38, -3.0F, -25.0F, -2.0F, 6, 6, 1, 0.0F, false));

		handles = new ModelRenderer(this);
		handles.func_78793_a(6.5F, 0.0F, -0.5F);
		// 3.1416 radians is half a turn. Geometry built on positive z relative to this parent
		// therefore ends up on the negative side, and the reverse.
		setRotationAngle(handles, 0.0F, 3.1416F, 0.0F);
		bone.func_78792_a(handles);

		handle = new ModelRenderer(this);
		handle.func_78793_a(0.0F, 0.0F, 0.0F);
		handles.func_78792_a(handle);
		// This handle spans y -16.5 to -9.5 (centre -13) and z 0.75 to 2.75 relative to the
		// handles part.
		handle.field_78804_l.add(new ModelBox(handle, 42, 18, -2.5F, -15.5F, 0.75F, 5, 5, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 48, 48, -2.5F, -16.5F, 1.75F, 5, 1, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 45, 45, -2.5F, -10.5F, 1.75F, 5, 1, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 53, 17, -2.5F, -11.5F, 1.75F, 1, 1, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 51, 32, -2.5F, -15.5F, 1.75F, 1, 1, 1, 0.0F, false));
		// Zero depth makes this a flat 5 by 5 face plate.
		handle.field_78804_l.add(new ModelBox(handle, 20, 45, -2.5F, -15.25F, 2.25F, 5, 5, 0, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 54, 27, -3.5F, -15.5F, 1.75F, 1, 5, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 54, 11, 2.5F, -15.5F, 1.75F, 1, 5, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 52, 35, 1.5F, -11.5F, 1.75F, 1, 1, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 52, 7, 1.5F, -15.5F, 1.75F, 1, 1, 1, 0.0F, false));

		handle2 = new ModelRenderer(this);
		// The pivot y of -13 matches the first handle's centre height. With its boxes spanning z
		// -0.6 to 1.4, it sits at -2.75 to -0.75, which mirrors the first handle, so after the
		// half turn there is one handle on each face of the door.
		handle2.func_78793_a(0.0F, -13.0F, -2.15F);
		handles.func_78792_a(handle2);
		handle2.field_78804_l.add(new ModelBox(handle2, 42, 12, -2.5F, -2.5F, 0.4F, 5, 5, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 44, 9, -2.5F, -3.5F, -0.6F, 5, 1, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 42, 29, -2.5F, 2.5F, -0.6F, 5, 1, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 16, 49, -2.5F, 1.5F, -0.6F, 1, 1, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 30, 45, -2.5F, -2.5F, -0.6F, 1, 1, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 42, 24, -2.5F, -2.25F, -0.1F, 5, 5, 0, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 54, 0, -3.5F, -2.5F, -0.6F, 1, 5, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 44, 54, 2.5F, -2.5F, -0.6F, 1, 5, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 34, 12, 1.5F, 1.5F, -0.6F, 1, 1, 1, 0.0F, false));
		handle2.field_78804_l.add(new ModelBox(handle2, 8, 0, 1.5F, -2.5F, -0.6F, 1, 1, 1, 0.0F, false));
	}

	/**
	 * Draws the door closed. The Y angle is reset first because renderProgressive writes to the
	 * same root and the angle stays on the part between calls.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		bone.field_78796_g = 0.0F;
		bone.func_78785_a(scale);
	}

	/**
	 * openProgress is scaled to degrees and negated: 0 gives 0, 0.5 gives -45 degrees (about
	 * -0.785 radians), and 1 gives -90. The value is not clamped, so 2 gives -180.
	 */
	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90F);
		bone.func_78785_a(scale);
	}

	/**
	 * Sets all three Euler angles in one call. In the constructor it is used only for the handles
	 * part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
