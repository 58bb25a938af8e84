/*
 * Builds a five-segment model from single boxes set one unit apart along z, and on each render
 * call shifts the segments' field_82907_q and field_82908_p by amounts driven by one shared sine
 * of the scaled frame value. The idle state snapshots the segments at the end of construction, and
 * render restores that snapshot first so the -= shifts do not pile up across calls.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;

public class ModelMaggot
        extends ModelBase
{
    private final ModelRenderer Body_1;
    private final ModelRenderer Body_2;
    private final ModelRenderer Body_3;
    private final ModelRenderer Body_4;
    private final ModelRenderer Body_5;

    /**
     * Holds the segment values captured at the end of the constructor, which restore() returns to.
     */
    public final ModelState idle = new ModelState();

    public ModelMaggot()
    {
        this.field_78090_t = 16;
        this.field_78089_u = 16;

        this.Body_1 = new ModelRenderer(this);
        this.Body_1.func_78793_a(-0.5F, 24.0F, -2.0F);
        this.Body_1.field_78804_l.add(new ModelBox(this.Body_1, 0, 0, -0.5F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));

        this.Body_2 = new ModelRenderer(this);
        this.Body_2.func_78793_a(0.0F, 24.0F, -1.0F);
        this.Body_2.field_78804_l.add(new ModelBox(this.Body_2, 0, 3, -1.5F, -3.0F, -0.5F, 3, 3, 1, 0.0F, false));

        this.Body_3 = new ModelRenderer(this);
        this.Body_3.func_78793_a(0.0F, 24.0F, 0.0F);
        this.Body_3.field_78804_l.add(new ModelBox(this.Body_3, 0, 7, -1.5F, -3.0F, -0.5F, 3, 3, 1, 0.0F, false));

        this.Body_4 = new ModelRenderer(this);
        this.Body_4.func_78793_a(0.0F, 24.0F, 1.0F);
        this.Body_4.field_78804_l.add(new ModelBox(this.Body_4, 0, 11, -1.5F, -3.0F, -0.5F, 3, 3, 1, 0.0F, false));

        this.Body_5 = new ModelRenderer(this);
        this.Body_5.func_78793_a(-0.5F, 24.0F, 2.0F);
        this.Body_5.field_78804_l.add(new ModelBox(this.Body_5, 6, 0, -0.5F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));

        // Capture must follow the setup of all five segments, because restore() resets to exactly
        // this snapshot.
        this.idle.addAll(this).capture();
    }

    @Override
    public void func_78088_a(Entity entityIn, float frame, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        frame *= 60;
        this.idle.restore();
        // Wiggle the segments by shifting their offsets along a sine wave
        this.Body_1.field_82907_q -= (((Math.sin(frame / 16F)) / 4) - 0.6875) / 16;
        this.Body_2.field_82907_q -= (((Math.sin(frame / 16F)) / 4) - 0.4375) / 16;
        this.Body_4.field_82907_q -= ((-(Math.sin(frame / 16F)) / 8) + 0.21875) / 16;
        this.Body_5.field_82907_q -= ((-(Math.sin(frame / 16F)) / 4) + 0.4375) / 16;
        // Each vertical offset keeps the sine's amplitude, so its shift runs from about zero up to
        // twice its midpoint. For example, Body_1 drops by 0.0078125 at a sine of 0 and by
        // 0.015625 at a sine of 1.
        double forwardBackMovementValue = (((Math.sin(frame / 16F)) / 8) + 0.125) / 16;
        double outerBowMovementValue = (((Math.sin(frame / 16F)) / 4) + 0.25) / 16;
        this.Body_1.field_82908_p -= forwardBackMovementValue;
        this.Body_2.field_82908_p -= outerBowMovementValue;
        this.Body_3.field_82908_p -= (((Math.sin(frame / 16F)) / 3) + 0.333) / 16;
        this.Body_4.field_82908_p -= outerBowMovementValue;
        this.Body_5.field_82908_p -= forwardBackMovementValue;

        // Drawing comes only after every offset is set; Body_3 draws without any z shift.
        Body_1.func_78785_a(scale);
        Body_2.func_78785_a(scale);
        Body_3.func_78785_a(scale);
        Body_4.func_78785_a(scale);
        Body_5.func_78785_a(scale);
    }
}
