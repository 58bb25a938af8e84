/*
 * Builds a squirrel model from a tree of ModelRenderer parts and poses it on every render call by
 * blending three sets of angle offsets. The constructor creates each box, hangs most parts under
 * Body_1 through func_78792_a, and records the finished starting pose in idle. Each func_78088_a
 * call restores that pose. It then adds offsets weighted by walkMult (from limbSwingAmount), mult
 * (from an EntitySquirrel's idle1 counter) and idleMult (whatever weight is left). The three root
 * parts are then handed to rendering, with the squirrel type's texture when the entity is an
 * EntitySquirrel.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntitySquirrel;
import org.evralor.terraria.common.content.items.consumables.critters.ItemSquirrelCritter;

public class ModelSquirrel
		extends ModelBase
{
	/**
	 * Body_1, RightLegUpper and LeftLegUpper are never passed to another part's func_78792_a.
	 * These three roots are the only parts the render step hands on.
	 */
	private final ModelRenderer Body_1;
	private final ModelRenderer Body_2;
	private final ModelRenderer Head;
	/**
	 * The cube_r parts get a fixed angle from setRotationAngle in the constructor and carry the
	 * tilted boxes. The animation only changes their parents' angles, so the tilt stays separate.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer Nose;
	private final ModelRenderer cube_r2;
	private final ModelRenderer RightArmUpper;
	private final ModelRenderer RightArmLower;
	private final ModelRenderer LeftArmUpper;
	private final ModelRenderer LeftArmLower;
	private final ModelRenderer Tail_1;
	private final ModelRenderer Tail_2;
	private final ModelRenderer Tail_3;
	private final ModelRenderer RightLegUpper;
	private final ModelRenderer cube_r3;
	private final ModelRenderer RightLegLower;
	private final ModelRenderer LeftLegUpper;
	private final ModelRenderer cube_r4;
	private final ModelRenderer LeftLegLower;
	
	@SuppressWarnings("PointlessArithmeticExpression")
	public ModelSquirrel()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 32;
		
		Body_1 = new ModelRenderer(this);
		Body_1.func_78793_a(0.0F, 23.0F, 2.0F);
		Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 22, -2.5F, -4.0F, -4.5F, 5, 5, 5, 0.0F, false));
		
		Body_2 = new ModelRenderer(this);
		Body_2.func_78793_a(0.0F, -3.5F, -4.5F);
		Body_1.func_78792_a(Body_2);
		Body_2.field_78804_l.add(new ModelBox(Body_2, 0, 14, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.0F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 2.0F, -4.0F);
		Body_2.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 8, -2.0F, -1.5F, -3.0F, 4, 3, 3, 0.0F, false));
		// These two small boxes are mirrored across the head's centre line, at x -3 to -1 and 1 to
		// 3, and both use -0.25 as the last float value.
		Head.field_78804_l.add(new ModelBox(Head, 17, 8, -3.0F, -2.5F, -1.5F, 2, 2, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 11, 8, 1.0F, -2.5F, -1.5F, 2, 2, 1, -0.25F, false));
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -0.75F, -3.0F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.3491F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 4, -1.5F, 0.0F, -2.0F, 3, 2, 2, 0.0F, false));
		
		Nose = new ModelRenderer(this);
		// Nose holds no box of its own. Its single box lives on cube_r2, so the fixed 0.3491 tilt
		// does not mix with the field_78795_f offsets added to Nose during animation.
		Nose.func_78793_a(0.0F, 0.35F, -4.25F);
		Head.func_78792_a(Nose);
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		Nose.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3491F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 16, -0.5F, -0.5F, -0.9F, 1, 1, 1, -0.1F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-2.4F, 2.0F, -3.0F);
		Body_2.func_78792_a(RightArmUpper);
		// Both upper arm boxes pass 0.15 as the float after their sizes, unlike the lower arm
		// boxes that hang from them at 2.4 below.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 8, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, 0.15F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 2.4F, 0.25F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 31, 8, -0.5F, -0.65F, -2.8F, 1, 1, 3, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(2.4F, 2.0F, -3.0F);
		Body_2.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 12, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, 0.15F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 2.4F, 0.25F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 23, 8, -0.5F, -0.65F, -2.8F, 1, 1, 3, 0.0F, false));
		
		Tail_1 = new ModelRenderer(this);
		Tail_1.func_78793_a(0.0F, -3.0F, 0.5F);
		Body_1.func_78792_a(Tail_1);
		// Tail_1 has two boxes stacked along z, from -0.05 to about 3 and from 2.2 to 5.2. Tail_2
		// starts at 5.4, and Tail_3 sits 6.0 further on from Tail_2.
		Tail_1.field_78804_l.add(new ModelBox(Tail_1, 36, 27, -1.0F, -1.0F, 2.2F, 2, 2, 3, 0.2F, false));
		Tail_1.field_78804_l.add(new ModelBox(Tail_1, 54, 18, -1.0F, -1.0F, -0.05F, 2, 2, 3, 0.0F, false));
		
		Tail_2 = new ModelRenderer(this);
		Tail_2.func_78793_a(0.0F, 0.0F, 5.4F);
		Tail_1.func_78792_a(Tail_2);
		Tail_2.field_78804_l.add(new ModelBox(Tail_2, 46, 23, -1.5F, -1.5F, 0.0F, 3, 3, 6, 0.0F, false));
		
		Tail_3 = new ModelRenderer(this);
		Tail_3.func_78793_a(0.0F, 0.0F, 6.0F);
		Tail_2.func_78792_a(Tail_3);
		Tail_3.field_78804_l.add(new ModelBox(Tail_3, 42, 22, -1.0F, -1.0F, -0.1F, 2, 2, 3, 0.0F, false));
		Tail_3.field_78804_l.add(new ModelBox(Tail_3, 58, 23, -0.5F, -0.5F, 2.9F, 1, 1, 2, 0.0F, false));
		
		RightLegUpper = new ModelRenderer(this);
		// The leg roots are placed like Body_1 rather than under it, so walking offsets applied to
		// Body_1 do not move them. Each leg root needs its own offset at render time.
		RightLegUpper.func_78793_a(-2.5F, 21.5F, 2.0F);
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5F, 1.0F, 0.0F);
		RightLegUpper.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.7854F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 16, 0, -1.0F, -3.0F, -3.0F, 1, 4, 4, 0.1F, false));
		
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 2.0F, 0.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 36, 5, -0.5F, -0.25F, -2.75F, 1, 1, 3, 0.0F, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.5F, 21.5F, 2.0F);
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.5F, 1.0F, 0.0F);
		LeftLegUpper.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.7854F, 0.0F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 26, 0, -1.0F, -3.0F, -3.0F, 1, 4, 4, 0.1F, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 2.0F, 0.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 36, 1, -0.5F, -0.25F, -2.75F, 1, 1, 3, 0.0F, false));
		
		
		// idle is already created here even though it is declared below the constructor, because
		// Java runs field initialisers before the constructor body. capture comes last, so the
		// fixed cube_r tilts are part of the stored pose.
		idle.addAll(this).capture();
	}
	
	/**
	 * Holds the starting pose shared by all render calls. It is public and final, so the captured
	 * set of parts cannot be swapped for another.
	 */
	public final ModelState idle = new ModelState();
	
	@Override
	@SuppressWarnings("ConstantConditions")
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every angle below is changed with += or -=. Each call therefore relies on this restore
		// putting the parts back to the captured pose; otherwise offsets would pile up from frame
		// to frame.
		idle.restore();
		
		// 0.017453292 is pi/180, which turns the yaw from degrees into radians before adding it to
		// the head.
		Head.field_78796_g += netHeadYaw * 0.017453292F;
		
		// Full walk weight is reached at a swing amount of 0.4. For example, 0.2 gives walkMult
		// 0.5 and idleMult 0.5, while 0.6 is capped to walkMult 1 and idleMult 0.
		float walkMult = Math.min(limbSwingAmount * 2.5F, 1F);
		float idleMult = 1F - walkMult;
		
		EntitySquirrel sq = null;
		
		if(entityIn instanceof EntitySquirrel)
		{
			// This is the fractional part of the age, for example 10.25 gives 0.25. It smooths the
			// integer idle1 steps between ticks.
			float partialTick = ageInTicks % 1;
			
			// The cast truncates idle1, and sq is assigned inline so the render step at the end
			// can tell an EntitySquirrel from other entities.
			int idle1 = (int) (sq = ((EntitySquirrel) entityIn)).idle1;
			
			// v runs from 0 to 1 as idle1 counts down, clamped to that range. For example, idle1
			// 30 with partialTick 0 gives 30/60 = 0.5, and frame below becomes 50.
			float v = Math.min(60, Math.max(0, 60 - idle1 + partialTick)) / 60F;
			
			float mult = 0F;
			
			// mult fades in over idle1 59 to 56, stays 1 from 55 to 6, fades out over 5 to 1, and
			// is 0 at 0 or below. For example, idle1 58 with partialTick 0.5 gives (60-58+0.5)/5 =
			// 0.5.
			if(idle1 > 55)
				mult = (60 - idle1 + partialTick) / 5F;
			else if(idle1 > 5)
				mult = 1F;
			else if(idle1 > 0)
				mult = (idle1 - partialTick) / 5F;
			
			// The resting idle pose loses whatever weight the special idle gains. At mult 1 only
			// the walk and special idle offsets remain.
			idleMult *= (1F - mult);
			
			float frame = v * 100F;
			
			Tail_1.field_78795_f += (Math.sin(frame / 8F) / 16D + 0.5D) * mult;
			Tail_1.field_78796_g += Math.sin(frame / 16F) / 2D * mult;
			
			Tail_2.field_78795_f += (Math.sin(frame / 8F) / 16D + 1.2D) * mult;
			Tail_2.field_78796_g += -Math.cos(frame / 16F) / 2D * mult;
			
			Tail_3.field_78795_f += (Math.sin(frame / 8F) / 16D + 1.2D) * mult;
			Tail_3.field_78796_g += -Math.cos(frame / 16F) / 2D * mult;
			
			Body_1.field_78795_f += (Math.sin(frame / 2F) / 64D - 0.2D) * mult;
			Body_2.field_78795_f += (Math.cos(frame / 2F) / 64D + 0.1D) * mult;
			
			Head.field_78795_f += (-Math.sin(frame) / 64D + 0.2D) * mult;
			
			Nose.field_78795_f += -Math.cos(frame) / 8D * mult;
			
			// Both arms get matching offsets with opposite signs on field_78796_g and
			// field_78808_h, so the pose stays mirrored left to right.
			RightArmUpper.field_78795_f += (Math.cos(frame / 2F) / 64D - 1D) * mult;
			RightArmUpper.field_78796_g += -0.610865238198005D * mult;
			RightArmUpper.field_78808_h += 0.610865238198005D * mult;
			RightArmLower.field_78795_f += (Math.sin(frame) / 16D + 0.85D) * mult;
			
			LeftArmUpper.field_78795_f += (Math.cos(frame / 2F) / 64D - 1D) * mult;
			LeftArmUpper.field_78796_g += 0.610865238198005D * mult;
			LeftArmUpper.field_78808_h += -0.610865238198005D * mult;
			LeftArmLower.field_78795_f += (Math.sin(frame) / 16D + 0.85D) * mult;
		}
		
		// This frame is a new variable, because the earlier one was scoped to the if block. Its
		// value comes from ageInTicks alone, so walking animates for any entity.
		float frame = ageInTicks * 1.5F;
		
		RightLegUpper.field_78795_f += -Math.cos(frame / 2F) / 2D * walkMult;
		RightLegLower.field_78795_f += (Math.sin(frame / 2F) / 2D + 0.5D) * walkMult;
		LeftLegUpper.field_78795_f += -Math.cos(frame / 2F) / 2D * walkMult;
		LeftLegLower.field_78795_f += (Math.sin(frame / 2F) / 2D + 0.5D) * walkMult;
		
		Tail_1.field_78795_f += (Math.sin(frame / 2F) / 4D + 0.2D) * walkMult;
		Tail_2.field_78795_f += -Math.cos(frame / 2F) / 4D * walkMult;
		Tail_3.field_78795_f += -Math.sin(frame / 2F) / 4D * walkMult;
		
		Body_1.field_78795_f += (Math.sin(frame / 2F) / 64D - 0.2D) * walkMult;
		Body_2.field_78795_f += (Math.cos(frame / 2F) / 64D + 0.2D) * walkMult;
		
		Head.field_78795_f += (-Math.sin(frame / 2F) / 64D + 0.1D) * walkMult;
		
		Nose.field_78795_f += -Math.cos(frame) / 8D * walkMult;
		
		RightArmUpper.field_78795_f += Math.cos(frame / 2F) / 2D * walkMult;
		RightArmUpper.field_78796_g += -0.52359877559829D * walkMult;
		RightArmUpper.field_78808_h += -0.17453292519943D * walkMult;
		RightArmLower.field_78795_f += (-Math.sin(frame / 2F) / 2D + 0.5D) * walkMult;
		
		LeftArmUpper.field_78795_f += Math.cos(frame / 2F) / 2D * walkMult;
		LeftArmUpper.field_78796_g += 0.52359877559829D * walkMult;
		LeftArmUpper.field_78808_h += 0.17453292519943D * walkMult;
		LeftArmLower.field_78795_f += (-Math.sin(frame / 2F) / 2D + 0.5D) * walkMult;
		
		// Only the three roots are lowered, since every other part hangs under Body_1 and is not
		// rendered on its own.
		Body_1.field_82908_p -= 0.03D * walkMult;
		RightLegUpper.field_82908_p -= 0.03D * walkMult;
		LeftLegUpper.field_82908_p -= 0.03D * walkMult;
		
		frame = ageInTicks * 1.5F;
		
		Tail_1.field_78795_f += (Math.sin(frame / 8F) / 16D + 1.2D) * idleMult;
		Tail_1.field_78796_g += Math.sin(frame / 16F) / 2D * idleMult;
		
		Tail_2.field_78795_f += (Math.sin(frame / 8F) / 16D + 1.2D) * idleMult;
		Tail_2.field_78796_g += -Math.cos(frame / 16F) / 2D * idleMult;
		
		Tail_3.field_78795_f += (Math.sin(frame / 8F) / 16D + 1.2D) * idleMult;
		Tail_3.field_78796_g += -Math.cos(frame / 16F) / 2D * idleMult;
		
		Body_1.field_78795_f += (Math.sin(frame / 2F) / 64D - 1.25D) * idleMult;
		Body_2.field_78795_f += (Math.cos(frame / 2F) / 64D + 0.1D) * idleMult;
		
		Head.field_78795_f += (-Math.sin(frame / 2F) / 64D + 1D) * idleMult;
		// The head roll adds a slow sine of frame/8 to a faster sine of frame/2 at a quarter of
		// its size, so the motion does not repeat as a plain sine wave.
		Head.field_78808_h += (-Math.sin(frame / 8F) / 2D - (-Math.sin(frame / 2F) / 8D)) * idleMult;
		
		Nose.field_78795_f += -Math.cos(frame) / 8D * idleMult;
		
		RightArmUpper.field_78795_f += (Math.cos(frame / 2F) / 64D + 0.5D) * idleMult;
		RightArmUpper.field_78796_g += -0.52359877559829D * idleMult;
		RightArmUpper.field_78808_h += -0.436332312998575D * idleMult;
		RightArmLower.field_78795_f += (Math.cos(frame / 2F) / 64D + 1D) * idleMult;
		
		LeftArmUpper.field_78795_f += (Math.cos(frame / 2F) / 64D + 0.5D) * idleMult;
		LeftArmUpper.field_78796_g += 0.52359877559829D * idleMult;
		LeftArmUpper.field_78808_h += 0.436332312998575D * idleMult;
		LeftArmLower.field_78795_f += (Math.cos(frame / 2F) / 64D + 1D) * idleMult;
		
		// With an EntitySquirrel, the roots go to RenderHelperTC.renderWithLit along with the
		// type's texture. Any other entity, including null, reaches the else branch and renders
		// the same roots with func_78785_a and no texture choice.
		if(sq != null)
		{
			ItemSquirrelCritter.EnumSquirrel type = sq.getType();
			
			RenderHelperTC.renderWithLit(type.texture, scale, Body_1, RightLegUpper, LeftLegUpper);
		} else
		{
			Body_1.func_78785_a(scale);
			RightLegUpper.func_78785_a(scale);
			LeftLegUpper.func_78785_a(scale);
		}
	}
	
	/**
	 * Overwrites all three angles rather than adding to them. It is called only in the constructor
	 * to set the fixed cube_r tilts before capture.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
