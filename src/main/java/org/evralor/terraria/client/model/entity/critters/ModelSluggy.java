/*
 * Builds a small block model of a slug-like critter as one chain of parts, running from Foot
 * through Body, Neck and Head to two antennae that each carry an eye, and animates it at render
 * time. The constructor creates every part, links each one to its parent, and registers the
 * finished model with the idle ModelState. Each render call first restores that state and adds
 * sine and cosine offsets driven by the frame argument. It then passes the scale to Foot alone, so
 * the other parts are reached through the parent links.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelState;

public class ModelSluggy
		extends ModelBase
{
	/**
	 * Root of the part chain and the only part the render method calls func_78785_a on.
	 */
	private final ModelRenderer Foot;
	private final ModelRenderer Body;
	private final ModelRenderer Neck;
	private final ModelRenderer Head;
	private final ModelRenderer RightAntenna;
	private final ModelRenderer RightEye;
	private final ModelRenderer LeftAntenna;
	private final ModelRenderer LeftEye;
	
	public final ModelState idle = new ModelState();
	
	public ModelSluggy()
	{
		field_78090_t = 32;
		field_78089_u = 16;
		
		Foot = new ModelRenderer(this);
		Foot.func_78793_a(0.0F, 24.0F, 0.0F);
		Foot.field_78804_l.add(new ModelBox(Foot, 0, 10, -1.5F, -1.0F, -2.0F, 3, 1, 5, 0.0F, false));
		Foot.field_78804_l.add(new ModelBox(Foot, 0, 8, -1.0F, -1.0F, 3.0F, 2, 1, 1, 0.0F, false));
		Foot.field_78804_l.add(new ModelBox(Foot, 6, 8, -1.0F, -1.0F, -3.0F, 2, 1, 1, 0.0F, false));
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -1.0F, -1.0F);
		Foot.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 16, 10, -1.5F, -1.0F, -2.0F, 3, 1, 5, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 6, -1.0F, -1.0F, 3.0F, 2, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 6, 6, -1.0F, -1.0F, -3.0F, 2, 1, 1, 0.0F, false));
		
		Neck = new ModelRenderer(this);
		Neck.func_78793_a(0.0F, -1.0F, -1.0F);
		Body.func_78792_a(Neck);
		Neck.field_78804_l.add(new ModelBox(Neck, 18, 5, -1.5F, -1.0F, -2.0F, 3, 1, 4, 0.0F, false));
		Neck.field_78804_l.add(new ModelBox(Neck, 0, 4, -1.0F, -1.0F, 2.0F, 2, 1, 1, 0.0F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -1.0F, 1.0F);
		Neck.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 20, 1, -1.5F, -1.0F, -2.0F, 3, 1, 3, 0.0F, false));
		
		RightAntenna = new ModelRenderer(this);
		RightAntenna.func_78793_a(-1.0F, -1.0F, 0.0F);
		Head.func_78792_a(RightAntenna);
		RightAntenna.field_78804_l.add(new ModelBox(RightAntenna, 0, 0, -0.5F, -3.0F, -1.0F, 1, 3, 1, 0.0F, false));
		
		RightEye = new ModelRenderer(this);
		RightEye.func_78793_a(0.0F, -3.0F, 0.0F);
		RightAntenna.func_78792_a(RightEye);
		RightEye.field_78804_l.add(new ModelBox(RightEye, 6, 4, -0.5F, -0.5F, -1.0F, 1, 1, 1, 0.25F, false));
		
		LeftAntenna = new ModelRenderer(this);
		LeftAntenna.func_78793_a(1.0F, -1.0F, 0.0F);
		Head.func_78792_a(LeftAntenna);
		LeftAntenna.field_78804_l.add(new ModelBox(LeftAntenna, 4, 0, -0.5F, -3.0F, -1.0F, 1, 3, 1, 0.0F, false));
		
		LeftEye = new ModelRenderer(this);
		LeftEye.func_78793_a(0.0F, -3.0F, 0.0F);
		LeftAntenna.func_78792_a(LeftEye);
		LeftEye.field_78804_l.add(new ModelBox(LeftEye, 10, 4, -0.5F, -0.5F, -1.0F, 1, 1, 1, 0.25F, false));
		
		// Runs last, once all eight parts exist and are linked to their parents.
		idle.addAll(this).capture();
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float frame, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every wave below uses the scaled frame divided by 16, so one full cycle takes about 1.68
		// input units; for an input of 0.5 the angle is 30 / 16 = 1.875, whose sine is about
		// 0.954.
		frame *= 60F;
		idle.restore();
		
		// Wobble the body segments and sway the antennae from the captured idle pose
		Body.field_82907_q += Math.sin(frame / 16F) / 16D / 4D;
		// Neck follows cosine, a quarter cycle off Body, at half of Body's 1/64 amplitude, and
		// Head uses negated sine to move against Body; with sine 0.954, Body gains about 0.0149
		// and Head loses about 0.0075.
		Neck.field_82907_q += Math.cos(frame / 16F) / 32D / 4D;
		Head.field_82907_q += -Math.sin(frame / 16F) / 32D / 4D;
		// Both antennae share one phase, and the fixed 0.2 keeps each added value between 0.075
		// and 0.325, so it never drops below zero; the eyes they carry follow cosine instead.
		RightAntenna.field_78795_f += Math.sin(frame / 16F) / 8D + 0.2;
		RightEye.field_78795_f += Math.cos(frame / 16F) / 8D;
		LeftAntenna.field_78795_f += Math.sin(frame / 16F) / 8D + 0.2;
		LeftEye.field_78795_f += Math.cos(frame / 16F) / 8D;
		
		Foot.func_78785_a(scale);
	}
	
	
	/**
	 * Overwrites all three values on the given part rather than adding to them as the render
	 * method does.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
