/*
 * Builds a full armor model. initModel fills the inherited part fields as a Root, Pelvis, Body,
 * Head and limb tree, and gives boxes to every part except Root and Pelvis. Head carries six
 * tilted ornaments in left and right pairs, each on its own renderer. Each limb segment's box is
 * placed so that, once the z offsets between segments are applied, the pieces line up on one
 * vertical axis.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelAncientShadowArmor
        extends ModelTCArmor
{
    /**
     * These fields hold the three pairs of head ornaments; each one exists only to give its box a
     * tilt.
     */
    private ModelRenderer cube_r1;
    private ModelRenderer cube_r2;
    private ModelRenderer cube_r3;
    private ModelRenderer cube_r4;
    private ModelRenderer cube_r5;
    private ModelRenderer cube_r6;

    public ModelAncientShadowArmor()
    {
        super(128, 64, InfoTC.tx("armor/ancient_shadow.png"));
    }

    @Override
    protected void initModel()
    {
        this.Root = new ModelRenderer(this);
        this.Root.func_78793_a(0.0F, 24.0F, 0.0F);


        this.Pelvis = new ModelRenderer(this);
        this.Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Root.func_78792_a(this.Pelvis);


        this.Body = new ModelRenderer(this);
        this.Body.func_78793_a(0.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.Body);
        // Body's pivot is at the hips, so the torso box grows upward from y -12 to 0. With
        // inflation it covers 9 by 13 by 5.
        this.Body.field_78804_l.add(new ModelBox(this.Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));

        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
        this.Body.func_78792_a(this.Head);
        this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(4.0F, -3.0F, 1.0F);
        this.Head.addChild2(this.cube_r1);
        // cube_r1 and cube_r2 form a pair. Their pivots sit at x ±4 with a y angle of ±0.6981,
        // about 2π/9. The positive-side box starts at x 0 with mirror true, and the other starts
        // at -1.
        this.setRotationAngle(this.cube_r1, 0.0F, 0.6981F, 0.0F);
        this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 68, 6, 0.0F, -1.0F, -1.0F, 1, 2, 3, 0.0F, true));

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(-4.0F, -3.0F, 1.0F);
        this.Head.addChild2(this.cube_r2);
        this.setRotationAngle(this.cube_r2, 0.0F, -0.6981F, 0.0F);
        this.cube_r2.field_78804_l.add(new ModelBox(this.cube_r2, 68, 0, -1.0F, -1.0F, -1.0F, 1, 2, 3, 0.0F, false));

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(6.5F, -7.75F, 2.75F);
        this.Head.addChild2(this.cube_r3);
        // cube_r3 and cube_r4 pair up at x ±6.5 with a z angle of ±0.1745. Here the positive-side
        // box starts at x -1 and the negative-side box at 0.
        this.setRotationAngle(this.cube_r3, -0.3491F, 0.0F, 0.1745F);
        this.cube_r3.field_78804_l.add(new ModelBox(this.cube_r3, 64, 6, -1.0F, -3.0F, -1.0F, 1, 4, 1, 0.2F, true));

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(-6.5F, -7.75F, 2.75F);
        this.Head.addChild2(this.cube_r4);
        this.setRotationAngle(this.cube_r4, -0.3491F, 0.0F, -0.1745F);
        this.cube_r4.field_78804_l.add(new ModelBox(this.cube_r4, 64, 0, 0.0F, -3.0F, -1.0F, 1, 4, 1, 0.2F, false));

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(4.0F, -6.0F, 1.0F);
        this.Head.addChild2(this.cube_r5);
        // cube_r5 and cube_r6 pivot at x ±4 with a z angle of ±0.9599. Their 2×4×2 boxes run from
        // x -1 to 1, so each is centred on its pivot.
        this.setRotationAngle(this.cube_r5, -0.4363F, 0.0F, 0.9599F);
        this.cube_r5.field_78804_l.add(new ModelBox(this.cube_r5, 56, 6, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, true));

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(-4.0F, -6.0F, 1.0F);
        this.Head.addChild2(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -0.4363F, 0.0F, -0.9599F);
        this.cube_r6.field_78804_l.add(new ModelBox(this.cube_r6, 56, 0, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));


        this.RightArmUpper = new ModelRenderer(this);
        this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
        this.Body.func_78792_a(this.RightArmUpper);
        this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
        // This wider box is 5 across and starts at x -3, while the left arm's starts at -2, so
        // each one reaches a unit further on its outer side.
        this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));

        this.RightArmLower = new ModelRenderer(this);
        this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
        this.RightArmUpper.func_78792_a(this.RightArmLower);
        // Pivot z +2 and a box from z -4 to 0 cancel, so this box spans z -2 to 2 like the upper
        // arm box. It hangs from 3 to 8 below the shoulder.
        this.RightArmLower.field_78804_l.add(new ModelBox(this.RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));

        this.RightHand = new ModelRenderer(this);
        this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
        this.RightArmLower.func_78792_a(this.RightHand);
        // The hand box runs from y 8 to 10 below the shoulder, continuing the lower arm box that
        // ends at 8.
        this.RightHand.field_78804_l.add(new ModelBox(this.RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

        this.LeftArmUpper = new ModelRenderer(this);
        this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
        this.Body.func_78792_a(this.LeftArmUpper);
        // The left limbs reuse the right limbs' sizes and u offsets, with texture v shifted by 9
        // (28 to 37, 46 to 55), so each side reads its own texture area.
        this.LeftArmUpper.field_78804_l.add(new ModelBox(this.LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
        this.LeftArmUpper.field_78804_l.add(new ModelBox(this.LeftArmUpper, 48, 39, -2.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));

        this.LeftArmLower = new ModelRenderer(this);
        this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
        this.LeftArmUpper.func_78792_a(this.LeftArmLower);
        this.LeftArmLower.field_78804_l.add(new ModelBox(this.LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));

        this.LeftHand = new ModelRenderer(this);
        this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
        this.LeftArmLower.func_78792_a(this.LeftHand);
        this.LeftHand.field_78804_l.add(new ModelBox(this.LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

        this.RightLegUpper = new ModelRenderer(this);
        this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.RightLegUpper);
        // In the leg chain the upper box spans y 0 to 5, the lower box 5 to 10 and the foot 10 to
        // 12. After the ±2 pivot offsets, all of them span z -2 to 2.
        this.RightLegUpper.field_78804_l.add(new ModelBox(this.RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

        this.RightLegLower = new ModelRenderer(this);
        this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
        this.RightLegUpper.func_78792_a(this.RightLegLower);
        this.setRotationAngle(this.RightLegLower, 0.0F, 0.0F, 0.0F);
        // Box z starts at 0 here, not -2, to undo the lower leg's -2 pivot shift.
        this.RightLegLower.field_78804_l.add(new ModelBox(this.RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));

        this.RightFoot = new ModelRenderer(this);
        this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
        this.RightLegLower.func_78792_a(this.RightFoot);
        this.RightFoot.field_78804_l.add(new ModelBox(this.RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

        this.LeftLegUpper = new ModelRenderer(this);
        this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.LeftLegUpper);
        this.LeftLegUpper.field_78804_l.add(new ModelBox(this.LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

        this.LeftLegLower = new ModelRenderer(this);
        this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
        this.LeftLegUpper.func_78792_a(this.LeftLegLower);
        this.LeftLegLower.field_78804_l.add(new ModelBox(this.LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));

        this.LeftFoot = new ModelRenderer(this);
        this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
        this.LeftLegLower.func_78792_a(this.LeftFoot);
        this.LeftFoot.field_78804_l.add(new ModelBox(this.LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
    }
}
