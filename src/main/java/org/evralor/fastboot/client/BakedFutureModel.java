/*
 * Wraps a model supplier so that baking happens on first use rather than at construction. getModel
 * calls the supplier and caches the result. Every IBakedModel method forwards to that cached model
 * with the same arguments, so whichever method is called first triggers the bake.
 */
package org.evralor.fastboot.client;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

import org.apache.commons.lang3.tuple.Pair;

public class BakedFutureModel
		implements IBakedModel
{
	/**
	 * Produces the real model and is called from getModel until it yields a non-null result.
	 */
	Supplier<IBakedModel> modelBaker;
	/**
	 * Cached baked model, null until the supplier has returned a non-null one.
	 */
	IBakedModel model;
	
	public BakedFutureModel(Supplier<IBakedModel> modelBaker)
	{
		this.modelBaker = modelBaker;
	}
	
	public IBakedModel getModel()
	{
		// A null result is not remembered, so the supplier runs again on the next call.
		if(model == null)
			model = modelBaker.get();
		return model;
	}
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		return getModel().func_188616_a(state, side, rand);
	}
	
	@Override
	public boolean func_177555_b()
	{
		return getModel().func_177555_b();
	}
	
	@Override
	public boolean func_177556_c()
	{
		return getModel().func_177556_c();
	}
	
	@Override
	public boolean func_188618_c()
	{
		return getModel().func_188618_c();
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return getModel().func_177554_e();
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		return getModel().func_188617_f();
	}
	
	@Override
	public ItemCameraTransforms func_177552_f()
	{
		return getModel().func_177552_f();
	}
	
	@Override
	public boolean isAmbientOcclusion(IBlockState state)
	{
		return getModel().isAmbientOcclusion(state);
	}
	
	@Override
	public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType)
	{
		return getModel().handlePerspective(cameraTransformType);
	}
}
