/*
 * Builds the dungeon door model: a stepped-top slab hung from a root renderer whose pivot is the
 * hinge, plus child groups for a small window and two emblems. The constructor sets the geometry
 * once. func_78088_a draws it shut by zeroing the root's field_78796_g angle, and
 * renderProgressive sets that angle from the open fraction before drawing. Because each draw
 * writes the angle first, one shared instance can be drawn either way in any order.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelDungeonDoor extends ModelBase
        implements IProgressiveModel<TileDoor>
{
    private final ModelRenderer bone;

    public ModelDungeonDoor()
    {
        // Texture is 64 by 64, and every UV offset below must fit inside it.
        field_78090_t = 64;
        field_78089_u = 64;

        bone = new ModelRenderer(this);
        bone.func_78793_a(-6.5F, 24.0F, -6.5F);
        // The top is stepped by width: 10 wide at y -32, 12 at -31, 14 at -30, then 16 for the two
        // rows at -29..-27. Beneath these, two 2x4 side blocks and a 16x23x3 main slab fill down
        // to y 0.
        bone.field_78804_l.add(new ModelBox(bone, 31, 32, 0.5F, -31.0F, -1.5F, 12, 1, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 31, -0.5F, -30.0F, -1.5F, 14, 1, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 35, 1.5F, -32.0F, -1.5F, 10, 1, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 26, -1.5F, -29.0F, -1.5F, 16, 2, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 33, 36, -1.5F, -27.0F, -1.5F, 2, 4, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 23, 36, 12.5F, -27.0F, -1.5F, 2, 4, 3, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.5F, -23.0F, -1.5F, 16, 23, 3, 0.0F, false));

        // bone4 and bone3 are the same emblem built from small pieces, placed one on each face.
        // bone4 sits near z -9.35..-8.5, just beyond the slab's front face at z -8. bone3 sits
        // near z -5.25..-3.4, just beyond the back face at z -5. The fractional offsets layer the
        // pieces slightly apart in depth.
        ModelRenderer bone4 = new ModelRenderer(this);
        bone4.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone4);
        bone4.field_78804_l.add(new ModelBox(bone4, 47, 23, 2.5F, -16.0F, -8.75F, 4, 1, 1, 0.0F, false));
        bone4.field_78804_l.add(new ModelBox(bone4, 48, 29, 5.75F, -15.0F, -9.25F, 1, 1, 1, 0.0F, false));
        bone4.field_78804_l.add(new ModelBox(bone4, 48, 29, 5.5F, -14.0F, -9.35F, 1, 1, 1, 0.0F, false));
        bone4.field_78804_l.add(new ModelBox(bone4, 48, 29, 3.0F, -13.0F, -9.35F, 3, 1, 1, 0.0F, false));
        bone4.field_78804_l.add(new ModelBox(bone4, 48, 29, 2.5F, -14.0F, -9.35F, 1, 1, 1, 0.0F, false));
        bone4.field_78804_l.add(new ModelBox(bone4, 48, 29, 2.25F, -15.0F, -9.25F, 1, 1, 1, 0.0F, false));
        bone4.field_78804_l.add(new ModelBox(bone4, 48, 29, 3.5F, -16.5F, -8.5F, 2, 1, 1, 0.0F, false));

        ModelRenderer bone3 = new ModelRenderer(this);
        bone3.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone3);
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 23, 2.5F, -16.0F, -5.0F, 4, 1, 1, 0.0F, false));
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 29, 5.75F, -15.0F, -4.5F, 1, 1, 1, 0.0F, false));
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 29, 5.5F, -14.0F, -4.4F, 1, 1, 1, 0.0F, false));
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 29, 3.0F, -13.0F, -4.4F, 3, 1, 1, 0.0F, false));
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 29, 2.5F, -14.0F, -4.4F, 1, 1, 1, 0.0F, false));
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 29, 2.25F, -15.0F, -4.5F, 1, 1, 1, 0.0F, false));
        bone3.field_78804_l.add(new ModelBox(bone3, 47, 29, 3.5F, -16.5F, -5.25F, 2, 1, 1, 0.0F, false));

        // This local shadows the field of the same name. That is why the next line needs this.bone
        // to attach it to the root. After the constructor the local is gone, so bone in both draw
        // methods means the field.
        ModelRenderer bone = new ModelRenderer(this);
        bone.func_78793_a(6.5F, 0.0F, 6.5F);
        this.bone.func_78792_a(bone);
        // Window: 1-wide side posts and 10-wide top and bottom bars enclose y -27..-23, with a 2x2
        // centre piece. It is 2 deep at z -7.5..-5.5, inside the 3-deep slab.
        bone.field_78804_l.add(new ModelBox(bone, 38, 7, 5.0F, -27.0F, -7.5F, 1, 4, 2, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 35, 26, -5.0F, -27.0F, -7.5F, 10, 1, 2, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 35, 0, -5.0F, -24.0F, -7.5F, 10, 1, 2, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 38, 13, -6.0F, -27.0F, -7.5F, 1, 4, 2, 0.0F, false));
        bone.field_78804_l.add(new ModelBox(bone, 38, 3, -1.0F, -26.0F, -7.5F, 2, 2, 2, 0.0F, false));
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
        // Example: openProgress 0.5 gives -45 degrees, about -0.785 rad. The fraction is not
        // clamped, so any value outside 0..1 turns the door past the closed or fully open angle.
        bone.field_78796_g = (float) Math.toRadians(openProgress * -90);
        bone.func_78785_a(scale);
    }
}
