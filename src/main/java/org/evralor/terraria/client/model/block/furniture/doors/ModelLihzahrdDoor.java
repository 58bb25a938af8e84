/*
 * Builds a carved door model on a 128 by 128 texture: a root renderer, bone, holds the panel and
 * its bands, one child adds the outer frame and another adds a symmetric ornament. func_78088_a
 * draws it closed and renderProgressive draws it swung by an opening fraction, each writing
 * bone.field_78796_g first, and the children follow bone's angle.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelLihzahrdDoor
	extends ModelBase
	implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;
	
	public ModelLihzahrdDoor()
	{
		field_78090_t = 128;
		field_78089_u = 128;
		
		bone = new ModelRenderer(this);
		// The pivot sits at local x 0 and the panel spans x -0.5 to 13.5, so the door turns about
		// its left edge. The panel's centre is at local x 6.5.
		bone.func_78793_a(-6.5F, 24.0F, -6.5F);
		// Two horizontal bands at y -10.25 and -22.75 cross the panel. The 3 deep blocks below
		// fill the top and bottom rows: corner blocks at x -0.5 and 10.5 and a 6 wide block at x
		// 3.5, with gaps of 1 between them.
		bone.field_78804_l.add(new ModelBox(bone, 30, 8, -0.5F, -10.25F, -1.5F, 14, 1, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 4, -0.5F, -22.75F, -1.5F, 14, 1, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 12, 3.5F, -30.75F, -1.5F, 6, 8, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -0.5F, -31.0F, -0.5F, 14, 30, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 40, 43, -0.5F, -30.75F, -1.5F, 3, 8, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 28, 43, -0.5F, -9.0F, -1.5F, 3, 8, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 48, 12, 10.5F, -9.0F, -1.5F, 3, 8, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 16, 43, 10.5F, -30.75F, -1.5F, 3, 8, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 16, 32, 3.5F, -9.0F, -1.5F, 6, 8, 3, 0.0F, false));
		
		ModelRenderer bone2 = new ModelRenderer(this);
		// The offset (6.5, 0, 6.5) cancels bone's -6.5 in x and z, so this child's boxes use
		// coordinates centred on the door. The frame spans x -8 to 8 and y -32 to 0, and its z of
		// -8 to -5 lands at -1.5 to 1.5 in bone's frame, level with the panel's bands.
		bone2.func_78793_a(6.5F, 0.0F, 6.5F);
		bone.func_78792_a(bone2);
		bone2.field_78804_l.add(new ModelBox(bone2, 30, 0, -8.0F, -1.0F, -8.0F, 16, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 27, 28, -8.0F, -32.0F, -8.0F, 16, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 8, 31, -8.0F, -31.0F, -8.0F, 1, 30, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 31, 7.0F, -31.0F, -8.0F, 1, 30, 3, 0.0F, false));
		
		ModelRenderer bone3 = new ModelRenderer(this);
		// This uses the same centring offset as bone2. The ornament's boxes span x -5 to 5 and y
		// -21 to -11, so it sits on the panel's centre at x 6.5, built around a 6 by 6 block at y
		// -19 to -13.
		bone3.func_78793_a(6.5F, 0.0F, 6.5F);
		bone.func_78792_a(bone3);
		bone3.field_78804_l.add(new ModelBox(bone3, 34, 34, -3.0F, -19.0F, -8.0F, 6, 6, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 53, 55, -4.0F, -20.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 49, 40, -1.0F, -21.0F, -8.0F, 2, 2, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 49, 32, -1.0F, -13.0F, -8.0F, 2, 2, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 40, 23, 3.0F, -17.0F, -8.0F, 1, 2, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 30, 23, -4.0F, -17.0F, -8.0F, 1, 2, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 30, 23, -5.0F, -16.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 30, 23, 4.0F, -17.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 36, 54, 2.0F, -20.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 16, 54, -4.0F, -13.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 50, 23, 2.0F, -13.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 43, 55, -5.0F, -21.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 26, 54, -5.0F, -12.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 49, 51, 3.0F, -12.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 52, 45, 3.0F, -21.0F, -8.0F, 2, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 32, 58, -5.0F, -20.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 16, 58, 4.0F, -20.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 56, 49, -5.0F, -13.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 56, 38, 4.0F, -13.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 24, 58, -4.0F, -19.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 57, 24, 3.0F, -19.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 57, 20, -4.0F, -14.0F, -8.0F, 1, 1, 3, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 56, 34, 3.0F, -14.0F, -8.0F, 1, 1, 3, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Clears any angle left by renderProgressive so the static render always shows the door
		// closed.
		bone.field_78796_g = 0;
		bone.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		// An openProgress of 0.25 gives -22.5 degrees, about -0.393 radians. bone2 and bone3 get
		// no angle of their own and follow bone.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90F);
		bone.func_78785_a(scale);
	}
}
