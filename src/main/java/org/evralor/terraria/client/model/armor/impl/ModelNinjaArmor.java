/*
 * Builds the part tree for one armor model and cuts every box from the texture handed to the
 * superclass constructor. initModel creates each part, places its pivot relative to the part it is
 * then added to, and attaches boxes to most parts. The chain is Root, then Pelvis, then Body,
 * which carries the head and both arms, while Pelvis also carries both legs. Visibility of parts
 * is left wholly to the superclass.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelNinjaArmor
		extends ModelTCArmor
{
	public ModelNinjaArmor()
	{
		// The 128 width fits the widest layout used below: the 10x6x10 head shell at u 88 takes
		// 2*(10+10)=40 columns and ends at exactly 128.
		super(128, 64, InfoTC.tx("armor/ninja.png"));
	}
	
	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// Legs hang from y -12 under Pelvis and are 5+5+2=12 tall, so their lowest box ends at
		// Pelvis level, here y 24.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// ModelBox takes texture offset, corner, size, inflation and mirror flag; with 0.5
		// inflation this box spans x -4.5 to 4.5 and y -12.5 to 0.5.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		// Head pivot sits 12 above Body's pivot, which is the top of the body box, so the head box
		// with y -8 to 0 rests on the torso.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// With its 0.25 inflation the shell spans x -5.25 to 5.25, enclosing the head box, which
		// reaches only 4.5 after its own 0.5 inflation.
		Head.field_78804_l.add(new ModelBox(Head, 88, 48, -5.0F, -9.0F, -5.0F, 10, 6, 10, 0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 0, -6.5F, -6.0F, -5.5F, 5, 1, 1, 0.1F, false));
		// Matches the previous strip about x 0 (-6.5 to -1.5 against 1.5 to 6.5); the true flag
		// mirrors its texture, and the same holds for the next two pairs.
		Head.field_78804_l.add(new ModelBox(Head, 56, 2, 1.5F, -6.0F, -5.5F, 5, 1, 1, 0.1F, true));
		Head.field_78804_l.add(new ModelBox(Head, 60, 6, -5.5F, -6.0F, -4.5F, 1, 5, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 64, 6, 4.5F, -6.0F, -4.5F, 1, 5, 1, 0.1F, true));
		Head.field_78804_l.add(new ModelBox(Head, 69, 0, -5.5F, -2.75F, -4.0F, 1, 1, 9, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 89, 0, 4.5F, -2.75F, -4.0F, 1, 1, 9, 0.1F, true));
		Head.field_78804_l.add(new ModelBox(Head, 56, 4, -5.0F, -2.75F, 4.5F, 10, 1, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 68, 0, -1.5F, -5.0F, -5.5F, 3, 1, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 6, -0.5F, -9.25F, -5.5F, 1, 4, 1, 0.1F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		// Pivot z 2 plus a box from z -4 to 0 puts the forearm at z -2 to 2, in line with the
		// upper arm.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.5F, false));
		
		RightHand = new ModelRenderer(this);
		// Pivot z -2 brings the hand back to the arm's centre line; this forearm is only 4 tall,
		// so the pivot at 5 sits one unit below its end, and no boxes are added to the hand.
		RightHand.func_78793_a(0.0F, 5.0F, -2);
		RightArmLower.func_78792_a(RightHand);
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.5F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2);
		LeftArmLower.func_78792_a(LeftHand);
		
		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		// Zeroes all three angles of this part; it is the only part in this model given explicit
		// angles.
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		RightFoot = new ModelRenderer(this);
		// Pivot z 2 undoes the lower leg's -2, so the foot box from z -2 to 2 lines up with the
		// upper leg.
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
	
	@Override
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean hat, boolean body, boolean legs)
	{
		// Delegates unchanged to the superclass for every part and flag.
		super.setArmorVisibility(skeleton, part, hat, body, legs);
	}
}
