/*
 * Builds a yoyo from two renderers of the project's own ModelRenderer type: a hub named string and
 * the side plates named Yoyo. Both share one pivot and one fixed rotation, and they get the same
 * spin value each frame. The entity-driven render tints only the hub from the EntityYoyo's type
 * and string colour, then resets to white for the plates; both parts are drawn through
 * RenderHelperTC.renderWithLit with the type's MaterialTexture. The second render method draws
 * from a texture the caller supplies and then resets both scale fields.
 */
package org.evralor.terraria.client.model.entity.projectiles;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;

public class ModelYoyo
		extends ModelBase
{
	private final ModelRenderer string;
	private final ModelRenderer Yoyo;
	
	public ModelYoyo()
	{
		field_78090_t = 64;
		field_78089_u = 32;
		
		string = new ModelRenderer(this);
		string.func_78793_a(0.0F, 19.5F, -0.5F);
		// Both renderers get this same 1.5708 value and the same pivot offsets, so writing the
		// same field_78795_f value to each keeps the hub and the plates aligned.
		string.field_78808_h = 1.5708F;
		string.field_78804_l.add(new ModelBox(string, 20, 7, -2.0F, -3.0F, 3.0F, 4, 6, 1, 0.0F, false));
		// The hub's central 4x8x6 box spans z -3 to 3, capped by the 4x6x1 boxes at z 3 to 4 and z
		// -4 to -3.
		string.field_78804_l.add(new ModelBox(string, 0, 0, -2.0F, -4.0F, -3.0F, 4, 8, 6, 0.0F, false));
		string.field_78804_l.add(new ModelBox(string, 20, 0, -2.0F, -3.0F, -4.0F, 4, 6, 1, 0.0F, false));
		
		Yoyo = new ModelRenderer(this);
		Yoyo.func_78793_a(0.0F, 19.5F, -0.5F);
		Yoyo.field_78808_h = 1.5708F;
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 0, 0, 1.5F, 3.0F, -4.0F, 1, 1, 1, 0.0F, false));
		// These edge strips start at x -2.51 and 1.51, 0.01 off the side plates' -2.5 and 1.5, so
		// their faces do not coincide with the plates' faces.
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 36, 0, -2.51F, -3.0F, -4.5F, 1, 6, 2, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 42, 0, 1.51F, -3.0F, -4.5F, 1, 6, 2, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 30, 0, 1.51F, -3.0F, 2.5F, 1, 6, 2, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 28, 12, -2.51F, -3.0F, 2.5F, 1, 6, 2, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 14, 0, -2.5F, -4.0F, 3.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 0, 4, -2.5F, -4.0F, -4.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 0, 14, -2.5F, -4.5F, -3.0F, 1, 9, 6, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 12, 14, -2.5F, 3.0F, 3.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 0, 2, -2.5F, 3.0F, -4.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 14, 2, 1.5F, -4.0F, 3.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 0, 14, 1.5F, -4.0F, -4.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 14, 14, 1.5F, -4.5F, -3.0F, 1, 9, 6, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 8, 14, 1.5F, 3.0F, 3.0F, 1, 1, 1, 0.0F, false));
		Yoyo.field_78804_l.add(new ModelBox(Yoyo, 0, 0, -1.0F, -1.0F, 0.0F, 1, 1, 1, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// tex stays null when the entity is not an EntityYoyo, and that null is passed on to
		// renderWithLit.
		MaterialTexture tex = null;
		
		if(entityIn instanceof EntityYoyo)
		{
			EntityYoyo yoyo = (EntityYoyo) entityIn;
			tex = yoyo.getType().getTexture();
			// The colour chosen here applies only to the hub, because it is reset to opaque white
			// before the plates are drawn.
			if(yoyo.getType().isColoredString()) GL11.glColor4f(1F, 1F, 1F, 1F);
			else ColorHelper.glColor1i(yoyo.getStringColor().getColor(1F));
		} else
		{
			GL11.glColor4f(1F, 1F, 1F, 1F);
		}
		
		// field_78795_f takes ageInTicks unchanged, so the value grows with the entity's age and
		// is never wrapped.
		string.field_78795_f = ageInTicks;
		RenderHelperTC.renderWithLit(tex, scale, string);
		
		Yoyo.field_78795_f = ageInTicks;
		GL11.glColor4f(1F, 1F, 1F, 1F);
		RenderHelperTC.renderWithLit(tex, scale, Yoyo);
	}
	
	public void render(MaterialTexture tex, float scale, float ageInTicks, float multScale)
	{
		// Unlike func_78088_a, this path sets no GL colour, so whatever colour is current applies
		// to both parts.
		string.field_78795_f = ageInTicks;
		RenderHelperTC.renderWithLit(tex, scale, string);
		Yoyo.field_78795_f = ageInTicks;
		RenderHelperTC.renderWithLit(tex, scale, Yoyo);
		
		// Both scale fields go back to 1 afterwards, so whatever they held does not carry into the
		// next draw.
		string.scale = Yoyo.scale = 1F;
	}
}
