/*
 * Builds a jointed armor model on the usual chain: Root, then Pelvis, then Body, with the head and
 * arms under Body and the legs under Pelvis. Only some joints get boxes. The head carries four
 * extra pieces, the arms stop at the upper segment, and the feet are taller, more inflated boxes.
 * No visibility override is added, so the base class alone decides which parts show.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelMiningArmor
		extends ModelTCArmor
{
	public ModelMiningArmor()
	{
		// The left boot at v=57 is 3 tall and 4 deep, so its texture spans 4+3=7 rows and ends
		// exactly at row 64, the height passed here.
		super(128, 64, InfoTC.tx("armor/mining.png"));
		enableLit();
	}

	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// As in the other models, Body lands at 12 and Head at 0 after two -12 steps from this
		// pivot at 24.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);

		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0,
				-4.0F, -12.0F, -2.0F, // x y z
				8, 12, 4, // w h d
				0.5F, false
		));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0,
				-4.0F, -8.0F, -4.0F,
				8, 8, 8,
				0.5F, false
		));
		// This 6x1x6 cap sits on top of the head at y -9..-8. With 0.5 inflation it reaches -9.5,
		// beyond the head shell's top at -8.5.
		Head.field_78804_l.add(new ModelBox(Head, 56, 0,
				-3.0F, -9.0F, -3.0F,
				6, 1, 6,
				0.5F, false
		));
		// This 2x2x2 block at z -5..-3, inflated to -5.25, and the uninflated plate that follows
		// at -5.5..-4.5 both span x -1..1 and project past the head's inflated front at -4.5.
		Head.field_78804_l.add(new ModelBox(Head, 74, 0,
				-1.0F, -8.75F, -5.0F,
				2, 2, 2,
				0.25F, false
		));
		Head.field_78804_l.add(new ModelBox(Head, 56, 0,
				-1.0F, -8.75F, -5.5F,
				2, 2, 1,
				0.0F, false
		));
		// The back plate lies at z 4..5, just behind the head's rear face at 4, and is 6 wide and
		// 5 tall.
		Head.field_78804_l.add(new ModelBox(Head, 56, 7,
				-3.0F, -7.0F, 4.0F,
				6, 5, 1,
				0.5F, false
		));

		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28,
				-2.0F, -2.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		// No boxes go on the lower arm or hand, so nothing is drawn below the upper arm. The
		// joints are still created and chained.
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37,
				-2.0F, -2.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);

		RightLegUpper = new ModelRenderer(this);
		// The leg pivots are 24-12=12, with the upper box at 12..17, the knee at 17 and the ankle
		// at 22.
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46,
				-2.0F, 0.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		this.setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46,
				-2.0F, 0.0F, 0.0F,
				4, 5, 4,
				0.5F, false
		));

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		// The boot straddles the ankle pivot: y -1.5..1.5 around 22 gives 20.5..23.5. The 0.75
		// inflation stretches this to 19.75..24.25, overlapping the lower leg and dipping 0.25
		// below Root's 24.
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49,
				-2.0F, -1.5F, -2.0F,
				4, 3, 4,
				0.75F, false
		));

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55,
				-2.0F, 0.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55,
				-2.0F, 0.0F, 0.0F,
				4, 5, 4,
				0.5F, false
		));

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		// Uses v=57 rather than the 58 used for a 2-tall foot, because this 7-row layout must end
		// by row 64.
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 57,
				-2.0F, -1.5F, -2.0F,
				4, 3, 4,
				0.75F, false
		));
	}
}
