/*
 * Builds and draws an animated block model of a large eye with a mouth. One root part holds a
 * 54-unit body cube with stepped plates, a bundle of thirteen crossed-plane strands at its back, a
 * three-segment tongue and twelve teeth. The constructor builds every part, links each one under
 * the root through child links, sets rest angles, and finally records that rest pose into idle.
 * Each render call restores that pose, applies head pitch and, for an EyeOfCthulhu entity, its
 * interpolated rotation to the root, then adds time-driven sway from eyeOfCthulhuFly to the tongue
 * and strands. Only the root is drawn, inside a pushed matrix, so every descendant follows its
 * transform.
 */
package org.evralor.terraria.client.model.entity.hostile.bosses;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;

public class ModelEyeOfCthulhu2
		extends ModelBase
{
	/**
	 * Root of the part tree and the only part drawn directly; its X angle is overwritten and its Y
	 * and Z angles are offset every frame.
	 */
	private final ModelRenderer Eye;
	/**
	 * Shared pivot for all thirteen strands, so the whole bundle tilts and moves as one with a
	 * fixed roll.
	 */
	private final ModelRenderer Nerve;
	private final ModelRenderer Nerve_1;
	/**
	 * Each cube_rN from 1 to 13 is a rolled copy of its strand's flat box and is a child of that
	 * strand, so it follows the strand's animated angles without extra code.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer Nerve_2;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Nerve_3;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Nerve_4;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Nerve_5;
	private final ModelRenderer cube_r5;
	private final ModelRenderer Nerve_6;
	private final ModelRenderer cube_r6;
	private final ModelRenderer Nerve_7;
	private final ModelRenderer cube_r7;
	private final ModelRenderer Nerve_8;
	private final ModelRenderer cube_r8;
	private final ModelRenderer Nerve_9;
	private final ModelRenderer cube_r9;
	private final ModelRenderer Nerve_10;
	private final ModelRenderer cube_r10;
	private final ModelRenderer Nerve_11;
	private final ModelRenderer cube_r11;
	private final ModelRenderer Nerve_12;
	private final ModelRenderer cube_r12;
	private final ModelRenderer Nerve_13;
	private final ModelRenderer cube_r13;
	/**
	 * Three tongue joints chained end to end; all three are animated.
	 */
	private final ModelRenderer Tongue_1;
	private final ModelRenderer Tongue_2;
	private final ModelRenderer Tongue_3;
	private final ModelRenderer cube_r14;
	/**
	 * Twelve teeth, each a base box with a tipped spike child; none of them is animated.
	 */
	private final ModelRenderer Teeth_1;
	private final ModelRenderer cube_r15;
	private final ModelRenderer Teeth_7;
	private final ModelRenderer cube_r16;
	private final ModelRenderer Teeth_4;
	private final ModelRenderer cube_r17;
	private final ModelRenderer Teeth_10;
	private final ModelRenderer cube_r18;
	private final ModelRenderer Teeth_2;
	private final ModelRenderer cube_r19;
	private final ModelRenderer Teeth_8;
	private final ModelRenderer cube_r20;
	private final ModelRenderer Teeth_5;
	private final ModelRenderer cube_r21;
	private final ModelRenderer Teeth_11;
	private final ModelRenderer cube_r22;
	private final ModelRenderer Teeth_3;
	private final ModelRenderer cube_r23;
	private final ModelRenderer Teeth_9;
	private final ModelRenderer cube_r24;
	private final ModelRenderer Teeth_6;
	private final ModelRenderer cube_r25;
	private final ModelRenderer Teeth_12;
	private final ModelRenderer cube_r26;
	
	/**
	 * Rest-pose snapshot. It is filled at the end of the constructor, and render calls restore on
	 * it before any angle is written or offset, so the += steps below start from the captured rest
	 * angles rather than from last frame's values.
	 */
	final ModelState idle = new ModelState();
	
	public ModelEyeOfCthulhu2()
	{
		// Texture sheet is 512 by 512. With the vanilla box UV layout, a box needs 2*(width+depth)
		// across, so the box at U 466 (3 by 20) ends at 466+46 = 512, and the 64-wide plane at U
		// 384 ends at 384+128 = 512.
		field_78090_t = 512;
		field_78089_u = 512;
		
		Eye = new ModelRenderer(this);
		// Root pivot sits 24 units down; every other part is placed relative to it.
		Eye.func_78793_a(0.0F, 24.0F, 0.0F);
		// Body cube spans -27 to 27 on each axis. The next box repeats it with -0.05 inflation and
		// its own UV, giving a second, slightly smaller skin; the same pairing recurs for several
		// plates below.
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 148, -27.0F, -27.0F, -27.0F, 54, 54, 54, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 296, 0, -27.0F, -27.0F, -27.0F, 54, 54, 54, -0.05F, false));
		// Stepped plates: 3-thick 20x20 pads at 32..35 and 5-thick 40x40 layers at 27..32 cover
		// the ±x, +z and ±y faces. No plate covers the -z face, where the teeth and tongue sit.
		Eye.field_78804_l.add(new ModelBox(Eye, 208, 162, -35.0F, -10.0F, -10.0F, 3, 20, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 304, 0, -35.0F, -10.0F, -10.0F, 3, 20, 20, -0.05F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 162, 162, 32.0F, -10.0F, -10.0F, 3, 20, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 466, 0, 32.0F, -10.0F, -10.0F, 3, 20, 20, -0.05F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 148, -10.0F, -10.0F, 32.0F, 20, 20, 3, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 0, -10.0F, -35.0F, -10.0F, 20, 3, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 80, 0, -10.0F, 32.0F, -10.0F, 20, 3, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 68, -32.0F, -20.0F, -20.0F, 5, 40, 40, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 206, 0, -32.0F, -20.0F, -20.0F, 5, 40, 40, -0.05F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 90, 68, 27.0F, -20.0F, -20.0F, 5, 40, 40, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 206, 80, 27.0F, -20.0F, -20.0F, 5, 40, 40, -0.05F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 90, 23, -20.0F, -20.0F, 27.0F, 40, 40, 5, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 216, 211, -20.0F, -32.0F, -20.0F, 40, 5, 40, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 216, 166, -20.0F, 27.0F, -20.0F, 40, 5, 40, 0.0F, false));
		// Two zero-depth squares, 64 wide at z 17 and 70 wide at z 6, form single flat quads
		// inside the body.
		Eye.field_78804_l.add(new ModelBox(Eye, 384, 192, -32.0F, -32.0F, 17.0F, 64, 64, 0, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 372, 121, -35.0F, -35.0F, 6.0F, 70, 70, 0, 0.0F, false));
		
		Nerve = new ModelRenderer(this);
		// Pivot at z 35, the rear surface of the outermost plate, with a roll of -0.3054 rad
		// (about -17.5 degrees).
		Nerve.func_78793_a(0.0F, 0.0F, 35.0F);
		Eye.func_78792_a(Nerve);
		setRotationAngle(Nerve, 0.0F, 0.0F, -0.3054F);
		
		Nerve_1 = new ModelRenderer(this);
		// The -8 z offset puts each strand root at z 27 in Eye space, level with the body cube's
		// rear face. Nerve's roll moves it only in x and y.
		Nerve_1.func_78793_a(4.0F, -20.0F, -8.0F);
		Nerve.func_78792_a(Nerve_1);
		setRotationAngle(Nerve_1, 0.0F, 0.0F, 0.7418F);
		// Strand body: zero width in x, 8 tall and 36 long toward +z, so it trails backward from
		// its pivot. Strands 1 to 5 use length 36, and strands 6 to 13 use length 22 with another
		// V origin.
		Nerve_1.field_78804_l.add(new ModelBox(Nerve_1, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_1.func_78792_a(cube_r1);
		// 1.5708 rad is 90 degrees, so cube_r1 repeats the parent's plane turned a quarter roll,
		// and the pair forms a plus-shaped strand seen from any side. Every later cube_rN up to 13
		// follows this pattern.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 1.5708F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_2 = new ModelRenderer(this);
		Nerve_2.func_78793_a(-22.0F, -7.0F, -8.0F);
		Nerve.func_78792_a(Nerve_2);
		setRotationAngle(Nerve_2, 0.0F, 0.0F, -0.9599F);
		Nerve_2.field_78804_l.add(new ModelBox(Nerve_2, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_2.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 1.5708F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_3 = new ModelRenderer(this);
		Nerve_3.func_78793_a(23.0F, -1.0F, -8.0F);
		Nerve.func_78792_a(Nerve_3);
		setRotationAngle(Nerve_3, 0.0F, 0.0F, 0.829F);
		Nerve_3.field_78804_l.add(new ModelBox(Nerve_3, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_3.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 1.5708F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_4 = new ModelRenderer(this);
		Nerve_4.func_78793_a(9.0F, 21.0F, -8.0F);
		Nerve.func_78792_a(Nerve_4);
		// Nerve_4 keeps zero rest angles, so it lines up with Nerve's own roll.
		Nerve_4.field_78804_l.add(new ModelBox(Nerve_4, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_4.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 1.5708F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_5 = new ModelRenderer(this);
		Nerve_5.func_78793_a(-15.0F, 17.0F, -8.0F);
		Nerve.func_78792_a(Nerve_5);
		setRotationAngle(Nerve_5, 0.0F, 0.0F, 0.6545F);
		Nerve_5.field_78804_l.add(new ModelBox(Nerve_5, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_5.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 1.5708F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_6 = new ModelRenderer(this);
		Nerve_6.func_78793_a(11.0F, -7.0F, -8.0F);
		Nerve.func_78792_a(Nerve_6);
		setRotationAngle(Nerve_6, 0.0F, 0.0F, 0.6109F);
		Nerve_6.field_78804_l.add(new ModelBox(Nerve_6, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_6.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, 1.5708F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_7 = new ModelRenderer(this);
		Nerve_7.func_78793_a(-9.0F, -10.0F, -8.0F);
		Nerve.func_78792_a(Nerve_7);
		setRotationAngle(Nerve_7, 0.0F, 0.0F, -0.48F);
		Nerve_7.field_78804_l.add(new ModelBox(Nerve_7, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_7.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 1.5708F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_8 = new ModelRenderer(this);
		Nerve_8.func_78793_a(-2.0F, 7.0F, -8.0F);
		Nerve.func_78792_a(Nerve_8);
		setRotationAngle(Nerve_8, 0.0F, 0.0F, 0.0436F);
		Nerve_8.field_78804_l.add(new ModelBox(Nerve_8, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_8.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 1.5708F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_9 = new ModelRenderer(this);
		Nerve_9.func_78793_a(19.0F, 13.0F, -8.0F);
		Nerve.func_78792_a(Nerve_9);
		setRotationAngle(Nerve_9, 0.0F, 0.0F, 0.9599F);
		Nerve_9.field_78804_l.add(new ModelBox(Nerve_9, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_9.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 1.5708F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_10 = new ModelRenderer(this);
		Nerve_10.func_78793_a(22.0F, -16.0F, -8.0F);
		Nerve.func_78792_a(Nerve_10);
		setRotationAngle(Nerve_10, 0.0F, 0.0F, 0.2618F);
		Nerve_10.field_78804_l.add(new ModelBox(Nerve_10, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_10.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, 1.5708F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_11 = new ModelRenderer(this);
		Nerve_11.func_78793_a(-13.0F, -23.0F, -8.0F);
		Nerve.func_78792_a(Nerve_11);
		setRotationAngle(Nerve_11, 0.0F, 0.0F, 1.1345F);
		Nerve_11.field_78804_l.add(new ModelBox(Nerve_11, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_11.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 1.5708F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_12 = new ModelRenderer(this);
		Nerve_12.func_78793_a(-24.0F, 8.0F, -8.0F);
		Nerve.func_78792_a(Nerve_12);
		setRotationAngle(Nerve_12, 0.0F, 0.0F, 1.1345F);
		Nerve_12.field_78804_l.add(new ModelBox(Nerve_12, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_12.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 1.5708F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_13 = new ModelRenderer(this);
		Nerve_13.func_78793_a(-5.0F, 22.0F, -8.0F);
		Nerve.func_78792_a(Nerve_13);
		setRotationAngle(Nerve_13, 0.0F, 0.0F, 1.9635F);
		Nerve_13.field_78804_l.add(new ModelBox(Nerve_13, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_13.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, 1.5708F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Tongue_1 = new ModelRenderer(this);
		// Tongue root sits in the lower front of the body at z 17 and is pitched -40 degrees; its
		// box runs from z -14 to 4, so it juts toward -z.
		Tongue_1.func_78793_a(0.0F, 16.0F, 17.0F);
		Eye.func_78792_a(Tongue_1);
		setRotationAngle(Tongue_1, -0.6981F, 0.0F, 0.0F);
		Tongue_1.field_78804_l.add(new ModelBox(Tongue_1, 0, 256, -14.0F, -6.0F, -14.0F, 28, 12, 18, 0.0F, false));
		
		Tongue_2 = new ModelRenderer(this);
		// Each segment's pivot is the far end (-14, then -28) of the one before, so segments hinge
		// end to end and their pitches add down the chain: -40 + 25 + 0 + 22.5 gives -2.5 degrees
		// for the tip box at rest.
		Tongue_2.func_78793_a(0.0F, 0.0F, -14.0F);
		Tongue_1.func_78792_a(Tongue_2);
		setRotationAngle(Tongue_2, 0.4363F, 0.0F, 0.0F);
		Tongue_2.field_78804_l.add(new ModelBox(Tongue_2, 0, 286, -12.0F, -4.0F, -28.0F, 24, 8, 28, 0.0F, false));
		
		Tongue_3 = new ModelRenderer(this);
		Tongue_3.func_78793_a(0.0F, 0.0F, -28.0F);
		Tongue_2.func_78792_a(Tongue_3);
		
		// The tip's tilt lives on cube_r14, so Tongue_3 rests at zero and its animation offset is
		// its only angle.
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 0.0F, 0.0F);
		Tongue_3.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.3927F, 0.0F, 0.0F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 0, 322, -8.0F, -3.0F, -24.0F, 16, 6, 24, 0.0F, false));
		
		Teeth_1 = new ModelRenderer(this);
		// Upper teeth 1 to 6 sit at negative y and hang their 10x10x8 base from y 0 to 10. The
		// spike child is pivoted at the base's far end (y 10) and tipped a further 0.2618 rad, 15
		// degrees.
		Teeth_1.func_78793_a(-9.0F, -24.75F, -24.0F);
		Eye.func_78792_a(Teeth_1);
		setRotationAngle(Teeth_1, -0.6109F, 0.0F, -0.0873F);
		Teeth_1.field_78804_l.add(new ModelBox(Teeth_1, 92, 256, -5.0F, 0.0F, -5.0F, 10, 10, 8, 0.0F, false));
		
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 10.0F, 0.0F);
		Teeth_1.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.2618F, 0.0F, 0.0F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 128, 256, -3.0F, -8.0F, -6.0F, 6, 18, 6, 0.0F, false));
		
		Teeth_7 = new ModelRenderer(this);
		// Each lower tooth reflects an upper one in y: its base runs -10..0, its spike pivots at
		// -10, and its X and Z angles flip sign, so Teeth_7 is Teeth_1 mirrored.
		Teeth_7.func_78793_a(-9.0F, 24.75F, -24.0F);
		Eye.func_78792_a(Teeth_7);
		setRotationAngle(Teeth_7, 0.6109F, 0.0F, 0.0873F);
		Teeth_7.field_78804_l.add(new ModelBox(Teeth_7, 92, 274, -5.0F, -10.0F, -5.0F, 10, 10, 8, 0.0F, false));
		
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, -10.0F, 0.0F);
		Teeth_7.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.2618F, 0.0F, 0.0F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 128, 280, -3.0F, -10.0F, -6.0F, 6, 18, 6, 0.0F, false));
		
		Teeth_4 = new ModelRenderer(this);
		Teeth_4.func_78793_a(9.0F, -24.75F, -24.0F);
		Eye.func_78792_a(Teeth_4);
		setRotationAngle(Teeth_4, -0.6109F, 0.0F, 0.0873F);
		// Teeth at x > 0 reflect a left tooth in x: Y and Z angles are negated, and the last
		// ModelBox argument is true, which mirrors the texture so faces match.
		Teeth_4.field_78804_l.add(new ModelBox(Teeth_4, 92, 256, -5.0F, 0.0F, -5.0F, 10, 10, 8, 0.0F, true));
		
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, 10.0F, 0.0F);
		Teeth_4.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.2618F, 0.0F, 0.0F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 128, 256, -3.0F, -8.0F, -6.0F, 6, 18, 6, 0.0F, true));
		
		Teeth_10 = new ModelRenderer(this);
		Teeth_10.func_78793_a(9.0F, 24.75F, -24.0F);
		Eye.func_78792_a(Teeth_10);
		setRotationAngle(Teeth_10, 0.6109F, 0.0F, -0.0873F);
		Teeth_10.field_78804_l.add(new ModelBox(Teeth_10, 92, 274, -5.0F, -10.0F, -5.0F, 10, 10, 8, 0.0F, true));
		
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, -10.0F, 0.0F);
		Teeth_10.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.2618F, 0.0F, 0.0F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 128, 280, -3.0F, -10.0F, -6.0F, 6, 18, 6, 0.0F, true));
		
		Teeth_2 = new ModelRenderer(this);
		// Going outward, the front teeth step from x 9 to 21.5 to 28.75 while z moves back from
		// -24 to -19 to -6.5. Their Z tilt grows from 5 to 30 to 62.5 degrees and their X tilt
		// from 35 to 42.5 to 75.
		Teeth_2.func_78793_a(-21.5F, -23.0F, -19.0F);
		Eye.func_78792_a(Teeth_2);
		setRotationAngle(Teeth_2, -0.7418F, 0.6109F, -0.5236F);
		Teeth_2.field_78804_l.add(new ModelBox(Teeth_2, 92, 256, -5.0F, 0.0F, -5.0F, 10, 10, 8, 0.0F, false));
		
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, 10.0F, 0.0F);
		Teeth_2.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.2618F, 0.0F, 0.0F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 128, 256, -3.0F, -8.0F, -6.0F, 6, 18, 6, 0.0F, false));
		
		Teeth_8 = new ModelRenderer(this);
		Teeth_8.func_78793_a(-21.5F, 23.0F, -19.0F);
		Eye.func_78792_a(Teeth_8);
		setRotationAngle(Teeth_8, 0.7418F, 0.6109F, 0.5236F);
		Teeth_8.field_78804_l.add(new ModelBox(Teeth_8, 92, 274, -5.0F, -10.0F, -5.0F, 10, 10, 8, 0.0F, false));
		
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, -10.0F, 0.0F);
		Teeth_8.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.2618F, 0.0F, 0.0F);
		cube_r20.field_78804_l.add(new ModelBox(cube_r20, 128, 280, -3.0F, -10.0F, -6.0F, 6, 18, 6, 0.0F, false));
		
		Teeth_5 = new ModelRenderer(this);
		Teeth_5.func_78793_a(21.5F, -23.0F, -19.0F);
		Eye.func_78792_a(Teeth_5);
		setRotationAngle(Teeth_5, -0.7418F, -0.6109F, 0.5236F);
		Teeth_5.field_78804_l.add(new ModelBox(Teeth_5, 92, 256, -5.0F, 0.0F, -5.0F, 10, 10, 8, 0.0F, true));
		
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, 10.0F, 0.0F);
		Teeth_5.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.2618F, 0.0F, 0.0F);
		cube_r21.field_78804_l.add(new ModelBox(cube_r21, 128, 256, -3.0F, -8.0F, -6.0F, 6, 18, 6, 0.0F, true));
		
		Teeth_11 = new ModelRenderer(this);
		Teeth_11.func_78793_a(21.5F, 23.0F, -19.0F);
		Eye.func_78792_a(Teeth_11);
		setRotationAngle(Teeth_11, 0.7418F, -0.6109F, -0.5236F);
		Teeth_11.field_78804_l.add(new ModelBox(Teeth_11, 92, 274, -5.0F, -10.0F, -5.0F, 10, 10, 8, 0.0F, true));
		
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(0.0F, -10.0F, 0.0F);
		Teeth_11.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.2618F, 0.0F, 0.0F);
		cube_r22.field_78804_l.add(new ModelBox(cube_r22, 128, 280, -3.0F, -10.0F, -6.0F, 6, 18, 6, 0.0F, true));
		
		Teeth_3 = new ModelRenderer(this);
		Teeth_3.func_78793_a(-28.75F, -16.0F, -6.5F);
		Eye.func_78792_a(Teeth_3);
		setRotationAngle(Teeth_3, -1.309F, 0.6109F, -1.0908F);
		Teeth_3.field_78804_l.add(new ModelBox(Teeth_3, 92, 256, -5.0F, 0.0F, -5.0F, 10, 10, 8, 0.0F, false));
		
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(0.0F, 10.0F, 0.0F);
		Teeth_3.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.2618F, 0.0F, 0.0F);
		cube_r23.field_78804_l.add(new ModelBox(cube_r23, 128, 256, -3.0F, -8.0F, -6.0F, 6, 18, 6, 0.0F, false));
		
		Teeth_9 = new ModelRenderer(this);
		Teeth_9.func_78793_a(-28.75F, 16.0F, -6.5F);
		Eye.func_78792_a(Teeth_9);
		setRotationAngle(Teeth_9, 1.309F, 0.6109F, 1.0908F);
		Teeth_9.field_78804_l.add(new ModelBox(Teeth_9, 92, 274, -5.0F, -10.0F, -5.0F, 10, 10, 8, 0.0F, false));
		
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(0.0F, -10.0F, 0.0F);
		Teeth_9.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.2618F, 0.0F, 0.0F);
		cube_r24.field_78804_l.add(new ModelBox(cube_r24, 128, 280, -3.0F, -10.0F, -6.0F, 6, 18, 6, 0.0F, false));
		
		Teeth_6 = new ModelRenderer(this);
		Teeth_6.func_78793_a(28.75F, -16.0F, -6.5F);
		Eye.func_78792_a(Teeth_6);
		setRotationAngle(Teeth_6, -1.309F, -0.6109F, 1.0908F);
		Teeth_6.field_78804_l.add(new ModelBox(Teeth_6, 92, 256, -5.0F, 0.0F, -5.0F, 10, 10, 8, 0.0F, true));
		
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(0.0F, 10.0F, 0.0F);
		Teeth_6.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.2618F, 0.0F, 0.0F);
		cube_r25.field_78804_l.add(new ModelBox(cube_r25, 128, 256, -3.0F, -8.0F, -6.0F, 6, 18, 6, 0.0F, true));
		
		Teeth_12 = new ModelRenderer(this);
		Teeth_12.func_78793_a(28.75F, 16.0F, -6.5F);
		Eye.func_78792_a(Teeth_12);
		setRotationAngle(Teeth_12, 1.309F, -0.6109F, -1.0908F);
		Teeth_12.field_78804_l.add(new ModelBox(Teeth_12, 92, 274, -5.0F, -10.0F, -5.0F, 10, 10, 8, 0.0F, true));
		
		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(0.0F, -10.0F, 0.0F);
		Teeth_12.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.2618F, 0.0F, 0.0F);
		cube_r26.field_78804_l.add(new ModelBox(cube_r26, 128, 280, -3.0F, -10.0F, -6.0F, 6, 18, 6, 0.0F, true));
		
		// Runs only after every part and rest angle exists, so the recorded state is the finished
		// rest pose.
		idle.addAll(this).capture();
	}
	
	/**
	 * Per-frame draw: restore first, then pitch, entity spin and sway, then draw. Any angle set
	 * before restore would be erased. limbSwing, limbSwingAmount and netHeadYaw are not read.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		idle.restore();
		// Plain assignment, not +=: head pitch in degrees replaces the root's X angle, so 30
		// becomes about 0.5236 rad.
		Eye.field_78795_f = (float) Math.toRadians(headPitch);
		if(entityIn instanceof EyeOfCthulhu)
		{
			// rot is read with the client's current partial tick, so it is interpolated between
			// ticks. It is added to yaw and subtracted from roll, so Y and Z change by equal and
			// opposite amounts. Other entity types skip this and keep only pitch and sway.
			float rot = ((EyeOfCthulhu) entityIn).getRotation(Minecraft.func_71410_x().func_184121_ak());
			Eye.field_78796_g += rot;
			Eye.field_78808_h -= rot;
		}
		// Dividing by 20 turns ticks into seconds at the game's 20 ticks per second. This must
		// precede eyeOfCthulhuFly, which reads it. For example, 30 ticks gives 1.5, so the usual
		// sway argument 1.5*180*2 is 540.
		query.anim_time = ageInTicks / 20F;
		// A multiplier of 1 keeps the sway amplitudes at their written size.
		eyeOfCthulhuFly(1.0F);
		
		// The push/pop pair confines the -1.725 Y shift to this model, so later draws in the frame
		// start from an unchanged matrix.
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(0, -1.725, 0);
		// Drawing the root is enough, because every other part is reached through child links from
		// Eye.
		Eye.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Overwrites all three angles, in radians. In this code it is called only while building rest
	 * angles in the constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	/**
	 * Holds anim_time, which render writes before each call to eyeOfCthulhuFly. The initializer
	 * runs before the constructor body, though nothing reads it until render.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();
	
	/**
	 * Adds sway to the tongue joints and the strand roots on top of the current pose. It never
	 * resets angles itself, so a second call in the same frame doubles the offsets. mult scales
	 * every amplitude, and 0 leaves the pose at rest.
	 */
	public void eyeOfCthulhuFly(float mult)
	{
		// degrees to radians
		mult *= 0.017453292F;
		
		// Each term is amplitude times wave times mult. With mult 1 turned into 0.017453, an
		// amplitude of 5 scales to 0.0873, 7 to 0.1222 and 10 to 0.1745. Compound assignment
		// narrows the double result back to the float angle.
		Tongue_1.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		// All three tongue joints get the same offset. Because they are chained, the tip turns by
		// three times one joint's offset, up to 15 degrees if the wave stays within ±1.
		Tongue_2.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Tongue_3.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		// Strand roots get X and Y sway with mixed signs, amplitudes and sin or cos terms, so
		// neighbouring strands do not move in lockstep. Each cube_rN child moves with its strand.
		Nerve_2.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_2.field_78796_g += DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_1.field_78795_f += DegreeMath.sin((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_1.field_78796_g += DegreeMath.cos((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_4.field_78795_f += DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_4.field_78796_g += DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_3.field_78795_f += DegreeMath.cos((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_3.field_78796_g += -DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_13.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_13.field_78796_g += -DegreeMath.sin((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_12.field_78795_f += DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_12.field_78796_g += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_11.field_78795_f += -DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_11.field_78796_g += DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_10.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		// Nerve_10's yaw has the largest amplitude, 10, which scales to 0.1745.
		Nerve_10.field_78796_g += -DegreeMath.sin((query.anim_time * 180F) * 2F) * 10D * mult;
		Nerve_9.field_78795_f += DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_9.field_78796_g += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_6.field_78795_f += DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_6.field_78796_g += DegreeMath.sin((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_5.field_78795_f += DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		// Nerve_5's yaw multiplies time by 1 rather than 2, so its argument grows at half the rate
		// of the other terms: at anim_time 1.5 it is 270 while the rest are 540.
		Nerve_5.field_78796_g += -DegreeMath.cos((query.anim_time * 180F) * 1F) * 5D * mult;
		Nerve_8.field_78795_f += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_8.field_78796_g += -DegreeMath.sin((query.anim_time * 180F) * 2F) * 7D * mult;
		Nerve_7.field_78795_f += DegreeMath.sin((query.anim_time * 180F) * 2F) * 5D * mult;
		Nerve_7.field_78796_g += -DegreeMath.cos((query.anim_time * 180F) * 2F) * 7D * mult;
	}
}
