/*
 * Builds a small box model from nine cuboids attached to one ModelRenderer part, and draws that
 * part when the model renders. The rotation from setRotationAngle is stored on the same part, so a
 * caller sets the angles before rendering for them to apply.
 */
package org.evralor.terraria.client.model.hook;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelGrapplingHook
        extends ModelBaseHook
{
    /**
     * The single part that owns every box; all drawing and rotation go through it.
     */
    private final ModelRenderer bone;

    public ModelGrapplingHook()
    {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        this.bone = new ModelRenderer(this);
        this.bone.func_78793_a(0.0F, 16.0F, -1.5F);
        // Each ModelBox takes texture offsets, then the box corner relative to the part, then its
        // whole-unit size, with zero inflation and no mirroring.
        this.bone.field_78804_l.add(new ModelBox(this.bone, 0, 0, -2.0F, -2.0F, -4.5F, 4, 4, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 8, 12, 2.0F, -1.0F, -5.5F, 1, 2, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 0, 11, -3.0F, -1.0F, -5.5F, 1, 2, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 7, 8, -1.0F, -3.0F, -5.5F, 2, 1, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 0, 7, -1.0F, 2.0F, -5.5F, 2, 1, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 11, 0, -1.0F, -1.0F, -1.5F, 2, 2, 1, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 13, 14, -0.5F, -1.5F, -1.5F, 1, 1, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 11, 4, -0.5F, 0.5F, -1.5F, 1, 1, 3, 0.0F, false));
        this.bone.field_78804_l.add(new ModelBox(this.bone, 5, 12, -0.5F, -0.5F, 0.5F, 1, 1, 1, 0.0F, false));
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Only the part is drawn, at the given scale; the entity and animation arguments are
        // unused, so any pose must come from setRotationAngle.
        this.bone.func_78785_a(scale);
    }

    @Override
    public void setRotationAngle(float x, float y, float z)
    {
        // The angles replace the part's previous values rather than adding to them.
        this.bone.field_78795_f = x;
        this.bone.field_78796_g = y;
        this.bone.field_78808_h = z;
    }
}
