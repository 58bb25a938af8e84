// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.IBakedModel (host class with Forge's additions; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import java.util.List;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

import org.apache.commons.lang3.tuple.Pair;

public interface IBakedModel
{
	List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand);

	boolean func_177555_b();

	boolean func_177556_c();

	boolean func_188618_c();

	TextureAtlasSprite func_177554_e();

	@Deprecated
	default ItemCameraTransforms func_177552_f()
	{
		return ItemCameraTransforms.field_178357_a;
	}

	ItemOverrideList func_188617_f();

	default ItemOverrideList getOverrides()
	{
		return func_188617_f();
	}

	default boolean isAmbientOcclusion(IBlockState state)
	{
		return func_177555_b();
	}

	default Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType)
	{
		// The matrix is null here, while Forge builds it from the model's camera transforms.
		return Pair.of(this, null);
	}
}
