/*
 * Builds and animates a boss model made of a stepped slime body, a crown and a small humanoid
 * figure, all made of box parts. The constructor lays out the parts and records their pose into
 * idle. Each render restores that pose, adds idle and jump motion timed by the entity's
 * KingSlimeAI, and then draws. The figure and slime are drawn under one uniform scale es, built
 * from the AI's interpolated scale, noise and boss health. The crown is drawn outside that scale
 * and is only shifted by it. Both animation methods read query.anim_time, so render sets it before
 * calling each one.
 */
package org.evralor.terraria.client.model.entity.hostile.bosses;

import com.zeitheron.hammercore.utils.math.MathHelper;
import com.zeitheron.hammercore.utils.math.OpenSimplexNoise;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.ai.behaviors.boss.KingSlimeAI;
import org.evralor.terraria.common.content.entity.bosses.KingSlime;
import org.evralor.terraria.utils.math.noise.NoiseHelper;

public class ModelKingSlime
		extends ModelBase
{
	private final ModelRenderer Crown;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Slime_1;
	private final ModelRenderer Slime_2;
	private final ModelRenderer Slime_3;
	private final ModelRenderer Slime_4;
	private final ModelRenderer Slime_5;
	private final ModelRenderer Slime_6;
	/**
	 * Root carries Pelvis, and through it the figure's body, head and limbs; render draws it
	 * directly alongside Slime_1 and Crown.
	 */
	private final ModelRenderer Root;
	private final ModelRenderer Pelvis;
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer RightArmUpper;
	private final ModelRenderer RightArmLower;
	private final ModelRenderer RightHand;
	private final ModelRenderer LeftArmUpper;
	private final ModelRenderer LeftArmLower;
	private final ModelRenderer LeftHand;
	private final ModelRenderer RightLegUpper;
	private final ModelRenderer RightLegLower;
	private final ModelRenderer RightFoot;
	private final ModelRenderer LeftLegUpper;
	private final ModelRenderer LeftLegLower;
	private final ModelRenderer LeftFoot;
	
	/**
	 * Parts are created and posed only here. Render never rebuilds them and instead returns to
	 * this pose through idle, so any change to a rest pose belongs in this constructor.
	 */
	public ModelKingSlime()
	{
		// Sets the 512 by 512 texture size that the UV offsets below are laid out against; several
		// offsets go past 256, so a smaller size would misplace them.
		field_78090_t = 512;
		field_78089_u = 512;
		
		// The crown's pivot sits 36 units up. Its boxes form a rim with studs and spikes placed in
		// matching pairs at plus and minus x and z, so editing one side usually means editing its
		// partner.
		Crown = new ModelRenderer(this);
		Crown.func_78793_a(0.0F, -36.0F, 0.0F);
		// The -0.01 grow value shrinks this rim box, and the other boxes that use it, slightly on
		// every side.
		Crown.field_78804_l.add(new ModelBox(Crown, 384, 64, -25.0F, -10.0F, -22.0F, 5, 10, 44, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 362, 178, -22.0F, -10.0F, -25.0F, 44, 10, 5, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 36, 90, -18.0F, -7.0F, -27.0F, 4, 4, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 24, 84, -18.0F, -7.0F, 25.0F, 4, 4, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 36, 84, 14.0F, -7.0F, -27.0F, 4, 4, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 24, 90, 14.0F, -7.0F, 25.0F, 4, 4, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 76, 26, 6.0F, -8.0F, 25.0F, 4, 6, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 78, 18, -10.0F, -8.0F, 25.0F, 4, 6, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 20, 27, -2.0F, -7.0F, 25.0F, 4, 4, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 0, 65, -10.0F, -14.0F, -27.0F, 20, 14, 5, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 0, 0, -4.0F, -12.0F, -29.0F, 8, 10, 2, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 264, 178, -22.0F, -10.0F, 20.0F, 44, 10, 5, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 52, 28, 5.0F, -20.0F, 21.0F, 6, 10, 5, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 0, 12, 5.0F, -28.0F, 22.0F, 6, 8, 7, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 62, 43, -11.0F, -20.0F, 21.0F, 6, 10, 5, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 26, 12, -11.0F, -28.0F, 22.0F, 6, 8, 7, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 288, 42, 20.0F, -10.0F, -22.0F, 5, 10, 44, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 71, 0, 25.0F, -7.0F, -18.0F, 2, 4, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 83, 0, -27.0F, -7.0F, -18.0F, 2, 4, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 0, 84, 25.0F, -7.0F, -2.0F, 2, 4, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 12, 84, -27.0F, -7.0F, -2.0F, 2, 4, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 84, 40, 25.0F, -8.0F, -10.0F, 2, 6, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 72, 74, -27.0F, -8.0F, -10.0F, 2, 6, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 84, 8, 25.0F, -8.0F, 6.0F, 2, 6, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 84, 30, -27.0F, -8.0F, 6.0F, 2, 6, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 19, 11, 25.0F, -7.0F, 14.0F, 2, 4, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 72, 8, -27.0F, -7.0F, 14.0F, 2, 4, 4, -0.01F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 40, 43, 21.0F, -20.0F, -11.0F, 5, 10, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 0, 27, 22.0F, -28.0F, -11.0F, 7, 8, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 72, 58, -26.0F, -20.0F, -11.0F, 5, 10, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 45, 0, -29.0F, -28.0F, -11.0F, 7, 8, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 50, 59, 21.0F, -20.0F, 5.0F, 5, 10, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 26, 27, 22.0F, -28.0F, 5.0F, 7, 8, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 50, 75, -26.0F, -20.0F, 5.0F, 5, 10, 6, 0.0F, false));
		Crown.field_78804_l.add(new ModelBox(Crown, 52, 14, -29.0F, -28.0F, 5.0F, 7, 8, 6, 0.0F, false));
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(8.0F, -14.0F, -27.0F);
		Crown.func_78792_a(cube_r1);
		// cube_r1 and cube_r2 are tilted by equal and opposite z angles, so the two front spikes
		// lean apart symmetrically.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.2182F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 20, 118, -5.0F, -20.0F, 0.0F, 5, 20, 5, -0.01F, false));
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-8.0F, -14.0F, -27.0F);
		Crown.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.2182F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 118, 0.0F, -20.0F, 0.0F, 5, 20, 5, -0.01F, false));
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -34.0F, -24.5F);
		Crown.func_78792_a(cube_r3);
		// 0.7854 radians is a quarter of pi, so this small box is turned 45 degrees about z.
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.7854F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 20, 0, -3.0F, -3.0F, -2.5F, 6, 6, 5, 0.0F, false));
		
		// Each slime layer's pivot is placed at the top of the layer below: Slime_1's upper box
		// ends at -6, and Slime_2's pivot is -6. Slime_2 to Slime_6 are handed to the layer
		// beneath through func_78792_a and are drawn only through Slime_1, because render draws
		// nothing but Slime_1 from this chain.
		Slime_1 = new ModelRenderer(this);
		Slime_1.func_78793_a(0.0F, 24.0F, 0.0F);
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 243, 318, -32.0F, -2.0F, -32.0F, 64, 2, 64, 0.0F, false));
		// Box widths across the chain step 64, 80, 88, 96, 88, 80, 72, 56 and 32, which gives the
		// stepped dome; changing a box height also needs the next layer's pivot moved to match.
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 0, 312, -40.0F, -6.0F, -40.0F, 80, 4, 80, 0.0F, false));
		
		Slime_2 = new ModelRenderer(this);
		Slime_2.func_78793_a(0.0F, -6.0F, 0.0F);
		Slime_1.func_78792_a(Slime_2);
		Slime_2.field_78804_l.add(new ModelBox(Slime_2, 0, 216, -44.0F, -8.0F, -44.0F, 88, 8, 88, 0.0F, false));
		
		Slime_3 = new ModelRenderer(this);
		Slime_3.func_78793_a(0.0F, -8.0F, 0.0F);
		Slime_2.func_78792_a(Slime_3);
		Slime_3.field_78804_l.add(new ModelBox(Slime_3, 0, 0, -48.0F, -22.0F, -48.0F, 96, 22, 96, 0.0F, false));
		
		Slime_4 = new ModelRenderer(this);
		Slime_4.func_78793_a(0.0F, -22.0F, 0.0F);
		Slime_3.func_78792_a(Slime_4);
		Slime_4.field_78804_l.add(new ModelBox(Slime_4, 0, 118, -44.0F, -10.0F, -44.0F, 88, 10, 88, 0.0F, false));
		Slime_4.field_78804_l.add(new ModelBox(Slime_4, 0, 396, -40.0F, -16.0F, -40.0F, 80, 6, 80, 0.0F, false));
		
		Slime_5 = new ModelRenderer(this);
		Slime_5.func_78793_a(0.0F, -16.0F, 0.0F);
		Slime_4.func_78792_a(Slime_5);
		Slime_5.field_78804_l.add(new ModelBox(Slime_5, 224, 412, -36.0F, -4.0F, -36.0F, 72, 4, 72, 0.0F, false));
		Slime_5.field_78804_l.add(new ModelBox(Slime_5, 264, 118, -28.0F, -8.0F, -28.0F, 56, 4, 56, 0.0F, false));
		
		Slime_6 = new ModelRenderer(this);
		Slime_6.func_78793_a(0.0F, -8.0F, 0.0F);
		Slime_5.func_78792_a(Slime_6);
		Slime_6.field_78804_l.add(new ModelBox(Slime_6, 288, 0, -16.0F, -4.0F, -16.0F, 32, 4, 32, 0.0F, false));
		
		// The figure hangs from Root at y 10. Body and the leg tops both sit 12 units above
		// Pelvis, so each leg (upper 5, lower 5, foot 2) reaches exactly down to Pelvis.
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 10.0F, 0.0F);
		
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 48, 190, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 32, 174, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		Head.field_78804_l.add(new ModelBox(Head, 32, 158, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 40, 118, -5.0F, -9.0F, -5.0F, 10, 6, 10, 0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 143, -6.5F, -6.0F, -5.5F, 5, 1, 1, 0.1F, false));
		// Right-hand head boxes pass true as the last argument, mirroring their texture against
		// the matching left-hand box.
		Head.field_78804_l.add(new ModelBox(Head, 0, 145, 1.5F, -6.0F, -5.5F, 5, 1, 1, 0.1F, true));
		Head.field_78804_l.add(new ModelBox(Head, 4, 149, -5.5F, -6.0F, -4.5F, 1, 5, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 8, 149, 4.5F, -6.0F, -4.5F, 1, 5, 1, 0.1F, true));
		Head.field_78804_l.add(new ModelBox(Head, 13, 143, -5.5F, -2.75F, -4.0F, 1, 1, 9, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 33, 143, 4.5F, -2.75F, -4.0F, 1, 1, 9, 0.1F, true));
		Head.field_78804_l.add(new ModelBox(Head, 0, 147, -5.0F, -2.75F, 4.5F, 10, 1, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 12, 143, -1.5F, -5.0F, -5.5F, 3, 1, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 149, -0.5F, -9.25F, -5.5F, 1, 4, 1, 0.1F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 170, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 170, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.5F, false));
		
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 64, 178, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 179, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 179, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.5F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 64, 184, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 188, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 188, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 191, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 197, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 15, 197, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 200, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		// idle is declared below, but instance field initialisers run before the constructor body,
		// so it already exists here. It must be filled last, after every part is posed.
		idle.addAll(this).capture();
	}
	
	/**
	 * Holds the constructor's pose. kingSlimeJump and kingSlimeIdle only add to angles and
	 * offsets, so they rely on restore() resetting the parts each frame; without it the values
	 * would grow every frame.
	 */
	private final ModelState idle = new ModelState();
	/**
	 * Carries anim_time, the only timing input both animation methods read.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Must run before any += below, so that each frame starts from the rest pose.
		idle.restore();
		
		// Stays null for any entity that is not a KingSlime. In that case es stays 1 and no jump
		// or noise is applied, so the figure only idles at full size.
		KingSlimeAI<KingSlime> ai = null;
		
		if(entityIn instanceof KingSlime)
			ai = ((KingSlime) entityIn).aiObj;
		
		float es = 1F;
		boolean tpStart = false;
		boolean tpEnd = false;
		
		float idleMult = 1F;
		float extraTicks = 0F;
		
		if(ai != null)
		{
			// ageInTicks % 1 is the fraction of a tick used to interpolate the AI's scale between
			// ticks.
			es = ai.getScaleInterp(ageInTicks % 1F);
			
			if(ai.scale < ai.prevScale)
				tpStart = true;
			if(ai.scale > ai.prevScale)
				tpEnd = true;
			
			// ticks left until the next jump, including partial ticks
			float tbjr = ai.getTicksBeforeJump() - (ageInTicks % 1F);
			
			// Adds to the idle clock as a jump nears. At 10 ticks left this adds 0, at 5 ticks
			// ((10-5)/5)^2*7.5 = 7.5, and at 0 ticks 2^2*7.5 = 30 ticks.
			if(tbjr >= 0 && tbjr <= 10)
				extraTicks = (float) Math.pow((10 - tbjr) / 5F, 2) * 7.5F;
			
			// This branch also runs once tbjr is negative. idleMult = tbjr/20 and the jump weight
			// is sin(pi*(1 - tbjr/10)). At tbjr 10 the idle weight is 0.5 and the jump weight 0;
			// at 5 they are 0.25 and 1; at 0 they are 0 and 0; at -5 they are -0.25 and -1.
			if(tbjr <= 10)
			{
				idleMult = tbjr / 20F;
				float mult = (0.5F - idleMult) * 2F;
				// The jump clock runs four times faster than the idle clock: 5 ticks per unit
				// against 20.
				query.anim_time = ageInTicks / 5F;
				kingSlimeJump((float) Math.sin(mult * 180F * 0.017453292519943));
			}
		}
		
		// This overwrites the jump time, so kingSlimeIdle sees its own clock, pushed ahead by
		// extraTicks.
		query.anim_time = (ageInTicks + extraTicks) / 20F;
		kingSlimeIdle(idleMult);
		
		// Noise is added only while es is strictly between 0 and 1, so a fully grown or fully gone
		// slime does not wobble. The second coordinate comes from the entity's func_110124_au()
		// high bits read as a double, so each entity samples its own track of the shared
		// generator. The result is clipped back into 0 to 1.
		if(es > 0 && es < 1)
			es = (float) MathHelper.clip(es + NoiseHelper.normalizeOSN(noise.eval(ageInTicks, Double.longBitsToDouble(entityIn.func_110124_au().getMostSignificantBits()))) * 0.075F, 0, 1);
		
		// Scales es by 0.75 plus a quarter of the health value. For example, 0.5 gives a factor of
		// 0.875 and 1 leaves es unchanged.
		if(ai != null)
			es *= 0.75F + ai.base.getBossHealthNorm() * 0.25F;
		
		// Translating by es, scaling by es and translating back maps a y value p to es*p +
		// es*(1-es). With es 0.5, sizes halve and everything shifts 0.25 in y; with es 1 nothing
		// changes.
		GlStateManager.func_179094_E();
		GlStateManager.func_179147_l();
		GlStateManager.func_179109_b(0F, es, 0F);
		GlStateManager.func_179152_a(es, es, es);
		GlStateManager.func_179109_b(0F, -es, 0F);
		// Only Root and Slime_1 are inside the pushed transform, so the crown drawn after the pop
		// is never scaled.
		Root.func_78785_a(scale);
		Slime_1.func_78785_a(scale);
		GlStateManager.func_179121_F();
		// Raises the crown's offset as es drops. The argument (1-es)*90 is 0 when es is 1, so a
		// full-size slime adds nothing.
		Crown.field_82908_p += DegreeMath.sin((1 - es) * 90) * 2;
		Crown.func_78785_a(scale);
	}
	
	/**
	 * One static generator is shared by every model instance; per-entity variation comes only from
	 * the second noise coordinate used in render.
	 */
	public static final OpenSimplexNoise noise = new OpenSimplexNoise();
	
	/**
	 * Adds the jump pose weighted by mult, which render passes as a value from -1 to 1. Every term
	 * reads query.anim_time, so render must set it first.
	 */
	public void kingSlimeJump(float mult)
	{
		// The factor is pi/180, so the degree-valued terms below become radians for the rotation
		// fields. The offset terms are multiplied by the same factor.
		mult *= 0.017453292F;
		
		// anim_time*360 completes one cycle per unit of anim_time. Under the jump clock that is
		// every 5 ticks, so at anim_time 0.25 the argument is 90.
		Root.field_82908_p += (-DegreeMath.cos((query.anim_time * 180F) * 2.0F)) * 2.0F * mult;
		RightArmUpper.field_78795_f += 15.0F * mult;
		RightArmUpper.field_78796_g += 35.0F * mult;
		// The arms swing out to 135 here against 45 in idle, so at full weight the jump raises
		// them much higher.
		RightArmUpper.field_78808_h += (135.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		RightArmLower.field_78795_f += (-20F + (-DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		LeftLegLower.field_78795_f += (20.0F + DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		RightLegLower.field_78795_f += (20.0F + DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		LeftLegUpper.field_78795_f += (-10F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		LeftLegUpper.field_78808_h += (-15F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 2.0F)) * mult;
		Slime_2.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		Crown.field_82908_p += (-3.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 4.0F) * mult;
		Slime_6.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		Slime_5.field_82908_p += (-1F + (-DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 1.0F)) * mult;
		RightLegUpper.field_78795_f += (-10F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		RightLegUpper.field_78808_h += (15.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 2.0F) * mult;
		Slime_4.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		// This layer uses cosine where the idle pose uses sine, putting it a quarter cycle out of
		// step with the layers beside it during the jump.
		Slime_3.field_82908_p += (-2.0F + DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 2.0F) * mult;
		LeftArmUpper.field_78795_f += 15.0F * mult;
		LeftArmUpper.field_78796_g += -35.0F * mult;
		LeftArmUpper.field_78808_h += (-135.0F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		LeftArmLower.field_78795_f += (-20F + (-DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
	}
	
	/**
	 * Adds the idle pose weighted by mult. Render passes 1 normally and a fading or negative value
	 * once a jump is within 10 ticks.
	 */
	public void kingSlimeIdle(float mult)
	{
		mult *= 0.017453292F;
		
		Root.field_82908_p += (-DegreeMath.cos((query.anim_time * 180F) * 2.0F)) * 1.0F * mult;
		RightArmUpper.field_78795_f += 15.0F * mult;
		RightArmUpper.field_78808_h += (45.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		RightArmLower.field_78795_f += (-20F + (-DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		LeftLegLower.field_78795_f += (20.0F + DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		RightLegLower.field_78795_f += (20.0F + DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		LeftLegUpper.field_78795_f += (-10F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		LeftLegUpper.field_78808_h += (-15F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 2.0F)) * mult;
		Slime_2.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		// At full weight the crown offset term swings between -10 and 0 degrees' worth before the
		// pi/180 factor.
		Crown.field_82908_p += (-5.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F) * mult;
		Slime_6.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		Slime_5.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		RightLegUpper.field_78795_f += (-10F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		RightLegUpper.field_78808_h += (15.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 2.0F) * mult;
		Slime_4.field_82908_p += (-1F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 1.0F) * mult;
		Slime_3.field_82908_p += (-2.0F + DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 2.0F) * mult;
		LeftArmUpper.field_78795_f += 15.0F * mult;
		LeftArmUpper.field_78808_h += (-45.0F + (-DegreeMath.sin((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
		LeftArmLower.field_78795_f += (-20F + (-DegreeMath.cos((query.anim_time * 180F) * 2.0F) * 5.0F)) * mult;
	}
	
	/**
	 * Unlike the animation methods, this overwrites all three angles, so calling it after an
	 * animation pass would erase that motion.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
