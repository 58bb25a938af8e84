/*
 * Models a pair of boots as two lower-leg parts on a 128 by 64 texture. Each has a foot child made
 * of one main box and four small side boxes. The lower-leg parts carry no boxes; they set the
 * pivot and a fixed render offset for their foot. The constructor stores the texture and then
 * calls the overridable init, so a subclass can swap in its own geometry.
 */
package org.evralor.terraria.client.model.artifacts;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelHermesBoots
		extends ModelBase
{
	public final ResourceLocation texture;

	public ModelRenderer RightLegLower;
	public ModelRenderer LeftLegLower;
	public ModelRenderer RightFoot;
	public ModelRenderer LeftFoot;

	public ModelHermesBoots(ResourceLocation texture)
	{
		this.texture = texture;
		// init is overridable and runs from here, so an override runs before any field
		// initialisers of the subclass.
		init();
	}

	public void init()
	{
		field_78090_t = 128;
		field_78089_u = 64;

		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		// The right foot's boxes are mirrored and the left foot's are not, so the same texture
		// area faces the correct way on each side.
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 122, 0, 2.1F, 0.0F, 0.5F, 1, 1, 2, 0.0F, true));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 112, 0, 2.1F, 1.0F, -0.5F, 1, 1, 2, 0.0F, true));
		// The 4x2x4 main box is inflated by 0.6, so it spans about x -2.6 to 2.6.
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 108, 57, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.6F, true));
		// The small boxes sit at x 2.1 to 3.1 and x -3.1 to -2.1, just outside the main box on
		// each side.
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

		// These offsets are applied as an unscaled translation, where one pixel is 0.0625 at the
		// usual scale, so 0.125 is two pixels forward and -0.428125 is 6.85 pixels up.
		RightLegLower.field_82908_p = -0.428125F;
		RightLegLower.field_82907_q = 0.125F;

		LeftLegLower.field_82908_p = -0.428125F;
		LeftLegLower.field_82907_q = 0.125F;
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
