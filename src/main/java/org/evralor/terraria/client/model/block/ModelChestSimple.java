/*
 * Builds a plain chest from one 8-high body box and a lid of four boxes, and draws it either shut
 * through func_78088_a or with the lid swung by renderProgressive. Both paths write the lid angle
 * before drawing, so the shared lid renderer keeps whatever angle was set last.
 */
package org.evralor.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

public class ModelChestSimple
		extends ModelBase
		implements IProgressiveModel<TileChest>
{
	private final ModelRenderer bone;
	private final ModelRenderer lid;
	
	public ModelChestSimple()
	{
		// Set before the renderers are created, since each ModelRenderer reads these fields when
		// it is constructed.
		field_78090_t = 64;
		field_78089_u = 64;
		
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -7.0F, -8.0F, -6.0F, 14, 8, 12, 0.0F, false));
		
		lid = new ModelRenderer(this);
		// y 16 is the body's top (24 - 8) and z 6 its back face, and the lid boxes reach from z 0
		// to -12 relative to this point, so the lid turns about the back top edge.
		lid.func_78793_a(0.0F, 16.0F, 6.0F);
		lid.field_78804_l.add(new ModelBox(lid, 0, 20, -7.0F, -3.0F, -12.0F, 14, 3, 12, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 35, -7.0F, -5.0F, -11.0F, 14, 2, 10, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 47, -6.5F, -6.0F, -10.5F, 13, 1, 9, 0.0F, false));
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
		// Example: openProgress 0.75 gives -52.5 degrees, about -0.916 rad; 0 matches the closed
		// pose from func_78088_a.
		lid.field_78795_f = (float) Math.toRadians(-openProgress * 70F);
		
		bone.func_78785_a(scale);
		lid.func_78785_a(scale);
	}
}
