/*
 * Builds and animates a jointed armor model. Its renderer tree follows the player skeleton (Root,
 * Pelvis, Body, Head, arms, legs) and adds tilted extra pieces and a four-segment tail. initModel
 * creates the tree. setArmorVisibility picks which extra pieces render for the armor part being
 * drawn, and hideBodyParts hides the wearer's own parts under each worn piece. func_78087_a
 * re-poses the tail from ageInTicks. Both visibility methods read renderers that initModel
 * assigns, so initModel must have run before either is called.
 */
package org.evralor.terraria.client.model.armor.impl.dev;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelEvralorArmor
		extends ModelTCArmor
{
	/**
	 * Extra renderers that exist to give their boxes a rotation or pivot separate from the parent
	 * they hang on; all stay null until initModel runs.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	private ModelRenderer cube_r3;
	private ModelRenderer cube_r4;
	private ModelRenderer cube_r5;
	private ModelRenderer cube_r6;
	private ModelRenderer cube_r7;
	private ModelRenderer cube_r8;
	private ModelRenderer cube_r9;
	private ModelRenderer cube_r10;
	private ModelRenderer cube_r11;
	private ModelRenderer cube_r12;
	private ModelRenderer cube_r13;
	/**
	 * Tail segments, each the child of the one before, so a rotation on one segment also swings
	 * every segment after it.
	 */
	private ModelRenderer Tail1;
	private ModelRenderer Tail2;
	private ModelRenderer Tail3;
	private ModelRenderer Tail4;

	public ModelEvralorArmor()
	{
		// Texture path is resolved through InfoTC.tx; 128 and 64 are passed on to ModelTCArmor,
		// whose use of them is not shown here.
		super(128, 64, InfoTC.tx("armor/dev/evralor.png"));
		enableLit();
	}
	
	/**
	 * Each extra piece shows only when its armor part is the one being drawn and the matching
	 * pieces are worn; for example, part BODY with chestplate and leggings but no helmet hides
	 * cube_r1 and shows the tail.
	 */
	@Override
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean helmet, boolean chestplate, boolean leggings)
	{
		// The base call runs first, so anything it leaves in these renderers' hidden flags is
		// overwritten by the assignments below.
		super.setArmorVisibility(skeleton, part, helmet, chestplate, leggings);
		
		// The head pieces cube_r2 to cube_r5 need only the helmet and the HEAD part.
		this.cube_r2.field_78807_k = this.cube_r3.field_78807_k = this.cube_r4.field_78807_k = this.cube_r5.field_78807_k = !(helmet && part == EnumArmor.HEAD);
		// cube_r1 sits on Body but needs the helmet as well as the chestplate, so a chestplate
		// worn alone never draws it.
		this.cube_r1.field_78807_k = !(helmet && chestplate && part == EnumArmor.BODY);
		
		// All eight leg pieces share one flag, so they never show partly; LEGS is the only part
		// that can reveal them.
		this.cube_r6.field_78807_k = this.cube_r7.field_78807_k = this.cube_r8.field_78807_k = this.cube_r9.field_78807_k = this.cube_r10.field_78807_k = this.cube_r11.field_78807_k = this.cube_r12.field_78807_k = this.cube_r13.field_78807_k = !(leggings && part == EnumArmor.LEGS);
		// The tail hangs on Body, so it can only show while BODY is drawn, and it needs both
		// chestplate and leggings worn.
		this.Tail1.field_78807_k = this.Tail2.field_78807_k = this.Tail3.field_78807_k = this.Tail4.field_78807_k = !(chestplate && part == EnumArmor.BODY && leggings);
	}
	
	/**
	 * Reads the inherited helmet, chestplate and leggings flags and only ever sets hidden to true;
	 * nothing here reveals a part again.
	 */
	@Override
	public void hideBodyParts(IPlayerSkeleton skeleton)
	{
		// Hat is hidden together with Head so the outer layer does not show through the helmet.
		if(helmet)
		{
			ModelRenderer head = skeleton.Head();
			ModelRenderer hat = skeleton.Hat();
			
			head.field_78807_k = hat.field_78807_k = true;
		}
		
		// The chestplate covers the torso and both whole arms, so two groups are hidden: the base
		// parts and then the overlay layers from Jacket and the sleeves.
		if(chestplate)
		{
			ModelRenderer body = skeleton.Body();
			
			ModelRenderer rightUpperArm = skeleton.RightArmUpper();
			ModelRenderer rightLowerArm = skeleton.RightArmLower();
			ModelRenderer rightHand = skeleton.RightHand();
			
			ModelRenderer leftUpperArm = skeleton.LeftArmUpper();
			ModelRenderer leftLowerArm = skeleton.LeftArmLower();
			ModelRenderer leftHand = skeleton.LeftHand();
			
			body.field_78807_k = rightUpperArm.field_78807_k = rightLowerArm.field_78807_k = rightHand.field_78807_k = leftUpperArm.field_78807_k = leftLowerArm.field_78807_k = leftHand.field_78807_k = true;
			
			// The same locals are reused to reach the overlay layer, which has to be hidden
			// separately from the base parts.
			body = skeleton.Jacket();
			
			rightUpperArm = skeleton.RightSleeveUpper();
			rightLowerArm = skeleton.RightSleeveLower();
			rightHand = skeleton.RightSleeveHand();
			
			leftUpperArm = skeleton.LeftSleeveUpper();
			leftLowerArm = skeleton.LeftSleeveLower();
			leftHand = skeleton.LeftSleeveHand();
			
			body.field_78807_k = rightUpperArm.field_78807_k = rightLowerArm.field_78807_k = rightHand.field_78807_k = leftUpperArm.field_78807_k = leftLowerArm.field_78807_k = leftHand.field_78807_k = true;
		}
		
		// Leggings cover both whole legs down to the feet, base parts and pants overlay alike.
		if(leggings)
		{
			ModelRenderer rightUpperLeg = skeleton.RightLegUpper();
			ModelRenderer rightLowerLeg = skeleton.RightLegLower();
			ModelRenderer rightFoot = skeleton.RightFoot();
			
			ModelRenderer leftUpperLeg = skeleton.LeftLegUpper();
			ModelRenderer leftLowerLeg = skeleton.LeftLegLower();
			ModelRenderer leftFoot = skeleton.LeftFoot();
			
			rightUpperLeg.field_78807_k = rightLowerLeg.field_78807_k = rightFoot.field_78807_k = leftUpperLeg.field_78807_k = leftLowerLeg.field_78807_k = leftFoot.field_78807_k = true;
			
			rightUpperLeg = skeleton.RightPantsUpper();
			rightLowerLeg = skeleton.RightPantsLower();
			rightFoot = skeleton.RightPantsFoot();
			
			leftUpperLeg = skeleton.LeftPantsUpper();
			leftLowerLeg = skeleton.LeftPantsLower();
			leftFoot = skeleton.LeftPantsFoot();
			
			rightUpperLeg.field_78807_k = rightLowerLeg.field_78807_k = rightFoot.field_78807_k = leftUpperLeg.field_78807_k = leftLowerLeg.field_78807_k = leftFoot.field_78807_k = true;
		}
	}
	
	/**
	 * The tree is assembled from the top down: each rotation point is relative to its parent.
	 * Boxes come from ModelBox(renderer, texU, texV, x, y, z, width, height, depth, inflate,
	 * mirror).
	 */
	@Override
	protected void initModel()
	{
		// The Root pivot at y 24 is the reference for the whole tree; Body at -12 puts the torso
		// pivot at model y 12.
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// The box spans -12 to 0 above the Body pivot, so in model space the torso runs from y 0
		// to y 12.
		Body.field_78804_l.add(new ModelBox(Body, 26, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -11.0F, 0.0F);
		Body.func_78792_a(cube_r1);
		setRotateAngle(cube_r1, 0.1745F, 0.0F, 0.0F);
		// A 10° tilt about x (0.1745 rad) plus an inflate of 0.25 makes each face stand 0.25 out
		// from the 8x4x6 box.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 18, -4.0F, -2.0F, -2.75F, 8, 4, 6, 0.25F, false));
		// The Head pivot is -12 from Body, which lands at model y 0, the top of the torso.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -7.0F, -1.0F, 8, 7, 5, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 108, 58, -2.0F, -6.0F, 3.5F, 4, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 95, 58, -2.5F, -9.0F, 4.0F, 5, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 93, 58, -1.5F, -9.75F, 3.75F, 3, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 108, 58, -3.0F, -9.0F, 1.0F, 6, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 111, 54, -1.5F, -10.0F, -1.0F, 3, 2, 4, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 113, 54, -3.75F, -9.75F, 0.25F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 109, 57, -2.25F, -10.5F, 1.25F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 105, 53, -3.0F, -11.0F, -0.75F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 112, 53, -3.25F, -11.25F, -2.75F, 1, 1, 3, 0.0F, false));
		// A negative inflate shrinks the box, so this 1x1x1 cube draws 0.5 wide.
		Head.field_78804_l.add(new ModelBox(Head, 113, 54, -3.5F, -11.5F, -3.5F, 1, 1, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 113, 54, 2.5F, -11.5F, -3.5F, 1, 1, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 98, 56, -4.75F, -8.0F, -3.75F, 1, 1, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 116, 54, 3.75F, -8.0F, -3.75F, 1, 1, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 99, 55, -0.5F, -8.5F, -6.0F, 1, 1, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 114, 54, 2.25F, -11.25F, -2.75F, 1, 1, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 105, 57, 0.75F, -10.75F, 1.25F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 115, 55, -1.5F, -10.75F, 1.25F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 56, 1.0F, -11.0F, -0.75F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 99, 55, 0.25F, -10.5F, 1.25F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 108, 58, 1.75F, -9.75F, 0.25F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 97, 55, -4.25F, -9.5F, -1.75F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 112, 52, 2.25F, -9.5F, -1.75F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 117, 56, -4.5F, -8.25F, -3.0F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 98, 56, 3.5F, -8.25F, -3.0F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 101, 51, -1.0F, -9.5F, -3.25F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 111, 53, -0.5F, -8.5F, -5.25F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 50, 11, -4.5F, -5.0F, -2.0F, 1, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 58, 11, 3.5F, -5.0F, -2.0F, 1, 3, 3, 0.0F, false));
		// Sits on Head so it turns with the head, tilted forward 30° (0.5236 rad).
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.5F, -4.0F, -4.0F);
		Head.func_78792_a(cube_r2);
		setRotateAngle(cube_r2, 0.5236F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 50, 0, -3.0F, -1.0F, -2.0F, 7, 5, 6, 0.0F, false));
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(3.25F, -7.0F, 3.0F);
		Head.func_78792_a(cube_r3);
		setRotateAngle(cube_r3, -0.3491F, 0.0F, 0.0873F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 86, 14, 0.0F, -7.0F, -0.5F, 1, 1, 1, 0.0F, false));
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 86, 9, 0.0F, -6.0F, -1.0F, 1, 3, 2, 0.0F, false));
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 76, 9, 0.0F, -3.0F, -2.0F, 1, 5, 4, 0.0F, false));
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-3.25F, -7.0F, 3.0F);
		Head.func_78792_a(cube_r4);
		setRotateAngle(cube_r4, -0.3491F, 0.0F, -0.0873F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 86, 5, -1.0F, -7.0F, -0.5F, 1, 1, 1, 0.0F, false));
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 86, 0, -1.0F, -6.0F, -1.0F, 1, 3, 2, 0.0F, false));
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 76, 0, -1.0F, -3.0F, -2.0F, 1, 5, 4, 0.0F, false));
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(cube_r5);
		setRotateAngle(cube_r5, -0.2618F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 28, 19, -4.0F, -5.0F, 0.0F, 8, 5, 4, 0.24F, false));
		// The arm pivot at y -10 from Body is model y 2; the arms hang from Body so they follow
		// any torso rotation.
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-5.5F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -1.5F, -2.0F, -2.0F, 3, 5, 4, 0.0F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 42, 31, -2.0F, -1.5F, -1.5F, 1, 3, 3, 0.0F, false));
		RightArmLower = new ModelRenderer(this);
		// The lower arm is offset +2 in z and its box reaches back -4, so it spans the same -2 to
		// 2 depth as the upper arm.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 14, 28, -1.5F, 0.0F, -4.0F, 3, 5, 4, 0.0F, false));
		RightHand = new ModelRenderer(this);
		// The -2 z offset cancels the lower arm's +2, putting the hand pivot level with the upper
		// arm.
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 28, 31, -1.5F, 0.0F, -2.0F, 3, 2, 4, 0.0F, false));
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(5.5F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -1.5F, -2.0F, -2.0F, 3, 5, 4, 0.0F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 42, 40, 1.0F, -1.5F, -1.5F, 1, 3, 3, 0.0F, false));
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 14, 37, -1.5F, 0.0F, -4.0F, 3, 5, 4, 0.0F, false));
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 28, 40, -1.5F, 0.0F, -2.0F, 3, 2, 4, 0.0F, false));
		// The legs hang from Pelvis, not Body, starting at model y 12. RightLegUpper has no boxes
		// of its own; its visible thigh geometry lives in the tilted children below.
		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		// Tilted back 10°; hidden with the other leg pieces unless leggings are drawn.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-3.5F, 0.0F, -0.5F);
		RightLegUpper.func_78792_a(cube_r6);
		setRotateAngle(cube_r6, -0.1745F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 48, 49, 1.0F, 0.0F, -1.0F, 1, 3, 3, 0.0F, false));
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		RightLegUpper.func_78792_a(cube_r7);
		setRotateAngle(cube_r7, -0.1745F, 0.0F, 0.0F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.1F, false));
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotateAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 1.0F, 2.5F);
		RightLegLower.func_78792_a(cube_r8);
		setRotateAngle(cube_r8, -0.1745F, 0.0F, 0.0F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 24, 49, -1.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F, false));
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
		RightLegLower.func_78792_a(cube_r9);
		setRotateAngle(cube_r9, 0.6981F, 0.0F, 0.0F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 16, 49, -1.0F, 0.0F, 1.0F, 2, 4, 2, 0.25F, false));
		// Upper leg 0 to 5, lower leg +5, foot +5 with a 2-tall box: 12+5+5+2 reaches model y 24,
		// the Root height. The -2 and +2 z offsets return the foot to the thigh's depth.
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, 1.0F, 0.25F, -3.0F, 1, 2, 1, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.25F, -3.0F, 1, 2, 1, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -0.5F, 0.25F, -3.0F, 1, 2, 1, 0.0F, false));
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.5F, 0.0F, -0.5F);
		LeftLegUpper.func_78792_a(cube_r10);
		setRotateAngle(cube_r10, -0.1745F, 0.0F, 0.0F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 48, 58, 1.0F, 0.0F, -1.0F, 1, 3, 3, 0.0F, false));
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftLegUpper.func_78792_a(cube_r11);
		setRotateAngle(cube_r11, -0.1745F, 0.0F, 0.0F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.1F, false));
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftLegLower.func_78792_a(cube_r12);
		setRotateAngle(cube_r12, 0.6981F, 0.0F, 0.0F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 16, 58, -1.0F, 0.0F, 1.0F, 2, 4, 2, 0.25F, false));
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, 1.0F, 3.0F);
		LeftLegLower.func_78792_a(cube_r13);
		setRotateAngle(cube_r13, -0.1745F, 0.0F, 0.0F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 24, 58, -1.0F, 0.0F, -0.5F, 2, 4, 2, 0.0F, false));
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -0.5F, 0.25F, -3.0F, 1, 2, 1, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, 1.0F, 0.25F, -3.0F, 1, 2, 1, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.25F, -3.0F, 1, 2, 1, 0.0F, false));
		// Anchored to Body at z 2, behind the torso's back face.
		Tail1 = new ModelRenderer(this);
		Tail1.func_78793_a(0.0F, -1.0F, 2.0F);
		Body.func_78792_a(Tail1);
		Tail1.field_78804_l.add(new ModelBox(Tail1, 120, 0, -1.0F, -1.0F, -1.0F, 2, 2, 2, 0.0F, false));
		Tail2 = new ModelRenderer(this);
		// Each segment's pivot is placed at the far end of the previous segment's box: Tail1
		// reaches z 1, Tail2 and Tail3 are 3 deep. This keeps the chain joined when it bends.
		Tail2.func_78793_a(0.0F, 0.0F, 1.0F);
		Tail1.func_78792_a(Tail2);
		Tail2.field_78804_l.add(new ModelBox(Tail2, 114, 4, -2.0F, -2.0F, 0.0F, 4, 4, 3, 0.0F, false));
		Tail3 = new ModelRenderer(this);
		Tail3.func_78793_a(0.0F, 0.0F, 3.0F);
		Tail2.func_78792_a(Tail3);
		Tail3.field_78804_l.add(new ModelBox(Tail3, 112, 11, -2.5F, -2.5F, 0.0F, 5, 5, 3, 0.0F, false));
		Tail4 = new ModelRenderer(this);
		Tail4.func_78793_a(0.0F, 0.0F, 3.0F);
		Tail3.func_78792_a(Tail4);
		Tail4.field_78804_l.add(new ModelBox(Tail4, 116, 19, -2.0F, -2.0F, 0.0F, 4, 4, 2, 0.0F, false));
		Tail4.field_78804_l.add(new ModelBox(Tail4, 122, 25, -1.0F, -1.0F, 2.0F, 2, 2, 1, 0.0F, false));
		Tail4.field_78804_l.add(new ModelBox(Tail4, 118, 25, -0.5F, -0.5F, 3.0F, 1, 1, 1, 0.0F, false));
	}
	
	/**
	 * Re-poses only the tail on every call. The fixed pitches give the chain its curve, and the
	 * yaw and roll oscillate around it; limb and head inputs are not read.
	 */
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		// ageInTicks / 20 * 60 is three frames per tick, wrapped into 0 to 100; at 40 ticks, 120 %
		// 100 gives frame 20.
		float frame = (ageInTicks / 20F * 60F) % 100;
		
		// Fixed pitches of 5°, -20°, -20° and 15° (about 0.087, -0.349, -0.349 and 0.262 rad) add
		// down the chain because each segment inherits its parent's rotation.
		Tail1.field_78795_f = rad(5);
		Tail2.field_78795_f = rad(-20);
		Tail3.field_78795_f = rad(-20);
		Tail4.field_78795_f = rad(15);
		
		// Swing amplitude is 1/8 rad, about 7.2°. At frame 20 the argument is 1.25, so Tail1 yaw
		// is about 0.949/8, roughly 0.119 rad. Tail3 uses sine where its neighbours use cosine,
		// putting it a quarter-cycle out of step.
		Tail1.field_78808_h = -cos(frame / 16F) / 8F;
		Tail1.field_78796_g = sin(frame / 16F) / 8F;
		Tail2.field_78796_g = -cos(frame / 16F) / 8F;
		Tail3.field_78796_g = -sin(frame / 16F) / 8F;
		Tail4.field_78796_g = -cos(frame / 16F) / 8F;
	}
	
	/**
	 * Degrees to radians using the factor pi/180, computed in double and cast; rad(-20) gives
	 * about -0.349. Number lets int and float literals pass alike.
	 */
	float rad(Number degree)
	{
		return (float) (0.017453292519943 * degree.doubleValue());
	}
	
	/**
	 * Takes a Number so callers can pass floats or ints; the value is narrowed to float before
	 * reaching MathHelper.
	 */
	float sin(Number value)
	{
		return MathHelper.func_76126_a(value.floatValue());
	}
	
	float cos(Number value)
	{
		return MathHelper.func_76134_b(value.floatValue());
	}
}
