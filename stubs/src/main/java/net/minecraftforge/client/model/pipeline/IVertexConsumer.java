// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.pipeline.IVertexConsumer (host class; only what the mod calls).
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public interface IVertexConsumer
{
	void setQuadTint(int tint);

	void setQuadOrientation(EnumFacing orientation);

	void setTexture(TextureAtlasSprite texture);

	void put(int element, float... data);
}
