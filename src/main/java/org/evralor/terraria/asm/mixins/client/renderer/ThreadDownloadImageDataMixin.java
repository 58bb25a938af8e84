/*
 * Gives ThreadDownloadImageData an ITextureWithBufferedImage view, so other code can read the
 * image it stores through that interface.
 */
package org.evralor.terraria.asm.mixins.client.renderer;

import java.awt.image.BufferedImage;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.ThreadDownloadImageData;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.terraria.api.client.render.ITextureWithBufferedImage;

@Mixin(ThreadDownloadImageData.class)
@Implements(@Interface(iface = ITextureWithBufferedImage.class, prefix = "itwbi$"))
public class ThreadDownloadImageDataMixin
{
	@Shadow
	@Nullable
	private BufferedImage field_110560_d;
	
	/**
	 * Mixin strips the itwbi$ prefix, so this method implements getTextureImage. It returns null
	 * whenever the shadowed field holds null.
	 */
	public BufferedImage itwbi$getTextureImage()
	{
		return field_110560_d;
	}
}
