/*
 * Builds a jointed bunny model and poses it each frame by adding sine-based offsets to a saved
 * rest pose. The constructor creates the parts and hangs the tail, arms and head (with two-segment
 * ear chains) under Body. Each leg is a separate root with one tilted child segment. It then
 * snapshots the whole pose into idle. The render method restores that snapshot, adds head yaw and
 * blends a standing sway with a hopping walk by limb swing, then layers three timed animations
 * driven by counters on EntityExplosiveBunny before drawing the three root parts.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityExplosiveBunny;

public class ModelExplosiveBunny extends ModelBase
{
	private final ModelRenderer Body;
	/**
	 * Each cube_rN part is a child with a constant rotation set in the constructor; render never
	 * touches these, so their tilt simply rides on whatever their animated parent does.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer Tail;
	private final ModelRenderer RightArm;
	private final ModelRenderer cube_r2;
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r4;
	private final ModelRenderer RightEar_1;
	private final ModelRenderer RightEar_2;
	private final ModelRenderer LeftEar_1;
	private final ModelRenderer LeftEar_2;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r6;
	
	public ModelExplosiveBunny()
	{
		// Every ModelBox below takes texture u and v, box origin, size, inflation and a mirror
		// flag, and all u and v offsets (up to 28) lie inside this 32 by 32 texture.
		field_78090_t = 32;
		field_78089_u = 32;
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 23.0F, 2.0F);
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78792_a(cube_r1);
		// -0.3491 rad is about -20 degrees about x; the same tilt is given to both leg segments
		// further down.
		setRotationAngle(cube_r1, -0.3491F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 10, 8, -2.5F, -4.75F, -7.25F, 5, 2, 2, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 14, 0, -1.5F, -5.25F, -6.0F, 1, 1, 4, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 10, 0, 2.0F, -3.75F, -5.0F, 1, 1, 1, 0.2F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 10, 2, 0.5F, -5.25F, -5.0F, 1, 1, 1, 0.2F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 10, 4, -1.5F, -5.25F, -5.0F, 1, 1, 1, 0.2F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 10, 6, -3.0F, -3.75F, -5.0F, 1, 1, 1, 0.2F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 14, 0, -3.0F, -3.75F, -6.0F, 1, 1, 4, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 14, 0, 2.0F, -3.75F, -6.0F, 1, 1, 4, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 14, 0, 0.5F, -5.25F, -6.0F, 1, 1, 4, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 6, 16, -2.0F, -4.0F, -5.0F, 4, 4, 1, 0.2F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 21, -2.0F, -4.0F, -7.0F, 4, 4, 7, 0.0F, false));
		
		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, -3.0F, 1.0F);
		Body.func_78792_a(Tail);
		Tail.field_78804_l.add(new ModelBox(Tail, 24, 28, -1.0F, -2.0F, 0.0F, 2, 2, 2, 0.0F, false));
		
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-2.5F, -3.5F, -5.5F);
		Body.func_78792_a(RightArm);
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		RightArm.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.1745F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 28, 0, -0.5F, -0.5F, -0.5F, 1, 5, 1, 0.1F, false));
		
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(2.5F, -3.5F, -5.5F);
		Body.func_78792_a(LeftArm);
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftArm.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1745F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 24, 0, -0.5F, -0.5F, -0.5F, 1, 5, 1, 0.1F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -5.0F, -5.75F);
		Body.func_78792_a(Head);
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(cube_r4);
		// 0.8727 rad is about 50 degrees.
		setRotationAngle(cube_r4, 0.8727F, 0.0F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 28, 23, -0.5F, -2.75F, -3.25F, 1, 1, 1, 0.0F, false));
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 16, 21, -2.0F, -2.5F, -3.0F, 4, 3, 4, -0.1F, false));
		
		RightEar_1 = new ModelRenderer(this);
		RightEar_1.func_78793_a(-1.0F, -1.25F, -0.75F);
		Head.func_78792_a(RightEar_1);
		// The ear roots are splayed by opposite 0.2618 rad (15 degree) z angles; render only adds
		// x rotation to them, so this splay stays in every frame.
		setRotationAngle(RightEar_1, 0.0F, 0.0F, -0.2618F);
		RightEar_1.field_78804_l.add(new ModelBox(RightEar_1, 0, 22, -1.0F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));
		
		RightEar_2 = new ModelRenderer(this);
		RightEar_2.func_78793_a(0.0F, -2.0F, 0.5F);
		// The second ear segment hangs off the first, so its animated x rotation stacks on top of
		// the first segment's.
		RightEar_1.func_78792_a(RightEar_2);
		RightEar_2.field_78804_l.add(new ModelBox(RightEar_2, 0, 25, -1.0F, -2.0F, -1.0F, 2, 2, 1, 0.0F, false));
		
		LeftEar_1 = new ModelRenderer(this);
		LeftEar_1.func_78793_a(1.0F, -1.25F, -0.75F);
		Head.func_78792_a(LeftEar_1);
		setRotationAngle(LeftEar_1, 0.0F, 0.0F, 0.2618F);
		LeftEar_1.field_78804_l.add(new ModelBox(LeftEar_1, 0, 19, -1.0F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));
		
		LeftEar_2 = new ModelRenderer(this);
		LeftEar_2.func_78793_a(0.0F, -2.0F, 0.5F);
		LeftEar_1.func_78792_a(LeftEar_2);
		LeftEar_2.field_78804_l.add(new ModelBox(LeftEar_2, 0, 16, -1.0F, -2.0F, -1.0F, 2, 2, 1, 0.0F, false));
		
		RightLeg = new ModelRenderer(this);
		// Legs are roots rather than children of Body, so their rotation points are given directly
		// in model space and render draws them separately.
		RightLeg.func_78793_a(-2.0F, 21.5F, 0.5F);
		RightLeg.field_78804_l.add(new ModelBox(RightLeg, 20, 15, -0.5F, 1.5F, -3.25F, 1, 1, 5, 0.0F, false));
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.5F, 1.5F, 1.5F);
		RightLeg.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.3491F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 0, 7, -1.0F, -2.5F, -3.5F, 1, 3, 4, 0.05F, false));
		
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(2.0F, 21.5F, 0.5F);
		LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 20, 9, -0.5F, 1.5F, -3.25F, 1, 1, 5, 0.0F, false));
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.5F, 1.5F, 1.5F);
		LeftLeg.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.3491F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 0, -1.0F, -2.5F, -3.5F, 1, 3, 4, 0.05F, false));
		
		// Remember the rest pose so every frame starts from it
		idle.addAll(this).capture();
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every change below uses +=, so without restoring the captured pose first the offsets
		// would pile up from frame to frame.
		idle.restore();
		
		// 0.017453292 is pi/180, turning the yaw from degrees into radians; headPitch is not used
		// anywhere.
		Head.field_78796_g += netHeadYaw * 0.017453292F;
		
		// For example limbSwingAmount 0.2 gives walkMult 0.5 and idleMult 0.5, an even blend; from
		// 0.4 upward walkMult is 1 and the standing sway drops out entirely.
		float walkMult = Math.min(limbSwingAmount * 2.5F, 1F);
		float idleMult = 1F - walkMult;
		
		// The phase advances 0.1875 rad per tick, one sway cycle about every 33.5 ticks; divisors
		// of 32 to 128 keep the swing to hundredths of a radian.
		float idleTime = (ageInTicks * 1.5F) / 8.0F;
		double idleSin = Math.sin(idleTime);
		double idleCos = Math.cos(idleTime);
		
		Body.field_78795_f += idleSin / 128 * idleMult;
		Tail.field_78795_f += -idleCos / 64 * idleMult;
		Head.field_78795_f += -idleCos / 128 * idleMult;
		
		LeftEar_1.field_78795_f += (-idleSin / 32 + 0.1) * idleMult;
		LeftEar_2.field_78795_f += (idleCos / 32 + 0.05) * idleMult;
		
		RightEar_1.field_78795_f += (-idleSin / 32 + 0.1) * idleMult;
		RightEar_2.field_78795_f += (idleCos / 32 + 0.05) * idleMult;
		
		LeftArm.field_78795_f += -idleSin / 128 * idleMult;
		RightArm.field_78795_f += -idleSin / 128 * idleMult;
		
		// Only an EntityExplosiveBunny gets the walk and timed animations; any other entity gets
		// just the head yaw and the standing sway.
		if(entity instanceof EntityExplosiveBunny)
		{
			EntityExplosiveBunny bunny = (EntityExplosiveBunny) entity;
			
			// clientTick is the fractional part of ageInTicks, used to move the integer idle
			// counters smoothly between ticks.
			float clientTick = (ageInTicks % 1F);
			// The walk phase runs on age, not limbSwing, at 0.3125 rad per tick (about 20 ticks
			// per hop), so speed changes only the strength of the hop, not its pace.
			float time = (ageInTicks * 2.5F) / 8.0F;
			double sin = Math.sin(time);
			double cos = Math.cos(time);
			
			// Both legs share one phase so they kick together; at full walk their x angle ranges
			// from -0.1 to 0.9 rad.
			LeftLeg.field_78795_f += (cos / 2 + 0.4) * walkMult;
			RightLeg.field_78795_f += (cos / 2 + 0.4) * walkMult;
			Tail.field_78795_f += -cos / 32 * walkMult;
			Body.field_78795_f += sin / 64 * walkMult;
			Head.field_78795_f += -cos / 64 * walkMult;
			
			LeftArm.field_78795_f += (-cos / 4F) * walkMult;
			RightArm.field_78795_f += (-cos / 4F) * walkMult;
			
			LeftEar_1.field_78795_f += ((sin / 8 + 0) * walkMult);
			LeftEar_2.field_78795_f += ((-cos / 8 + 0.15) * walkMult);
			
			RightEar_1.field_78795_f += ((sin / 8 + 0) * walkMult);
			RightEar_2.field_78795_f += ((-cos / 8 + 0.15) * walkMult);
			
			// Added to the term above, the arms swing by -cos times 5/16, an amplitude of about
			// 0.31 rad.
			LeftArm.field_78795_f += -cos / 16 * walkMult;
			RightArm.field_78795_f += -cos / 16 * walkMult;
			
			// Each idle animation fades in over its first 5 ticks and out over its last 5
			int idle1 = (int) bunny.idle1;
			// The counter is read as ticks remaining in a 60-tick run: 60 - idle1 + clientTick is
			// elapsed time, clamped to 0..60 and scaled to 0..1. With clientTick 0.5, idle1 58
			// gives progress 0.042 and weight 2.5/5 = 0.5, idle1 30 gives weight 1, idle1 3 gives
			// (3 - 0.5)/5 = 0.5, and idle1 0 gives weight 0 so nothing is added.
			float time1 = (60 - idle1 + clientTick);
			time1 = Math.min(60F, Math.max(0, time1));
			time1 /= 60F;
			float invIdle1 = 0F;
			if(idle1 > 55)
				invIdle1 = (60 - idle1 + clientTick) / 5F;
			else if(idle1 > 5)
				invIdle1 = 1F;
			else if(idle1 > 0)
				invIdle1 = (idle1 - clientTick) / 5F;
			
			// Progress is stretched to 0..75 rad, so the sin(dtr1/8) ear term completes about 1.5
			// cycles over the run and the sin(dtr1) arm term about 12.
			float dtr1 = time1 * 75F;
			
			double time1S = (-Math.sin(dtr1 / 8) / 32 + 0.7) * invIdle1;
			LeftEar_1.field_78795_f += time1S;
			RightEar_1.field_78795_f += time1S;
			
			double time1C = (Math.cos(dtr1 / 4) / 16 + 0.65) * invIdle1;
			LeftEar_2.field_78795_f += time1C;
			RightEar_2.field_78795_f += time1C;
			
			Body.field_78795_f += ((Math.sin(dtr1 / 2) / 64 + 0.1) * invIdle1);
			Head.field_78795_f += ((-Math.cos(dtr1 / 2) / 64 - 0.2) * invIdle1);
			Tail.field_78795_f += (-Math.cos(dtr1 / 4) / 32) * invIdle1;
			
			// The arms hold a -1.2 rad x offset with a small wobble, while the lines below yaw
			// them 20 degrees in opposite directions.
			double armTime1 = (-Math.sin(dtr1) / 64 - 1.2) * invIdle1;
			LeftArm.field_78795_f += armTime1;
			RightArm.field_78795_f += armTime1;
			
			LeftArm.field_78796_g += 0.34906585039886 * invIdle1;
			RightArm.field_78796_g += -0.34906585039886 * invIdle1;
			
			// Same fade and progress scheme as the first counter, driven by idle2, with progress
			// stretched to 0..125 rad.
			int idle2 = (int) bunny.idle2;
			float time2 = (60 - idle2 + clientTick);
			time2 = Math.min(60F, Math.max(0, time2));
			time2 /= 60F;
			float invIdle2 = 0F;
			if(idle2 > 55)
				invIdle2 = (60 - idle2 + clientTick) / 5F;
			else if(idle2 > 5)
				invIdle2 = 1F;
			else if(idle2 > 0)
				invIdle2 = (idle2 - clientTick) / 5F;
			
			float dtr2 = time2 * 125F;
			
			Body.field_78795_f += (Math.sin(dtr2 / 8) / 128F) * invIdle2;
			LeftArm.field_78795_f += (-Math.sin(dtr2 / 8) / 128F) * invIdle2;
			// Only the right arm takes the large -2.6 rad offset with a 0.25 rad wobble, the head
			// yaws and rolls by 20 degrees, and the two ear chains use different amplitudes, so
			// the pose is lopsided.
			RightArm.field_78795_f += (-Math.sin(dtr2 / 8) / 4F - 2.6) * invIdle2;
			Head.field_78795_f += (-Math.cos(dtr2 / 8) / 128F) * invIdle2;
			Head.field_78796_g += (-0.34906585039886) * invIdle2;
			Head.field_78808_h += (-0.34906585039886) * invIdle2;
			LeftEar_1.field_78795_f += (-Math.sin(dtr2 / 8) / 32 + 0.4) * invIdle2;
			LeftEar_2.field_78795_f += (Math.cos(dtr2 / 8) / 32 + 0.05) * invIdle2;
			RightEar_1.field_78795_f += (-Math.sin(dtr2 / 8) / 2 + 0.1) * invIdle2;
			RightEar_2.field_78795_f += (Math.cos(dtr2 / 8) / 4 + 0.3) * invIdle2;
			
			// Third use of the same scheme; it only swings the tail in yaw, by at most 0.125 rad.
			int idle3 = (int) bunny.idle3;
			float time3 = (60 - idle3 + clientTick);
			time3 = Math.min(60F, Math.max(0, time3));
			time3 /= 60F;
			float invIdle3 = 0F;
			if(idle3 > 55)
				invIdle3 = (60 - idle3 + clientTick) / 5F;
			else if(idle3 > 5)
				invIdle3 = 1F;
			else if(idle3 > 0)
				invIdle3 = (idle3 - clientTick) / 5F;
			
			float dtr3 = time3 * 75F;
			
			Tail.field_78796_g += (-Math.cos(dtr3 / 4) / 8F) * invIdle3;
		}
		
		// Only the three roots are drawn here; every other part was attached under Body or a leg
		// in the constructor.
		Body.func_78785_a(scale);
		RightLeg.func_78785_a(scale);
		LeftLeg.func_78785_a(scale);
	}
	
	/**
	 * Overwrites all three angles in radians, unlike the += offsets in render; it is called only
	 * from the constructor, so whatever it sets becomes part of the captured rest pose.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	/**
	 * Instance field initializers run before the constructor body, so idle already exists when the
	 * constructor fills and captures it, even though it is declared last.
	 */
	public final ModelState idle = new ModelState();
}
