/*
 * Builds a chest with a 10-high body and a four-box lid, and draws it shut through func_78088_a or
 * with the lid swung by renderProgressive. Both paths set the lid angle before drawing, so the lid
 * renderer keeps the angle of the latest call.
 */
package org.evralor.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

public class ModelChestWater
		extends ModelBase
		implements IProgressiveModel<TileChest>
{
	private final ModelRenderer bone;
	private final ModelRenderer lid;
	
	public ModelChestWater()
	{
		// Set before any ModelRenderer is built, since each renderer reads these fields when it is
		// constructed.
		field_78090_t = 64;
		field_78089_u = 64;
		
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -7.0F, -10.0F, -6.0F, 14, 10, 12, 0.0F, false));
		
		lid = new ModelRenderer(this);
		// y 14 is the top of the 10-high body (24 - 10) and z 6 its back face, so the lid boxes,
		// running from z 0 to -12, turn about the back top edge.
		lid.func_78793_a(0.0F, 14.0F, 6.0F);
		lid.field_78804_l.add(new ModelBox(lid, 0, 22, -7.0F, -2.0F, -12.0F, 14, 2, 12, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 36, -7.0F, -3.0F, -11.5F, 14, 1, 11, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 48, -6.5F, -4.0F, -10.5F, 13, 1, 9, 0.0F, false));
		// Spans y 12.53 to 15.53 in absolute terms, hanging 1.53 below the body top at 14, and
		// stands 0.875 out from the lid front at z -12.
		lid.field_78804_l.add(new ModelBox(lid, 0, 0, -1.0F, -1.4665F, -12.875F, 2, 3, 1, 0.0F, false));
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
		// Example: openProgress 1 gives -70 degrees, about -1.22 rad.
		lid.field_78795_f = (float) Math.toRadians(-openProgress * 70F);
		
		bone.func_78785_a(scale);
		lid.func_78785_a(scale);
	}
}
