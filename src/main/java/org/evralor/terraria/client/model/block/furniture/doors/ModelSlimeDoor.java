package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

/**
 * A slime door: one thick gel slab without a frame, with a rounded top and a gel knob on each
 * face. It swings about the hinge corner like the other doors.
 */
public class ModelSlimeDoor
		extends ModelBase
		implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;
	
	public ModelSlimeDoor()
	{
		field_78090_t = 64;
		field_78089_u = 64;
		
		bone = new ModelRenderer(this);
		// The pivot at the corner (-6.5, -6.5) is the hinge line the door swings around.
		bone.func_78793_a(-6.5F, 24.0F, -6.5F);
		// The slab is 16 wide, 30 tall and 3 thick. A 14-wide, 2-tall cap set 1 px in from each
		// side rounds the top.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -30.0F, -2.0F, 16, 30, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 38, 0, 0.0F, -32.0F, -2.0F, 14, 2, 3, 0.0F, false));
		// The slab spans z -2 to 1, so these knobs stand 1 px out from each face.
		bone.field_78804_l.add(new ModelBox(bone, 38, 5, 11.0F, -16.0F, -3.0F, 2, 2, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 38, 5, 11.0F, -16.0F, 1.0F, 2, 2, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The yaw is reset so a plain render always shows the door closed.
		bone.field_78796_g = 0.0F;
		bone.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileDoor door, float openProgress, float scale)
	{
		// openProgress 0 is closed and 1 is a quarter turn; the minus sign sets the swing
		// direction.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90F);
		bone.func_78785_a(scale);
	}
}
