/*
 * A baked model that returns no quads for any side and reports false for all three of its boolean
 * flags, with no item overrides. Its particle sprite is read from the texture atlas at the block's
 * registry path under blocks/.
 */
package org.evralor.terraria.client.model.baked;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

/**
 * A model with no faces for blocks drawn by other means (a tile renderer). Breaking particles
 * still take the block's own texture.
 */
public class BakedEmptyModel
		implements IBakedModel
{
	/**
	 * The state whose block names the particle sprite; the state passed to the quad query is
	 * ignored.
	 */
	public final IBlockState state;
	
	public BakedEmptyModel(IBlockState state)
	{
		this.state = state;
	}
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		return Collections.emptyList();
	}
	
	@Override
	public boolean func_177555_b()
	{
		return false;
	}
	
	@Override
	public boolean func_177556_c()
	{
		return false;
	}
	
	@Override
	public boolean func_188618_c()
	{
		return false;
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		// The sprite name is built as namespace:blocks/path, so a block registered as mod:chest
		// maps to mod:blocks/chest.
		ResourceLocation id = state.func_177230_c().getRegistryName();
		// A block without a registry name falls back to the sprite that the atlas's func_174944_f
		// returns.
		if(id == null) return Minecraft.func_71410_x().func_147117_R().func_174944_f();
		return Minecraft.func_71410_x().func_147117_R().func_110572_b(id.func_110624_b() + ":blocks/" + id.func_110623_a());
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		return ItemOverrideList.field_188022_a;
	}
}
