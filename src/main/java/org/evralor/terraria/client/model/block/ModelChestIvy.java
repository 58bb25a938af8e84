/*
 * Builds a chest from one body box and a lid of four boxes, and draws it either shut through
 * func_78088_a or with the lid swung by renderProgressive. Both paths write the lid's angle field
 * before drawing, so the lid renderer keeps whatever angle the last call set.
 */
package org.evralor.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

public class ModelChestIvy
		extends ModelBase
		implements IProgressiveModel<TileChest>
{
	private final ModelRenderer bone;
	private final ModelRenderer lid;
	
	public ModelChestIvy()
	{
		// These two fields are read by each ModelRenderer when it is constructed, so they must be
		// assigned before the renderers below are created.
		field_78090_t = 64;
		field_78089_u = 64;
		
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -7.0F, -9.0F, -6.0F, 14, 9, 12, 0.0F, false));
		
		lid = new ModelRenderer(this);
		// y 15 and z 6 are the top back edge of the body box (24 - 9 = 15, back face at -6 + 12 =
		// 6), and the lid boxes run from z 0 to -12 relative to it, so the lid turns about that
		// edge.
		lid.func_78793_a(0.0F, 15.0F, 6.0F);
		lid.field_78804_l.add(new ModelBox(lid, 0, 21, -7.0F, -2.0F, -12.0F, 14, 2, 12, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 35, -7.0F, -4.0F, -11.0F, 14, 2, 10, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 47, -6.5F, -5.0F, -10.5F, 13, 1, 9, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 38, 35, -1.0F, -1.0F, -12.75F, 2, 3, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		lid.field_78795_f = 0.0F;
		
		bone.func_78785_a(scale);
		lid.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileChest chest, float openProgress, float scale)
	{
		// Worked values: openProgress 1 gives -70 degrees (about -1.22 rad) and 0.5 gives -35; 0
		// leaves the lid as func_78088_a draws it.
		lid.field_78795_f = (float) Math.toRadians(-openProgress * 70F);
		
		bone.func_78785_a(scale);
		lid.func_78785_a(scale);
	}
}
