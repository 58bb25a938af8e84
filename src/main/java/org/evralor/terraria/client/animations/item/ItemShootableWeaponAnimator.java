/*
 * Poses and draws a gun-style weapon. In third person, only the right hand side is posed: three
 * blended layers are added onto the skeleton's current bone angles. These are a hip-fire pose, an
 * aiming pose and an idle sway, weighted by zoom progress and the inverse run timer. In first
 * person, swing progress is used as a recoil kick that pushes the item up and back. The weapon is
 * then drawn, optionally followed by a supporting arm posed on the opposite side.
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
import org.evralor.terraria.client.render.entity.player.IBasePlayerRender;
import org.evralor.terraria.client.util.SkinHelper;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemShootableWeaponAnimator
		extends ItemVanillaAnimator
{
	/**
	 * recoil scales both first-person kick offsets; offsetLeft adds to the weapon's fixed -0.25
	 * sideways shift but not to the supporting hand's.
	 */
	public float recoil, offsetLeft;
	public boolean renderAuxHand = true;
	
	public ItemShootableWeaponAnimator(float recoil, float offsetLeft)
	{
		this.recoil = recoil;
		this.offsetLeft = offsetLeft;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void transformThirdPerson(EnumHandSide hand, float progress, IPlayerSkeleton model, EntityPlayer player)
	{
		// Without player data nothing is posed, and the left-hand call changes nothing at all.
		PlayerDataTC pd = PlayerDataTC.optionally(player).orElse(null);
		if(pd == null) return;
		
		if(hand == EnumHandSide.RIGHT)
		{
			float partialTicks = Minecraft.func_71410_x().func_184121_ak();
			float prog = pd.animations.getGunZoomProgress(partialTicks);
			float time = player.field_70173_aa + partialTicks;
			// runRot is the multiplier shared by all three layers, so a run timer of 1 zeroes
			// every added angle.
			float runRot = 1F - pd.animations.getRunTimer(partialTicks);
			
			// Hip-fire pose, fades out while zooming
			float rot = (1F - prog) * runRot;
			
			// Wrapping keeps the wave argument in [0,100): a time of 250.5 ticks gives t = 50.5.
			float t = time % 100;
			
			// Hip weight is (1 - prog) * runRot; with prog 0.25 and runRot 1 this pose applies at
			// 0.75 strength and the aim pose at 0.25.
			model.RightArmUpper().field_78795_f += (cos(t / 16F) / 32F + 0.15) * rot;
			model.RightArmUpper().field_78796_g -= rad(32.8114) * rot;
			model.RightArmUpper().field_78808_h += rad(40.3142) * rot;
			
			model.RightArmLower().field_78795_f += (sin(t / 16F) / 32F - 1F) * rot;
			
			model.RightItem().field_78795_f += rad(-45.0) * rot;
			model.RightItem().field_78808_h += rad(-55.0) * rot;
			model.RightItem().field_78796_g += rad(-10.0) * rot;
			
			model.LeftArmUpper().field_78795_f += (cos(t / 16F) / 32F - 0.4) * rot;
			model.LeftArmUpper().field_78796_g -= rad(-12.5) * rot;
			model.LeftArmUpper().field_78808_h += rad(-20.0) * rot;
			
			model.LeftArmLower().field_78795_f += (sin(t / 16F) / 32F - 0.5) * rot;
			
			// Aiming pose, fades in while zooming
			rot = prog * runRot;
			t = time % 100;
			
			// The aiming layer uses the complementary weight prog * runRot, so the two poses
			// crossfade and sum to runRot.
			model.Pelvis().field_78796_g -= rad(-60) * rot;
			
			model.Head().field_78795_f += -cos(t / 16F) / 64F * rot;
			model.Head().field_78796_g -= rad(45) * rot;
			model.Head().field_78808_h += rad(-10.0) * rot;
			
			model.Body().field_82908_p += cos(t / 16F) / 128F * rot;
			model.Body().field_78795_f += sin(t / 16F) / 128F * rot;
			
			model.RightArmUpper().field_78795_f += rad(-20.0) * rot;
			model.RightArmUpper().field_78796_g -= rad(22.5) * rot;
			model.RightArmUpper().field_78808_h += rad(37.5) * rot;
			model.RightArmLower().field_78795_f += rad(-50.0) * rot;
			
			model.RightItem().field_78795_f += rad(-50.0) * rot;
			model.RightItem().field_78808_h += rad(-55.0) * rot;
			model.RightItem().field_78796_g += rad(-10.0) * rot;
			
			model.LeftArmUpper().field_78795_f += rad(-55.0) * rot;
			model.LeftArmUpper().field_78796_g -= rad(-15.0) * rot;
			model.LeftArmUpper().field_78808_h += rad(-10.0) * rot;
			
			model.LeftArmLower().field_78795_f += rad(-20.0) * rot;
			
			// Idle sway, suppressed while running
			rot = runRot;
			// Sway follows the progress argument rather than world time; t/2 = 6 * progress, so
			// one cycle spans about 1.047 progress units.
			t = progress * 12F;
			
			model.Head().field_78795_f += -cos(t / 2F) / 64F * rot;
			
			model.Body().field_82908_p += cos(t / 2F) / 32F * rot;
			model.Body().field_78795_f += sin(t / 2F) / 64F * rot;
			model.Body().field_78796_g += sin(t / 2F) / 64F * rot;
			
			model.RightArmUpper().field_78795_f += sin(t / 2F) / 8F * rot;
			model.RightArmLower().field_78795_f += cos(t / 2F) / 16F * rot;
			
			model.LeftArmUpper().field_78795_f += sin(t / 2F) / 8F * rot;
			model.LeftArmLower().field_78795_f += cos(t / 2F) / 16F * rot;
			
			model.RightItem().field_78795_f += cos(t / 2F) / 16F * rot;
			model.RightItem().field_78796_g += -sin(t / 2F) / 16F * rot;
			model.RightItem().field_78808_h += cos(t / 2F) / 16F * rot;
		}
	}
	
	@Override
	public void transformThirdPersonItemRotations(EnumHandSide hand, float progress)
	{
		// The offset is applied before the inherited rotations, so it moves the item in the
		// unrotated hand space.
		GlStateManager.func_179109_b(0, 0.1F, -0.05F);
		super.transformThirdPersonItemRotations(hand, progress);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderItemInFirstPerson(AbstractClientPlayer player, float partialTicks, float pitch, EnumHand hand, float swingProgress, ItemStack stack, float equipProgress)
	{
		// The swing progress drives the recoil kick instead of the normal swing
		float yOff = (float) Math.sin(swingProgress * Math.PI * 2) * this.recoil;
		// Recoil kick from swing progress: yOff = sin(2πs) and zOff = sin(πs), each times recoil.
		// With recoil 1, s = 0.25 gives yOff 1 and zOff ≈ 0.71. At s = 0.5, yOff is 0 and zOff is
		// 1.
		float zOff = (float) Math.sin(swingProgress * Math.PI) * this.recoil;
		// Zeroing here makes every later swing formula evaluate to 0, e.g. f, f1 and f2 below, so
		// only equip progress and the recoil offsets move the item.
		swingProgress = 0F;
		
		boolean mainHand = hand == EnumHand.MAIN_HAND;
		// For the off hand the drawn side is the opposite of the main arm side.
		EnumHandSide handSide = mainHand ? player.func_184591_cq() : player.func_184591_cq().func_188468_a();
		
		GlStateManager.func_179094_E();
		
		// With an empty stack neither the weapon nor the supporting hand is drawn; at most the
		// main-hand arm is.
		if(stack.func_190926_b())
		{
			if(mainHand && !player.func_82150_aj())
				this.renderArmFirstPerson(equipProgress, swingProgress, handSide);
		} else
		{
			boolean rightHand = handSide == EnumHandSide.RIGHT;
			
			GlStateManager.func_179094_E();
			// The vertical kick is scaled to 1/16: yOff = 1 raises the item by 0.0625.
			GlStateManager.func_179109_b(-0.25F - this.offsetLeft, 0.0625F * yOff, zOff);
			
			if(player.func_184587_cr() && player.func_184605_cv() > 0 && player.func_184600_cs() == hand)
				this.transformSideFirstPerson(handSide, equipProgress);
			else
			{
				// With swingProgress 0 these all become 0, leaving a translation of (0, 0, 0.02).
				float f = -0.4F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
				float f1 = 0.2F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float) Math.PI * 2F));
				float f2 = -0.2F * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
				int i = (rightHand ? 1 : -1);
				GlStateManager.func_179109_b((float) i * f, f1, f2 + 0.02F);
				this.transformSideFirstPerson(handSide, equipProgress);
				this.transformFirstPerson(handSide, swingProgress);
			}
			
			// The transform type and the final flag follow the hand side, so a left-side hand gets
			// the left first-person transform.
			Minecraft.func_71410_x().func_175597_ag().func_187462_a(player, stack, rightHand ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !rightHand);
			GlStateManager.func_179121_F();
			
			// Supporting hand holding the weapon
			if(renderAuxHand)
			{
				GlStateManager.func_179094_E();
				// The supporting hand gets half the weapon's vertical kick and a quarter of its
				// depth kick, so it trails the weapon.
				GlStateManager.func_179109_b(-0.25F, 0.03125F * yOff, 0.25F * zOff);
				
				if(player.func_184587_cr() && player.func_184605_cv() > 0 && player.func_184600_cs() == hand)
					this.transformSideFirstPerson(handSide, equipProgress);
				else
				{
					float f = -0.4F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
					float f1 = 0.2F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float) Math.PI * 2F));
					float f2 = -0.2F * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
					int i = (rightHand ? 1 : -1);
					GlStateManager.func_179109_b((float) i * f, f1, f2);
					this.transformSideFirstPerson(handSide, equipProgress);
					this.transformFirstPerson(handSide, swingProgress);
				}
				
				GlStateManager.func_179109_b(-0.17F, -1.18F, -0.14F);
				
				GlStateManager.func_179114_b(40, 1, 0, 0);
				GlStateManager.func_179114_b(-45 - 90, 0, 0, 1);
				GlStateManager.func_179114_b(40, 0, 1, 0);
				
				Minecraft mc = Minecraft.func_71410_x();
				// mainHand is reused as "draw on the right": a right-side weapon gives side = -1
				// and a left arm.
				mainHand = !rightHand;
				float side = mainHand ? 1F : -1F;
				
				// swingProgress is 0, so f through f5 are 0. The translation below reduces to
				// (side * 0.64, -0.6 - 0.6 * equipProgress, -0.72).
				float f = MathHelper.func_76129_c(swingProgress);
				float f1 = -0.3F * MathHelper.func_76126_a(f * (float) Math.PI);
				float f2 = 0.4F * MathHelper.func_76126_a(f * ((float) Math.PI * 2F));
				float f3 = -0.4F * MathHelper.func_76126_a(swingProgress * (float) Math.PI);
				
				GlStateManager.func_179109_b(side * (f1 + 0.64000005F), f2 + -0.6F + equipProgress * -0.6F, f3 + -0.71999997F);
				
				GlStateManager.func_179114_b(side * 45F, 0.0F, 1.0F, 0.0F);
				float f4 = MathHelper.func_76126_a(swingProgress * swingProgress * (float) Math.PI);
				float f5 = MathHelper.func_76126_a(f * (float) Math.PI);
				GlStateManager.func_179114_b(side * f5 * 70.0F, 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179114_b(side * f4 * -20.0F, 0.0F, 0.0F, 1.0F);
				
				// The arm skin and renderer come from the client's own player, not from the player
				// argument.
				AbstractClientPlayer player1 = mc.field_71439_g;
				SkinHelper.bindBentTexture(player1);
				
				GlStateManager.func_179109_b(side * -1.0F, 3.6F, 3.5F);
				GlStateManager.func_179114_b(side * 120F, 0, 0, 1);
				GlStateManager.func_179114_b(200F, 1, 0, 0);
				GlStateManager.func_179114_b(side * -135F, 0, 1, 0);
				GlStateManager.func_179109_b(side * 5.6F, 0.37F, 0.0F);
				GlStateManager.func_179114_b(120F, 0, 1, 0);
				
				// The cast throws ClassCastException if the renderer for this player does not
				// implement IBasePlayerRender.
				IBasePlayerRender render = (IBasePlayerRender) mc.func_175598_ae().func_78713_a(player1);
				
				GlStateManager.func_179129_p();
				GlStateManager.func_179152_a(0.4F, 0.5F, 0.4F);
				
				IPlayerSkeleton model = render.getPlayerModel();
				// Resetting first stops angles left by the third-person pose from carrying into
				// this arm. The left arm then gets its own fixed 0.1222 rad (7°) bend.
				model.resetHands();
				
				if(mainHand)
					render.renderRightArm(player1);
				else
				{
					model.LeftArmLower().field_78795_f -= 0.122173047639601D;
					render.renderLeftArm(player1);
				}
				
				GlStateManager.func_179089_o();
				GlStateManager.func_179121_F();
			}
		}
		
		// This closes the state pushed at the start, so every branch, including the empty stack,
		// ends balanced.
		GlStateManager.func_179121_F();
	}
}
