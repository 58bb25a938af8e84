/*
 * Builds a door model from one 16 by 32 by 2 slab on the root renderer, bone, plus twelve small
 * flat pieces, each on its own child renderer, clustered near one side of the slab. The
 * constructor fixes most of those pieces' x tilts through setRotationAngle. At draw time only
 * bone.field_78796_g changes: func_78088_a sets it to 0, while renderProgressive sets it from an
 * opening fraction and also shifts the drawing half a pixel first.
 */
package org.evralor.terraria.client.model.block.furniture.doors;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;

public class ModelLivingwoodDoor
        extends ModelBase
        implements IProgressiveModel<TileDoor> {
    private final ModelRenderer bone;

    public ModelLivingwoodDoor() {
        field_78090_t = 64;
        field_78089_u = 64;

        bone = new ModelRenderer(this);
        bone.func_78793_a(-6.5F, 24.0F, -6.5F);
        // The slab spans x -1 to 15, y -32 to 0 and z -1 to 1 around the pivot, so the y angle set
        // at render time turns it about a line one unit inside its left edge.
        bone.field_78804_l.add(new ModelBox(bone, 0, 0, -1.0F, -32.0F, -1.0F, 16, 32, 2, 0.0F, false));

        ModelRenderer bone2 = new ModelRenderer(this);
        // Every small piece has a depth of 0, so each is a flat shape. Their offsets place them
        // around x 12 to 14, near the slab's right side, and the x tilts set on most of them angle
        // them out of the slab's plane.
        bone2.func_78793_a(14.0F, -14.75F, -1.0F);
        // 0.9599 radians is 55 degrees; the other tilts used here are 25 degrees (0.4363) and 45
        // degrees (0.7854), and negative values tilt the other way.
        setRotationAngle(bone2, 0.9599F, 0.0F, 0.0F);
        bone.func_78792_a(bone2);
        bone2.field_78804_l.add(new ModelBox(bone2, 18, 35, -2.0F, -1.3943F, -0.119F, 2, 1, 0, 0.0F, false));

        ModelRenderer bone3 = new ModelRenderer(this);
        bone3.func_78793_a(14.0F, -12.05F, -1.0F);
        setRotationAngle(bone3, -0.4363F, 0.0F, 0.0F);
        bone.func_78792_a(bone3);
        bone3.field_78804_l.add(new ModelBox(bone3, 13, 36, -1.5F, -3.6947F, 0.7986F, 1, 1, 0, 0.0F, false));

        ModelRenderer bone4 = new ModelRenderer(this);
        bone4.func_78793_a(14.0F, -12.1F, 0.05F);
        setRotationAngle(bone4, -0.7854F, 0.0F, 0.0F);
        bone.func_78792_a(bone4);
        bone4.field_78804_l.add(new ModelBox(bone4, 20, 35, -2.0F, -0.9639F, -4.0052F, 2, 1, 0, 0.0F, false));

        ModelRenderer bone5 = new ModelRenderer(this);
        // bone5 gets no tilt, and neither does bone10, so their flat pieces lie parallel to the
        // slab's faces.
        bone5.func_78793_a(14.0F, -12.05F, -1.0F);
        bone.func_78792_a(bone5);
        bone5.field_78804_l.add(new ModelBox(bone5, 2, 35, -2.0F, -2.85F, 3.6F, 2, 2, 0, 0.0F, false));

        ModelRenderer bone6 = new ModelRenderer(this);
        bone6.func_78793_a(14.0F, -12.05F, -1.0F);
        setRotationAngle(bone6, -0.9599F, 0.0F, 0.0F);
        bone.func_78792_a(bone6);
        bone6.field_78804_l.add(new ModelBox(bone6, 20, 35, -2.0F, -3.606F, 1.2676F, 2, 1, 0, 0.0F, false));

        ModelRenderer bone7 = new ModelRenderer(this);
        bone7.func_78793_a(14.0F, -12.05F, 0.0F);
        setRotationAngle(bone7, -0.9599F, 0.0F, 0.0F);
        bone.func_78792_a(bone7);
        bone7.field_78804_l.add(new ModelBox(bone7, 27, 36, -1.5F, -1.8278F, 0.6727F, 1, 2, 0, 0.0F, false));

        ModelRenderer bone8 = new ModelRenderer(this);
        bone8.func_78793_a(14.0F, -12.05F, -2.3F);
        setRotationAngle(bone8, 0.9599F, 0.0F, 0.0F);
        bone.func_78792_a(bone8);
        bone8.field_78804_l.add(new ModelBox(bone8, 12, 35, -1.5F, 0.0972F, 0.4252F, 1, 2, 0, 0.0F, false));

        ModelRenderer bone9 = new ModelRenderer(this);
        bone9.func_78793_a(14.0F, -12.05F, -2.3F);
        setRotationAngle(bone9, 0.9599F, 0.0F, 0.0F);
        bone.func_78792_a(bone9);
        bone9.field_78804_l.add(new ModelBox(bone9, 13, 35, -2.0F, -0.9028F, 0.4252F, 2, 1, 0, 0.0F, false));

        ModelRenderer bone10 = new ModelRenderer(this);
        bone10.func_78793_a(7.0F, 0.0F, -0.5F);
        bone.func_78792_a(bone10);
        bone10.field_78804_l.add(new ModelBox(bone10, 4, 35, 5.0F, -14.9F, -2.3F, 2, 2, 0, 0.0F, false));

        ModelRenderer bone11 = new ModelRenderer(this);
        bone11.func_78793_a(14.0F, -12.05F, -1.0F);
        setRotationAngle(bone11, 0.7854F, 0.0F, 0.0F);
        bone.func_78792_a(bone11);
        bone11.field_78804_l.add(new ModelBox(bone11, 12, 35, -2.0F, -0.3275F, 4.5123F, 2, 1, 0, 0.0F, false));

        ModelRenderer bone12 = new ModelRenderer(this);
        bone12.func_78793_a(14.0F, -12.05F, 0.0F);
        setRotationAngle(bone12, -0.9599F, 0.0F, 0.0F);
        bone.func_78792_a(bone12);
        bone12.field_78804_l.add(new ModelBox(bone12, 8, 34, -2.0F, -3.7721F, -1.7192F, 2, 1, 0, 0.0F, false));

        ModelRenderer bone13 = new ModelRenderer(this);
        bone13.func_78793_a(13.5F, -15.0F, 0.85F);
        setRotationAngle(bone13, 0.4363F, 0.0F, 0.0F);
        bone.func_78792_a(bone13);
        bone13.field_78804_l.add(new ModelBox(bone13, 23, 35, -1.0F, -0.9577F, -2.1094F, 1, 1, 0, 0.0F, false));
    }

    /**
     * Writes all three angles in x, y, z order. The constructor only uses it for x tilts, passing
     * 0 for y and z.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Reset because renderProgressive leaves its angle on bone. The half pixel shift that
        // renderProgressive applies is not made here.
        bone.field_78796_g = 0;
        bone.func_78785_a(scale);
    }

    @Override
    public void renderProgressive(TileDoor chest, float openProgress, float scale) {
        // An openProgress of 1 gives -90 degrees, about -1.571 radians, and 0 leaves the door
        // flat.
        bone.field_78796_g = (float) Math.toRadians(-openProgress * 90F);
        // -0.5F / 16F is -0.03125, half of one sixteenth, in both x and z. It is applied before
        // bone is drawn, so it moves the slab and every child piece together.
        GlStateManager.func_179109_b(-0.5F / 16F, 0, -0.5F / 16F);
        bone.func_78785_a(scale);
    }
}
