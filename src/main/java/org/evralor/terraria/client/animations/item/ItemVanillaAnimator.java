package org.evralor.terraria.client.animations.item;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.client.render.entity.player.IBasePlayerRender;

/**
 * The ordinary first-person swing: the held item (or the bare arm) is placed beside the view and
 * swung by the use progress. Subclasses reshape the swing through getSwingProgress or draw the
 * hand themselves.
 */
public class ItemVanillaAnimator
		extends BaseItemAnimator
{
	public static final ItemVanillaAnimator VANILLA = new ItemVanillaAnimator();
	
	/**
	 * Maps the use progress (0 to 1) to the swing progress drawn.
	 */
	protected float getSwingProgress(float progress)
	{
		return progress;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHand(RenderSpecificHandEvent e, float progress, IPlayerSkeleton skeleton)
	{
		// The arm is drawn together with the item in transformHandItem.
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean transformHandItem(RenderSpecificHandEvent e, float progress)
	{
		AbstractClientPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player == null) return false;
		renderItemInFirstPerson(player, e.getPartialTicks(), e.getInterpolatedPitch(), e.getHand(), getSwingProgress(progress), e.getItemStack(), e.getEquipProgress());
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public void renderItemInFirstPerson(AbstractClientPlayer player, float partialTicks, float pitch, EnumHand hand, float swingProgress, ItemStack stack, float equipProgress)
	{
		boolean main = hand == EnumHand.MAIN_HAND;
		EnumHandSide side = main ? player.func_184591_cq() : player.func_184591_cq().func_188468_a();
		GlStateManager.func_179094_E();
		if(stack.func_190926_b())
		{
			if(main && !player.func_82150_aj())
				renderArmFirstPerson(equipProgress, swingProgress, side);
		} else
		{
			boolean right = side == EnumHandSide.RIGHT;
			int x = right ? 1 : -1;
			// The item moves out along a small arc while it swings.
			float root = MathHelper.func_76129_c(swingProgress);
			GlStateManager.func_179109_b(x * -0.4F * MathHelper.func_76126_a(root * (float) Math.PI), 0.2F * MathHelper.func_76126_a(root * (float) Math.PI * 2F), -0.2F * MathHelper.func_76126_a(swingProgress * (float) Math.PI));
			transformSideFirstPerson(side, equipProgress);
			transformFirstPerson(side, swingProgress);
			Minecraft.func_71410_x().func_175597_ag().func_187462_a(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !right);
		}
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Moves to the hand's side of the view; equipProgress 1 lowers the hand out of sight.
	 */
	protected void transformSideFirstPerson(EnumHandSide side, float equipProgress)
	{
		int x = side == EnumHandSide.RIGHT ? 1 : -1;
		GlStateManager.func_179109_b(x * 0.56F, -0.52F - equipProgress * 0.6F, -0.72F);
	}
	
	/**
	 * Turns the held item through the swing: a quick turn toward the centre and a downward chop.
	 */
	protected void transformFirstPerson(EnumHandSide side, float swingProgress)
	{
		int x = side == EnumHandSide.RIGHT ? 1 : -1;
		float quick = MathHelper.func_76126_a(swingProgress * swingProgress * (float) Math.PI);
		float arc = MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (float) Math.PI);
		GlStateManager.func_179114_b(x * (45F + quick * -20F), 0F, 1F, 0F);
		GlStateManager.func_179114_b(x * arc * -20F, 0F, 0F, 1F);
		GlStateManager.func_179114_b(arc * -80F, 1F, 0F, 0F);
		GlStateManager.func_179114_b(x * -45F, 0F, 1F, 0F);
	}
	
	/**
	 * Draws the bare arm of the given side, swung and lowered like a held item.
	 */
	protected void renderArmFirstPerson(float equipProgress, float swingProgress, EnumHandSide side)
	{
		Minecraft mc = Minecraft.func_71410_x();
		AbstractClientPlayer player = mc.field_71439_g;
		boolean right = side == EnumHandSide.RIGHT;
		float x = right ? 1F : -1F;
		float root = MathHelper.func_76129_c(swingProgress);
		float sinRoot = MathHelper.func_76126_a(root * (float) Math.PI);
		GlStateManager.func_179109_b(x * (0.64F - 0.3F * sinRoot), -0.6F + 0.4F * MathHelper.func_76126_a(root * (float) Math.PI * 2F) - equipProgress * 0.6F, -0.72F - 0.4F * MathHelper.func_76126_a(swingProgress * (float) Math.PI));
		GlStateManager.func_179114_b(x * 45F, 0F, 1F, 0F);
		GlStateManager.func_179114_b(x * sinRoot * 70F, 0F, 1F, 0F);
		GlStateManager.func_179114_b(x * MathHelper.func_76126_a(swingProgress * swingProgress * (float) Math.PI) * -20F, 0F, 0F, 1F);
		GlStateManager.func_179109_b(x * -1F, 3.6F, 3.5F);
		GlStateManager.func_179114_b(x * 120F, 0F, 0F, 1F);
		GlStateManager.func_179114_b(200F, 1F, 0F, 0F);
		GlStateManager.func_179114_b(x * -135F, 0F, 1F, 0F);
		GlStateManager.func_179109_b(x * 5.6F, 0F, 0F);
		Render<AbstractClientPlayer> render = mc.func_175598_ae().func_78713_a(player);
		if(render instanceof IBasePlayerRender)
		{
			GlStateManager.func_179129_p();
			if(right) ((IBasePlayerRender) render).renderRightArm(player);
			else ((IBasePlayerRender) render).renderLeftArm(player);
			GlStateManager.func_179089_o();
		}
	}
}
