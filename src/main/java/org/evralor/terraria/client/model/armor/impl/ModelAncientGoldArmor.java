/*
 * Builds a helmet model. initModel fills the inherited part fields as a tree: Root holds Pelvis,
 * Pelvis holds Body and both legs, Body holds Head and both arms, and each limb chains upper,
 * lower, then hand or foot. Only Head and seven tilted sub-parts hung from it get boxes, and every
 * other part is an empty pivot.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelAncientGoldArmor
        extends ModelTCArmor
{
    /**
     * Each cube_rN exists so that its boxes can be tilted. A ModelBox has no rotation of its own
     * and takes the angle of the renderer that owns it.
     */
    private ModelRenderer cube_r1;
    private ModelRenderer cube_r2;
    private ModelRenderer cube_r3;
    private ModelRenderer cube_r4;
    private ModelRenderer cube_r5;
    private ModelRenderer cube_r6;
    private ModelRenderer cube_r7;

    public ModelAncientGoldArmor()
    {
        super(128, 64, InfoTC.tx("armor/gold_ancient.png"));
    }

    @Override
    protected void initModel()
    {
        this.Root = new ModelRenderer(this);
        // Child pivots are offsets from the parent's pivot, so the y values add up: Head ends at
        // 24 + 0 - 12 - 12 = 0, and the hips at 12.
        this.Root.func_78793_a(0.0F, 24.0F, 0.0F);


        this.Pelvis = new ModelRenderer(this);
        this.Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Root.func_78792_a(this.Pelvis);


        this.Body = new ModelRenderer(this);
        this.Body.func_78793_a(0.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.Body);


        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
        this.Body.func_78792_a(this.Head);
        // ModelBox takes texture u and v, corner x y z, size, inflation and mirror. Inflation 0.5
        // grows each face by half a unit, so this cube, 8 wide, spans -4.5 to 4.5.
        this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(0.0F, -6.0F, 4.0F);
        this.Head.addChild2(this.cube_r1);
        // 0.5236 is about π/6. The three boxes run back along z from 0 to 4, narrowing from 3 to 2
        // to 1 wide, and they tilt as one piece.
        this.setRotationAngle(this.cube_r1, 0.5236F, 0.0F, 0.0F);
        this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 42, 0, -1.0F, -2.5F, 2.0F, 2, 2, 1, 0.0F, false));
        this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 42, 3, -0.5F, -2.0F, 3.0F, 1, 1, 1, 0.0F, false));
        this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 32, 0, -1.5F, -3.0F, 0.0F, 3, 3, 2, 0.0F, false));

        this.cube_r2 = new ModelRenderer(this);
        // Pivot x 0.5 plus a box from x -1 to 0 places this spike from -0.5 to 0.5 in head space.
        this.cube_r2.func_78793_a(0.5F, -7.75F, -5.0F);
        this.Head.addChild2(this.cube_r2);
        this.setRotationAngle(this.cube_r2, 0.2618F, 0.0F, 0.0F);
        this.cube_r2.field_78804_l.add(new ModelBox(this.cube_r2, 4, 0, -1.0F, -2.0F, -1.0F, 1, 2, 1, 0.0F, false));

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(0.0F, -7.25F, -4.5F);
        this.Head.addChild2(this.cube_r3);
        this.setRotationAngle(this.cube_r3, 0.6981F, 0.0F, 0.0F);
        this.cube_r3.field_78804_l.add(new ModelBox(this.cube_r3, 0, 0, -0.5F, -1.0F, -1.0F, 1, 2, 1, 0.25F, false));

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(5.5F, -7.5F, 2.75F);
        this.Head.addChild2(this.cube_r4);
        // cube_r4 and cube_r5 mirror each other across x = 0. Their pivots sit at ±5.5 and their y
        // and z angles flip sign. The positive-side box starts at x 0 with mirror true, while the
        // other starts at -1.
        this.setRotationAngle(this.cube_r4, -0.3491F, -0.2618F, 0.4363F);
        this.cube_r4.field_78804_l.add(new ModelBox(this.cube_r4, 28, 3, 0.0F, -2.0F, 0.0F, 1, 2, 1, 0.0F, true));

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(-5.5F, -7.5F, 2.75F);
        this.Head.addChild2(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -0.3491F, 0.2618F, -0.4363F);
        this.cube_r5.field_78804_l.add(new ModelBox(this.cube_r5, 28, 0, -1.0F, -2.0F, 0.0F, 1, 2, 1, 0.0F, false));

        this.cube_r6 = new ModelRenderer(this);
        // cube_r6 and cube_r7 repeat that mirroring at x ±4, with a z angle of ±1.0472, about π/3.
        this.cube_r6.func_78793_a(4.0F, -7.0F, 2.0F);
        this.Head.addChild2(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -0.4363F, 0.0F, 1.0472F);
        this.cube_r6.field_78804_l.add(new ModelBox(this.cube_r6, 24, 3, 0.0F, -2.0F, 0.0F, 1, 2, 1, 0.25F, true));

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(-4.0F, -7.0F, 2.0F);
        this.Head.addChild2(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -0.4363F, 0.0F, -1.0472F);
        this.cube_r7.field_78804_l.add(new ModelBox(this.cube_r7, 24, 0, -1.0F, -2.0F, 0.0F, 1, 2, 1, 0.25F, false));


        // The arm and leg parts get no boxes in this model; they only keep the pivot chain.
        this.RightArmUpper = new ModelRenderer(this);
        this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
        this.Body.func_78792_a(this.RightArmUpper);


        this.RightArmLower = new ModelRenderer(this);
        // The lower arm moves +2 on z and the hand moves -2, so the hand ends 8 below the shoulder
        // pivot at z 0.
        this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
        this.RightArmUpper.func_78792_a(this.RightArmLower);


        this.RightHand = new ModelRenderer(this);
        this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
        this.RightArmLower.func_78792_a(this.RightHand);


        this.LeftArmUpper = new ModelRenderer(this);
        this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
        this.Body.func_78792_a(this.LeftArmUpper);


        this.LeftArmLower = new ModelRenderer(this);
        this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
        this.LeftArmUpper.func_78792_a(this.LeftArmLower);


        this.LeftHand = new ModelRenderer(this);
        this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
        this.LeftArmLower.func_78792_a(this.LeftHand);


        this.RightLegUpper = new ModelRenderer(this);
        this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.RightLegUpper);


        this.RightLegLower = new ModelRenderer(this);
        this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
        this.RightLegUpper.func_78792_a(this.RightLegLower);
        this.setRotationAngle(this.RightLegLower, 0.0F, 0.0F, 0.0F);


        this.RightFoot = new ModelRenderer(this);
        // The foot cancels the lower leg's -2 z shift and ends 10 below the hip.
        this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
        this.RightLegLower.func_78792_a(this.RightFoot);


        this.LeftLegUpper = new ModelRenderer(this);
        this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.LeftLegUpper);


        this.LeftLegLower = new ModelRenderer(this);
        this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
        this.LeftLegUpper.func_78792_a(this.LeftLegLower);


        this.LeftFoot = new ModelRenderer(this);
        this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
        this.LeftLegLower.func_78792_a(this.LeftFoot);
    }
}
