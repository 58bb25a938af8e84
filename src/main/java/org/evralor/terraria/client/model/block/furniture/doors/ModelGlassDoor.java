/*
 * Draws a flat glass door panel with a two-sided handle from boxes on one ModelRenderer, either
 * shut or swung by an open fraction.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelGlassDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;

	public ModelGlassDoor()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		bone = new ModelRenderer(this);
		bone.func_78793_a(-7.0F, 24.0F, -7.0F);
		// The handle boxes sit at x 12, y -19..-14. On each side, 1-cube stubs at y -19 and -15
		// hold a 3-tall bar further out, giving grips at z 1.5..2.5 and -2.5..-1.5 beside the
		// panel's z -1..1.
		bone.field_78804_l.add(new ModelBox(bone, 12, 34, 12.0F, -19.0F, 0.5F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 34, 12.0F, -18.0F, 1.5F, 1, 3, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 8, 34, 12.0F, -15.0F, 0.5F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 4, 34, 12.0F, -18.0F, -2.5F, 1, 3, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 20, 34, 12.0F, -19.0F, -1.5F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 16, 34, 12.0F, -15.0F, -1.5F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -32.0F, -1.0F, 16, 32, 2, 0.0F, false));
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
		// An openProgress of 1 turns the door -90 degrees, and 0.25 turns it -22.5 degrees.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90);
		bone.func_78785_a(scale);
	}
}
