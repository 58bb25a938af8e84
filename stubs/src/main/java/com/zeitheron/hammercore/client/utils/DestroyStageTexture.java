// Stand-in for the library class com.zeitheron.hammercore.client.utils.DestroyStageTexture (only what the mod uses).
package com.zeitheron.hammercore.client.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

/** The ten block-breaking textures. */
public class DestroyStageTexture
{
	private static int stage(float progress)
	{
		return Math.max(0, Math.min(9, (int) (progress * 10F)));
	}

	public static ResourceLocation getByProgress(float progress)
	{
		return new ResourceLocation("textures/blocks/destroy_stage_" + stage(progress) + ".png");
	}

	public static TextureAtlasSprite getAsSprite(float progress)
	{
		return Minecraft.func_71410_x().func_147117_R().func_110572_b("minecraft:blocks/destroy_stage_" + stage(progress));
	}
}
