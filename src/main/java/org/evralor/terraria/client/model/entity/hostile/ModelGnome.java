/*
 * Builds and animates a small walking hostile mob from a part tree rooted at Root, with Body, Head
 * and the arms in one branch and the two legs beside it. The constructor records the finished pose
 * in idle. Each render restores that pose and turns Head by netHeadYaw. It then works out how much
 * walk and jump motion to blend, sets query.anim_time from ageInTicks, and calls gnomeWalk and
 * gnomeJump, which both add onto the same part angles. The walk weight comes from limb swing, and
 * the jump weight from flyMult for an EntityGnome whose field_70160_al is true; the two weights
 * never sum past 1.
 */
package org.evralor.terraria.client.model.entity.hostile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.hostile.EntityGnome;

public class ModelGnome
		extends ModelBase
{
	private final ModelRenderer Root;
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;
	
	/**
	 * Snapshot of the constructor pose. Render restores it first, so the += offsets in gnomeWalk
	 * and gnomeJump do not build up across frames.
	 */
	public final ModelState idle = new ModelState();
	/**
	 * Only anim_time is used here, and render sets it fresh on every call.
	 */
	public final AnimationQuery<?> query = new AnimationQuery<>();
	
	public ModelGnome()
	{
		field_78090_t = 64;
		field_78089_u = 32;
		
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -6.0F, 0.0F);
		Root.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 0, 7, -3.0F, -8.0F, -1.5F, 6, 8, 3, 0.0F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -8.0F, 0.0F);
		Body.func_78792_a(Head);
		// Head carries ten boxes stacked up to -18 above its pivot, so the single Head rotation
		// turns all of them together.
		Head.field_78804_l.add(new ModelBox(Head, 18, 8, -3.0F, -4.0F, -3.0F, 6, 4, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 42, 4, -2.5F, -9.0F, -3.0F, 5, 3, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3.0F, -6.0F, -3.0F, 6, 1, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 46, 13, -2.0F, -12.0F, -2.0F, 4, 3, 5, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 48, 27, -1.0F, -16.0F, 0.0F, 2, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 50, 21, -1.5F, -14.0F, -1.0F, 3, 2, 4, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 27, -1.0F, -17.0F, 1.0F, 2, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 60, 30, -0.5F, -18.0F, 2.0F, 1, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 17, 0, -3.5F, -5.0F, -3.5F, 7, 1, 7, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 18, 12, -1.0F, -2.0F, -4.0F, 2, 1, 1, 0.0F, false));
		
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-4.0F, -7.0F, 0.0F);
		Body.func_78792_a(RightArm);
		RightArm.field_78804_l.add(new ModelBox(RightArm, 28, 21, -1.0F, -1.0F, -1.5F, 2, 8, 3, 0.0F, false));
		
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(4.0F, -7.0F, 0.0F);
		Body.func_78792_a(LeftArm);
		LeftArm.field_78804_l.add(new ModelBox(LeftArm, 38, 21, -1.0F, -1.0F, -1.5F, 2, 8, 3, 0.0F, false));
		
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.5F, -6.0F, 0.0F);
		Root.func_78792_a(RightLeg);
		RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 18, -1.5F, 0.0F, -1.5F, 3, 4, 3, 0.0F, false));
		RightLeg.field_78804_l.add(new ModelBox(RightLeg, 12, 18, -1.5F, 4.0F, -3.5F, 3, 2, 5, 0.0F, false));
		
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.5F, -6.0F, 0.0F);
		Root.func_78792_a(LeftLeg);
		LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 25, -1.5F, 0.0F, -1.5F, 3, 4, 3, 0.0F, false));
		LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 12, 25, -1.5F, 4.0F, -3.5F, 3, 2, 5, 0.0F, false));
		
		// This must follow the creation of every part, so that all parts are in the captured pose.
		idle.addAll(this).capture();
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		idle.restore();
		
		this.Head.field_78796_g += netHeadYaw * 0.017453292F;
		
		// Scales limb swing by 1.2 and caps it at 1: 0.5 gives 0.6, and 0.9 gives 1.0.
		float walkMultiplier = Math.min(limbSwingAmount * 1.2F, 1F);
		float jumpMultiplier = 0F;
		
		// For any other entity, or when field_70160_al is false, jumpMultiplier stays 0 and
		// gnomeJump adds nothing.
		if(entityIn instanceof EntityGnome && entityIn.field_70160_al)
		{
			EntityGnome gnome = (EntityGnome) entityIn;
			
			jumpMultiplier = gnome.flyMult;
			// Keeps the two weights from summing past 1: a flyMult of 0.7 with a walk weight of
			// 0.6 gives a walk weight of 0.3, for a total of 1.0.
			walkMultiplier = Math.min(1 - jumpMultiplier, walkMultiplier);
		}
		
		// With ten ticks per unit, the anim_time * 360 phase repeats every 10 ticks and the
		// anim_time * 720 phase every 5 ticks.
		this.query.anim_time = ageInTicks / 10F;
		
		// Both calls only add to angles, so their order does not change the result, but both must
		// come after the restore.
		gnomeWalk(walkMultiplier);
		gnomeJump(jumpMultiplier);
		
		float escale = 0.6F;
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179147_l();
		GlStateManager.func_179109_b(escale, escale + 0F, escale);
		GlStateManager.func_179109_b(-escale, -escale, -escale);
		
		this.Root.func_78785_a(scale);
		
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Swings each leg by up to 45 against the arm on the same side: LeftLeg and RightArm share
	 * -sin, while RightLeg and LeftArm share +sin. The head nod, arm roll, body pitch and Root bob
	 * use the double-speed phase, giving two bobs per stride. All amounts are degrees scaled by
	 * mult, so a mult of 0 leaves the pose unchanged.
	 */
	public void gnomeWalk(float mult)
	{
		mult *= 0.017453292F;
		
		LeftLeg.field_78795_f += -DegreeMath.sin(query.anim_time * 180 * 2) * 45 * mult;
		RightArm.field_78795_f += -DegreeMath.sin(query.anim_time * 180 * 2) * 45 * mult;
		RightArm.field_78808_h += (5 - DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
		Head.field_78795_f += DegreeMath.sin(query.anim_time * 180 * 4) * 5 * mult;
		RightLeg.field_78795_f += DegreeMath.sin(query.anim_time * 180 * 2) * 45 * mult;
		LeftArm.field_78795_f += DegreeMath.sin(query.anim_time * 180 * 2) * 45 * mult;
		LeftArm.field_78808_h += (-5 + DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
		// This ranges from 0 to 4 before conversion; with mult 1, the converted range is about 0
		// to 0.07.
		Root.field_82908_p += (2 - DegreeMath.cos(query.anim_time * 180 * 4) * 2) * mult;
		Body.field_78795_f += (-5 + DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
	}
	
	/**
	 * Holds the arms out with a roll of 45 on each side, plus a small double-speed wobble on the
	 * arms, head and body. The legs keep the same 45 swing as in walking, at the single-speed
	 * phase.
	 */
	public void gnomeJump(float mult)
	{
		mult *= 0.017453292F;
		
		RightArm.field_78795_f += -DegreeMath.sin(query.anim_time * 180 * 4) * 2.5 * mult;
		RightArm.field_78796_g += -DegreeMath.cos(query.anim_time * 180 * 4) * 2.5 * mult;
		RightArm.field_78808_h += (45 + DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		Head.field_78795_f += DegreeMath.sin(query.anim_time * 180 * 4) * 2.5 * mult;
		LeftArm.field_78795_f += DegreeMath.sin(query.anim_time * 180 * 4) * 2.5 * mult;
		LeftArm.field_78796_g += DegreeMath.cos(query.anim_time * 180 * 4) * 2.5 * mult;
		LeftArm.field_78808_h += (-45 - DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		Body.field_78795_f += DegreeMath.cos(query.anim_time * 180 * 4) * 2.5 * mult;
		RightLeg.field_78795_f += DegreeMath.sin(query.anim_time * 180 * 2) * 45 * mult;
		LeftLeg.field_78795_f += -DegreeMath.sin(query.anim_time * 180 * 2) * 45 * mult;
	}
}
