/*
 * Builds a chest whose body is two stacked boxes and whose lid is four boxes hinged at the body's
 * top back edge, and draws it shut or with the lid swung by openProgress. func_78088_a resets the
 * lid angle to zero and renderProgressive sets it, so the lid renderer holds whatever the last
 * call wrote.
 */
package org.evralor.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

public class ModelChestMushroom
		extends ModelBase
		implements IProgressiveModel<TileChest>
{
	private final ModelRenderer lid;
	private final ModelRenderer bb_main;
	
	public ModelChestMushroom()
	{
		// Assigned before any ModelRenderer is built, because each renderer reads these fields
		// when it is constructed.
		field_78090_t = 128;
		field_78089_u = 128;
		
		lid = new ModelRenderer(this);
		// z 5.5 rather than 6 matches the back face of the upper body box (-5.5 + 11), and y 15 is
		// that box's top (24 - 9); the main lid box spans z -11.5 to 0.5 around this point.
		lid.func_78793_a(0.0F, 15.0F, 5.5F);
		lid.field_78804_l.add(new ModelBox(lid, 0, 18, -7.0F, -2.0F, -11.5F, 14, 2, 12, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 37, 37, -6.5F, -4.0F, -11.0F, 13, 2, 11, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 40, 0, -6.0F, -5.0F, -10.5F, 12, 1, 10, 0.0F, false));
		lid.field_78804_l.add(new ModelBox(lid, 0, 0, -1.0F, -1.0F, -12.0F, 2, 3, 1, 0.0F, false));
		
		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 0, -7.0F, -6.0F, -6.0F, 14, 6, 12, 0.0F, false));
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 32, -6.5F, -9.0F, -5.5F, 13, 3, 11, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		lid.field_78795_f = 0.0F;
		
		lid.func_78785_a(scale);
		bb_main.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileChest chest, float openProgress, float scale)
	{
		// Example: openProgress 0.25 gives -17.5 degrees, about -0.305 rad; openProgress 1 gives
		// -70 degrees.
		lid.field_78795_f = (float) Math.toRadians(-openProgress * 70F);
		
		bb_main.func_78785_a(scale);
		lid.func_78785_a(scale);
	}
}
