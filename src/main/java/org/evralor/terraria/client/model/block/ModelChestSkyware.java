/*
 * Builds a chest with a plain body and lid plus many small trim boxes on their fronts, and draws
 * it shut through func_78088_a or with the lid swung by renderProgressive. Both paths draw the lid
 * before the body and write the lid angle first, so the shared lid renderer always holds the angle
 * of the last call. The trim boxes belong to the lid or the body renderer, so lid trim turns with
 * the lid while body trim stays fixed.
 */
package org.evralor.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

public class ModelChestSkyware
		extends ModelBase
		implements IProgressiveModel<TileChest>
{
	private final ModelRenderer lid;
	private final ModelRenderer bone;
	
	public ModelChestSkyware()
	{
		// Must be set before the renderers below are constructed, as each ModelRenderer reads
		// these fields when built.
		field_78090_t = 128;
		field_78089_u = 128;
		
		lid = new ModelRenderer(this);
		lid.func_78793_a(0.0F, 16.0F, 6.0F);
		// The lid trim sits at z -12.25 to -12.5, just in front of the main lid face at z -12, and
		// tops such as -1.001 and -3.02 are nudged off whole numbers so their faces never share a
		// plane with the larger boxes, which would z-fight.
		lid.field_78804_l.add(new ModelBox(lid, 5, 4, -3.0F, -1.001F, -12.25F, 2, 1, 1, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 4, 20, 1.0F, -1.001F, -12.4F, 1, 1, 1, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 2, -1.0F, -1.0F, -12.5F, 2, 2, 1, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 3, 9, 0.0F, -3.02F, -12.25F, 1, 2, 1, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 8, 20, -1.0F, -2.0F, -12.4F, 1, 1, 1, 0.0F, false));
		// This is the main lid box; with the pivot at y 16, z 6 it spans z -6 to 6 and sits on the
		// body's top at y 16 (24 - 8).
		lid.field_78804_l.add(new ModelBox(lid, 0, 20, -7.0F, -3.0F, -12.0F, 14, 3, 12, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 35, -7.0F, -5.0F, -11.0F, 14, 2, 10, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 38, 35, -6.5F, -6.0F, -10.5F, 13, 1, 9, 0.0F, false));
		
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -7.0F, -8.0F, -6.0F, 14, 8, 12, 0.0F, false));
		// The body trim starts between z -6.05 and -6.4, ahead of the body face at z -6, with the
		// same slight y nudges (-6.12, -8.01, -7.02) that keep its faces off the main box's
		// planes.
		bone.field_78804_l.add(new ModelBox(bone, 4, 22, -3.5F, -6.12F, -6.1F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 5, 1.0F, -8.01F, -6.25F, 2, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 22, -2.0F, -8.01F, -6.4F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 20, 0.0F, -7.0F, -6.4F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 8, 8, -1.0F, -7.02F, -6.25F, 1, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 6, 2, 2.5F, -6.12F, -6.1F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 7, 3.5F, -8.12F, -6.1F, 1, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 5, 6, -4.5F, -8.12F, -6.1F, 1, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -2.5F, -5.12F, -6.05F, 5, 1, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		lid.field_78795_f = 0.0F;
		
		lid.func_78785_a(scale);
		bone.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileChest chest, float openProgress, float scale)
	{
		// Example: openProgress 0.5 gives -35 degrees, about -0.611 rad.
		lid.field_78795_f = (float) Math.toRadians(-openProgress * 70F);
		
		lid.func_78785_a(scale);
		bone.func_78785_a(scale);
	}
}
