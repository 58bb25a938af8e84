/*
 * Builds a small dragonfly model as a tree of parts under Body: two wings, a head and three leg
 * joints, each wing and leg joint carrying two tilted child parts. The constructor sets the rest
 * pose and records it in idle. Each render restores that pose, adds a slow sway to body, head and
 * legs and a fast opposite flap to the wings, then draws Body, with the entity's own texture when
 * it is an EntityDragonfly.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityDragonfly;
import org.evralor.terraria.common.content.items.consumables.critters.ItemDragonflyCritter;

public class ModelDragonfly
		extends ModelBase
{
	/**
	 * Render time moves only the wing, leg, head and body parts; the numbered cube_r children keep
	 * tilts fixed in the constructor, so a joint's added angle carries both of its children.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer RightWing;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer LeftWing;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Head;
	private final ModelRenderer FrontLeg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer MidLeg;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer RearLeg;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;

	public final ModelState idle = new ModelState();

	public ModelDragonfly()
	{
		field_78090_t = 16;
		field_78089_u = 16;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		// The box spans y -7 to 0 from Body's rotation point, which is why the wing, head and leg
		// joints sit at negative y offsets.
		Body.field_78804_l.add(new ModelBox(Body, 0, 2, -0.5F, -7.0F, -0.5F, 1, 7, 1, 0.0F, false));

		RightWing = new ModelRenderer(this);
		RightWing.func_78793_a(-0.25F, -7.0F, 0.5F);
		Body.func_78792_a(RightWing);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 1.0F, 0.0F);
		RightWing.func_78792_a(cube_r1);
		// The two wing halves get equal and opposite x tilts, ±0.1745, splaying them apart; the
		// left wing repeats the same boxes with the mirror flag true.
		setRotationAngle(cube_r1, -0.1745F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 8, 10, 0.0F, 0.0F, 0.0F, 0, 1, 4, 0.0F, false));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 1.0F, 0.0F);
		RightWing.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.1745F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 6, 10, 0.0F, -1.0F, 0.0F, 0, 1, 5, 0.0F, false));

		LeftWing = new ModelRenderer(this);
		LeftWing.func_78793_a(0.25F, -7.0F, 0.5F);
		Body.func_78792_a(LeftWing);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftWing.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1745F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 8, 10, 0.0F, 0.0F, 0.0F, 0, 1, 4, 0.0F, true));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftWing.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.1745F, 0.0F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 6, 10, 0.0F, -1.0F, 0.0F, 0, 1, 5, 0.0F, true));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -7.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -1.0F, -0.5F, 1, 1, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 4, 0, -1.0F, -1.35F, -0.15F, 1, 1, 1, -0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 4, 0, 0.0F, -1.35F, -0.15F, 1, 1, 1, -0.1F, false));

		FrontLeg = new ModelRenderer(this);
		FrontLeg.func_78793_a(0.0F, -6.25F, -0.5F);
		Body.func_78792_a(FrontLeg);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.25F, -0.25F, 0.0F);
		FrontLeg.func_78792_a(cube_r5);
		// Each leg joint turns its left and right parts by opposite y angles, ±0.4363; the joints
		// differ only in y, -6.25, -5.5 and -4.75, so they sit 0.75 apart.
		setRotationAngle(cube_r5, 0.0F, -0.4363F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 8, 0, -0.25F, -0.5F, -1.75F, 1, 1, 2, -0.25F, true));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-0.25F, -0.25F, 0.0F);
		FrontLeg.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.4363F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 8, 0, -0.75F, -0.5F, -1.75F, 1, 1, 2, -0.25F, false));

		MidLeg = new ModelRenderer(this);
		MidLeg.func_78793_a(0.0F, -5.5F, -0.5F);
		Body.func_78792_a(MidLeg);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.25F, -0.25F, 0.0F);
		MidLeg.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, -0.4363F, 0.0F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 8, 0, -0.25F, -0.5F, -1.75F, 1, 1, 2, -0.25F, true));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.25F, -0.25F, 0.0F);
		MidLeg.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.4363F, 0.0F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 8, 0, -0.75F, -0.5F, -1.75F, 1, 1, 2, -0.25F, false));

		RearLeg = new ModelRenderer(this);
		RearLeg.func_78793_a(0.0F, -4.75F, -0.5F);
		Body.func_78792_a(RearLeg);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.25F, -0.25F, 0.0F);
		RearLeg.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, -0.4363F, 0.0F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 8, 0, -0.25F, -0.5F, -1.75F, 1, 1, 2, -0.25F, true));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-0.25F, -0.25F, 0.0F);
		RearLeg.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.4363F, 0.0F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 8, 0, -0.75F, -0.5F, -1.75F, 1, 1, 2, -0.25F, false));

		// Must run after every part and fixed tilt is set, or the captured pose would lack them.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float frame, float netHeadYaw, float headPitch, float scale)
	{
		// The angles below are added with +=, so the stored pose has to be put back first;
		// otherwise the offsets would pile up from frame to frame.
		idle.restore();

		// Wings use cos(frame) directly and repeat about every 2.09 input units; body, head and
		// legs use frame/16 and repeat about every 33.5.
		frame *= 3;

		double sf16 = Math.sin(frame / 16f);
		double cf16 = Math.cos(frame / 16f);

		// Body x angle swings between 1.46875 and 1.53125; the head adds ±0.0625 and each leg
		// joint ±0.125.
		Body.field_78795_f += sf16 / 32.0 + 1.5;
		Head.field_78795_f += cf16 / 16.0;

		// The wings move opposite ways: at frame 0 the left gets -0.5 and the right +0.5, and when
		// cos is -1 they reach -1.5 and +1.5.
		LeftWing.field_78796_g += Math.cos(frame) / 2.0 - 1.0;
		RightWing.field_78796_g += -Math.cos(frame) / 2.0 + 1.0;

		FrontLeg.field_78795_f += cf16 / 8.0;
		MidLeg.field_78795_f += cf16 / 8.0;
		RearLeg.field_78795_f += cf16 / 8.0;

		// Every other part is a descendant of Body, so Body alone is handed to either render path.
		if(entityIn instanceof EntityDragonfly)
		{
			EntityDragonfly dragonfly = (EntityDragonfly) entityIn;
			ItemDragonflyCritter.EnumDragonfly type = dragonfly.getType();
			RenderHelperTC.renderWithLit(type.texture, scale, Body);
		} else Body.func_78785_a(scale);
	}

	/**
	 * Assigns rather than adds; the constructor uses it for the fixed child tilts that idle
	 * captures.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
