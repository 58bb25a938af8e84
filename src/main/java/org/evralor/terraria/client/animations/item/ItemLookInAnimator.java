/*
 * Animates an item that is brought in, held still through the middle of the use, then put back.
 * Progress is reshaped into rise, hold and fall phases. getSwingProgress feeds the inherited swing
 * handling. renderItemInFirstPerson draws the item and the arm as two separately positioned
 * pieces, and transformThirdPerson lifts the skeleton's right arm.
 */
package org.evralor.terraria.client.animations.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;

public class ItemLookInAnimator
		extends ItemVanillaAnimator
{
	public static final ItemLookInAnimator LOOK_IN = new ItemLookInAnimator();
	
	@Override
	protected float getSwingProgress(float progress)
	{
		// The first quarter maps to 0..0.5, the middle half holds 0.5, and the last quarter maps
		// to 0.5..1; 0.1 gives 0.2 and 0.875 gives 0.75.
		return progress <= .25F ? progress / 0.5F : progress >= .75F ? 0.5F + (progress - .75F) / 0.5F : 0.5F;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderItemInFirstPerson(AbstractClientPlayer player, float partialTicks, float pitch, EnumHand hand, float swingProgress, ItemStack stack, float equipProgress)
	{
		boolean flag = hand == EnumHand.MAIN_HAND;
		EnumHandSide enumhandside = (flag ? player.func_184591_cq() : player.func_184591_cq().func_188468_a());
		GlStateManager.func_179094_E();
		
		if(stack.func_190926_b())
		{
			if(flag && !player.func_82150_aj())
			{
				this.renderArmFirstPerson(equipProgress, swingProgress, enumhandside);
			}
		} else
		{
			boolean right = enumhandside == EnumHandSide.RIGHT;
			// x mirrors the horizontal offsets and angles below for the left side.
			int x = right ? 1 : -1;
			
			// Folding and then doubling turns swingProgress into a 0..1..0 triangle peaking at
			// 0.5; 0.3 gives f1 0.6, so the item offset is (-0.15, 0.02, -0.32).
			float f1 = swingProgress > .5F ? 1 - swingProgress : swingProgress;
			
			f1 *= 2;
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(-f1 * 0.25F, -0.1F + 0.2F * f1, -.2F - .2F * f1);
			this.transformSideFirstPerson(enumhandside, 0.0F);
			GlStateManager.func_179114_b(x * 90F, 0.0F, 1.0F, 0.0F);
			GlStateManager.func_179114_b(x * -35, 1.0F, 0.0F, 0.0F);
			Minecraft.func_71410_x().func_175597_ag().func_187462_a(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !right);
			GlStateManager.func_179121_F();
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(x * (0.4F + .4F * f1), -0.2F + 0.2F * f1, 0.35F - 0.2F * f1);
			GlStateManager.func_179114_b(x * 30F * f1, 0.0F, 1.0F, 0.0F);
			GlStateManager.func_179114_b(x * 15, 0.0F, 0.0F, 1.0F);
			GlStateManager.func_179114_b(x * 30.0F, 0.0F, 1.0F, 0.0F);
			// The arm gets zero equip and swing progress, so only this block's offsets move it,
			// independent of the item block above.
			this.renderArmFirstPerson(0, 0, enumhandside);
			
			GlStateManager.func_179121_F();
		}
		GlStateManager.func_179121_F();
	}
	
	@Override
	public void transformThirdPerson(EnumHandSide hand, float progress, IPlayerSkeleton model, EntityPlayer player)
	{
		// Ramps 0 to 1 over the first quarter, holds 1, then ramps back to 0 over the last
		// quarter; 0.8 gives 1 - 0.05 * 4 = 0.8.
		progress = progress <= .25F ? progress * 4 : progress >= .75F ? 1 - (progress - .75F) * 4F : 1;
		
		if(hand == EnumHandSide.RIGHT)
		{
			ModelRenderer upper = model.RightArmUpper();
			// Degree amounts are converted with PI / 180 and scaled by the ramp, so at full ramp
			// the upper arm moves by 75 and 5 degrees.
			upper.field_78795_f -= 75 * (Math.PI / 180) * progress;
			upper.field_78808_h -= 5 * (Math.PI / 180) * progress;
			
			model.RightArmLower().field_78808_h -= 40 * (Math.PI / 180) * progress;
			model.RightArmLower().field_82908_p -= 0.12F * progress;
		}
	}
}
