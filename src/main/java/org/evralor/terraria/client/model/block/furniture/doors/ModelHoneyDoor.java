/*
 * Builds a honey door from banded slab pieces, a hexagonal inset and a handle, all carried by
 * bone, and draws it shut or swung by an open fraction. The open path also passes openProgress /
 * 16 as the third argument of GlStateManager.func_179109_b before drawing, so that value grows
 * with the swing. The shut path sets the angle to 0 and makes no such call.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelHoneyDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	/**
	 * This is the root of the model; bone2 and handle are attached to it, so only its angle is
	 * written when rendering.
	 */
	private final ModelRenderer bone;
	private final ModelRenderer bone2;
	private final ModelRenderer handle;

	public ModelHoneyDoor()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		// The slab is three 16-wide bands at y -32..-25, -23..-9 and -7..0. 14-wide strips at
		// -25..-23 and -9..-7 fill the gaps, one unit in from each side edge.
		bone.func_78793_a(-6.5F, 24.0F, -7.5F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 25, -1.0F, -7.0F, -1.0F, 16, 7, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 16, -1.0F, -32.0F, -1.0F, 16, 7, 2, 0.0F, false));
		// These 2x1 pieces and the 1x1 pieces below pair into an L at each corner on both faces.
		// Their z ranges of -1.25..-0.25 and 0.25..1.25 stick out 0.25 past the slab's z -1..1,
		// and the 0.1 and 0.2 insets keep them inside the outer edges.
		bone.field_78804_l.add(new ModelBox(bone, 30, 39, -0.9F, -31.9F, -1.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 35, -0.9F, -1.1F, -1.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 1, 12.9F, -1.2F, -1.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 30, 34, 12.9F, -31.9F, -1.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 36, 13, -0.9F, -31.9F, 0.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 36, 12, -0.9F, -1.1F, 0.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 26, 12.9F, -1.2F, 0.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 0, 12.9F, -31.9F, 0.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 35, -0.9F, -30.9F, -1.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 34, -0.9F, -2.1F, -1.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 25, 13.9F, -2.2F, -1.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 16, 13.9F, -30.9F, -1.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 35, -0.9F, -30.9F, 0.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 34, 34, -0.9F, -2.1F, 0.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 26, 13.9F, -2.2F, 0.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 17, 13.9F, -30.9F, 0.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -23.0F, -1.0F, 16, 14, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 49, 0.0F, -25.0F, -1.0F, 14, 2, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 34, 0.0F, -9.0F, -1.0F, 14, 2, 2, 0.0F, false));

		bone2 = new ModelRenderer(this);
		// Rows 4, 7, 9, 11, 13, 11, 9, 7 and 4 wide, running from y -26 down to -16, outline a
		// hexagon around bone x 7, the middle of the slab. Each row starts at z -1, and with this
		// -0.5 offset and a depth of 3 it spans -1.5..1.5, standing 0.5 past both faces.
		bone2.func_78793_a(7.0F, 0.0F, -0.5F);
		bone.func_78792_a(bone2);
		bone2.field_78804_l.add(new ModelBox(bone2, 14, 38, -2.25F, -26.0F, -1.0F, 4, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 38, -2.25F, -16.0F, -1.0F, 4, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 36, 26, -3.5F, -25.0F, -1.0F, 7, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 36, 18, -3.5F, -17.0F, -1.0F, 7, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 36, 8, -4.5F, -24.0F, -1.0F, 9, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 36, 4, -4.5F, -18.0F, -1.0F, 9, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 36, 0, -5.5F, -23.0F, -1.0F, 11, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 34, 22, -5.5F, -19.0F, -1.0F, 11, 1, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 43, -6.5F, -22.0F, -1.0F, 13, 3, 3, 0.0F, false));

		handle = new ModelRenderer(this);
		// Offset x 6 plus box x 6.5 puts the bar at x 12.5..13.5 in bone's frame. The bar spans z
		// -2..2 after the -0.5 shift, and the 2x2 plates at z -3..-2 and 2..3 cap both ends.
		handle.func_78793_a(6.0F, 0.0F, -0.5F);
		bone.func_78792_a(handle);
		handle.field_78804_l.add(new ModelBox(handle, 24, 38, 6.5F, -16.0F, -1.5F, 1, 1, 4, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 11, 38, 6.0F, -16.5F, -2.5F, 2, 2, 1, 0.0F, false));
		handle.field_78804_l.add(new ModelBox(handle, 36, 30, 6.0F, -16.5F, 2.5F, 2, 2, 1, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The angle is reset to 0, and this path skips the GlStateManager call made in
		// renderProgressive.
		bone.field_78796_g = 0;
		bone.func_78785_a(scale);
	}

	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90);

		// An openProgress of 1 passes 0.0625 and 0.5 passes 0.03125. The call comes before
		// func_78785_a so that the draw that follows picks it up.
		GlStateManager.func_179109_b(0, 0, openProgress / 16F);

		bone.func_78785_a(scale);
	}
}
