/*
 * Draws the same six-layer slime stack with four two-piece spikes on its fourth layer, animated
 * from the jump countdown. The constructor builds the chain, hangs the spikes from a turned
 * carrier part and captures the layout in idle. Render restores it, shifts each layer and spike by
 * field_82908_p with the same countdown timing as ModelSlime, and then draws from the root at the
 * entity's scale in opaque white.
 */
package org.evralor.terraria.client.model.entity.hostile.slimes;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBaseSlime;

public class ModelSpikedIceSlime
		extends ModelBase
{
	private final ModelRenderer Slime_1;
	private final ModelRenderer Slime_2;
	private final ModelRenderer Slime_3;
	private final ModelRenderer Slime_4;
	private final ModelRenderer Slime_5;
	private final ModelRenderer Slime_6;
	/**
	 * Carrier for the four spikes, so one yaw on it turns all of them together.
	 */
	private final ModelRenderer Spike_Rotation;
	private final ModelRenderer Spike_1;
	private final ModelRenderer Spike_2;
	private final ModelRenderer Spike_3;
	private final ModelRenderer Spike_4;
	
	public final ModelState idle = new ModelState();
	
	public ModelSpikedIceSlime()
	{
		field_78090_t = 64;
		field_78089_u = 64;
		
		Slime_1 = new ModelRenderer(this);
		Slime_1.func_78793_a(0.0F, 24.0F, 0.0F);
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 1, 41, -4.5F, -1.0F, -4.5F, 9, 1, 9, 0.0F, false));
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 0, 26, -5.0F, -1.5F, -5.0F, 10, 1, 10, 0.0F, false));
		
		Slime_2 = new ModelRenderer(this);
		Slime_2.func_78793_a(0.0F, -1.5F, 0.0F);
		Slime_1.func_78792_a(Slime_2);
		// This box spans y -2.75 to 0.25, so Slime_3 pivots at -2.75 to sit on its top face.
		Slime_2.field_78804_l.add(new ModelBox(Slime_2, 0, 0, -5.5F, -2.75F, -5.5F, 11, 3, 11, 0.0F, false));
		
		Slime_3 = new ModelRenderer(this);
		Slime_3.func_78793_a(0.0F, -2.75F, 0.0F);
		Slime_2.func_78792_a(Slime_3);
		Slime_3.field_78804_l.add(new ModelBox(Slime_3, 0, 14, -5.0F, -1.75F, -5.0F, 10, 2, 10, 0.0F, false));
		
		Slime_4 = new ModelRenderer(this);
		Slime_4.func_78793_a(0.0F, -1.75F, 0.0F);
		Slime_3.func_78792_a(Slime_4);
		Slime_4.field_78804_l.add(new ModelBox(Slime_4, 30, 26, -4.0F, -1.0F, -4.0F, 8, 1, 8, 0.0F, false));
		
		Slime_5 = new ModelRenderer(this);
		Slime_5.func_78793_a(0.0F, -1.0F, 0.0F);
		Slime_4.func_78792_a(Slime_5);
		Slime_5.field_78804_l.add(new ModelBox(Slime_5, 33, 0, -3.0F, -1.0F, -3.0F, 6, 1, 6, 0.0F, false));
		
		Slime_6 = new ModelRenderer(this);
		Slime_6.func_78793_a(0.0F, -1.0F, 0.0F);
		Slime_5.func_78792_a(Slime_6);
		Slime_6.field_78804_l.add(new ModelBox(Slime_6, 36, 36, -2.0F, -0.5F, -2.0F, 4, 1, 4, 0.0F, false));
		
		Spike_Rotation = new ModelRenderer(this);
		// Attached to Slime_4 half a unit above its pivot. Its y angle of -0.7854 (about -π/4)
		// moves the four axis-aligned spikes onto the diagonals.
		Spike_Rotation.func_78793_a(0.0F, -0.5F, 0.0F);
		Slime_4.func_78792_a(Spike_Rotation);
		setRotationAngle(Spike_Rotation, 0.0F, -0.7854F, 0.0F);
		
		Spike_1 = new ModelRenderer(this);
		// The spikes sit 3.5 out along +z, -z, +x and -x. Each is tilted by 0.7854, with the sign
		// flipped on the opposite side so that each pair leans symmetrically.
		Spike_1.func_78793_a(0.0F, 0.0F, 3.5F);
		Spike_Rotation.func_78792_a(Spike_1);
		setRotationAngle(Spike_1, -0.7854F, 0.0F, 0.0F);
		// Each spike is a 2×5×2 shaft from y -4 to 1, topped by a 1×2×1 tip from -6 to -4, with
		// its own texture offsets.
		Spike_1.field_78804_l.add(new ModelBox(Spike_1, 0, 0, -1.0F, -4.0F, -1.0F, 2, 5, 2, 0.0F, false));
		Spike_1.field_78804_l.add(new ModelBox(Spike_1, 30, 20, -0.5F, -6.0F, -0.5F, 1, 2, 1, 0.0F, false));
		
		Spike_2 = new ModelRenderer(this);
		Spike_2.func_78793_a(0.0F, 0.0F, -3.5F);
		Spike_Rotation.func_78792_a(Spike_2);
		setRotationAngle(Spike_2, 0.7854F, 0.0F, 0.0F);
		Spike_2.field_78804_l.add(new ModelBox(Spike_2, 0, 37, -1.0F, -4.0F, -1.0F, 2, 5, 2, 0.0F, false));
		Spike_2.field_78804_l.add(new ModelBox(Spike_2, 30, 14, -0.5F, -6.0F, -0.5F, 1, 2, 1, 0.0F, false));
		
		Spike_3 = new ModelRenderer(this);
		Spike_3.func_78793_a(3.5F, 0.0F, 0.0F);
		Spike_Rotation.func_78792_a(Spike_3);
		setRotationAngle(Spike_3, 0.0F, 0.0F, 0.7854F);
		Spike_3.field_78804_l.add(new ModelBox(Spike_3, 0, 14, -1.0F, -4.0F, -1.0F, 2, 5, 2, 0.0F, false));
		Spike_3.field_78804_l.add(new ModelBox(Spike_3, 35, 14, -0.5F, -6.0F, -0.5F, 1, 2, 1, 0.0F, false));
		
		Spike_4 = new ModelRenderer(this);
		Spike_4.func_78793_a(-3.5F, 0.0F, 0.0F);
		Spike_Rotation.func_78792_a(Spike_4);
		setRotationAngle(Spike_4, 0.0F, 0.0F, -0.7854F);
		Spike_4.field_78804_l.add(new ModelBox(Spike_4, 0, 26, -1.0F, -4.0F, -1.0F, 2, 5, 2, 0.0F, false));
		Spike_4.field_78804_l.add(new ModelBox(Spike_4, 30, 17, -0.5F, -6.0F, -0.5F, 1, 2, 1, 0.0F, false));
		
		idle.addAll(this).capture();
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		idle.restore();
		
		GlStateManager.func_179147_l();
		// Always opaque white with no tint, unlike ModelSlime.
		GlStateManager.func_179131_c(1, 1, 1, 1);
		
		float slimeScale = 1F;
		
		float idleMult = 0.5F;
		float extraTicks = 0;
		
		if(entityIn instanceof EntityBaseSlime)
		{
			EntityBaseSlime slime = (EntityBaseSlime) entityIn;
			// Same timing as ModelSlime: extraTicks reaches 30 at tbjr 0, and below that the
			// wobble takes over, e.g. tbjr -15 gives tbj 5, idleMult 0.125 and mult 0.75.
			float tbjr = (slime.getTicksBeforeJump() - (ageInTicks % 1));
			float tbj = Math.max(0, tbjr + 20);
			if(tbjr >= 0 && tbjr <= 30)
				extraTicks = (float) Math.pow((30 - tbjr) / 15, 2) * 7.5F;
			
			if(tbj <= 20)
			{
				idleMult = tbj / 40;
				float mult = (0.5F - idleMult) * 2;
				float frame = ageInTicks / 10 * 50F;
				Slime_2.field_82908_p -= Math.sin(frame / 8) / 64 * mult;
				Slime_3.field_82908_p -= Math.cos(frame / 8) / 64 * mult;
				Slime_4.field_82908_p -= -Math.sin(frame / 8) / 64 * mult;
				Slime_5.field_82908_p -= Math.cos(frame / 8) / 64 * mult;
				Slime_6.field_82908_p -= Math.sin(frame / 8) / 64 * mult;
				// The spikes take the plain sine at twice the body's amplitude (1/32 against
				// 1/64), all four in step.
				Spike_1.field_82908_p -= Math.sin(frame / 8) / 32 * mult;
				Spike_2.field_82908_p -= Math.sin(frame / 8) / 32 * mult;
				Spike_3.field_82908_p -= Math.sin(frame / 8) / 32 * mult;
				Spike_4.field_82908_p -= Math.sin(frame / 8) / 32 * mult;
			}
			
			slimeScale = slime.getScale();
		}
		
		float frame = ((ageInTicks + extraTicks) / 25 * 100F);
		Slime_2.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_3.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_4.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_5.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_6.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		// Subtracting the negated cosine adds cos/64 with no constant term. The spikes therefore
		// move both ways around their rest position, a quarter cycle off the body's sine, within
		// ±1/128 at idleMult 0.5.
		Spike_1.field_82908_p -= -Math.cos(frame / 16) / 64 * idleMult;
		Spike_2.field_82908_p -= -Math.cos(frame / 16) / 64 * idleMult;
		Spike_3.field_82908_p -= -Math.cos(frame / 16) / 64 * idleMult;
		Spike_4.field_82908_p -= -Math.cos(frame / 16) / 64 * idleMult;
		
		GlStateManager.func_179094_E();
		// Scales about the current origin, with no shift to the base first.
		GlStateManager.func_179152_a(slimeScale, slimeScale, slimeScale);
		// Drawing the root also reaches the spikes, through Slime_4 and the carrier.
		Slime_1.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Writes x, y and z straight into the part's three angle fields, replacing earlier values; in
	 * this class only the constructor calls it.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
