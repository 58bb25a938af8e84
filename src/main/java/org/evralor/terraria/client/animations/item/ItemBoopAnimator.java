/*
 * Poses a player for a back-and-forth motion driven by a progress value. transformThirdPerson adds
 * sine-based offsets onto an already posed skeleton, on the right side only, faded out by the run
 * timer from the player's data. The two first-person methods fold progress into a push along z and
 * back. transformThirdPersonItemRotations applies the same fixed values for either side.
 */
package org.evralor.terraria.client.animations.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemBoopAnimator
		extends BaseItemAnimator
{
	public static final ItemBoopAnimator BOOP = new ItemBoopAnimator();
	
	@Override
	@SideOnly(Side.CLIENT)
	public void transformThirdPerson(EnumHandSide hand, float progress, IPlayerSkeleton model, EntityPlayer player)
	{
		PlayerDataTC pd = PlayerDataTC.optionally(player).orElse(null);
		// Without player data there is no run timer to scale by, so the pose is left as it is.
		if(pd == null) return;
		if(hand == EnumHandSide.RIGHT)
		{
			float pt = Minecraft.func_71410_x().func_184121_ak();
			// At a run timer of 1 every offset below is multiplied by 0, so full running cancels
			// the animation.
			float runMult = 1 - pd.animations.getRunTimer(pt);
			// With progress in 0..1, frame spans 0..25 and frame / 4 spans 0..6.25, just under one
			// sine period; progress 0.5 gives frame 12.5, where the sine is near 0.
			final float frame = (progress * 25F) % 25;
			
			ModelRenderer head = model.Head();
			// Offsets are added to the existing angles, not assigned, so this must run after the
			// base pose is set; at frame 0 the head gains 0.25 * runMult.
			head.field_78796_g -= (-sin(frame / 4) / 4 - 0.25) * runMult;
			model.Body().field_78795_f += sin(frame / 4) / 8 * runMult;
			model.Body().field_78796_g -= sin(frame / 4) / 2 * runMult;
			
			model.RightArmUpper().field_78795_f += (-sin(frame / 4) - 0.5) * runMult;
			model.RightArmUpper().field_78808_h += (sin(frame / 4) / 4 + 0.5) * runMult;
			
			model.RightArmLower().field_78795_f += (cos(frame / 4) / 4 - 0.25) * runMult;
			model.RightItem().field_78795_f += (sin(frame / 4) + 0.5) * runMult;
			
			model.LeftArmUpper().field_78795_f += sin(frame / 4) / 2 * runMult;
			model.LeftArmUpper().field_78808_h += (sin(frame / 4) / 4 - 0.5) * runMult;
			
			model.LeftArmLower().field_78795_f += (-cos(frame / 4) / 4 - 0.5) * runMult;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress, IPlayerSkeleton skeleton)
	{
		// The fold makes the push peak at progress 0.5: 0.7 becomes 0.3, giving z -1.1 on the way
		// back to -0.8.
		if(progress > .5F) progress = 1 - progress;
		GlStateManager.func_179137_b(0.5D, -0.6D, -0.8F - progress);
		GlStateManager.func_179114_b(-80.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		// Same fold as transformHand, so z runs from -0.95 to -1.45 at mid-progress and back.
		if(progress > .5F) progress = 1 - progress;
		GlStateManager.func_179137_b(0.75D, -0.3D, -0.95D - progress);
		GlStateManager.func_179114_b(-90.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(30.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(-10.0F, 1.0F, 0.0F, 0.0F);
		return true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void transformThirdPersonItemRotations(EnumHandSide hand, float progress)
	{
		// Both cases use identical values and progress is never read, so the result depends on
		// neither hand nor time.
		switch(hand)
		{
			case LEFT:
			{
				GlStateManager.func_179109_b(0, 0.1F, -0.15F);
				GlStateManager.func_179114_b(180, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179114_b(90, 1.0F, 0.0F, 0.0F);
				break;
			}
			case RIGHT:
			{
				GlStateManager.func_179109_b(0, 0.1F, -0.15F);
				GlStateManager.func_179114_b(180, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179114_b(90, 1.0F, 0.0F, 0.0F);
				break;
			}
			default:
				break;
		}
	}
}
