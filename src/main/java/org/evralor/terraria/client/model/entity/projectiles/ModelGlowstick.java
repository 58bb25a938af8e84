/*
 * Builds a glowstick from two nested boxes under a core renderer that holds no boxes itself. The
 * inner and outer renderers are passed to core.func_78792_a, and only core is drawn at the given
 * scale.
 */
package org.evralor.terraria.client.model.entity.projectiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.ModelBoxF;

public class ModelGlowstick
		extends ModelBase
{
	public final ModelRenderer core, inner, outer;
	
	public ModelGlowstick()
	{
		this.field_78090_t = 16;
		this.field_78089_u = 16;
		
		this.core = new ModelRenderer(this);
		this.core.func_78793_a(0.0F, 20.0F, 0.0F);
		
		this.inner = new ModelRenderer(this);
		this.inner.func_78793_a(0.0F, 0.0F, 0.0F);
		this.core.func_78792_a(this.inner);
		// ModelBoxF is used because sizes such as 1.5 and 7.5 cannot be expressed through
		// ModelBox's integer size parameters.
		this.inner.field_78804_l.add(new ModelBoxF(this.inner, 8, 4, -0.5F, -3.25F, -0.5F, 1.0F, 7.0F, 1.0F, 0.0F, false));
		
		this.outer = new ModelRenderer(this);
		this.outer.func_78793_a(0.0F, 0.0F, 0.0F);
		this.core.func_78792_a(this.outer);
		// This box spans x -0.75 to 0.75 and y -3.5 to 4.0, wrapping the inner box (x -0.5 to 0.5,
		// y -3.25 to 3.75) by 0.25 on every side.
		this.outer.field_78804_l.add(new ModelBoxF(this.outer, 0, 0, -0.75F, -3.5F, -0.75F, 1.5F, 7.5F, 1.5F, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.core.func_78785_a(scale);
	}
}
