/*
 * Builds the boreal door model: a framed panel with a small knob on each face, all hung from one
 * root renderer whose pivot is the hinge. func_78088_a draws it shut by zeroing the root angle,
 * and renderProgressive turns it by up to -90 degrees for an open fraction. Each draw rewrites the
 * angle first, so one instance serves both paths.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelBorealDoor
        extends ModelBase
        implements IProgressiveModel<TileDoor>
{
    private final ModelRenderer bone;

    public ModelBorealDoor()
    {
        // Texture is 64 by 64, half the size used by the bone door, so the UV offsets here are
        // laid out for that sheet.
        field_78090_t = 64;
        field_78089_u = 64;

        bone = new ModelRenderer(this);
        bone.func_78793_a(-6.5F, 24.0F, -6.5F);

        // Each knob is a 2x2x1 plate plus a 1x1x1 stem toward the panel. bone8 sits at z -9.5 and
        // bone6 at z -5.5, one past each face of the frame.
        ModelRenderer bone8 = new ModelRenderer(this);
        bone8.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone8);
        bone8.field_78804_l.add(new ModelBox(bone8, 22, 9, 5.5F, -18.0F, -9.5F, 2, 2, 1, 0.0F, false));
        bone8.field_78804_l.add(new ModelBox(bone8, 22, 14, 6.0F, -17.5F, -8.5F, 1, 1, 1, 0.0F, false));

        ModelRenderer bone6 = new ModelRenderer(this);
        bone6.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone6);
        bone6.field_78804_l.add(new ModelBox(bone6, 22, 6, 5.5F, -18.0F, -5.5F, 2, 2, 1, 0.0F, false));
        bone6.field_78804_l.add(new ModelBox(bone6, 22, 12, 6.0F, -17.5F, -6.5F, 1, 1, 1, 0.0F, false));

        ModelRenderer bone3 = new ModelRenderer(this);
        bone3.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone3);
        // Frame: 16x3x3 rails at top (y -32) and bottom (y -3), and 3x26x2 side stiles filling y
        // -29..-3 between them. The stiles and rails pass true for mirror, flipping their texture.
        // The last box is a 10x26x1 inset panel.
        bone3.field_78804_l.add(new ModelBox(bone3, 22, 0, -7.5F, -32.0F, -8.5F, 16, 3, 3, 0.0F, true));
        bone3.field_78804_l.add(new ModelBox(bone3, 22, 22, -7.5F, -3.0F, -8.5F, 16, 3, 3, 0.0F, true));
        bone3.field_78804_l.add(new ModelBox(bone3, 10, 27, -7.5F, -29.0F, -8.0F, 3, 26, 2, 0.0F, true));
        bone3.field_78804_l.add(new ModelBox(bone3, 0, 27, 5.5F, -29.0F, -8.0F, 3, 26, 2, 0.0F, true));
        bone3.field_78804_l.add(new ModelBox(bone3, 0, 0, -4.5F, -29.0F, -7.5F, 10, 26, 1, 0.0F, false));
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
        // Example: openProgress 0.25 gives -22.5 degrees, about -0.393 rad. Values above 1 turn
        // the door past -90 degrees.
        bone.field_78796_g = (float) Math.toRadians(openProgress * -90);
        bone.func_78785_a(scale);
    }
}
