/*
 * Builds a fixed witch doctor NPC model out of textured cubes. The constructor creates each part
 * and gives it a point through func_78793_a. It passes most parts to a parent's func_78792_a, sets
 * fixed angles on some through setRotateAngle, and appends vanilla ModelBox cubes to each part's
 * field_78804_l. The links form three chains rooted at Body, RightLegUpper and LeftLegUpper, with
 * Head, Mask, the arms, Staff and the tail all below Body. func_78088_a then hands the scale to
 * func_78785_a on those three roots only, and nothing in this class sets angles per frame.
 */
package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;

/**
 * Body, Head and the arm, hand, leg and foot parts are assigned here but not declared, so they
 * come from ModelNPC or above; the twelve fields below add the parts only this model has.
 */
public class ModelNPCWitchDoctor
		extends ModelNPC
{
	/**
	 * Each extra part is final and assigned exactly once in the constructor; the field names are
	 * also used as the arguments to func_78792_a.
	 */
	private final ModelRenderer SkullBody;
	private final ModelRenderer Mask;
	private final ModelRenderer Feather;
	private final ModelRenderer Fins1;
	private final ModelRenderer Fins2;
	private final ModelRenderer SkullRightArm;
	private final ModelRenderer SkullLeftArm;
	private final ModelRenderer Staff;
	private final ModelRenderer Tail1;
	private final ModelRenderer Tail2;
	private final ModelRenderer Tail3;
	private final ModelRenderer Tail4;
	
	public ModelNPCWitchDoctor()
	{
		// The texture offsets used below stay inside a 128 by 64 sheet: the Mask cube at U 124, V
		// 0 sized 1x2x1 uses U 124 to 124+2*(1+1)=128, and the SkullBody cube at U 102, V 60 sized
		// 3x3x1 uses V 60 to 60+1+3=64.
		super(128, 64, InfoTC.tx("entity/npc/witch_doctor.png"));
		
		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 12.0F, 0.0F);
		// ModelBox arguments are owner, texture U and V, corner x y z, size x y z, inflation and
		// mirror; this box is 8 wide, 12 tall and 4 deep, spanning y -12 to 0 above the point y
		// 12.
		this.Body.field_78804_l.add(new ModelBox(this.Body, 32, 12, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		
		this.SkullBody = new ModelRenderer(this);
		this.SkullBody.func_78793_a(0.0F, -2.0F, -2.0F);
		this.Body.func_78792_a(SkullBody);
		// The skull cubes use inflation 0.1, which grows each face outward by 0.1 so they sit just
		// proud of the body surface they overlap; only the flat strip on the last SkullBody line
		// uses 0.
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 102, 60, -1.5F, -2.0F, -1.0F, 3, 3, 1, 0.1F, false));
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 94, 58, -2.0F, -1.5F, -0.75F, 1, 2, 1, 0.1F, false));
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 94, 61, 1.0F, -1.5F, -0.75F, 1, 2, 1, 0.1F, false));
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 98, 58, -1.5F, 1.0F, -1.25F, 1, 1, 1, 0.1F, false));
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 98, 60, 0.5F, 1.0F, -1.25F, 1, 1, 1, 0.1F, false));
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 102, 58, -1.5F, 0.0F, -1.5F, 3, 1, 1, 0.1F, false));
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 98, 62, -0.5F, -1.0F, -1.25F, 1, 1, 1, 0.1F, false));
		// A depth of 0 makes this a flat 3 by 8 panel rather than a solid cube.
		this.SkullBody.field_78804_l.add(new ModelBox(this.SkullBody, 106, 38, -1.5F, 1.0F, -0.75F, 3, 8, 0, 0.0F, false));
		
		this.Head = new ModelRenderer(this);
		// Head's point y -12 matches the top of Body's box, which spans y -12 to 0.
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		this.Body.func_78792_a(Head);
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 12, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		// This 1x1x1 cube spans z -4.5 to -3.5, so half of it sticks out past the head box's front
		// face at z -4.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 24, 18, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
		
		this.Mask = new ModelRenderer(this);
		// The point (0, -4, -4) lies on the head box's front face, halfway down its y -8 to 0
		// span, and the mask cubes are placed around it.
		this.Mask.func_78793_a(0.0F, -4.0F, -4.0F);
		this.Head.func_78792_a(Mask);
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 118, 15, -1.0F, -1.25F, -1.5F, 2, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 124, 15, -0.5F, -2.0F, -1.25F, 1, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 122, 17, -1.0F, -0.25F, -1.75F, 2, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 98, 3, -4.0F, -4.0F, -1.0F, 8, 3, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 100, 0, -4.0F, -5.0F, -0.5F, 8, 1, 2, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 102, 13, -2.0F, -6.0F, 1.0F, 4, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 90, 11, -3.0F, -5.5F, 0.0F, 6, 1, 1, 0.0F, false));
		// The side cubes come in x-mirrored pairs: this one spans x -7 to -4 and its partner at U
		// 120, V 12 spans 4 to 7; likewise -8 to -6 with 6 to 8, -8.25 to -6.25 with 6.25 to 8.25,
		// and -7.75 to -6.75 with 6.75 to 7.75.
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 120, 9, -7.0F, -5.5F, 0.0F, 3, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 122, 6, -8.0F, -6.5F, 0.25F, 2, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 122, 3, -8.25F, -7.5F, 0.5F, 2, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 124, 0, -7.75F, -9.5F, 0.75F, 1, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 120, 0, 6.75F, -9.5F, 0.75F, 1, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 116, 3, 6.25F, -7.5F, 0.5F, 2, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 116, 6, 6.0F, -6.5F, 0.25F, 2, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 120, 12, 4.0F, -5.5F, 0.0F, 3, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 92, 9, -2.5F, -4.5F, -0.75F, 5, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 112, 9, -4.0F, -1.0F, -1.0F, 1, 2, 1, 0.0F, false));
		// These two cubes have zero depth, so each is a flat 2 by 2 quad set 0.75 in front of the
		// mask point.
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 120, 20, -3.0F, -1.0F, -0.75F, 2, 2, 0, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 124, 20, 1.0F, -1.0F, -0.75F, 2, 2, 0, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 116, 9, -5.0F, -2.0F, -0.5F, 1, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 93, 0, -5.0F, -4.0F, -0.5F, 1, 2, 2, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 116, 12, 4.0F, -2.0F, -0.5F, 1, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 92, 4, 4.0F, -4.0F, -0.5F, 1, 2, 2, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 112, 12, 3.0F, -1.0F, -1.0F, 1, 2, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 102, 15, 0.5F, 1.0F, -1.25F, 3, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 110, 15, -3.5F, 1.0F, -1.25F, 3, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 102, 7, -3.0F, 1.0F, -2.0F, 6, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 116, 17, -2.75F, 2.0F, -1.75F, 2, 1, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 108, 9, -2.0F, 2.0F, -1.5F, 1, 3, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 104, 9, 1.0F, 2.0F, -1.5F, 1, 3, 1, 0.0F, false));
		this.Mask.field_78804_l.add(new ModelBox(this.Mask, 110, 17, 0.75F, 2.0F, -1.75F, 2, 1, 1, 0.0F, false));
		
		this.Feather = new ModelRenderer(this);
		this.Feather.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Mask.func_78792_a(Feather);
		// The turn is about the second axis by 0.7854, about pi/4; the two zero-thickness cubes
		// are perpendicular 8 by 8 planes, one spanning x 3 to 11 at z -3 and one spanning z 3 to
		// 11 at x -3.
		setRotateAngle(Feather, 0.0F, -0.7854F, 0.0F);
		this.Feather.field_78804_l.add(new ModelBox(this.Feather, 112, 44, 3.0F, -6.0F, -3.0F, 8, 8, 0, 0.0F, false));
		this.Feather.field_78804_l.add(new ModelBox(this.Feather, 112, 28, -3.0F, -6.0F, 3.0F, 0, 8, 8, 0.0F, false));
		
		this.Fins1 = new ModelRenderer(this);
		this.Fins1.func_78793_a(0.0F, -8.0F, -3.0F);
		this.Head.func_78792_a(Fins1);
		// Fins1 carries only a single flat 0 by 12 by 9 panel; its child Fins2 gets a tilt of its
		// own.
		this.Fins1.field_78804_l.add(new ModelBox(this.Fins1, 110, 43, 0.0F, -5.0F, 1.0F, 0, 12, 9, 0.0F, false));
		
		this.Fins2 = new ModelRenderer(this);
		this.Fins2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Fins1.func_78792_a(Fins2);
		// The -0.6109 tilt, about 35 degrees if read as radians, applies to all three 2-wide
		// cubes, which step back along z at 0, 5 and 9.
		setRotateAngle(Fins2, -0.6109F, 0.0F, 0.0F);
		this.Fins2.field_78804_l.add(new ModelBox(this.Fins2, 0, 0, -1.0F, -7.0F, 0.0F, 2, 7, 1, 0.0F, false));
		this.Fins2.field_78804_l.add(new ModelBox(this.Fins2, 6, 0, -1.0F, -8.0F, 5.0F, 2, 6, 1, 0.0F, false));
		this.Fins2.field_78804_l.add(new ModelBox(this.Fins2, 12, 0, -1.0F, -4.0F, 9.0F, 2, 6, 1, 0.0F, false));
		
		this.RightArmUpper = new ModelRenderer(this);
		// x -6 equals Body's box edge at -4 minus half of this 4-wide arm box, whose x range is -2
		// to 2 about the point.
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(RightArmUpper);
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.SkullRightArm = new ModelRenderer(this);
		// The point x -2 is the outer x edge of the upper arm box, so the skull cubes sit on the
		// arm's outside face.
		this.SkullRightArm.func_78793_a(-2.0F, 0.0F, 0.0F);
		this.RightArmUpper.func_78792_a(SkullRightArm);
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 102, 52, -1.0F, -1.75F, -1.5F, 1, 3, 3, 0.1F, false));
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 101, 53, -1.25F, -0.75F, -0.5F, 1, 1, 1, 0.1F, false));
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 94, 54, -1.5F, 0.25F, -1.5F, 1, 1, 3, 0.1F, false));
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 90, 56, -1.25F, 1.25F, 0.5F, 1, 1, 1, 0.1F, false));
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 98, 52, -1.25F, 1.25F, -1.5F, 1, 1, 1, 0.1F, false));
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 89, 53, -0.75F, -1.25F, -2.0F, 1, 2, 1, 0.1F, false));
		this.SkullRightArm.field_78804_l.add(new ModelBox(this.SkullRightArm, 93, 54, -0.75F, -1.25F, 1.0F, 1, 2, 1, 0.1F, false));
		
		this.RightArmLower = new ModelRenderer(this);
		// y 3 is the bottom of the upper arm box (-2 to 3); adding the +2 z here to this box's z
		// range of -4 to 0 gives -2 to 2, the upper box's depth.
		this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		this.RightArmUpper.func_78792_a(RightArmLower);
		this.RightArmLower.field_78804_l.add(new ModelBox(this.RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
		
		this.RightHand = new ModelRenderer(this);
		// y 5 is the bottom of the lower arm box, and z -2 cancels the +2 from RightArmLower, so
		// the hand is centred under the arm.
		this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightArmLower.func_78792_a(RightHand);
		this.RightHand.field_78804_l.add(new ModelBox(this.RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		this.LeftArmUpper = new ModelRenderer(this);
		this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(LeftArmUpper);
		// Only the left arm is tilted: LeftArmUpper and LeftArmLower each get -0.3927, about pi/8,
		// while the right arm parts have no angle set here.
		setRotateAngle(LeftArmUpper, -0.3927F, 0.0F, 0.0F);
		this.LeftArmUpper.field_78804_l.add(new ModelBox(this.LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.SkullLeftArm = new ModelRenderer(this);
		// This mirrors SkullRightArm across x: the point is +2 instead of -2, and each cube's x
		// range is flipped, for example 0 to 1 here against -1 to 0 for the first right cube.
		this.SkullLeftArm.func_78793_a(2.0F, 0.0F, 0.0F);
		this.LeftArmUpper.func_78792_a(SkullLeftArm);
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 102, 46, 0.0F, -1.75F, -1.5F, 1, 3, 3, 0.1F, false));
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 101, 47, 0.25F, -0.75F, -0.5F, 1, 1, 1, 0.1F, false));
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 94, 48, 0.5F, 0.25F, -1.5F, 1, 1, 3, 0.1F, false));
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 90, 50, 0.25F, 1.25F, 0.5F, 1, 1, 1, 0.1F, false));
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 98, 46, 0.25F, 1.25F, -1.5F, 1, 1, 1, 0.1F, false));
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 88, 47, -0.25F, -1.25F, -2.0F, 1, 2, 1, 0.1F, false));
		this.SkullLeftArm.field_78804_l.add(new ModelBox(this.SkullLeftArm, 93, 48, -0.25F, -1.25F, 1.0F, 1, 2, 1, 0.1F, false));
		
		this.LeftArmLower = new ModelRenderer(this);
		this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		this.LeftArmUpper.func_78792_a(LeftArmLower);
		setRotateAngle(LeftArmLower, -0.3927F, 0.0F, 0.0F);
		this.LeftArmLower.field_78804_l.add(new ModelBox(this.LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftHand = new ModelRenderer(this);
		this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftArmLower.func_78792_a(LeftHand);
		this.LeftHand.field_78804_l.add(new ModelBox(this.LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		this.Staff = new ModelRenderer(this);
		// Staff is linked under LeftHand, so it follows the left arm's two tilts and adds its own
		// 1.0472, about pi/3.
		this.Staff.func_78793_a(0.0F, 1.0F, 0.0F);
		this.LeftHand.func_78792_a(Staff);
		setRotateAngle(Staff, 1.0472F, 0.0F, 0.0F);
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 56, 58, -1.0F, 3.0F, -1.0F, 1, 5, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 52, 60, -1.0F, 7.0F, 0.0F, 1, 3, 1, 0.0F, false));
		// Every staff cube is 1 wide in x. This 10-long cube spanning y -5 to 5 is the shaft, and
		// the cubes above it at y down to -16 build the head at the top.
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 60, 53, -1.0F, -5.0F, 0.0F, 1, 10, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 52, 54, -1.0F, -8.0F, -1.0F, 1, 5, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 56, 52, -1.0F, -9.0F, -2.0F, 1, 5, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 52, 44, -2.0F, -9.0F, -2.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 64, 59, -3.0F, -11.0F, -3.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 60, 48, -2.0F, -10.0F, -3.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 56, 47, 0.0F, -10.0F, -3.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 64, 54, 1.0F, -11.0F, -3.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 68, 54, 2.0F, -13.0F, -3.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 68, 59, -4.0F, -13.0F, -3.0F, 1, 4, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 64, 46, -3.0F, -15.0F, -4.0F, 1, 3, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 56, 44, -3.0F, -16.0F, -5.0F, 1, 2, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 60, 45, 1.0F, -16.0F, -5.0F, 1, 2, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 68, 50, -4.0F, -14.0F, -4.0F, 1, 3, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 72, 56, -4.0F, -12.0F, -5.0F, 1, 7, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 72, 48, 2.0F, -10.0F, -4.0F, 1, 7, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 64, 50, 2.0F, -14.0F, -4.0F, 1, 3, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 68, 46, 1.0F, -15.0F, -4.0F, 1, 3, 1, 0.0F, false));
		this.Staff.field_78804_l.add(new ModelBox(this.Staff, 52, 49, 0.0F, -9.0F, -2.0F, 1, 4, 1, 0.0F, false));
		
		this.Tail1 = new ModelRenderer(this);
		// The four tail segments form a chain. Each child's point z of 5 equals the far z end of
		// its parent's box (Tail1 spans z -1 to 5, Tail2 and Tail3 span 0 to 5), and the cross
		// sections shrink 4, 3, 2, 1.
		this.Tail1.func_78793_a(0.0F, -1.0F, 2.0F);
		this.Body.func_78792_a(Tail1);
		setRotateAngle(Tail1, -0.3927F, 0.0F, 0.0F);
		this.Tail1.field_78804_l.add(new ModelBox(this.Tail1, 108, 26, -2.0F, -2.0F, -1.0F, 4, 4, 6, 0.0F, false));
		
		this.Tail2 = new ModelRenderer(this);
		this.Tail2.func_78793_a(0.0F, 0.0F, 5.0F);
		this.Tail1.func_78792_a(Tail2);
		// Tail1 and Tail2 bend one way (-0.3927, then -0.6981) and Tail3 and Tail4 bend back
		// (0.2618, then 0.3927), each angle adding to those of the segments above it.
		setRotateAngle(Tail2, -0.6981F, 0.0F, 0.0F);
		this.Tail2.field_78804_l.add(new ModelBox(this.Tail2, 98, 24, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.0F, false));
		
		this.Tail3 = new ModelRenderer(this);
		this.Tail3.func_78793_a(0.0F, 0.0F, 5.0F);
		this.Tail2.func_78792_a(Tail3);
		setRotateAngle(Tail3, 0.2618F, 0.0F, 0.0F);
		this.Tail3.field_78804_l.add(new ModelBox(this.Tail3, 89, 22, -1.0F, -1.0F, 0.0F, 2, 2, 5, 0.0F, false));
		
		this.Tail4 = new ModelRenderer(this);
		this.Tail4.func_78793_a(0.0F, 0.0F, 5.0F);
		this.Tail3.func_78792_a(Tail4);
		setRotateAngle(Tail4, 0.3927F, 0.0F, 0.0F);
		this.Tail4.field_78804_l.add(new ModelBox(this.Tail4, 100, 32, -0.5F, -0.5F, 0.0F, 1, 1, 3, 0.0F, false));
		
		this.RightLegUpper = new ModelRenderer(this);
		// The legs are never passed to Body's func_78792_a, so they form their own roots; y 12
		// equals Body's point y, and x of -2 and 2 with 4-wide boxes covers x -4 to 4, Body's
		// width.
		this.RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
		this.RightLegUpper.field_78804_l.add(new ModelBox(this.RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.RightLegLower = new ModelRenderer(this);
		// Summing this z of -2 with the foot's +2 gives 0. The lower leg box (z 0 to 4) then lines
		// up with the upper one at -2 to 2, and the 6-deep foot box spans z -4 to 2, jutting 2
		// forward.
		this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightLegUpper.func_78792_a(RightLegLower);
		this.RightLegLower.field_78804_l.add(new ModelBox(this.RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		this.RightFoot = new ModelRenderer(this);
		this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.RightLegLower.func_78792_a(RightFoot);
		this.RightFoot.field_78804_l.add(new ModelBox(this.RightFoot, 32, 47, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		
		this.LeftLegUpper = new ModelRenderer(this);
		this.LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
		setRotateAngle(LeftLegUpper, 0.0F, 0.0F, 0.0F);
		this.LeftLegUpper.field_78804_l.add(new ModelBox(this.LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftLegLower = new ModelRenderer(this);
		this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftLegUpper.func_78792_a(LeftLegLower);
		this.LeftLegLower.field_78804_l.add(new ModelBox(this.LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftFoot = new ModelRenderer(this);
		this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.LeftLegLower.func_78792_a(LeftFoot);
		this.LeftFoot.field_78804_l.add(new ModelBox(this.LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
	}
	
	/**
	 * Ignores the entity, limb, age and head arguments and sets no angles, so the fixed angles
	 * from the constructor are the only ones applied here.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only the three roots are called; every other part reaches this call solely through a
		// func_78792_a chain starting at Body, RightLegUpper or LeftLegUpper, so a new part must
		// be linked into one of those chains or given its own call here.
		Body.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}
}
