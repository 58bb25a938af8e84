package org.evralor.terraria.client.model.baked;

import java.util.List;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverride;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.model.TRSRTransformation;

import org.apache.commons.lang3.tuple.Pair;
import org.evralor.terraria.api.items.IPerspectiveModelItem;

/**
 * Wraps a baked item model so the item can swap models per camera perspective and after the normal
 * item overrides. Everything else is delegated to the main model.
 */
public class BakedOverridableModel
		implements IBakedModel
{
	final IPerspectiveModelItem item;
	final IBakedModel main;
	final ItemOverrideList overrideList;
	
	/**
	 * The item and main model are used without null checks, so neither may be null.
	 */
	public BakedOverridableModel(IPerspectiveModelItem item, ItemOverrideList overrideList, IBakedModel main)
	{
		this.item = item;
		// Copies the incoming override list so that every resolution passes through the item hook
		// after the standard override matching.
		this.overrideList = new ItemOverrideList(overrideList.getOverrides())
		{
			@Override
			public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity)
			{
				IBakedModel overriden = super.handleItemState(originalModel, stack, world, entity);
				// The item sees both the unmodified model and the one picked by the overrides, and
				// may return either or a different model.
				return item.handleItemState(originalModel, overriden, stack, world, entity);
			}
		};
		this.main = main;
	}
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		return main.func_188616_a(state, side, rand);
	}
	
	@Override
	public boolean func_177555_b()
	{
		return main.func_177555_b();
	}
	
	@Override
	public boolean func_177556_c()
	{
		return main.func_177556_c();
	}
	
	@Override
	public boolean func_188618_c()
	{
		return main.func_188618_c();
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return main.func_177554_e();
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		// Returns the wrapping list, not the list of the main model, so the item hook is always
		// applied.
		return overrideList;
	}
	
	@Override
	public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type)
	{
		// Starts from the main model, so a perspective with no override renders exactly as the
		// wrapped model would.
		IBakedModel override = main;
		
		// A null override means this perspective keeps the main model.
		ItemOverride iOverr = item.getOverride(overrideList, type);
		
		if(iOverr != null)
			override = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178083_a().func_174953_a(ModelLoader.getInventoryVariant(iOverr.func_188026_a().toString()));
		
		// If we resolved to any model (including the original model)
		// loop guard against sub-models asking us to resolve again.
		// Generally would only resolve to the missing model.
		// If we have previously resolved to another model loop guard
		// that we resolved to someone else
		if(override == this)
			override = main;
		
		// If for whatever reason we resolve the models directly to null
		// just fallback on the main model (I'm looking at you vanilla)
		if(override == null)
			// Just call the normal method
			return main.handlePerspective(type);
			
		// if we have found a new model
		if(override != main)
			// attempt to resolve again using the new model
			return override.handlePerspective(type);
			
		// acquire the default transformation matrix
		TRSRTransformation tr = TRSRTransformation.from(override.func_177552_f().func_181688_b(type));
		
		// cache the return value
		Matrix4f mat = null;
		
		// only set the return value if it will do something
		if(!tr.isIdentity()) mat = tr.getMatrix();
		
		// For a few reasons, return the actual model that handled the transform,
		// the main reason is to allow it to act as an override,
		// but also there is some stuff in vanilla that does funky stuff with the matrix
		return Pair.of(override, mat);
	}
	
	@Override
	public boolean isAmbientOcclusion(IBlockState state)
	{
		return main.isAmbientOcclusion(state);
	}
	
	@Override
	public ItemCameraTransforms func_177552_f()
	{
		return main.func_177552_f();
	}
}
