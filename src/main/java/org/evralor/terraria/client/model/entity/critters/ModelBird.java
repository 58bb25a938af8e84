/*
 * Renders a small bird critter by choosing one of three fixed part layouts and posing it each
 * frame. The render method works out a bird type, either from the entity itself or, for any other
 * entity, from its UUID. The type's modelPointer then selects a layout from the static birdModels
 * array, so every bird of that type shares one set of parts. Each layout first restores the pose
 * captured at construction; render then adds flight, idle sway, head yaw and, for real birds, an
 * idle1-driven pose, and draws the result with the type's texture. Because the parts are shared
 * static objects, this restore-then-add order must hold on every call.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBird;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBirdCritter;

public class ModelBird
		extends ModelBase
{
	/**
	 * Indexed by EnumBird.modelPointer; the static block below builds the layouts once, and every
	 * render call shares them.
	 */
	private static final IBirdModel[] birdModels = new IBirdModel[4];
	
	static
	{
		birdModels[0] = new Bird1();
		birdModels[1] = new Bird2();
		birdModels[2] = new Bird3();
	}
	
	/**
	 * Blends two animations by limbSwingAmount: flyMult weights the flapping wings, swung legs and
	 * fast bob, and idleMult weights a slow sway. The two sum to 1 until the idle1 pose reduces
	 * idleMult.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		EntityBird birb = null;
		
		ItemBirdCritter.EnumBird type;
		
		// Only an EntityBird sets birb; for anything else it stays null and the idle1 pose is
		// skipped. For those entities the long product can overflow, and the int cast can give a
		// negative value, so floorMod is what keeps idx within 0..count-1; e.g. with 5 types, an
		// int of -7 maps to 3.
		if(entityIn instanceof EntityBird)
			type = (birb = (EntityBird) entityIn).getType();
		else
		{
			// Non-bird entities pick a stable bird type derived from their UUID
			int idx = Math.floorMod((int) Math.abs(entityIn.func_110124_au().getLeastSignificantBits() * entityIn.func_110124_au().getMostSignificantBits()), ItemBirdCritter.EnumBird.values().length);
			type = ItemBirdCritter.EnumBird.values()[idx];
		}
		
		IBirdModel model = birdModels[type.modelPointer];
		// Every angle change below uses +=, so the shared parts must first return to their built
		// pose, or offsets would pile up across frames and entities.
		model.restore();
		
		ModelRenderer Body = model.Body();
		ModelRenderer Head = model.Head();
		ModelRenderer LeftWing = model.LeftWing();
		ModelRenderer RightWing = model.RightWing();
		ModelRenderer Tail = model.Tail();
		
		// E.g. limbSwingAmount 0.5 gives flyMult 0.6 and idleMult 0.4; any value from about 0.834
		// up gives full flight and no sway.
		float flyMult = Math.min(limbSwingAmount * 1.2F, 1F);
		float idleMult = 1 - flyMult;
		
		if(birb != null)
		{
			// The fraction of the current tick, used to smooth the whole-tick idle1 count.
			float partialTick = ageInTicks % 1;
			int idle1 = (int) birb.idle1;
			float phase = Math.min(60, Math.max(0, 60 - idle1 + partialTick)) / 60F;
			
			float mult = 0;
			// mult eases the pose in while idle1 is 59..56, holds it at 1 from 55 down to 6, eases
			// it out from 5 to 1, and is 0 at 0 or below. E.g. idle1 58 with partialTick 0.5 gives
			// 2.5 / 5 = 0.5.
			if(idle1 > 55) mult = (60 - idle1 + partialTick) / 5F;
			else if(idle1 > 5) mult = 1;
			else if(idle1 > 0) mult = ((idle1 - partialTick) / 5F);
			
			// The slow sway gives way in proportion, so at mult 1 only the flight motion and this
			// pose remain.
			idleMult *= 1F - mult;
			
			// frame spans 0..150 as phase goes from 0 to 1. Body, head and tail tilt by fixed
			// offsets of 0.2, 1 and 0.3 radians plus small waves, all scaled by mult.
			float frame = phase * 150F;
			Body.field_78795_f += (Math.sin(frame / 16F) / 64D + 0.2D) * mult;
			Head.field_78795_f += (Math.cos(frame / 4F) / 32D + 1D) * mult;
			Tail.field_78795_f += (Math.cos(frame / 16F) / 64D + 0.3D) * mult;
		}
		
		// Flight runs at three times the tick rate; with frame / 2, one flap cycle takes about 4.2
		// ticks.
		float frame = ageInTicks * 3F;
		
		// At full flight the legs swing between about 0.469 and 0.531 radians.
		double legSwing = (Math.cos(frame / 2F) / 32D + 0.5D) * flyMult;
		
		Body.field_78795_f += Math.sin(frame / 2F) / 64D * flyMult;
		Head.field_78795_f += Math.cos(frame / 2F) / 32D * flyMult;
		Tail.field_78795_f += (Math.cos(frame / 2F) / 64D + 0.5D) * flyMult;
		
		// In every layout the legs are top-level parts rather than children of Body, so they need
		// this offset separately.
		ModelRenderer leftLegRenderer = model.LeftLeg();
		leftLegRenderer.field_78795_f += legSwing;
		ModelRenderer rightLegRenderer = model.RightLeg();
		rightLegRenderer.field_78795_f += legSwing;
		
		// The wing Z angles mirror each other: the left one ranges over -2..0 radians and the
		// right one over 0..2, times flyMult, so at flyMult 0 the wings keep their built pose.
		LeftWing.field_78808_h += (Math.sin(frame / 2F) - 1) * flyMult;
		RightWing.field_78808_h += ((-Math.sin(frame / 2F)) + 1) * flyMult;
		
		// The sway runs at half the flight rate and divides by 16, so one cycle takes about 67
		// ticks.
		float idleFrame = ageInTicks * 1.5F;
		
		Body.field_78795_f += Math.sin(idleFrame / 16F) / 64D * idleMult;
		Head.field_78795_f += Math.cos(idleFrame / 16F) / 32D * idleMult;
		Tail.field_78795_f += Math.cos(idleFrame / 16F) / 64D * idleMult;
		
		// netHeadYaw is in degrees and the factor is pi / 180, so 90 degrees turns the head about
		// 1.571 radians around Y.
		Head.field_78796_g += netHeadYaw * 0.017453292F;
		
		model.render(scale, type.texture);
	}
	
	/**
	 * Lets render pose any of the three layouts through the same seven parts.
	 */
	interface IBirdModel
	{
		void restore();
		
		ModelRenderer Body();
		
		ModelRenderer Head();
		
		ModelRenderer RightWing();
		
		ModelRenderer LeftWing();
		
		ModelRenderer RightLeg();
		
		ModelRenderer LeftLeg();
		
		ModelRenderer Tail();
		
		/**
		 * Only Body and the two legs are passed; each constructor adds the head, tail and wings to
		 * Body instead.
		 */
		default void render(float scale, MaterialTexture tex)
		{
			RenderHelperTC.renderWithLit(tex, scale, Body(), RightLeg(), LeftLeg());
		}
		
		/**
		 * Overwrites all three angles, unlike the += offsets in render; the constructors use it to
		 * set the built tilts.
		 */
		default void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
	
	/**
	 * A layout with a level body: a 3x3x4 body box, a 3-long tail box tilted -0.6981 radians and
	 * 3-long wings.
	 */
	static class Bird1
			extends ModelBase
			implements IBirdModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Tail;
		private final ModelRenderer LeftWing;
		private final ModelRenderer RightWing;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		
		/**
		 * Holds the built pose that restore returns to; the end of the constructor fills it.
		 */
		public final ModelState idle = new ModelState();
		
		public Bird1()
		{
			// The texture sheet is 32 by 16 texels, and every box's UV offset below lies within
			// it.
			field_78090_t = 32;
			field_78089_u = 16;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 23.0F, 0.25F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 9, -1.5F, -3.0F, -2.75F, 3, 3, 4, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -2.0F, -1.75F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 22, 13, -0.5F, -2.25F, -4.0F, 1, 1, 2, 0.0F, false));
			
			// The cube_r parts only give one box a fixed tilt; IBirdModel does not expose them, so
			// render never adds to their angles directly.
			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -1.0F, -1.0F);
			Head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.6981F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 14, 10, -1.0F, -2.0F, -1.0F, 2, 4, 2, 0.0F, false));
			
			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, -3.0F, 1.25F);
			Body.func_78792_a(Tail);
			
			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			Tail.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.6981F, 0.0F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 22, 0, -1.0F, 0.0F, 0.0F, 2, 1, 3, 0.0F, false));
			
			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.5F, -2.75F, -2.0F);
			Body.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 4, 0.0F, 0.0F, 0.0F, 1, 2, 3, 0.0F, false));
			
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.5F, -2.75F, -2.0F);
			Body.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 8, 4, -1.0F, 0.0F, 0.0F, 1, 2, 3, 0.0F, false));
			
			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-0.75F, 23.0F, 0.25F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 0, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.0F, false));
			
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(0.75F, 23.0F, 0.25F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 2, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.0F, false));
			
			// Must run after every part and angle is set, because restore can only bring back what
			// was captured here.
			idle.addAll(this).capture();
		}
		
		@Override
		public void restore()
		{
			idle.restore();
		}
		
		@Override
		public ModelRenderer Body()
		{
			return Body;
		}
		
		@Override
		public ModelRenderer Head()
		{
			return Head;
		}
		
		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}
		
		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}
		
		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}
		
		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}
		
		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}
	
	/**
	 * A layout with a longer 3x3x5 body pitched -0.3491 radians, the head pitched by the opposite
	 * amount, a 5-long tail box and 4-long wings.
	 */
	static class Bird2
			extends ModelBase
			implements IBirdModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Tail;
		private final ModelRenderer LeftWing;
		private final ModelRenderer RightWing;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		
		public final ModelState idle = new ModelState();
		
		public Bird2()
		{
			field_78090_t = 32;
			field_78089_u = 16;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 23.0F, 0.25F);
			// This tilt is part of the captured pose, so render's offsets add to -0.3491 rather
			// than to 0.
			setRotationAngle(Body, -0.3491F, 0.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 8, -1.5F, -3.0F, -3.25F, 3, 3, 5, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -2.0F, -2.25F);
			Body.func_78792_a(Head);
			setRotationAngle(Head, 0.3491F, 0.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 24, 13, -0.5F, -2.25F, -4.0F, 1, 1, 2, 0.0F, false));
			
			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -3.15F, -1.45F);
			Head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -1.0908F, 0.0F, 0.0F);
			// The negative inflate of -0.2 shrinks this box on every side.
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 4, 0, -1.0F, -0.75F, -0.25F, 2, 1, 1, -0.2F, false));
			
			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, -1.0F, -1.0F);
			Head.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.6981F, 0.0F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 16, 10, -1.0F, -2.0F, -1.0F, 2, 4, 2, 0.0F, false));
			
			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, -3.0F, 1.75F);
			Body.func_78792_a(Tail);
			// The tail pitch of 0.4363 plus its child's -0.6981 leaves the tail box about -0.2618
			// radians from Body.
			setRotationAngle(Tail, 0.4363F, 0.0F, 0.0F);
			
			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			Tail.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.6981F, 0.0F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 18, 0, -1.0F, 0.0F, 0.0F, 2, 1, 5, 0.0F, false));
			
			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.5F, -2.75F, -2.5F);
			Body.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 2, 0.0F, 0.0F, 0.0F, 1, 2, 4, 0.0F, false));
			
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.5F, -2.75F, -2.5F);
			Body.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 10, 2, -1.0F, 0.0F, 0.0F, 1, 2, 4, 0.0F, false));
			
			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-0.75F, 23.0F, 0.25F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 0, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.0F, false));
			
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(0.75F, 23.0F, 0.25F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 2, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.0F, false));
			
			// Captures the tilted Body, Head and Tail as the rest pose.
			idle.addAll(this).capture();
		}
		
		@Override
		public void restore()
		{
			idle.restore();
		}
		
		@Override
		public ModelRenderer Body()
		{
			return Body;
		}
		
		@Override
		public ModelRenderer Head()
		{
			return Head;
		}
		
		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}
		
		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}
		
		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}
		
		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}
		
		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}
	
	/**
	 * A layout with Bird1's body size but pitched -0.2618 radians, a head pitched 0.3491, two
	 * extra small head boxes and a 4-long tail box tilted -0.2618.
	 */
	static class Bird3
			extends ModelBase
			implements IBirdModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Tail;
		private final ModelRenderer LeftWing;
		private final ModelRenderer RightWing;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		
		public final ModelState idle = new ModelState();
		
		public Bird3()
		{
			field_78090_t = 32;
			field_78089_u = 16;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 23.0F, 0.25F);
			setRotationAngle(Body, -0.2618F, 0.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 9, -1.5F, -3.0F, -2.75F, 3, 3, 4, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -2.0F, -1.75F);
			Body.func_78792_a(Head);
			setRotationAngle(Head, 0.3491F, 0.0F, 0.0F);
			Head.field_78804_l.add(new ModelBox(Head, 22, 13, -0.5F, -2.25F, -3.5F, 1, 1, 2, 0.0F, false));
			
			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -3.0F, -1.5F);
			Head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -1.0908F, 0.0F, 0.0F);
			// Both extra head boxes share the pivot (0, -3, -1.5) but differ in tilt, -1.0908
			// versus -0.6545 radians; this box is also shrunk by 0.25.
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 28, 10, -0.5F, -2.25F, -0.25F, 1, 2, 1, -0.25F, false));
			
			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, -3.0F, -1.5F);
			Head.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.6545F, 0.0F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 28, 13, -0.5F, -1.0F, 0.0F, 1, 2, 1, 0.0F, false));
			
			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, -1.0F, -1.0F);
			Head.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.6981F, 0.0F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 14, 10, -1.0F, -2.0F, -1.0F, 2, 4, 2, 0.0F, false));
			
			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, -3.0F, 1.25F);
			Body.func_78792_a(Tail);
			
			ModelRenderer cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			Tail.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.2618F, 0.0F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 20, 0, -1.0F, 0.0F, 0.0F, 2, 1, 4, 0.0F, false));
			
			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.5F, -2.75F, -2.0F);
			Body.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 4, 0.0F, 0.0F, 0.0F, 1, 2, 3, 0.0F, false));
			
			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.5F, -2.75F, -2.0F);
			Body.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 8, 4, -1.0F, 0.0F, 0.0F, 1, 2, 3, 0.0F, false));
			
			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-0.75F, 23.0F, 0.25F);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 0, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.0F, false));
			
			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(0.75F, 23.0F, 0.25F);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 2, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.0F, false));
			
			// The same rule as the other layouts applies: this capture must stay the last step.
			idle.addAll(this).capture();
		}
		
		@Override
		public void restore()
		{
			idle.restore();
		}
		
		@Override
		public ModelRenderer Body()
		{
			return Body;
		}
		
		@Override
		public ModelRenderer Head()
		{
			return Head;
		}
		
		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}
		
		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}
		
		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}
		
		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}
		
		/**
		 * cube_r4 is added under Tail, and render adds its tail pitch to this parent part.
		 */
		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}
}
