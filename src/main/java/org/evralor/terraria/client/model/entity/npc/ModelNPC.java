/*
 * Defines the shared skeleton of a humanoid NPC model: fourteen named parts (a body, a head, and
 * three segments for each arm and each leg), which subclasses create and attach and which the
 * ISkeleton getters expose. The constructor registers the animation set once. On every rotation
 * pass the state machine is reset and then given the current angles and the entity, and its
 * animations reach the parts through the getters. The reset methods zero each part's angles and
 * offsets, one body region at a time.
 */
package org.evralor.terraria.client.model.entity.npc;

import com.zeitheron.hammercore.client.model.ModelSimple;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.client.animators.AnimationStateMachine;
import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.skeleton.IJacketedSkeleton;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;
import org.evralor.terraria.api.client.render.TemporalStorage;
import org.evralor.terraria.client.animations.AnimationIdle;
import org.evralor.terraria.client.animations.AnimationJacket;
import org.evralor.terraria.client.animations.AnimationLook;
import org.evralor.terraria.client.animations.AnimationSit;
import org.evralor.terraria.client.animations.AnimationSneak;
import org.evralor.terraria.client.animations.AnimationWalk;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

public class ModelNPC
		extends ModelSimple<EntityNPC>
		implements ISkeleton
{
	/**
	 * Left null here. Each subclass constructor must assign every one of these parts, because the
	 * reset methods and getters use them without null checks.
	 */
	protected ModelRenderer Body;
	protected ModelRenderer Head;
	protected ModelRenderer RightArmUpper;
	protected ModelRenderer RightArmLower;
	protected ModelRenderer RightHand;
	
	protected ModelRenderer LeftArmUpper;
	protected ModelRenderer LeftArmLower;
	protected ModelRenderer LeftHand;
	
	protected ModelRenderer RightLegUpper;
	protected ModelRenderer RightLegLower;
	protected ModelRenderer RightFoot;
	
	protected ModelRenderer LeftLegUpper;
	protected ModelRenderer LeftLegLower;
	protected ModelRenderer LeftFoot;
	
	/**
	 * Built with this model as its skeleton, so the registered animations work on the parts
	 * returned by the getters below.
	 */
	protected final AnimationStateMachine asm = new AnimationStateMachine(this);
	
	public ModelNPC(int texWidth, int texHeight, ResourceLocation TEXTURE)
	{
		super(texWidth, texHeight, TEXTURE);
		
		asm.addAnimation(new AnimationIdle());
		asm.addAnimation(new AnimationWalk());
		// The check runs inside the superclass constructor but sees the runtime subclass, so a
		// subclass that implements IJacketedSkeleton, such as the arms dealer, also gets the
		// jacket animation. The subclass's part fields are still null at this point.
		if(this instanceof IJacketedSkeleton)
			asm.addAnimation(new AnimationJacket());
		asm.addAnimation(new AnimationLook());
		asm.addAnimation(new AnimationSit(0.375F));
		asm.addAnimation(new AnimationSneak());
	}
	
	private final TemporalStorage storage = new TemporalStorage();
	
	@Override
	public void func_78087_a(float limbs, float sw, float age, float yaw, float pitch, float boom, Entity ent)
	{
		asm.reset();
		// The six motion values are bundled with the client's current partial tick and the entity
		// into one RotationAngles, which the animations read.
		asm.apply(new RotationAngles(limbs, sw, age, yaw, pitch, boom, Minecraft.func_71410_x().func_184121_ak(), ent));
	}
	
	/**
	 * Zeroes the three angles that setRotateAngle writes, plus three more per-part fields. The
	 * rotation point and the boxes are left untouched, so the part falls back to the position its
	 * constructor gave it.
	 */
	private void resetRotations(ModelRenderer mr)
	{
		mr.field_78808_h = 0;
		mr.field_78796_g = 0;
		mr.field_78795_f = 0;
		mr.field_82907_q = 0;
		mr.field_82908_p = 0;
		mr.field_82906_o = 0;
	}
	
	/**
	 * Covers only the fourteen skeleton parts. Extra parts that a subclass adds, such as hair or a
	 * jacket, keep whatever angles they already hold.
	 */
	@Override
	public void resetAnimation()
	{
		resetHead();
		resetBody();
		resetHands();
		resetLegs();
	}
	
	@Override
	public void resetHead()
	{
		resetRotations(Head);
	}
	
	@Override
	public void resetBody()
	{
		resetRotations(Body);
	}
	
	@Override
	public void resetHands()
	{
		// Each segment is zeroed on its own, because a child keeps its own angle, separate from
		// its parent's.
		resetRotations(RightArmUpper);
		resetRotations(RightArmLower);
		resetRotations(RightHand);
		resetRotations(LeftArmUpper);
		resetRotations(LeftArmLower);
		resetRotations(LeftHand);
	}
	
	@Override
	public void resetLegs()
	{
		resetRotations(RightLegUpper);
		resetRotations(RightLegLower);
		resetRotations(RightFoot);
		resetRotations(LeftLegUpper);
		resetRotations(LeftLegLower);
		resetRotations(LeftFoot);
	}
	
	/**
	 * Each getter returns the live part that is rendered, so any angle an animation sets through
	 * it shows in the drawn model.
	 */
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
	public ModelRenderer RightArmUpper()
	{
		return RightArmUpper;
	}
	
	@Override
	public ModelRenderer RightArmLower()
	{
		return RightArmLower;
	}
	
	@Override
	public ModelRenderer RightHand()
	{
		return RightHand;
	}
	
	@Override
	public ModelRenderer LeftArmUpper()
	{
		return LeftArmUpper;
	}
	
	@Override
	public ModelRenderer LeftArmLower()
	{
		return LeftArmLower;
	}
	
	@Override
	public ModelRenderer LeftHand()
	{
		return LeftHand;
	}
	
	@Override
	public ModelRenderer RightLegUpper()
	{
		return RightLegUpper;
	}
	
	@Override
	public ModelRenderer RightLegLower()
	{
		return RightLegLower;
	}
	
	@Override
	public ModelRenderer RightFoot()
	{
		return RightFoot;
	}
	
	@Override
	public ModelRenderer LeftLegUpper()
	{
		return LeftLegUpper;
	}
	
	@Override
	public ModelRenderer LeftLegLower()
	{
		return LeftLegLower;
	}
	
	@Override
	public ModelRenderer LeftFoot()
	{
		return LeftFoot;
	}
	
	/**
	 * Sets only the three angles and leaves the offsets and rotation point as they were. The
	 * angles are in radians; the jacket's 0.0873, for example, is about 5 degrees.
	 */
	protected void setRotateAngle(ModelRenderer part, float x, float y, float z)
	{
		part.field_78795_f = x;
		part.field_78796_g = y;
		part.field_78808_h = z;
	}
}
