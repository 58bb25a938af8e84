/*
 * Builds a granite door from a thin slab on bone plus attached handle and frame parts, and draws
 * it shut or swung by an open fraction. Every child is given the offset (6.5, 0, 6.5), the
 * negation of bone's x and z, so adding 6.5 to a child box's x or z gives its place in bone's
 * frame. The one angle written to bone in either render method turns the children with it.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelGraniteDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;

	public ModelGraniteDoor()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		bone.func_78793_a(-6.5F, 24.0F, -6.5F);
		// The slab spans x 0..14 and y -30..-2, but only z -1..0. The 16-wide bars at y -32 in top
		// and y -2 in top2 close it above and below.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, 0.0F, -30.0F, -1.0F, 14, 28, 1, 0.0F, false));

		ModelRenderer hand2 = new ModelRenderer(this);
		// hand2 lands at x 8..12 and z 0..2 (for example -5.5 + 6.5 = 1), a grip on the back of
		// the slab; hand below mirrors it at z -3..-1 on the front.
		hand2.func_78793_a(6.5F, 0.0F, 6.5F);
		bone.func_78792_a(hand2);
		hand2.field_78804_l.add(new ModelBox(hand2, 45, 9, 2.5F, -16.0F, -5.5F, 3, 1, 1, 0.0F, false));
		hand2.field_78804_l.add(new ModelBox(hand2, 34, 32, 1.5F, -16.0F, -6.5F, 1, 1, 1, 0.0F, false));
		hand2.field_78804_l.add(new ModelBox(hand2, 24, 33, 4.5F, -16.0F, -6.5F, 1, 1, 1, 0.0F, false));

		ModelRenderer hand = new ModelRenderer(this);
		hand.func_78793_a(6.5F, 0.0F, 6.5F);
		bone.func_78792_a(hand);
		hand.field_78804_l.add(new ModelBox(hand, 47, 18, 2.5F, -16.0F, -9.5F, 3, 1, 1, 0.0F, false));
		hand.field_78804_l.add(new ModelBox(hand, 5, 41, 1.5F, -16.0F, -8.5F, 1, 1, 1, 0.0F, false));
		hand.field_78804_l.add(new ModelBox(hand, 37, 9, 4.5F, -16.0F, -8.5F, 1, 1, 1, 0.0F, false));

		ModelRenderer top2 = new ModelRenderer(this);
		top2.func_78793_a(6.5F, 0.0F, 6.5F);
		bone.func_78792_a(top2);
		// top2 outlines a stepped curve between its 14-tall side bar at bone x 13..15 and the
		// bottom bar. Rows 12, 8, 5, 2 and 1 wide rise from y -3 to -7, and 1-wide columns of
		// height 4, 7 and 11 climb toward the side bar.
		top2.field_78804_l.add(new ModelBox(top2, 30, 9, 6.5F, -16.0F, -8.5F, 2, 14, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 0, 57, -7.5F, -2.0F, -8.5F, 16, 2, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 0, 29, -5.5F, -3.0F, -8.5F, 12, 1, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 0, 33, -2.5F, -4.0F, -8.5F, 8, 1, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 37, 23, -0.5F, -5.0F, -8.5F, 5, 1, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 40, 19, 1.5F, -6.0F, -8.5F, 2, 1, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 19, 34, 2.5F, -7.0F, -8.5F, 1, 1, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 8, 41, 3.5F, -9.0F, -8.5F, 1, 4, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 40, 9, 4.5F, -11.0F, -8.5F, 1, 7, 3, 0.0F, false));
		top2.field_78804_l.add(new ModelBox(top2, 37, 37, 5.5F, -14.0F, -8.5F, 1, 11, 3, 0.0F, false));

		ModelRenderer top = new ModelRenderer(this);
		top.func_78793_a(6.5F, 0.0F, 6.5F);
		bone.func_78792_a(top);
		// top repeats the same pattern flipped into the opposite corner. Its side bar sits at bone
		// x -1..1 and its top bar at y -32, with rows narrowing downward and columns growing to 11
		// tall beside the side bar.
		top.field_78804_l.add(new ModelBox(top, 27, 32, -7.5F, -30.0F, -8.5F, 2, 14, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 0, 52, -7.5F, -32.0F, -8.5F, 16, 2, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 30, 5, -5.5F, -30.0F, -8.5F, 12, 1, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 0, 37, -4.5F, -29.0F, -8.5F, 8, 1, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 37, 32, -3.5F, -28.0F, -8.5F, 5, 1, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 42, 36, -2.5F, -27.0F, -8.5F, 2, 1, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 45, 40, -2.5F, -26.0F, -8.5F, 1, 1, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 45, 45, -3.5F, -27.0F, -8.5F, 1, 4, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 0, 41, -4.5F, -28.0F, -8.5F, 1, 7, 3, 0.0F, false));
		top.field_78804_l.add(new ModelBox(top, 19, 38, -5.5F, -29.0F, -8.5F, 1, 11, 3, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The angle is reset here so a plain draw is shut.
		bone.field_78796_g = 0;
		bone.func_78785_a(scale);
	}

	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		// An openProgress of 0.5 gives -45 degrees, about -0.785 radians.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90);
		bone.func_78785_a(scale);
	}
}
