/*
 * Draws a favourite marker behind items in GUI slots whenever ItemFaveHelper reports the stack as
 * faved. It injects at the head of the item-and-effect GUI render, so the marker is drawn before
 * the item and ends up underneath it.
 */
package org.evralor.terraria.asm.mixins.client;

import com.zeitheron.hammercore.client.utils.RenderUtil;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.utils.items.ItemFaveHelper;

@SideOnly(Side.CLIENT)
@Mixin(RenderItem.class)
public class RenderItemMixin
{
	/**
	 * Resolved once through InfoTC.tx and bound on every faved render.
	 */
	private static final ResourceLocation FAVE = InfoTC.tx("gui/fav.png");

	@Shadow
	@Final
	public TextureManager field_175057_n;

	@Inject(
			method = "renderItemAndEffectIntoGUI(Lnet/minecraft/entity/EntityLivingBase;Lnet/minecraft/item/ItemStack;II)V",
			at = @At("HEAD")
	)
	public void renderExtraItemEffects(@Nullable EntityLivingBase entity, ItemStack stack, int xPosition, int yPosition, CallbackInfo ci)
	{
		// The empty check runs first, so isFaved is never asked about an empty stack.
		if(!stack.func_190926_b() && ItemFaveHelper.isFaved(stack))
		{
			GlStateManager.func_179147_l();
			// Resets the colour to opaque white so a tint left by earlier draws does not colour
			// the marker.
			GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
			field_175057_n.func_110577_a(FAVE);
			// A 20-pixel square shifted up and left by 2 centres on the 16-pixel item area,
			// overhanging it by 2 on each side.
			RenderUtil.drawFullTexturedModalRect(xPosition - 2, yPosition - 2, 20, 20);
		}
	}
}
