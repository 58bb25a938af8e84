/*
 * Builds a small four-part flying insect model and flaps its wings each frame. All four parts are
 * separate roots placed directly in model space and drawn one by one. Render overwrites the wing
 * angles every frame, so nothing accumulates and no saved pose is needed; the body and head never
 * move.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelFirefly extends ModelBase
{
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer WingR;
	private final ModelRenderer WingL;
	
	public ModelFirefly()
	{
		field_78090_t = 16;
		field_78089_u = 16;
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 6, 6, -1.0F, -2.0F, -1.0F, 2, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 6, -1.0F, -2.25F, 0.0F, 2, 1, 2, 0.0F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 22.75F, -1.0F);
		// The head keeps this fixed 10 degree tilt; render never changes it.
		setRotationAngle(Head, 0.1745F, 0.0F, 0.0F);
		Head.field_78804_l.add(new ModelBox(Head, 6, 0, -0.5F, -1.0F, -0.75F, 1, 1, 1, 0.0F, false));
		
		WingR = new ModelRenderer(this);
		WingR.func_78793_a(0.0F, 22.0F, 0.0F);
		setRotationAngle(WingR, 0.2618F, 0.0F, 0.1745F);
		WingR.field_78804_l.add(new ModelBox(WingR, 0, 3, -2.5F, -0.75F, -0.5F, 2, 1, 2, 0.0F, false));
		
		WingL = new ModelRenderer(this);
		WingL.func_78793_a(0.0F, 22.0F, 0.0F);
		setRotationAngle(WingL, 0.2618F, 0.0F, -0.1745F);
		WingL.field_78804_l.add(new ModelBox(WingL, 0, 0, 0.5F, -0.75F, -0.5F, 2, 1, 2, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Triangle wave over a 5 tick period for the wing flap
		float wingTime = (ageInTicks % 5) / 2.5F;
		// The second half of each period is folded back: ageInTicks 3.75 gives 1.5, folded to 0.5,
		// so the x angle is 0.2618 * 0.15 * 1.5, about 0.059 rad. Across 0..1 the x angle runs
		// from about -0.137 to 0.255 rad while yaw rises to 0.05 rad, and z stays at the
		// constructor's 10 degree spread.
		if(wingTime > 1F)
			wingTime = 2F - wingTime;
		setRotationAngle(WingR, 0.2618F * (wingTime - 0.35F) * 1.5F, 0.05F * wingTime, 0.1745F);
		setRotationAngle(WingL, 0.2618F * (wingTime - 0.35F) * 1.5F, 0.05F * wingTime, -0.1745F);
		
		Body.func_78785_a(scale);
		Head.func_78785_a(scale);
		WingR.func_78785_a(scale);
		WingL.func_78785_a(scale);
	}
	
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
