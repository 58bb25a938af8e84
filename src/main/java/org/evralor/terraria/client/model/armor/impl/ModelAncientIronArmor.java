/*
 * Builds a helmet out of stacked boxes. initModel fills the inherited part fields as the same
 * Root, Pelvis, Body, Head and limb tree, but gives boxes only to Head, which carries five of them
 * directly with no tilted sub-parts. The limb parts stay empty pivots.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelAncientIronArmor
        extends ModelTCArmor
{
    public ModelAncientIronArmor()
    {
        super(128, 64, InfoTC.tx("armor/iron_ancient.png"));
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


        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
        this.Body.func_78792_a(this.Head);
        // Every head box uses inflation 0.5, which makes the layers touch. The base spans y -8.5
        // to 0.5, the next layer up -11.5 to -8.5, and the top layer -14.5 to -11.5.
        this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
        this.Head.field_78804_l.add(new ModelBox(this.Head, 32, 0, -3.5F, -11.0F, -3.75F, 7, 2, 6, 0.5F, false));
        // This strip sits behind the first layer. That layer ends at z 2.25 + 0.5 = 2.75, and this
        // strip starts at 3.25 - 0.5 = 2.75, so the two meet.
        this.Head.field_78804_l.add(new ModelBox(this.Head, 52, 0, -3.5F, -11.0F, 3.25F, 7, 1, 1, 0.5F, false));
        this.Head.field_78804_l.add(new ModelBox(this.Head, 32, 8, -3.0F, -14.0F, -3.25F, 6, 2, 5, 0.5F, false));
        // The upper layer has the same seam: 1.75 + 0.5 = 2.25 meets 2.75 - 0.5 = 2.25.
        this.Head.field_78804_l.add(new ModelBox(this.Head, 52, 2, -3.0F, -14.0F, 2.75F, 6, 1, 1, 0.5F, false));


        this.RightArmUpper = new ModelRenderer(this);
        this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
        this.Body.func_78792_a(this.RightArmUpper);


        this.RightArmLower = new ModelRenderer(this);
        // The +2 z offset here and the -2 on the hand cancel, so the hand sits 8 below the
        // shoulder pivot.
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
        // The hips sit 2 to either side of x 0, at y 24 - 12 = 12 in Root's frame.
        this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
        this.Pelvis.func_78792_a(this.RightLegUpper);


        this.RightLegLower = new ModelRenderer(this);
        this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
        this.RightLegUpper.func_78792_a(this.RightLegLower);
        this.setRotationAngle(this.RightLegLower, 0.0F, 0.0F, 0.0F);


        this.RightFoot = new ModelRenderer(this);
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
