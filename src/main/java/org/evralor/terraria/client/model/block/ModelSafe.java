/*
 * Builds a safe as a box of walls with a door in its front opening, and draws it with the door
 * shut via func_78088_a or swung open by renderProgressive. The door's angle lives in
 * field_78796_g on the shared door renderer, and both paths write it before drawing, so no angle
 * carries over from the previous call. The class is marked to load only on the client side.
 */
package org.evralor.terraria.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.storage.TileChest;

@SideOnly(Side.CLIENT)
public class ModelSafe
		extends ModelBase
		implements IProgressiveModel<TileChest>
{
	private final ModelRenderer bone;
	private final ModelRenderer door;
	
	public ModelSafe()
	{
		// Assigned before the renderers are created, since each ModelRenderer reads these fields
		// when it is constructed.
		field_78090_t = 64;
		field_78089_u = 64;
		
		door = new ModelRenderer(this);
		// The door origin is at x -3, the inner face of the left wall, so its 6-wide box fills x
		// -3 to 3 and turns about that edge; y 19.5 with a 7-high box gives 16 to 23, the gap
		// between the top plate (15 to 16) and the bottom plate (23 to 24).
		door.func_78793_a(-3.0F, 19.5F, -2.5F);
		door.field_78804_l.add(new ModelBox(door, 0, 27, 0.0F, -3.5F, -0.4F, 6, 7, 1, 0.0F, false));
		// This piece has zero depth, so it draws as a flat 2 by 2 face just in front of the door,
		// and the cube on the next line stands further out at z -1.11.
		door.field_78804_l.add(new ModelBox(door, 0, 4, 3.3F, -1.0F, -0.66F, 2, 2, 0, 0.0F, false));
		door.field_78804_l.add(new ModelBox(door, 0, 2, 3.8F, -0.5F, -1.11F, 1, 1, 1, 0.0F, false));
		
		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 24.0F, 0.0F);
		// The side walls span x 3 to 4 and -4 to -3, the back wall closes z 2 to 3 and the plates
		// close the top and bottom, leaving the front at z -3 open for the door.
		bone.field_78804_l.add(new ModelBox(bone, 0, 14, 3.0F, -8.0F, -3.0F, 1, 7, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 14, -4.0F, -8.0F, -3.0F, 1, 7, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 14, 27, -3.0F, -8.0F, 2.0F, 6, 7, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -4.0F, -9.0F, -3.0F, 8, 1, 6, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 7, -4.0F, -1.0F, -3.0F, 8, 1, 6, 0.0F, false));
		// These two cubes span x -3.5 to -2.5, across the door's turning edge, at absolute heights
		// 20 to 21 and 18 to 19.
		bone.field_78804_l.add(new ModelBox(bone, 0, 7, -3.5F, -4.0F, -3.25F, 1, 1, 1, 0.0F, false));
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -3.5F, -6.0F, -3.25F, 1, 1, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		door.field_78796_g = 0;
		door.func_78785_a(scale);
		bone.func_78785_a(scale);
	}
	
	@Override
	public void renderProgressive(TileChest chest, float openProgress, float scale)
	{
		// Unlike the chest lids, the angle is positive and goes to field_78796_g rather than
		// field_78795_f; openProgress 1 gives 70 degrees, about 1.22 rad.
		door.field_78796_g = (float) Math.toRadians(openProgress * 70F);
		
		door.func_78785_a(scale);
		bone.func_78785_a(scale);
	}
}
