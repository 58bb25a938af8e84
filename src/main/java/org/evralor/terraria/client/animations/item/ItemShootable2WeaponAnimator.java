/*
 * Animates a held weapon with both arms posed, on top of the recoil and left offset kept by
 * ItemShootableWeaponAnimator. In third person it crossfades an idle aim and a zoomed aim by the
 * player's gun zoom progress. It then layers a bob driven by progress and scales all of it by the
 * run timer. In first person, recoil is derived from swingProgress and the item is drawn. When
 * renderAuxHand is set, a second arm is also drawn through the player's renderer, shifted along z
 * by handZoffset. Configure instances through the constructor and zOffset before use.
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
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.render.entity.player.IBasePlayerRender;
import org.evralor.terraria.client.util.SkinHelper;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemShootable2WeaponAnimator
		extends ItemShootableWeaponAnimator
{
	/**
	 * Subtracted from the aux arm's z translation; it stays 0 unless zOffset is called.
	 */
	public float handZoffset = 0;
	
	public ItemShootable2WeaponAnimator(float recoil, float offsetLeft)
	{
		super(recoil, offsetLeft);
	}
	
	/**
	 * Returns this so it can be chained after construction, as in new
	 * ItemShootable2WeaponAnimator(r, o).zOffset(0.1F).
	 */
	public ItemShootable2WeaponAnimator zOffset(float off)
	{
		handZoffset = off;
		return this;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void transformThirdPerson(EnumHandSide hand, float progress, IPlayerSkeleton model, EntityPlayer player)
	{
		PlayerDataTC pd = PlayerDataTC.optionally(player).orElse(null);
		// Returns with the pose unchanged when the player has no data, since both the zoom and run
		// values come from it.
		if(pd == null) return;
		
		if(hand == EnumHandSide.RIGHT)
		{
			float pt = Minecraft.func_71410_x().func_184121_ak();
			float zoomProgress = pd.animations.getGunZoomProgress(pt);
			
			// time follows the player's tick count plus pt, so the sway below runs continuously
			// rather than with the use progress.
			float time = player.field_70173_aa + pt;
			float runMult = 1 - pd.animations.getRunTimer(pt);
			
			// The idle set uses weight (1 - zoom) * runMult and the zoomed set zoom * runMult, so
			// the two sum to runMult and crossfade; zoom 0.25 with no running gives 0.75 and 0.25.
			float mult = (1 - zoomProgress) * runMult;
			
			// frame wraps every 100 ticks; frame / 16 drives a slow sway of amplitude 1/32 on the
			// arms.
			float frame = time % 100F;
			
			ModelRenderer rightUpper = model.RightArmUpper();
			rightUpper.field_78795_f += (cos(frame / 16) / 32 + 0.15) * mult;
			model.RightArmUpper().field_78796_g -= rad(32.8114) * mult;
			model.RightArmUpper().field_78808_h += rad(40.3142) * mult;
			
			model.RightArmLower().field_78795_f += (sin(frame / 16) / 32 - 1) * mult;
			model.RightItem().field_78795_f += rad(-45) * mult;
			model.RightItem().field_78808_h += rad(-55) * mult;
			model.RightItem().field_78796_g += rad(-10) * mult;
			
			model.LeftArmUpper().field_78795_f += (cos(frame / 16) / 32 - 0.4) * mult;
			model.LeftArmUpper().field_78796_g -= rad(-12.5) * mult;
			model.LeftArmUpper().field_78808_h += rad(-20) * mult;
			
			model.LeftArmLower().field_78795_f += (sin(frame / 16) / 32 - 0.5) * mult;
			
			// Second weight of the crossfade; at zoom 0 every zoomed offset below adds nothing.
			mult = zoomProgress * runMult;
			frame = time % 100F;
			
			model.Pelvis().field_78796_g -= rad(-60) * mult;
			
			model.Head().field_78795_f += -cos(frame / 16) / 64 * mult;
			model.Head().field_78796_g -= rad(45) * mult;
			model.Head().field_78808_h += rad(-10) * mult;
			
			model.Body().field_82908_p += cos(frame / 16) / 128 * mult;
			model.Body().field_78795_f += sin(frame / 16) / 128 * mult;
			
			model.RightArmUpper().field_78795_f += rad(-20) * mult;
			model.RightArmUpper().field_78796_g -= rad(22.5) * mult;
			model.RightArmUpper().field_78808_h += rad(37.5) * mult;
			
			model.RightArmLower().field_78795_f += rad(-50) * mult;
			model.RightItem().field_78795_f += rad(-50) * mult;
			model.RightItem().field_78808_h += rad(-55) * mult;
			model.RightItem().field_78796_g += rad(-10) * mult;
			
			model.LeftArmUpper().field_78795_f += rad(-55) * mult;
			model.LeftArmUpper().field_78796_g -= rad(-15) * mult;
			model.LeftArmUpper().field_78808_h += rad(-10) * mult;
			
			model.LeftArmLower().field_78795_f += rad(-20) * mult;
			
			// The bob follows progress, not time: frame / 2 spans 0..6 as progress goes 0..1. It
			// is scaled by runMult only, so it plays in both aim poses.
			frame = progress * 12;
			
			model.Head().field_78795_f += -cos(frame / 2) / 64 * runMult;
			
			model.Body().field_82908_p += cos(frame / 2) / 32 * runMult;
			model.Body().field_78795_f += sin(frame / 2) / 64 * runMult;
			model.Body().field_78796_g += sin(frame / 2) / 64 * runMult;
			
			model.RightArmUpper().field_78795_f += sin(frame / 2) / 8 * runMult;
			model.RightArmLower().field_78795_f += cos(frame / 2) / 16 * runMult;
			
			model.LeftArmUpper().field_78795_f += sin(frame / 2) / 8 * runMult;
			model.LeftArmLower().field_78795_f += cos(frame / 2) / 16 * runMult;
			
			model.RightItem().field_78795_f += cos(frame / 2) / 16 * runMult;
			model.RightItem().field_78796_g += -sin(frame / 2) / 16 * runMult;
			model.RightItem().field_78808_h += cos(frame / 2) / 16 * runMult;
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderItemInFirstPerson(AbstractClientPlayer player, float partialTicks, float pitch, EnumHand hand, float swingProgress, ItemStack stack, float equipProgress)
	{
		// y makes a full sine over the use and z a half sine; at swingProgress 0.25, y equals
		// recoil and z is about 0.71 * recoil, and at 0.5, y is back to 0 while z peaks at recoil.
		float y = (float) Math.sin(swingProgress * Math.PI * 2) * recoil;
		float z = (float) Math.sin(swingProgress * Math.PI) * recoil;
		// Zeroing swingProgress after the recoil is taken makes every swing term below evaluate to
		// zero, so the item and arm follow the recoil alone.
		swingProgress = 0;
		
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
			
			GlStateManager.func_179094_E();
			// The item gets the full z recoil and y scaled by 0.0625, and is shifted left by 0.25
			// plus offsetLeft.
			GlStateManager.func_179109_b(-0.25F - offsetLeft, y * 0.0625F, z);
			
			// The three player checks against this hand choose between the side transform alone
			// and the path that adds the zero-valued swing offsets.
			if(player.func_184587_cr() && player.func_184605_cv() > 0 && player.func_184600_cs() == hand)
			{
				this.transformSideFirstPerson(enumhandside, equipProgress);
			} else
			{
				float f1 = -0.4F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
				float f2 = 0.2F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float) Math.PI * 2F));
				float f3 = -0.2F * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
				int i = right ? 1 : -1;
				GlStateManager.func_179109_b(i * f1, f2, f3);
				this.transformSideFirstPerson(enumhandside, equipProgress);
				this.transformFirstPerson(enumhandside, swingProgress);
			}
			
			Minecraft.func_71410_x().func_175597_ag().func_187462_a(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !right);
			GlStateManager.func_179121_F();
			
			// The aux arm takes a smaller share of the recoil, y by 0.03125 and z by 0.25, so it
			// moves less than the item.
			if(renderAuxHand)
			{
				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(-0.175F, y * 0.03125F, z * 0.25F);
				
				if(player.func_184587_cr() && player.func_184605_cv() > 0 && player.func_184600_cs() == hand)
				{
					this.transformSideFirstPerson(enumhandside, equipProgress);
				} else
				{
					float f1 = -0.4F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
					float f2 = 0.2F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float) Math.PI * 2F));
					float f3 = -0.2F * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
					int i = right ? 1 : -1;
					GlStateManager.func_179109_b(i * f1, f2, f3);
					this.transformSideFirstPerson(enumhandside, equipProgress);
					this.transformFirstPerson(enumhandside, swingProgress);
				}
				
				// A positive handZoffset moves the aux arm toward negative z before the fixed
				// angles are applied.
				GlStateManager.func_179109_b(0.2F, -1.125F, 0.3F - handZoffset);
				GlStateManager.func_179114_b(30F, 0, 1, 0);
				GlStateManager.func_179114_b(40F, 1, 0, 0);
				GlStateManager.func_179114_b(225F, 0, 0, 1);
				
				Minecraft mc = Minecraft.func_71410_x();
				
				// flag is reused to mean the side opposite the item, and f mirrors every x offset
				// and angle for that side.
				flag = !right;
				float f = (flag ? 1.0F : -1.0F);
				float f1 = MathHelper.func_76129_c(swingProgress);
				float f2 = -0.3F * MathHelper.func_76126_a(f1 * (float) Math.PI);
				float f3 = 0.4F * MathHelper.func_76126_a(f1 * ((float) Math.PI * 2F));
				float f4 = -0.4F * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
				// With swingProgress at 0, f2, f3 and f4 are 0, so this reduces to about (f *
				// 0.64, -0.6 - 0.6 * equipProgress, -0.72); equipProgress 0 gives y -0.6.
				GlStateManager.func_179109_b(f * (f2 + 0.64000005F), f3 + -0.6F + equipProgress * -0.6F, f4 + -0.71999997F);
				GlStateManager.func_179114_b(f * 45.0F, 0.0F, 1.0F, 0.0F);
				// f5 and f6 are also 0 while swingProgress is zeroed, so both angles below are 0.
				float f5 = MathHelper.func_76126_a(swingProgress * swingProgress * (float) Math.PI);
				float f6 = MathHelper.func_76126_a(f1 * (float) Math.PI);
				GlStateManager.func_179114_b(f * f6 * 70.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179114_b(f * f5 * -20.0F, 0.0F, 0.0F, 1.0F);
				// The arm is drawn for the Minecraft instance's player field, not for the player
				// parameter.
				AbstractClientPlayer abstractclientplayer = mc.field_71439_g;
				
				SkinHelper.bindBentTexture(abstractclientplayer);
				GlStateManager.func_179109_b(f * -1.0f, 3.6F, 3.5F);
				GlStateManager.func_179114_b(f * 120.0F, 0.0F, 0.0F, 1.0F);
				GlStateManager.func_179114_b(200.0F, 1.0F, 0.0F, 0.0F);
				GlStateManager.func_179114_b(f * -135.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(f * 5.6F, 0.37F, 0.0F);
				GlStateManager.func_179114_b(240, 0, 1, 0);
				// The cast throws ClassCastException if the renderer for that player does not
				// implement IBasePlayerRender.
				IBasePlayerRender renderplayer = (IBasePlayerRender) mc.func_175598_ae().<AbstractClientPlayer>func_78713_a(abstractclientplayer);
				GlStateManager.func_179129_p();
				GlStateManager.func_179152_a(0.4f, 0.5f, 0.4f);
				renderplayer.getPlayerModel().resetHands();
				// Draws the left arm when the item is on the right side, and the right arm
				// otherwise.
				if(flag) renderplayer.renderLeftArm(abstractclientplayer);
				else renderplayer.renderRightArm(abstractclientplayer);
				GlStateManager.func_179089_o();
				GlStateManager.func_179121_F();
			}
		}
		
		GlStateManager.func_179121_F();
	}
}
