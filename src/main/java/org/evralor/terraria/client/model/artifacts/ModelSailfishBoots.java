/*
 * Gives the sailfish boots their own geometry by overriding init, which the parent constructor
 * calls. The override does not call super.init(), so only these parts are built. As shown, it
 * builds the same lower-leg and foot tree, texture origins, mirroring and offsets as the parent.
 */
package org.evralor.terraria.client.model.artifacts;

import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelSailfishBoots
		extends ModelHermesBoots
{
	public ModelSailfishBoots(ResourceLocation texture)
	{
		// The parent constructor stores the texture and then calls the init override below.
		super(texture);
	}

	@Override
	public void init()
	{
		field_78090_t = 128;
		field_78089_u = 64;

		// The lower-leg and foot fields are inherited, so assigning them here replaces what the
		// parent's rendering callers read.
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 122, 0, 2.1F, 0.0F, 0.5F, 1, 1, 2, 0.0F, true));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 112, 0, 2.1F, 1.0F, -0.5F, 1, 1, 2, 0.0F, true));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 108, 57, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.6F, true));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 112, 0, -3.1F, 1.0F, -0.5F, 1, 1, 2, 0.0F, true));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 122, 0, -3.1F, 0.0F, 0.5F, 1, 1, 2, 0.0F, true));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 108, 57, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.6F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 112, 0, 2.1F, 1.0F, -0.5F, 1, 1, 2, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 112, 0, -3.1F, 1.0F, -0.5F, 1, 1, 2, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 122, 0, 2.1F, 0.0F, 0.5F, 1, 1, 2, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 122, 0, -3.1F, 0.0F, 0.5F, 1, 1, 2, 0.0F, false));

		// These are the same unscaled offsets as in the parent: two pixels forward and 6.85 pixels
		// up.
		RightLegLower.field_82908_p = -0.428125F;
		RightLegLower.field_82907_q = 0.125F;

		LeftLegLower.field_82908_p = -0.428125F;
		LeftLegLower.field_82907_q = 0.125F;
	}
}
