/*
 * Builds a jointed armor model over a player skeleton and decides which of the skeleton's overlay
 * layers to hide while the armor is worn. The constructor passes two sizes and a texture path up
 * to ModelTCArmor. initModel then assigns the inherited bones (Root, Pelvis, Body, Head,
 * two-segment arms and legs, hands and feet) as a tree in which each segment begins where its
 * parent's box ends, so turning a joint carries everything below it. It also hangs 55 extra
 * renderers off those bones, one for each decorative piece that needs its own pivot and tilt.
 * hideBodyParts reads the inherited helmet, chestplate and leggings flags and sets field_78807_k
 * on the matching overlay layers.
 */
package org.evralor.terraria.client.model.armor.impl.dev;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

/**
 * Relies on state inherited from ModelTCArmor: the bone fields filled in by initModel, the helmet,
 * chestplate and leggings flags read by hideBodyParts, and setRotationAngle, which every tilted
 * piece below goes through.
 */
public class ModelAshrymanArmor
		extends ModelTCArmor
{
	/**
	 * Fifty-five decorative renderers, cube_r1 to cube_r55. In this class each is assigned once in
	 * initModel and used only there. Each holds one tilted cluster of boxes, because a ModelBox
	 * has no rotation of its own and can only tilt with the renderer that owns it.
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
	private ModelRenderer cube_r22;
	private ModelRenderer cube_r23;
	private ModelRenderer cube_r24;
	private ModelRenderer cube_r25;
	private ModelRenderer cube_r26;
	private ModelRenderer cube_r27;
	private ModelRenderer cube_r28;
	private ModelRenderer cube_r29;
	private ModelRenderer cube_r30;
	private ModelRenderer cube_r31;
	private ModelRenderer cube_r32;
	private ModelRenderer cube_r33;
	private ModelRenderer cube_r34;
	private ModelRenderer cube_r35;
	private ModelRenderer cube_r36;
	private ModelRenderer cube_r37;
	private ModelRenderer cube_r38;
	private ModelRenderer cube_r39;
	private ModelRenderer cube_r40;
	private ModelRenderer cube_r41;
	private ModelRenderer cube_r42;
	private ModelRenderer cube_r43;
	private ModelRenderer cube_r44;
	private ModelRenderer cube_r45;
	private ModelRenderer cube_r46;
	private ModelRenderer cube_r47;
	private ModelRenderer cube_r48;
	private ModelRenderer cube_r49;
	private ModelRenderer cube_r50;
	private ModelRenderer cube_r51;
	private ModelRenderer cube_r52;
	private ModelRenderer cube_r53;
	private ModelRenderer cube_r54;
	private ModelRenderer cube_r55;
	
	public ModelAshrymanArmor()
	{
		// The texture offsets passed to ModelBox below stay under these two numbers, with u
		// reaching 124 and v reaching 62. A new box placed past them would sample outside the
		// region those offsets cover.
		super(128, 64, InfoTC.tx("armor/dev/ashryman.png"));
		enableLit();
	}
	
	@Override
	public void hideBodyParts(IPlayerSkeleton skeleton)
	{
		// The superclass runs first, so this override only adds layers to whatever the parent
		// already hides.
		super.hideBodyParts(skeleton);
		
		// Each worn piece hides only the overlay layers that its own boxes cover: the helmet
		// covers the hat layer.
		if(helmet) skeleton.Hat().field_78807_k = true;
		
		// The chestplate covers Body and both arms in initModel, so all six sleeve layers and the
		// jacket are hidden together.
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
		
		// Each of the six pants layers, feet included, is hidden because the leg and foot bones
		// carry boxes. This method only ever writes true and never clears field_78807_k.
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
	
	@Override
	protected void initModel()
	{
		// The y values passed to func_78793_a add up along the chain: Root 24, Pelvis 24, Body
		// 24-12=12, Head 12-12=0. With the head box at -8..0, the body box at -12..0 and 12 units
		// of leg below y 12, the figure stacks without gaps from -8 to 24.
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// The base shell of each bone has the vanilla ModelBox layout (texture u, v, corner, size,
		// growth, mirror). A growth of 0.1 per side turns the 8x12x4 torso into 8.2x12.2x4.2,
		// which puts its front face at z -2.1 and its back face at 2.1. The decorative pieces are
		// placed against those two faces.
		Body.field_78804_l.add(new ModelBox(Body,32,0,-4.0F, -12.0F, -2.0F, 8, 12, 4,.1f, false));
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -9.5F, -1.5F);
		Body.addChild2(cube_r1);
		// 0.7854 radians is about 45 degrees, turned about z, so this whole cluster lies
		// diagonally across the chest.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
		// Every box in this cluster has z -0.75..0.25. Added to the pivot z of -1.5, that gives
		// -2.25..-1.25, so each box stands 0.15 proud of the inflated front face at -2.1.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,56, 8, -4.75F, 0.75F, -0.75F, 2, 1, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,60, 4, -1.75F, 1.75F, -0.75F, 3, 1, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,61, 6, -1.75F, 2.75F, -0.75F, 1, 2, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,56, 4, -2.75F, -1.25F, -0.75F, 1, 3, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,56, 14, -7.5F, 4.5F, -0.75F, 2, 1, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,56, 12, -6.25F, 3.25F, -0.75F, 2, 1, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,56, 10, -5.0F, 2.0F, -0.75F, 2, 1, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,70, 9, -5.5F, 4.5F, -0.75F, 1, 3, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,66, 9, -4.25F, 3.25F, -0.75F, 1, 3, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,62, 9, -3.0F, 2.0F, -0.75F, 1, 3, 1, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1,56, 0, -1.25F, -1.75F, -0.75F, 3, 3, 1, 0.0F, false));
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -11.0F, -2.25F);
		Body.addChild2(cube_r2);
		// cube_r2 and cube_r33 share the pivot (0, -11, -2.25) and have opposite 0.4363-radian
		// (about 25 degree) tilts, so their two 1x3x1 boxes splay into a V from one point.
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.4363F);
		// A growth of -0.4 on a 1-wide box leaves 1 - 2*0.4 = 0.2, so this box and the many other
		// -0.4 boxes render as thin strips.
		cube_r2.field_78804_l.add(new ModelBox(cube_r2,64, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5F, -10.25F, -2.25F);
		Body.addChild2(cube_r3);
		// cube_r3 and cube_r4 are a mirror pair at x +0.5 and -0.5 with opposite tilts, placed one
		// step below the V above.
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.4363F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3,68, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.5F, -10.25F, -2.25F);
		Body.addChild2(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.4363F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4,68, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r5 = new ModelRenderer(this);
		// The pieces with z -2.15 (cube_r5, r11, r12, r13, r19, r20, r26, r32) sit on the chest's
		// front face. Each one at negative x turns +0.7854 and each one at positive x turns
		// -0.7854, so every piece has a mirrored twin.
		cube_r5.func_78793_a(-1.75F, -1.95F, -2.15F);
		Body.addChild2(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 0.7854F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r6 = new ModelRenderer(this);
		// The pieces with z 2.1 sit on the back face. cube_r6 to r10 and cube_r14 to r18 form two
		// columns at x -0.5 and +0.5, stepping 2 units in y from -9.75 to -1.75, and each side
		// keeps the opposite tilt sign of the other.
		cube_r6.func_78793_a(-0.5F, -9.75F, 2.1F);
		Body.addChild2(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, 0.7854F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.5F, -7.75F, 2.1F);
		Body.addChild2(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 0.7854F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.5F, -5.75F, 2.1F);
		Body.addChild2(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.7854F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-0.5F, -1.75F, 2.1F);
		Body.addChild2(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 0.7854F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-0.5F, -3.75F, 2.1F);
		Body.addChild2(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, 0.7854F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-1.75F, -3.75F, -2.15F);
		Body.addChild2(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 0.7854F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-2.25F, -2.45F, -2.15F);
		Body.addChild2(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.7854F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(1.75F, -1.95F, -2.15F);
		Body.addChild2(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, -0.7854F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.5F, -9.75F, 2.1F);
		Body.addChild2(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, -0.7854F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.5F, -7.75F, 2.1F);
		Body.addChild2(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -0.7854F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.5F, -5.75F, 2.1F);
		Body.addChild2(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -0.7854F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.5F, -3.75F, 2.1F);
		Body.addChild2(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, -0.7854F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.5F, -1.75F, 2.1F);
		Body.addChild2(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.0F, -0.7854F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(1.75F, -3.75F, -2.15F);
		Body.addChild2(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, -0.7854F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(2.25F, -2.45F, -2.15F);
		Body.addChild2(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, -0.7854F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r21 = new ModelRenderer(this);
		// cube_r21 to r25 and cube_r27 to r31 form a second back pair of columns at x +1.0 and
		// -1.0. They start half a unit higher, at y -10.25, and step by 2 down to -2.25, so they
		// fall between the rows of the inner columns.
		cube_r21.func_78793_a(1.0F, -10.25F, 2.1F);
		Body.addChild2(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, -0.7854F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(1.0F, -8.25F, 2.1F);
		Body.addChild2(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, -0.7854F);
		cube_r22.field_78804_l.add(new ModelBox(cube_r22,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(1.0F, -6.25F, 2.1F);
		Body.addChild2(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 0.0F, -0.7854F);
		cube_r23.field_78804_l.add(new ModelBox(cube_r23,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(1.0F, -4.25F, 2.1F);
		Body.addChild2(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 0.0F, -0.7854F);
		cube_r24.field_78804_l.add(new ModelBox(cube_r24,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(1.0F, -2.25F, 2.1F);
		Body.addChild2(cube_r25);
		setRotationAngle(cube_r25, 0.0F, 0.0F, -0.7854F);
		cube_r25.field_78804_l.add(new ModelBox(cube_r25,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(2.25F, -4.25F, -2.15F);
		Body.addChild2(cube_r26);
		setRotationAngle(cube_r26, 0.0F, 0.0F, -0.7854F);
		cube_r26.field_78804_l.add(new ModelBox(cube_r26,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-1.0F, -10.25F, 2.1F);
		Body.addChild2(cube_r27);
		setRotationAngle(cube_r27, 0.0F, 0.0F, 0.7854F);
		cube_r27.field_78804_l.add(new ModelBox(cube_r27,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-1.0F, -8.25F, 2.1F);
		Body.addChild2(cube_r28);
		setRotationAngle(cube_r28, 0.0F, 0.0F, 0.7854F);
		cube_r28.field_78804_l.add(new ModelBox(cube_r28,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(-1.0F, -6.25F, 2.1F);
		Body.addChild2(cube_r29);
		setRotationAngle(cube_r29, 0.0F, 0.0F, 0.7854F);
		cube_r29.field_78804_l.add(new ModelBox(cube_r29,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-1.0F, -2.25F, 2.1F);
		Body.addChild2(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 0.0F, 0.7854F);
		cube_r30.field_78804_l.add(new ModelBox(cube_r30,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-1.0F, -4.25F, 2.1F);
		Body.addChild2(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, 0.7854F);
		cube_r31.field_78804_l.add(new ModelBox(cube_r31,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(-2.25F, -4.25F, -2.15F);
		Body.addChild2(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, 0.7854F);
		cube_r32.field_78804_l.add(new ModelBox(cube_r32,72, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(0.0F, -11.0F, -2.25F);
		Body.addChild2(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, 0.4363F);
		cube_r33.field_78804_l.add(new ModelBox(cube_r33,64, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-3.0F, -11.0F, 2.0F);
		Body.addChild2(cube_r34);
		// -0.1745 radians is about -10 degrees about x, tilting the two 1x10x2 boxes as one. They
		// start at x 0 and 5 from a pivot at x -3, giving -3..-2 and 2..3, which are symmetric
		// about the body's centre.
		setRotationAngle(cube_r34, -0.1745F, 0.0F, 0.0F);
		cube_r34.field_78804_l.add(new ModelBox(cube_r34,82, 0, 0.0F, 0.0F, 0.0F, 1, 10, 2, 0.0F, false));
		cube_r34.field_78804_l.add(new ModelBox(cube_r34,76, 0, 5.0F, 0.0F, 0.0F, 1, 10, 2, 0.0F, false));
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		// The head shell is 8x8x8 grown 0.1 per side, so its faces lie at ±4.1 in x and z and its
		// top at y -8.1. The decorative head boxes are placed against those values.
		Head.field_78804_l.add(new ModelBox(Head,0, 0,-4.0F, -8.0F, -4.0F, 8, 8, 8, .1f, false));
		// Side pieces come in pairs mirrored across x = 0. A 1-wide box at -6.25 spans
		// -6.25..-5.25, and its twin at 5.25 spans 5.25..6.25. Both use the same texture offset
		// with the mirror flag false, so they show the same unflipped image.
		Head.field_78804_l.add(new ModelBox(Head,105, 31,-6.25F, -7.75F, -3.0F, 1, 3, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,105, 31,5.25F, -7.75F, -3.0F, 1, 3, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,116, 43,-6.25F, -11.75F, -2.0F, 1, 4, 5, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,88, 0,2.5F, -8.25F, -1.75F, 1, 7, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,88, 0,-3.5F, -8.25F, -1.75F, 1, 7, 6, 0.0F, false));
		// These boxes at y -8.75 and -8.25 stand above the inflated top at -8.1 and run front to
		// back along the centre line. For example, 108,15 spans z -5..4.
		Head.field_78804_l.add(new ModelBox(Head,108, 15,-0.5F, -8.75F, -5.0F, 1, 1, 9, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,102, 0,-0.5F, -8.25F, -5.25F, 1, 1, 1, -0.1F, false));
		// These four boxes with -0.3 growth ring the bottom of the head. The 7x1x1 front and back
		// bars shrink to 6.4x0.4x0.4, and the 2x1x9 side bars run z -4.5..4.5 at x -4.5..-2.5 and
		// 2.5..4.5.
		Head.field_78804_l.add(new ModelBox(Head,107, 3,-3.5F, -1.5F, -4.5F, 7, 1, 1, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head,86, 54,-4.5F, -1.1F, -4.5F, 2, 1, 9, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head,0, 17,-3.5F, -1.1F, 3.5F, 7, 1, 1, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head,86, 54,2.5F, -1.1F, -4.5F, 2, 1, 9, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head,122, 5,-1.0F, -8.25F, 3.5F, 2, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 0,-0.5F, -7.75F, -5.0F, 1, 2, 1, 0.0F, false));
		// A growth of -0.01 pulls every face of this 2x1x9 box in by a hundredth, so it no longer
		// spans exactly -1..1 and -5..4.
		Head.field_78804_l.add(new ModelBox(Head,106, 5,-1.0F, -8.25F, -5.0F, 2, 1, 9, -0.01F, false));
		Head.field_78804_l.add(new ModelBox(Head,84, 13,-1.0F, -8.75F, -5.25F, 2, 3, 10, -0.3F, false));
		Head.field_78804_l.add(new ModelBox(Head,116, 43,5.25F, -11.75F, -2.0F, 1, 4, 5, 0.0F, false));
		// The upper side pieces reach y -12.75, above the head top at -8.1. Boxes 124,33 repeat
		// every 3 units in y (-12.75, -9.75, -6.75) on both sides at z 3..4.
		Head.field_78804_l.add(new ModelBox(Head,110, 25,-6.25F, -12.75F, 0.0F, 1, 1, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,110, 25,5.25F, -12.75F, 0.0F, 1, 1, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 33,-6.25F, -12.75F, 3.0F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 33,5.25F, -12.75F, 3.0F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 33,-6.25F, -9.75F, 3.0F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 33,5.25F, -9.75F, 3.0F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 33,-6.25F, -6.75F, 3.0F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head,124, 33,5.25F, -6.75F, 3.0F, 1, 2, 1, 0.0F, false));
		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-0.5F, -3.25F, 4.25F);
		Head.addChild2(cube_r35);
		// cube_r35 and r36 are a mirror pair behind the head at z 4.25. cube_r37 and r38 share one
		// pivot with opposite 25-degree tilts, forming a V like the chest pair.
		setRotationAngle(cube_r35, 0.0F, 0.0F, -0.4363F);
		cube_r35.field_78804_l.add(new ModelBox(cube_r35,96, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(0.5F, -3.25F, 4.25F);
		Head.addChild2(cube_r36);
		setRotationAngle(cube_r36, 0.0F, 0.0F, 0.4363F);
		cube_r36.field_78804_l.add(new ModelBox(cube_r36,96, 0, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.4F, false));
		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(0.0F, -4.0F, 4.25F);
		Head.addChild2(cube_r37);
		setRotationAngle(cube_r37, 0.0F, 0.0F, -0.4363F);
		cube_r37.field_78804_l.add(new ModelBox(cube_r37,88, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(0.0F, -4.0F, 4.25F);
		Head.addChild2(cube_r38);
		setRotationAngle(cube_r38, 0.0F, 0.0F, 0.4363F);
		cube_r38.field_78804_l.add(new ModelBox(cube_r38,88, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.0F, -7.25F, 4.5F);
		Head.addChild2(cube_r39);
		// The two pieces tilt about x rather than z, 0.4363 radians (about 25 degrees) and 1.0472
		// (about 60 degrees). cube_r40 pivots at z 6, which is 1.9 behind the head's back face at
		// 4.1.
		setRotationAngle(cube_r39, 0.4363F, 0.0F, 0.0F);
		cube_r39.field_78804_l.add(new ModelBox(cube_r39,118, 25, -1.0F, -1.0F, -1.25F, 2, 2, 3, -0.25F, false));
		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(0.0F, -8.25F, 6.0F);
		Head.addChild2(cube_r40);
		setRotationAngle(cube_r40, 1.0472F, 0.0F, 0.0F);
		cube_r40.field_78804_l.add(new ModelBox(cube_r40,122, 30, -0.5F, -0.5F, -1.0F, 1, 1, 2, 0.0F, false));
		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(0.0F, -7.75F, -4.25F);
		Head.addChild2(cube_r41);
		// This pivot at z -4.25 lies just in front of the inflated front face at -4.1.
		setRotationAngle(cube_r41, 0.0F, 0.0F, -0.7854F);
		cube_r41.field_78804_l.add(new ModelBox(cube_r41,102, 0, -0.5F, -0.5F, -1.0F, 1, 1, 1, -0.1F, false));
		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(4.0F, -4.0F, 0.0F);
		Head.addChild2(cube_r42);
		// cube_r42 and r43 pivot on the head's side faces at x +4 and -4 with opposite 45-degree
		// tilts. Their boxes start at x 0 and -1 respectively, so each extends outward from its
		// own side.
		setRotationAngle(cube_r42, 0.0F, 0.0F, 0.7854F);
		cube_r42.field_78804_l.add(new ModelBox(cube_r42,112, 33, 0.0F, -2.0F, -4.0F, 1, 3, 7, 0.0F, false));
		cube_r43 = new ModelRenderer(this);
		cube_r43.func_78793_a(-4.0F, -4.0F, 0.0F);
		Head.addChild2(cube_r43);
		setRotationAngle(cube_r43, 0.0F, 0.0F, -0.7854F);
		cube_r43.field_78804_l.add(new ModelBox(cube_r43,112, 33, -1.0F, -2.0F, -4.0F, 1, 3, 7, 0.0F, false));
		RightArmUpper = new ModelRenderer(this);
		// Arm pivots sit at x -6 and +6. The upper box spans -2..2 around that, so the right arm
		// occupies -8..-4 in Body's frame, flush against the torso's -4 face.
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper,0, 28,-2.0F, -2.0F, -2.0F, 4, 5, 4,.1f, false));
		// This shoulder pad spans x -2.5..0.5 and grows 0.25, reaching -2.75 on the outer side.
		// The left one spans -0.5..2.5, which is its mirror image.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper,48, 30,-2.5F, -2.25F, -2.0F, 3, 3, 4,.25f, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper,40, 28,-2.25F, 0.75F, -0.5F, 1, 2, 1, 0.0F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper,36, 28,-3.5F, -2.5F, -0.5F, 1, 1, 1, 0.0F, false));
		cube_r44 = new ModelRenderer(this);
		cube_r44.func_78793_a(-2.25F, -2.0F, 0.0F);
		RightArmUpper.addChild2(cube_r44);
		// Three 1x1x1 boxes with growth 0, 0.15 and 0.25, stepped a quarter unit apart and turned
		// -45 degrees about x. Here the unshrunk box spans -2.25-1.25 = -3.5..-2.5. In cube_r48
		// the matching box spans 3.25-0.75 = 2.5..3.5, so the two sets mirror each other even
		// though their boxes are listed in a different order.
		setRotationAngle(cube_r44, -0.7854F, 0.0F, 0.0F);
		cube_r44.field_78804_l.add(new ModelBox(cube_r44,36, 28, -1.25F, -0.5F, -0.5F, 1, 1, 1, 0.0F, false));
		cube_r44.field_78804_l.add(new ModelBox(cube_r44,32, 28, -1.0F, -0.5F, -0.5F, 1, 1, 1, 0.15F, false));
		cube_r44.field_78804_l.add(new ModelBox(cube_r44,28, 28, -0.75F, -0.5F, -0.5F, 1, 1, 1, 0.25F, false));
		RightArmLower = new ModelRenderer(this);
		// The upper box spans y -2..3, so the elbow sits at its bottom, y 3. The z offset of 2
		// puts the joint on the upper arm's back face. The forearm box spans z -4..0 to
		// compensate, which gives -2..2 in the upper arm's frame, so changing one of these values
		// without the other shears the arm.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower,16, 28,-2.0F, 0.0F, -4.0F, 4, 5, 4,.1f, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower,48, 28,-2.25F, 4.0F, -2.5F, 1, 1, 1, 0.0F, false));
		// This box covers y 5..7, past the forearm's end at 5 and into the hand's range, yet it
		// belongs to the forearm and follows its rotation. Its left twin is in LeftHand, at y
		// 0..2, which is 5..7 in the forearm's frame, so it follows the hand instead.
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower,48, 30,-2.25F, 5.0F, -2.5F, 1, 2, 1, 0.0F, false));
		cube_r45 = new ModelRenderer(this);
		cube_r45.func_78793_a(-1.5F, 4.25F, 0.1F);
		RightArmLower.addChild2(cube_r45);
		setRotationAngle(cube_r45, 0.0F, 0.0F, 0.7854F);
		// Each of these renderers holds two strips. With the pivot at z 0.1, the box at -0.5..0.5
		// lands on -0.4..0.6 (the back face), and the one at -4.75 lands on -4.65..-3.65 (the
		// front face at -4.1). The -0.4 growth thins both strips to 0.2.
		cube_r45.field_78804_l.add(new ModelBox(cube_r45,44, 28, -0.5F, -2.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r45.field_78804_l.add(new ModelBox(cube_r45,44, 28, -0.5F, -2.5F, -4.75F, 1, 3, 1, -0.4F, false));
		cube_r46 = new ModelRenderer(this);
		cube_r46.func_78793_a(-1.5F, 0.25F, 0.1F);
		RightArmLower.addChild2(cube_r46);
		setRotationAngle(cube_r46, 0.0F, 0.0F, -0.7854F);
		cube_r46.field_78804_l.add(new ModelBox(cube_r46,44, 28, -0.5F, -0.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r46.field_78804_l.add(new ModelBox(cube_r46,44, 28, -0.5F, -0.5F, -4.75F, 1, 3, 1, -0.4F, false));
		cube_r47 = new ModelRenderer(this);
		cube_r47.func_78793_a(-1.5F, 1.5F, -2.0F);
		RightArmLower.addChild2(cube_r47);
		setRotationAngle(cube_r47, 0.0F, 0.0F, -0.7854F);
		// This fin is 5 deep, so from the pivot z -2 it spans -4.5..0.5, overhanging the forearm's
		// -4..0 by half a unit at each end.
		cube_r47.field_78804_l.add(new ModelBox(cube_r47,74, 31, -2.5F, 0.5F, -2.5F, 2, 1, 5, 0.0F, false));
		cube_r47.field_78804_l.add(new ModelBox(cube_r47,62, 29, -0.5F, -1.5F, -2.5F, 1, 3, 5, 0.0F, false));
		RightHand = new ModelRenderer(this);
		// The hand joint sits at the forearm's front face, z -2. The box spans -2..2, which is
		// -4..0 in the forearm's frame. Arm length is 5 + 5 + 2 = 12.
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand,32, 31,-2.0F, 0.0F, -2.0F, 4, 2, 4,.1f, false));
		LeftArmUpper = new ModelRenderer(this);
		// The left arm mirrors the right about x = 0, with its pivot at +6 and its extras at
		// positive x offsets.
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper,0, 37,-2.0F, -2.0F, -2.0F, 4, 5, 4,.1f, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper,36, 37,2.5F, -2.5F, -0.5F, 1, 1, 1, 0.0F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper,48, 39,-0.5F, -2.25F, -2.0F, 3, 3, 4,.25F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper,40, 37,1.25F, 0.75F, -0.5F, 1, 2, 1, 0.0F, false));
		cube_r48 = new ModelRenderer(this);
		cube_r48.func_78793_a(3.25F, -2.0F, 0.0F);
		LeftArmUpper.addChild2(cube_r48);
		setRotationAngle(cube_r48, -0.7854F, 0.0F, 0.0F);
		cube_r48.field_78804_l.add(new ModelBox(cube_r48,28, 37, -1.25F, -0.5F, -0.5F, 1, 1, 1, 0.25F, false));
		cube_r48.field_78804_l.add(new ModelBox(cube_r48,36, 37, -0.75F, -0.5F, -0.5F, 1, 1, 1, 0.0F, false));
		cube_r48.field_78804_l.add(new ModelBox(cube_r48,32, 37, -1.0F, -0.5F, -0.5F, 1, 1, 1, 0.15F, false));
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower,16, 37,-2.0F, 0.0F, -4.0F, 4, 5, 4,.1f, false));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower,48, 37,1.25F, 4.0F, -2.5F, 1, 1, 1, 0.0F, false));
		cube_r49 = new ModelRenderer(this);
		// This pivot z of -4.15 is the mirror of cube_r45's 0.1 across the forearm's depth. The
		// boxes at -0.5 and 3.75 land on -4.65..-3.65 and -0.4..0.6, the same two face positions
		// as on the right.
		cube_r49.func_78793_a(1.5F, 4.25F, -4.15F);
		LeftArmLower.addChild2(cube_r49);
		setRotationAngle(cube_r49, 0.0F, 0.0F, -0.7854F);
		cube_r49.field_78804_l.add(new ModelBox(cube_r49,44, 37, -0.5F, -2.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r49.field_78804_l.add(new ModelBox(cube_r49,44, 37, -0.5F, -2.5F, 3.75F, 1, 3, 1, -0.4F, false));
		cube_r50 = new ModelRenderer(this);
		cube_r50.func_78793_a(1.5F, 0.25F, -4.15F);
		LeftArmLower.addChild2(cube_r50);
		setRotationAngle(cube_r50, 0.0F, 0.0F, 0.7854F);
		cube_r50.field_78804_l.add(new ModelBox(cube_r50,44, 37, -0.5F, -0.5F, -0.5F, 1, 3, 1, -0.4F, false));
		cube_r50.field_78804_l.add(new ModelBox(cube_r50,44, 37, -0.5F, -0.5F, 3.75F, 1, 3, 1, -0.4F, false));
		cube_r51 = new ModelRenderer(this);
		cube_r51.func_78793_a(1.5F, 1.5F, -2.0F);
		LeftArmLower.addChild2(cube_r51);
		setRotationAngle(cube_r51, 0.0F, 0.0F, 0.7854F);
		cube_r51.field_78804_l.add(new ModelBox(cube_r51,74, 40, 0.5F, 0.5F, -2.5F, 2, 1, 5, 0.0F, false));
		cube_r51.field_78804_l.add(new ModelBox(cube_r51,62, 38, -0.5F, -1.5F, -2.5F, 1, 3, 5, 0.0F, false));
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand,32, 40,-2.0F, 0.0F, -2.0F, 4, 2, 4,.1f, false));
		// Twin of the 48,30 strip that RightArmLower carries, placed here on the hand (see there).
		LeftHand.field_78804_l.add(new ModelBox(LeftHand,48, 39,1.25F, 0.0F, -0.5F, 1, 2, 1, 0.0F, false));
		RightLegUpper = new ModelRenderer(this);
		// Legs hang from Pelvis, not from Body, so anything that turns Body leaves the legs in
		// place. Their pivot y of -12 matches Body's, so each leg begins at the torso's bottom
		// edge.
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,0, 46,-2.0F, 0.0F, -2.0F, 4, 5, 4,.1f, false));
		// The 5x1x4 bands shrink by 0.4 to 4.2x0.2x3.2. The right bands span x -2.75..2.25 and the
		// left ones -2.25..2.75, mirrored about the leg's centre line.
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,110, 59,-2.75F, 2.0F, -1.25F, 5, 1, 4, -0.4F, false));
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,124, 61,-2.25F, 1.5F, 1.25F, 1, 1, 1, 0.0F, false));
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,124, 61,-2.25F, 3.5F, 1.25F, 1, 1, 1, 0.0F, false));
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,110, 59,-2.75F, 4.0F, -1.25F, 5, 1, 4, -0.4F, false));
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,76, 60,-1.65F, 2.3F, -2.55F, 1, 3, 1, -0.4F, false));
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper,76, 60,0.65F, 2.3F, -2.55F, 1, 3, 1, -0.4F, false));
		cube_r52 = new ModelRenderer(this);
		cube_r52.func_78793_a(0.0F, 1.0F, -2.25F);
		RightLegUpper.addChild2(cube_r52);
		// cube_r52 and cube_r54 use the same +45-degree angle and identical box offsets, as do
		// cube_r53 and cube_r55 at -45 degrees. These leg pieces are copies rather than mirror
		// images, unlike the arm pieces.
		setRotationAngle(cube_r52, 0.0F, 0.0F, 0.7854F);
		cube_r52.field_78804_l.add(new ModelBox(cube_r52,48, 61, 0.0F, 1.0F, 0.0F, 1, 2, 1, 0.0F, false));
		cube_r52.field_78804_l.add(new ModelBox(cube_r52,52, 62, 0.0F, 0.0F, 0.0F, 3, 1, 1, 0.0F, false));
		RightLegLower = new ModelRenderer(this);
		// The knee joint sits on the thigh's front face, z -2, the opposite side from the elbow.
		// The box spans z 0..4 to make up for it, which gives -2..2 in the thigh's frame.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,16, 46,-2.0F, 0.0F, 0.0F, 4, 5, 4,.1f, false));
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,110, 59,-2.75F, 1.0F, 0.75F, 5, 1, 4, -0.4F, false));
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,110, 59,-2.75F, 3.0F, 0.75F, 5, 1, 4, -0.4F, false));
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,124, 61,-2.25F, 2.5F, 3.25F, 1, 1, 1, 0.0F, false));
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,124, 61,-2.25F, 0.5F, 3.25F, 1, 1, 1, 0.0F, false));
		// These strips start at y -0.5, half a unit above the knee, so they overlap the bottom of
		// the thigh.
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,76, 59,-1.65F, -0.5F, -0.55F, 1, 4, 1, -0.4F, false));
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower,76, 59,0.65F, -0.5F, -0.55F, 1, 4, 1, -0.4F, false));
		cube_r53 = new ModelRenderer(this);
		cube_r53.func_78793_a(0.0F, 5.0F, -0.25F);
		RightLegLower.addChild2(cube_r53);
		setRotationAngle(cube_r53, 0.0F, 0.0F, -0.7854F);
		cube_r53.field_78804_l.add(new ModelBox(cube_r53,48, 58, 0.0F, -3.0F, 0.0F, 1, 2, 1, 0.0F, false));
		cube_r53.field_78804_l.add(new ModelBox(cube_r53,52, 60, 0.0F, -1.0F, 0.0F, 3, 1, 1, 0.0F, false));
		RightFoot = new ModelRenderer(this);
		// The foot pivot at z 2 and the box at -2..2 give 0..4 in the shin's frame, matching the
		// shin box. The leg totals 5 + 5 + 2 = 12, ending at y 24 in Root's frame.
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot,32, 49,-2.0F, 0.0F, -2.0F, 4, 2, 4,.1f, false));
		// The right sole spans x -2.25..1.75 and the left one spans -1.75..2.25, each shifted a
		// quarter unit outward from the foot's -2..2.
		RightFoot.field_78804_l.add(new ModelBox(RightFoot,60, 50,-2.25F, 0.0F, -1.75F, 4, 1, 4, 0.0F, false));
		LeftLegUpper = new ModelRenderer(this);
		// The left leg repeats the right one at x +2, with its side-specific boxes moved to
		// positive x.
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,0, 55,-2.0F, 0.0F, -2.0F, 4, 5, 4,.1f, false));
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,110, 59,-2.25F, 4.0F, -1.25F, 5, 1, 4, -0.4F, false));
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,110, 59,-2.25F, 2.0F, -1.25F, 5, 1, 4, -0.4F, false));
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,124, 61,1.25F, 3.5F, 1.25F, 1, 1, 1, 0.0F, false));
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,124, 61,1.25F, 1.5F, 1.25F, 1, 1, 1, 0.0F, false));
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,76, 60,0.65F, 2.3F, -2.55F, 1, 3, 1, -0.4F, false));
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper,76, 60,-1.65F, 2.3F, -2.55F, 1, 3, 1, -0.4F, false));
		cube_r54 = new ModelRenderer(this);
		cube_r54.func_78793_a(0.0F, 1.0F, -2.25F);
		LeftLegUpper.addChild2(cube_r54);
		setRotationAngle(cube_r54, 0.0F, 0.0F, 0.7854F);
		cube_r54.field_78804_l.add(new ModelBox(cube_r54,48, 52, 0.0F, 1.0F, 0.0F, 1, 2, 1, 0.0F, false));
		cube_r54.field_78804_l.add(new ModelBox(cube_r54,52, 53, 0.0F, 0.0F, 0.0F, 3, 1, 1, 0.0F, false));
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,16, 55,-2.0F, 0.0F, 0.0F, 4, 5, 4,.1f, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,110, 59,-2.25F, 3.0F, 0.75F, 5, 1, 4, -0.4F, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,110, 59,-2.25F, 1.0F, 0.75F, 5, 1, 4, -0.4F, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,124, 61,1.25F, 2.5F, 3.25F, 1, 1, 1, 0.0F, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,124, 61,1.25F, 0.5F, 3.25F, 1, 1, 1, 0.0F, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,76, 59,0.65F, -0.5F, -0.55F, 1, 4, 1, -0.4F, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower,76, 59,-1.65F, -0.5F, -0.55F, 1, 4, 1, -0.4F, false));
		cube_r55 = new ModelRenderer(this);
		cube_r55.func_78793_a(0.0F, 5.0F, -0.25F);
		LeftLegLower.addChild2(cube_r55);
		setRotationAngle(cube_r55, 0.0F, 0.0F, -0.7854F);
		// The same two boxes as cube_r53, listed in the opposite order.
		cube_r55.field_78804_l.add(new ModelBox(cube_r55,52, 51, 0.0F, -1.0F, 0.0F, 3, 1, 1, 0.0F, false));
		cube_r55.field_78804_l.add(new ModelBox(cube_r55,48, 49, 0.0F, -3.0F, 0.0F, 1, 2, 1, 0.0F, false));
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot,32, 58,-2.0F, 0.0F, -2.0F, 4, 2, 4,.1f, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot,60, 59,-1.75F, 0.0F, -1.75F, 4, 1, 4, 0.0F, false));
	}
}
