/*
 * Builds a tapering stack of six box layers and animates it from the entity's jump countdown. The
 * constructor chains each layer under the one below and captures the layout in idle. Render
 * restores that layout, shifts the upper layers by field_82908_p for an idle bob and a pre-jump
 * wobble, sets the tint, and draws from the root at the entity's scale.
 */
package org.evralor.terraria.client.model.entity.hostile.slimes;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.entity.ITintedEntity;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBaseSlime;

public class ModelSlime
		extends ModelBase
{
	private final ModelRenderer Slime_1;
	private final ModelRenderer Slime_2;
	private final ModelRenderer Slime_3;
	private final ModelRenderer Slime_4;
	private final ModelRenderer Slime_5;
	private final ModelRenderer Slime_6;
	
	public final ModelState idle = new ModelState();
	/**
	 * When false, render makes no color call, so the caller's current color and alpha are used
	 * unchanged.
	 */
	public final boolean applyGlColor;
	
	public ModelSlime()
	{
		this(true);
	}
	
	public ModelSlime(boolean applyGlColor)
	{
		this.applyGlColor = applyGlColor;
		field_78090_t = 64;
		field_78089_u = 64;
		
		Slime_1 = new ModelRenderer(this);
		Slime_1.func_78793_a(0.0F, 24.0F, 0.0F);
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 1, 41, -4.5F, -1.0F, -4.5F, 9, 1, 9, 0.0F, false));
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 0, 26, -5.0F, -1.5F, -5.0F, 10, 1, 10, 0.0F, false));
		
		Slime_2 = new ModelRenderer(this);
		Slime_2.func_78793_a(0.0F, -1.5F, 0.0F);
		// Each child pivots at the top face of its parent's box: Slime_2's box spans y -3 to 0 and
		// Slime_3 pivots at -3, so each layer sits on the one below.
		Slime_1.func_78792_a(Slime_2);
		Slime_2.field_78804_l.add(new ModelBox(Slime_2, 0, 0, -5.5F, -3.0F, -5.5F, 11, 3, 11, 0.0F, false));
		
		Slime_3 = new ModelRenderer(this);
		Slime_3.func_78793_a(0.0F, -3.0F, 0.0F);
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
		
		// Must run after every part is attached, since render restores from idle before each
		// frame.
		idle.addAll(this).capture();
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The field_82908_p changes below use -=, so every call must start from the same values;
		// without this reset the offsets would pile up frame after frame.
		idle.restore();
		
		GlStateManager.func_179147_l();
		
		// The else binds to the inner if. With applyGlColor false no color is set; otherwise
		// untinted entities get white at alpha 2/3.
		if(applyGlColor)
			if(entityIn instanceof ITintedEntity)
			{
				ITintedEntity tinted = (ITintedEntity) entityIn;
				int c = tinted.getTintColor();
				GlStateManager.func_179131_c(ColorHelper.getRed(c), ColorHelper.getGreen(c), ColorHelper.getBlue(c), 0.66666667F);
			} else GlStateManager.func_179131_c(1, 1, 1, 0.66666667F);
		
		float slimeScale = 1F;
		
		float idleMult = 0.5F;
		float extraTicks = 0;
		
		if(entityIn instanceof EntityBaseSlime)
		{
			EntityBaseSlime slime = (EntityBaseSlime) entityIn;
			// Subtracting the fractional part of ageInTicks interpolates between ticks, e.g. 5
			// ticks left at age 100.25 gives tbjr 4.75.
			float tbjr = (slime.getTicksBeforeJump() - (ageInTicks % 1));
			float tbj = Math.max(0, tbjr + 20);
			if(tbjr >= 0 && tbjr <= 30)
				extraTicks = (float) Math.pow((30 - tbjr) / 15, 2) * 7.5F;
			
			// Only true once tbjr is 0 or less. idleMult then falls from 0.5 to 0 as tbjr goes
			// from 0 to -20, e.g. tbjr -10 gives idleMult 0.25 and mult 0.5, which hands the
			// motion from the bob to the wobble.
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
			}
			
			slimeScale = slime.getScale();
		}
		
		float frame = ((ageInTicks + extraTicks) / 25 * 100F);
		// Since 1/80 exceeds 1/128 the bracket is always negative, so each offset only grows: by
		// about 0.0023 to 0.0102 at idleMult 0.5, one cycle per 8π ticks.
		Slime_2.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_3.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_4.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_5.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		Slime_6.field_82908_p -= (Math.sin(frame / 16) / 128 - 1 / 80F) * idleMult;
		
		GlStateManager.func_179094_E();
		// Scaling happens about a point 1.5 units down (Slime_1's pivot, 24 / 16), where the base
		// sits, so larger or smaller slimes keep touching the ground instead of sinking or floating.
		GlStateManager.func_179109_b(0, 1.5F, 0);
		GlStateManager.func_179152_a(slimeScale, slimeScale, slimeScale);
		GlStateManager.func_179109_b(0, -1.5F, 0);
		// Only the root is drawn; the other layers hang from it through the constructor's child
		// links.
		Slime_1.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
}
