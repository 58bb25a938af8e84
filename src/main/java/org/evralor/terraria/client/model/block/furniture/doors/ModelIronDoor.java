/*
 * Builds a door model from textured boxes on one root renderer, bone, with two child groups, and
 * draws it either closed through func_78088_a or swung by an opening fraction through
 * renderProgressive. Both paths write the same bone.field_78796_g before drawing, so each call
 * sets the angle it needs rather than relying on the one left by the previous call.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelIronDoor
	extends ModelBase
	implements IProgressiveModel<TileDoor>
{
	private final ModelRenderer bone;
	
	public ModelIronDoor()
	{
		// The texture sheet is 64 by 64, and every box below takes its texture offset inside that
		// sheet.
		field_78090_t = 64;
		field_78089_u = 64;
		
		bone = new ModelRenderer(this);
		// Local x 0 is this pivot, so the panel (x 0.5 to 12.5) and rails (x -1.5 to 14.5) lie to
		// one side of it, and the angle set at render time turns the whole leaf around that edge.
		bone.func_78793_a(-6.5F, 24.0F, -6.5F);
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, 0.5F, -30.0F, -0.5F, 12, 28, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 26, 0, -1.5F, -2.0F, -1.5F, 16, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 23, 26, -1.5F, -32.0F, -1.5F, 16, 2, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 10, 29, 12.5F, -30.0F, -1.5F, 2, 28, 3, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 44, 31, 1.5F, -30.0F, -0.85F, 3, 28, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 28, 31, 1.5F, -30.0F, -0.15F, 3, 28, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 26, 15, 0.5F, -26.0F, -1.0F, 12, 3, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 26, 10, 0.5F, -17.5F, -1.0F, 12, 3, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 26, 5, 0.5F, -9.0F, -1.0F, 12, 3, 2, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 36, 31, 8.5F, -30.0F, -0.85F, 3, 28, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 20, 31, 8.5F, -30.0F, -0.15F, 3, 28, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 29, -1.5F, -30.0F, -1.5F, 2, 28, 3, 0.0F, false));
		
		// Four boxes form a square loop around x 10 to 12, y -15.75 to -13.75. The pivot z of -0.5
		// puts them at z -1.75 to -0.75, in front of the panel's z -0.5 to 0.5, and bone3 mirrors
		// them behind at z 0.75 to 1.75.
		ModelRenderer bone2 = new ModelRenderer(this);
		bone2.func_78793_a(-0.5F, -0.5F, -0.5F);
		bone.func_78792_a(bone2);
		bone2.field_78804_l.add(new ModelBox(bone2, 26, 24, 10.0F, -13.75F, -1.25F, 2, 1, 1, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 32, 23, 12.0F, -15.75F, -1.25F, 1, 2, 1, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 7, 29, 10.0F, -16.75F, -1.25F, 2, 1, 1, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 36, 20, 9.0F, -15.75F, -1.25F, 1, 2, 1, 0.0F, false));
		
		ModelRenderer bone3 = new ModelRenderer(this);
		bone3.func_78793_a(-0.5F, -0.5F, 0.5F);
		bone.func_78792_a(bone3);
		bone3.field_78804_l.add(new ModelBox(bone3, 26, 22, 10.0F, -13.75F, 0.25F, 2, 1, 1, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 32, 20, 12.0F, -15.75F, 0.25F, 1, 2, 1, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 26, 20, 10.0F, -16.75F, 0.25F, 2, 1, 1, 0.0F, false));
		bone3.field_78804_l.add(new ModelBox(bone3, 17, 29, 9.0F, -15.75F, 0.25F, 1, 2, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Reset to 0 because renderProgressive leaves its angle on the shared bone; without this,
		// a closed render after an opening one would still be turned.
		bone.field_78796_g = 0;
		bone.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileDoor chest, float openProgress, float scale)
	{
		// An openProgress of 0 gives 0 radians, 0.5 gives -45 degrees (about -0.785 radians) and 1
		// gives -90 degrees (about -1.571). Nothing here clamps the value, so inputs outside 0 to
		// 1 turn the leaf further.
		bone.field_78796_g = (float) Math.toRadians(-openProgress * 90F);
		bone.func_78785_a(scale);
	}
}
