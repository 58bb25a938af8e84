/*
 * Builds a 3D armor model out of textured boxes and hides the player skeleton parts that the worn
 * armor covers. The constructor passes 128, 64 and a texture path to the base class and then calls
 * enableLit. initModel fills the inherited part fields (Root, Pelvis, Body, Head, arms and legs)
 * and nests them into a single tree under Root. It also hangs the extra cube_r renderers from
 * those parts. hideBodyParts reads the inherited helmet, chestplate and leggings flags and sets
 * field_78807_k on the matching skeleton parts for each flag that is set.
 */
package org.evralor.terraria.client.model.armor.impl.dev;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

/**
 * Only the cube_r renderers are declared here; Root, Pelvis, Body, Head, the limb parts and the
 * helmet, chestplate and leggings flags are not, so they come from ModelTCArmor and are shared
 * with its code.
 */
public class ModelGanzaArmor
		extends ModelTCArmor
{
	/**
	 * Holders assigned only in initModel, each given its own setRotationAngle so the boxes it
	 * carries sit at an angle while the part it hangs from keeps its own rotation; they are
	 * attached with addChild2, while the named parts use func_78792_a.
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
	private ModelRenderer cube_r14;
	private ModelRenderer cube_r15;
	private ModelRenderer cube_r16;
	private ModelRenderer cube_r17;
	private ModelRenderer cube_r18;
	private ModelRenderer cube_r19;
	private ModelRenderer cube_r20;
	private ModelRenderer cube_r21;

	public ModelGanzaArmor()
	{
		// The box texture offsets below all stay within 128 by 64; see the 114,62 box on Head for
		// a piece that ends exactly on both edges.
		super(128, 64, InfoTC.tx("armor/dev/example_dev.png"));
		// Runs after super returns, so whatever the base constructor set up is already in place
		// when enableLit is called.
		enableLit();
	}

	/**
	 * The three flags are tested one by one, not as else-if branches, so a full set marks the hat
	 * and head, both sleeves and the jacket, and both pants legs in a single call. This method
	 * only ever sets field_78807_k to true and never clears it.
	 */
	@Override
	public void hideBodyParts(IPlayerSkeleton skeleton)
	{
		// The base class goes first, so the parts marked below are added to whatever it has
		// already marked rather than replacing them.
		super.hideBodyParts(skeleton);
		if(helmet)
		{
			skeleton.Hat().field_78807_k = true;
			skeleton.Head().field_78807_k = true;
		}
		if(chestplate)
		{
			skeleton.RightSleeveHand().field_78807_k = true;
			skeleton.RightSleeveLower().field_78807_k = true;
			skeleton.RightSleeveUpper().field_78807_k = true;
			skeleton.LeftSleeveHand().field_78807_k = true;
			skeleton.LeftSleeveLower().field_78807_k = true;
			skeleton.LeftSleeveUpper().field_78807_k = true;
			skeleton.Jacket().field_78807_k = true;
		}
		if(leggings)
		{
			skeleton.RightPantsFoot().field_78807_k = true;
			skeleton.RightPantsLower().field_78807_k = true;
			skeleton.RightPantsUpper().field_78807_k = true;
			skeleton.LeftPantsFoot().field_78807_k = true;
			skeleton.LeftPantsLower().field_78807_k = true;
			skeleton.LeftPantsUpper().field_78807_k = true;
		}
	}

	/**
	 * Every parent renderer is created before anything calls func_78792_a or addChild2 on it, so
	 * the order of the blocks below matters: Root, then Pelvis, then Body, then what hangs from
	 * Body, and finally the legs from Pelvis.
	 */
	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// The whole tree is offset by 24 from here, and each child's position is relative to its
		// parent.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);

		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		// Body sits 12 above Pelvis, so in Root's frame its pivot is at 24 - 12 = 12; its main box
		// runs from -12 to 0, which places it between 0 and 12 there.
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// Each box takes a texture offset, a corner, integer sizes, an inflation and a mirror
		// flag. The 0.1 here grows the 8 by 12 by 4 torso by 0.1 on every side, so it sits just
		// outside a body of the same size.
		Body.field_78804_l.add(new ModelBox(Body, 30, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.1F, false));
		Body.field_78804_l.add(new ModelBox(Body, 54, 0, -4.0F, -11.0F, -2.25F, 8, 8, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 54, 13, -1.5F, -10.0F, -2.5F, 3, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 54, 13, -1.5F, -8.0F, -2.5F, 3, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 66, 12, -0.5F, -7.0F, -2.4F, 1, 2, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 62, 13, -1.5F, -9.0F, -2.5F, 1, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 62, 13, 0.5F, -9.0F, -2.5F, 1, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 72, 0, -0.5F, -12.0F, 1.5F, 1, 9, 1, 0.0F, false));
		// A negative inflation shrinks the box: -0.25 turns this 1 by 1 by 4 strap into 0.5 by 0.5
		// by 3.5 around the same centre.
		Body.field_78804_l.add(new ModelBox(Body, 104, 0, 3.0F, -0.25F, 1.5F, 1, 1, 4, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 114, 0, -4.0F, -0.25F, 1.5F, 1, 1, 4, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 86, 0, -3.5F, -12.75F, -1.5F, 1, 1, 4, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 76, 0, 2.5F, -12.75F, -1.5F, 1, 1, 4, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 76, 5, -3.0F, -12.75F, -1.75F, 6, 1, 1, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 54, 9, -3.0F, -3.0F, -2.25F, 6, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 104, 5, -4.0F, -3.0F, 1.75F, 8, 3, 3, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 104, 11, 3.25F, -3.0F, 1.75F, 1, 3, 3, -0.2F, false));
		Body.field_78804_l.add(new ModelBox(Body, 112, 11, -4.25F, -3.0F, 1.75F, 1, 3, 3, -0.2F, false));
		Body.field_78804_l.add(new ModelBox(Body, 54, 11, -2.0F, -2.0F, -2.25F, 4, 1, 1, 0.0F, false));

		// cube_r1 and cube_r4 are left and right copies of each other: pivot x is -2.25 against
		// 2.25, the y and z angles flip sign (-0.1309/0.48 against 0.1309/-0.48), and only
		// cube_r1's box sets the mirror flag, so its texture is flipped.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-2.25F, -2.75F, 5.25F);
		Body.addChild2(cube_r1);
		setRotationAngle(cube_r1, 0.2618F, -0.1309F, 0.48F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 96, 0, -0.75F, -11.75F, -0.75F, 1, 12, 1, -0.25F, true));

		// The same left and right pattern as cube_r1 and cube_r4, with one z angle of ±0.3054;
		// here too only the left box, cube_r2, is mirrored.
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-2.25F, -3.0F, 5.25F);
		Body.addChild2(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.3054F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 80, 7, -0.75F, -0.25F, -0.75F, 1, 4, 1, -0.25F, true));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(2.25F, -3.0F, 5.25F);
		Body.addChild2(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -0.3054F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 76, 7, -0.25F, -0.25F, -0.75F, 1, 4, 1, -0.25F, false));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.25F, -2.75F, 5.25F);
		Body.addChild2(cube_r4);
		setRotationAngle(cube_r4, 0.2618F, 0.1309F, -0.48F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 100, 0, -0.25F, -11.75F, -0.75F, 1, 12, 1, -0.25F, false));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -8.5F, -2.5F);
		Body.addChild2(cube_r5);
		// Along with cube_r5, the five renderers cube_r6 to cube_r12 all turn about z by 0.7854
		// with no x or y angle; each has its own pivot so that each small box turns about its own
		// centre.
		setRotationAngle(cube_r5, 0.0F, 0.0F, 0.7854F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 62, 13, 0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 62, 13, -1.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 54, 13, -1.5F, 0.5F, 0.0F, 3, 1, 1, 0.0F, false));
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 54, 13, -1.5F, -1.5F, 0.0F, 3, 1, 1, 0.0F, false));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -5.25F, -2.5F);
		Body.addChild2(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, 0.7854F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 70, 13, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(2.5F, -6.25F, -2.5F);
		Body.addChild2(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 0.7854F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 54, 15, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(3.0F, -9.25F, -2.5F);
		Body.addChild2(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.7854F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 54, 15, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(3.5F, -8.0F, -2.75F);
		Body.addChild2(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 0.7854F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 54, 15, -0.5F, -0.5F, 0.0F, 1, 1, 1, -0.2F, false));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-3.5F, -8.0F, -2.75F);
		Body.addChild2(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, 0.7854F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 54, 15, -0.5F, -0.5F, 0.0F, 1, 1, 1, -0.2F, false));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-3.0F, -9.25F, -2.5F);
		Body.addChild2(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 0.7854F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 54, 15, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-2.5F, -6.25F, -2.5F);
		Body.addChild2(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.7854F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 54, 15, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, -8.0F, -2.5F);
		Body.addChild2(cube_r13);
		// cube_r13 and cube_r14 share the pivot (0, -8, -2.5) and have z angles of equal size but
		// opposite sign. Their 3-wide boxes start at -0.5 and -2.5, which makes them mirror images
		// about x = 0.
		setRotationAngle(cube_r13, 0.0F, 0.0F, -0.7854F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 58, 15, -0.5F, 1.5F, 0.0F, 3, 1, 1, 0.0F, false));

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, -8.0F, -2.5F);
		Body.addChild2(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, 0.7854F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 58, 15, -2.5F, 1.5F, 0.0F, 3, 1, 1, 0.0F, false));

		Head = new ModelRenderer(this);
		// Head hangs from Body another 12 up, which puts its pivot at 12 - 12 = 0 in Root's frame.
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		// An inflation of 0.6 grows this 8 by 8 by 7 box by 0.6 on each side, to 9.2 by 9.2 by
		// 8.2.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -3.0F, 8, 8, 7, 0.6F, false));
		// A box of size a,b,c takes a texture area 2*(a+c) wide and c+b tall. For 6,1,1 that is 14
		// by 2, so starting at 114,62 it ends exactly at 128 and 64.
		Head.field_78804_l.add(new ModelBox(Head, 114, 62, -3.0F, -7.0F, -4.5F, 6, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 42, 23, 1.0F, -10.0F, -1.5F, 4, 4, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 34, 22, 5.0F, -6.0F, -1.5F, 1, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 34, 16, -6.0F, -6.0F, -1.5F, 1, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 114, 28, -4.75F, -7.0F, -2.5F, 1, 5, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 114, 17, 3.75F, -7.0F, -2.5F, 1, 5, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 32, 53, 4.5F, -6.0F, 1.5F, 1, 3, 4, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 32, 46, -5.5F, -6.0F, 1.5F, 1, 3, 4, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 42, 54, 4.75F, -7.0F, 2.5F, 1, 3, 5, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 42, 46, -5.75F, -7.0F, 2.5F, 1, 3, 5, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 54, 56, 5.0F, -7.75F, 5.25F, 1, 2, 3, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 54, 46, -5.5F, -7.75F, 5.25F, 1, 2, 3, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 62, 57, 4.75F, -8.5F, 6.75F, 1, 2, 2, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 62, 47, -5.75F, -8.5F, 6.75F, 1, 2, 2, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 54, 56, 4.5F, -7.75F, 5.25F, 1, 2, 3, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 54, 46, -6.0F, -7.75F, 5.25F, 1, 2, 3, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 26, 22, 4.0F, -3.0F, -1.5F, 1, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 26, 16, -5.0F, -3.0F, -1.5F, 1, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 42, 16, -5.0F, -10.0F, -1.5F, 4, 4, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 24, 2.0F, -12.0F, -1.5F, 4, 4, 3, -0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 17, -6.0F, -12.0F, -1.5F, 4, 4, 3, -0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 70, 24, 3.0F, -13.0F, -1.5F, 4, 3, 3, -0.2F, false));
		Head.field_78804_l.add(new ModelBox(Head, 70, 17, -7.0F, -13.0F, -1.5F, 4, 3, 3, -0.2F, false));
		Head.field_78804_l.add(new ModelBox(Head, 84, 24, 1.0F, -14.0F, -1.5F, 5, 2, 3, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 84, 17, -6.0F, -14.0F, -1.5F, 5, 2, 3, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head, 100, 17, -3.0F, -15.0F, -1.5F, 6, 2, 3, -0.4F, false));
		Head.field_78804_l.add(new ModelBox(Head, 110, 60, -3.0F, -6.0F, -4.5F, 1, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 106, 60, -2.5F, -5.5F, -5.5F, 1, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 61, -2.0F, -4.0F, -6.5F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 98, 62, -1.5F, -2.0F, -7.5F, 1, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 98, 62, 0.5F, -2.0F, -7.5F, 1, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 61, 1.0F, -4.0F, -6.5F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 106, 60, 1.5F, -5.5F, -5.5F, 1, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 110, 60, 2.0F, -6.0F, -4.5F, 1, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 116, 60, -2.5F, -6.5F, -5.5F, 5, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 118, 57, -2.0F, -6.0F, -6.5F, 4, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 120, 53, -1.5F, -5.0F, -7.5F, 3, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 122, 49, -1.0F, -3.5F, -8.5F, 2, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 124, 45, -0.5F, -1.75F, -9.5F, 1, 3, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 124, 43, -0.5F, 0.75F, -9.0F, 1, 1, 1, 0.0F, false));

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(3.5F, -8.5F, -3.5F);
		Head.addChild2(cube_r15);
		// A small x tilt of 0.0436 leans the whole four-box frame held by cube_r15 about the pivot
		// (3.5, -8.5, -3.5).
		setRotationAngle(cube_r15, 0.0436F, 0.0F, 0.0F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 22, 15, 0.0F, 1.0F, -1.0F, 1, 7, 1, 0.0F, false));
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 0, 17, -7.5F, 8.0F, -1.0F, 8, 1, 1, 0.0F, false));
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 0, 15, -7.5F, 0.0F, -1.0F, 8, 1, 1, 0.0F, false));
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 18, 15, -8.0F, 1.0F, -1.0F, 1, 7, 1, 0.0F, false));

		RightArmUpper = new ModelRenderer(this);
		// The upper arms hang from Body at x = -6 and x = 6, 10 above Body's pivot, and carry
		// every arm part below them.
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.25F, false));

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, -2.25F, 2.25F);
		RightArmUpper.addChild2(cube_r16);
		setRotationAngle(cube_r16, -0.5236F, 0.0F, 0.0F);
		// A height of 0 makes a flat plane, 3 by 3 here, that is tilted out by ±0.5236 about x;
		// cube_r17 does the same about z on the outer side.
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 57, 34, -2.0F, 0.0F, 0.0F, 3, 0, 3, 0.0F, true));

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.25F, -2.25F, 0.0F);
		RightArmUpper.addChild2(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, -0.5236F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 44, 33, -3.0F, 0.0F, -2.0F, 3, 0, 4, 0.0F, true));

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, -2.25F, -2.25F);
		RightArmUpper.addChild2(cube_r18);
		setRotationAngle(cube_r18, 0.5236F, 0.0F, 0.0F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 51, 34, -2.0F, 0.0F, -3.0F, 3, 0, 3, 0.0F, true));

		RightArmLower = new ModelRenderer(this);
		// The lower arm's pivot is moved 3 down and 2 back, and its box starts at z -4, so in the
		// upper arm's frame it spans 2 - 4 = -2 to 2 + 0 = 2. This lines up with the upper box's
		// -2 to 2.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.1F, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 66, 31, -2.0F, 2.0F, -4.0F, 4, 2, 4, 0.2F, false));

		RightHand = new ModelRenderer(this);
		// The hand moves back forward by 2. Its box from -2 to 2 lands at -4 to 0 in the lower
		// arm's frame, and again at -2 to 2 in the upper arm's frame.
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.1F, false));

		LeftArmUpper = new ModelRenderer(this);
		// The left arm repeats the right arm's layout at positive x with its own texture rows (V
		// 37 and 40 against 28 and 31). Its flat pieces cube_r19 to cube_r21 have the mirror flag
		// off, while cube_r16 to cube_r18 on the right have it on.
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.25F, false));

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(2.25F, -2.25F, 0.0F);
		LeftArmUpper.addChild2(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, 0.5236F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 44, 42, 0.0F, 0.0F, -2.0F, 3, 0, 4, 0.0F, false));

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, -2.25F, 2.25F);
		LeftArmUpper.addChild2(cube_r20);
		setRotationAngle(cube_r20, -0.5236F, 0.0F, 0.0F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20, 57, 43, -1.0F, 0.0F, 0.0F, 3, 0, 3, 0.0F, false));

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, -2.25F, -2.25F);
		LeftArmUpper.addChild2(cube_r21);
		setRotationAngle(cube_r21, 0.5236F, 0.0F, 0.0F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21, 51, 43, -1.0F, 0.0F, -3.0F, 3, 0, 3, 0.0F, false));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.1F, false));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 66, 40, -2.0F, 2.0F, -4.0F, 4, 2, 4, 0.2F, false));

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.1F, false));

		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		// The legs hang from Pelvis, not Body, so whatever turns Body turns the torso, head and
		// arms but leaves the legs alone.
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.1F, false));

		RightLegLower = new ModelRenderer(this);
		// Same pivot shift as the lower arm: moved 5 down and 2 forward, with a box from z 0 to 4,
		// which gives -2 to 2 in the upper leg's frame.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.1F, false));

		RightFoot = new ModelRenderer(this);
		// RightFoot gets only a pivot (5 down, 2 back) and no boxes, so it draws nothing itself;
		// it exists only as a point in the tree.
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.1F, false));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.1F, false));

		LeftFoot = new ModelRenderer(this);
		// Same as RightFoot: a pivot with no boxes, placed at the bottom of the left lower leg.
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
	}
}
