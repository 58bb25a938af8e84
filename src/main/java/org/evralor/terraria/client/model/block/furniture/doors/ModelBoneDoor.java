/*
 * Builds the bone door's box model once in the constructor and draws it either shut or swung open
 * by some fraction. All geometry hangs from one root renderer, so setting the root's field_78796_g
 * angle before func_78785_a moves the whole door about the root pivot. Both draw methods write
 * that angle before drawing, so the static path and the progressive path can share one instance in
 * any order. Each child's pivot cancels the root's x/z offset, so child boxes are laid out about
 * the block's centre line while the swing still happens at the root pivot.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelBoneDoor extends ModelBase
        implements IProgressiveModel<TileDoor>
{
    /**
     * Root part and only field: the door's hinge. Its own post box and every child group are drawn
     * through it, so one angle here swings everything.
     */
    private final ModelRenderer bone;

    public ModelBoneDoor()
    {
        // Texture is 128 by 128. A ModelBox unwraps over 2*(depth+width) by depth+height pixels,
        // so the 16x1x3 bar at (0,32) covers u 0..38 and v 32..36.
        field_78090_t = 128;
        field_78089_u = 128;

        bone = new ModelRenderer(this);
        // Root pivot (-6.5, 24, -6.5) is the point the door turns about. The post box below is in
        // this frame and runs 32 units up from y 0 to -32.
        bone.func_78793_a(-6.5F, 24.0F, -6.5F);
        bone.field_78804_l.add(new ModelBox(bone, 56, 30, 6.0F, -32.0F, -1.5F, 2, 32, 2, 0.0F, false));

        // A child pivot of (6.5, 0, 6.5) inside a root at (-6.5, 24, -6.5) puts this group's
        // origin at (0, 24, 0). So the bar at x -7.5 with width 16 spans -7.5..8.5 across the
        // block.
        ModelRenderer bone38 = new ModelRenderer(this);
        bone38.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone38);
        // Each tier has a fixed pattern: two 3x1x3 end blocks on the bottom row, a 16-wide bar one
        // unit up, then a 14-wide bar inset by one unit on top.
        bone38.field_78804_l.add(new ModelBox(bone38, 12, 52, -7.5F, -1.0F, -8.5F, 3, 1, 3, 0.0F, false));
        bone38.field_78804_l.add(new ModelBox(bone38, 0, 32, -7.5F, -2.0F, -8.5F, 16, 1, 3, 0.0F, false));
        bone38.field_78804_l.add(new ModelBox(bone38, 19, 60, -6.5F, -3.0F, -8.5F, 14, 1, 3, 0.0F, false));
        bone38.field_78804_l.add(new ModelBox(bone38, 0, 52, 5.5F, -1.0F, -8.5F, 3, 1, 3, 0.0F, false));

        // Tiers repeat every 3.5 units. bone38 starts at y -1, bone37 at -4.5, and so on to bone30
        // at -29, whose top bar reaches -31. That gives nine tiers under the post's top at -32.
        ModelRenderer bone37 = new ModelRenderer(this);
        bone37.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone37);
        bone37.field_78804_l.add(new ModelBox(bone37, 20, 56, -7.5F, -4.5F, -8.5F, 3, 1, 3, 0.0F, false));
        bone37.field_78804_l.add(new ModelBox(bone37, 0, 28, -7.5F, -5.5F, -8.5F, 16, 1, 3, 0.0F, false));
        bone37.field_78804_l.add(new ModelBox(bone37, 0, 36, -6.5F, -6.5F, -8.5F, 14, 1, 3, 0.0F, false));
        bone37.field_78804_l.add(new ModelBox(bone37, 21, 49, 5.5F, -4.5F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone36 = new ModelRenderer(this);
        bone36.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone36);
        bone36.field_78804_l.add(new ModelBox(bone36, 0, 60, -7.5F, -8.0F, -8.5F, 3, 1, 3, 0.0F, false));
        bone36.field_78804_l.add(new ModelBox(bone36, 0, 24, -7.5F, -9.0F, -8.5F, 16, 1, 3, 0.0F, false));
        bone36.field_78804_l.add(new ModelBox(bone36, 35, 25, -6.5F, -10.0F, -8.5F, 14, 1, 3, 0.0F, false));
        bone36.field_78804_l.add(new ModelBox(bone36, 12, 48, 5.5F, -8.0F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone35 = new ModelRenderer(this);
        bone35.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone35);
        bone35.field_78804_l.add(new ModelBox(bone35, 0, 48, -7.5F, -11.5F, -8.5F, 3, 1, 3, 0.0F, false));
        bone35.field_78804_l.add(new ModelBox(bone35, 0, 20, -7.5F, -12.5F, -8.5F, 16, 1, 3, 0.0F, false));
        bone35.field_78804_l.add(new ModelBox(bone35, 35, 21, -6.5F, -13.5F, -8.5F, 14, 1, 3, 0.0F, false));
        bone35.field_78804_l.add(new ModelBox(bone35, 0, 56, 5.5F, -11.5F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone34 = new ModelRenderer(this);
        bone34.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone34);
        bone34.field_78804_l.add(new ModelBox(bone34, 38, 47, -7.5F, -15.0F, -8.5F, 3, 1, 3, 0.0F, false));
        bone34.field_78804_l.add(new ModelBox(bone34, 0, 16, -7.5F, -16.0F, -8.5F, 16, 1, 3, 0.0F, false));
        bone34.field_78804_l.add(new ModelBox(bone34, 35, 17, -6.5F, -17.0F, -8.5F, 14, 1, 3, 0.0F, false));
        bone34.field_78804_l.add(new ModelBox(bone34, 21, 45, 5.5F, -15.0F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone33 = new ModelRenderer(this);
        bone33.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone33);
        bone33.field_78804_l.add(new ModelBox(bone33, 12, 44, -7.5F, -18.5F, -8.5F, 3, 1, 3, 0.0F, false));
        bone33.field_78804_l.add(new ModelBox(bone33, 0, 12, -7.5F, -19.5F, -8.5F, 16, 1, 3, 0.0F, false));
        bone33.field_78804_l.add(new ModelBox(bone33, 35, 13, -6.5F, -20.5F, -8.5F, 14, 1, 3, 0.0F, false));
        bone33.field_78804_l.add(new ModelBox(bone33, 0, 44, 5.5F, -18.5F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone32 = new ModelRenderer(this);
        bone32.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone32);
        bone32.field_78804_l.add(new ModelBox(bone32, 38, 35, -7.5F, -22.0F, -8.5F, 3, 1, 3, 0.0F, false));
        bone32.field_78804_l.add(new ModelBox(bone32, 0, 8, -7.5F, -23.0F, -8.5F, 16, 1, 3, 0.0F, false));
        bone32.field_78804_l.add(new ModelBox(bone32, 35, 9, -6.5F, -24.0F, -8.5F, 14, 1, 3, 0.0F, false));
        bone32.field_78804_l.add(new ModelBox(bone32, 38, 31, 5.5F, -22.0F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone31 = new ModelRenderer(this);
        bone31.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone31);
        bone31.field_78804_l.add(new ModelBox(bone31, 38, 43, -7.5F, -25.5F, -8.5F, 3, 1, 3, 0.0F, false));
        bone31.field_78804_l.add(new ModelBox(bone31, 0, 4, -7.5F, -26.5F, -8.5F, 16, 1, 3, 0.0F, false));
        bone31.field_78804_l.add(new ModelBox(bone31, 35, 5, -6.5F, -27.5F, -8.5F, 14, 1, 3, 0.0F, false));
        bone31.field_78804_l.add(new ModelBox(bone31, 21, 41, 5.5F, -25.5F, -8.5F, 3, 1, 3, 0.0F, false));

        ModelRenderer bone30 = new ModelRenderer(this);
        bone30.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone30);
        bone30.field_78804_l.add(new ModelBox(bone30, 12, 40, -7.5F, -29.0F, -8.5F, 3, 1, 3, 0.0F, false));
        bone30.field_78804_l.add(new ModelBox(bone30, 0, 0, -7.5F, -30.0F, -8.5F, 16, 1, 3, 0.0F, false));
        bone30.field_78804_l.add(new ModelBox(bone30, 35, 1, -6.5F, -31.0F, -8.5F, 14, 1, 3, 0.0F, false));
        bone30.field_78804_l.add(new ModelBox(bone30, 0, 40, 5.5F, -29.0F, -8.5F, 3, 1, 3, 0.0F, false));

        // The two 1x3x2 boxes share x and height. At z -10.5 and -5.5 they sit just past each face
        // of the 3-deep panel (z -8.5..-5.5), one on either side.
        ModelRenderer bone39 = new ModelRenderer(this);
        bone39.func_78793_a(6.5F, 0.0F, 6.5F);
        bone.func_78792_a(bone39);
        bone39.field_78804_l.add(new ModelBox(bone39, 10, 58, 6.5F, -17.0F, -10.5F, 1, 3, 2, 0.0F, false));
        bone39.field_78804_l.add(new ModelBox(bone39, 16, 58, 6.5F, -17.0F, -5.5F, 1, 3, 2, 0.0F, false));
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
        // Converts the fraction to a negative angle. For example, 0 gives 0, 0.5 gives -45 degrees
        // (about -0.785 rad), and 1 gives -90 degrees (about -1.571 rad). Nothing clamps the
        // input, so 2 would turn the door -180 degrees.
        bone.field_78796_g = (float) Math.toRadians(openProgress * -90);
        bone.func_78785_a(scale);
    }
}
