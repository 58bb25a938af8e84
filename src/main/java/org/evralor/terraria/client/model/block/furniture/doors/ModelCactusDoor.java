/*
 * Builds the cactus door model from sixteen boxes placed straight on one root renderer, with no
 * child groups. The root pivot is the hinge, so setting the root's field_78796_g angle before
 * func_78785_a turns the whole door. func_78088_a draws it at angle 0, and renderProgressive at
 * the open fraction times -90 degrees. Both rewrite the angle before each draw.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelCactusDoor
        extends ModelBase
        implements IProgressiveModel<TileDoor>
{
    private final ModelRenderer bone;

    public ModelCactusDoor()
    {
        field_78090_t = 128;
        field_78089_u = 128;

        bone = new ModelRenderer(this);
        // This pivot, (-5.0, 24, -5.5), differs from the other doors. With no child groups to
        // re-centre coordinates, every box below is measured from the hinge itself: x runs from
        // -2.5 to 13.5, a 16-wide door.
        bone.func_78793_a(-5.0F, 24.0F, -5.5F);
        // Three 31-tall columns (3, 6 and 3 wide, each 5 deep) are separated and edged by 1-wide,
        // 3-deep strips. Each column is capped at y -32 by a 3-deep top box.
        bone.field_78804_l.add(new ModelBox(bone, 38, 38, 12.5F, -31.0F, -1.5F, 1, 31, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 8, -1.5F, -32.0F, -1.5F, 3, 1, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 36, -1.5F, -31.0F, -2.5F, 3, 31, 5, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 17, 0, 2.5F, -32.0F, -1.5F, 6, 1, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 0, 2.5F, -31.0F, -2.5F, 6, 31, 5, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 4, 9.5F, -32.0F, -1.5F, 3, 1, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 22, 9.5F, -31.0F, -2.5F, 3, 31, 5, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 46, 0, -2.5F, -31.0F, -1.5F, 1, 31, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 46, 46, 1.5F, -31.0F, -1.5F, 1, 31, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 38, 0, 8.5F, -31.0F, -1.5F, 1, 31, 3, 0.0F, false));
        // Handles sit at x 10.5 as a mirrored pair. Each is a 1x4x1 bar with two 1x1x1 stubs
        // toward the door: one set at z -4.25..-3.25, the other at 2.25..3.25, just past each face
        // of the 5-deep columns.
        bone.field_78804_l.add(new ModelBox(bone, 22, 18, 10.5F, -13.0F, -3.25F, 1, 1, 1, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 16, 10.5F, -16.0F, -3.25F, 1, 1, 1, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 22, 10.5F, -16.0F, -4.25F, 1, 4, 1, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 14, 10.5F, -13.0F, 2.25F, 1, 1, 1, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 22, 12, 10.5F, -16.0F, 2.25F, 1, 1, 1, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 0, 10.5F, -16.0F, 3.25F, 1, 4, 1, 0.0F, false));
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        bone.field_78796_g = 0;
        bone.func_78785_a(scale);
    }

    @Override
    public void renderProgressive(TileDoor chest, float openProgress, float scale)
    {
        // Example: openProgress 1 gives -90 degrees, about -1.571 rad. Nothing limits the input,
        // so values over 1 turn further.
        bone.field_78796_g = (float) Math.toRadians(openProgress * -90);
        bone.func_78785_a(scale);
    }
}
