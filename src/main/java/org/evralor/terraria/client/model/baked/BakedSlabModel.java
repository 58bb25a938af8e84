/*
 * Builds the quads of a half-height block on the fly. For each non-null side, when the state
 * carries a world and position, it swaps in the state reported by an ISlopedTile at that position,
 * asks that state's own model for quads on the same side, and borrows their sprite. It then bakes
 * one quad for that side of the lower-half box, picking a UV window from the block's
 * connected-texture version. Any other state yields an empty list.
 */
package org.evralor.terraria.client.model.baked;

import com.zeitheron.hammercore.api.inconnect.EnumConnTexVersion;
import com.zeitheron.hammercore.api.inconnect.IBlockConnectable;
import com.zeitheron.hammercore.api.inconnect.InConnectAPI;
import com.zeitheron.hammercore.client.model.mc.BakedConnectModel;
import com.zeitheron.hammercore.utils.PositionedStateImplementation;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelRotation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.util.vector.Vector3f;
import org.evralor.terraria.api.blocks.tile.ISlopedTile;

public class BakedSlabModel
		implements IBakedModel
{
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand)
	{
		// A null side returns nothing, so this model gives no general quads.
		if(side == null) return Collections.emptyList();
		
		List<BakedQuad> quads = new ArrayList<>();
		
		if(state instanceof PositionedStateImplementation)
		{
			PositionedStateImplementation pstate = (PositionedStateImplementation) state;
			
			IBlockAccess world = pstate.getWorld();
			BlockPos pos = pstate.getPos();
			
			ISlopedTile s = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
			
			// Later lookups then use the sloped block's model and block.
			if(s != null) state = s.getSlopedState();
			
			IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178125_b(state);
			
			List<BakedQuad> qs = model.func_188616_a(InConnectAPI.makeExtendedPositionedState(world, pos, state), side, rand);
			
			// If the borrowed model has no quads on this side, its own func_177554_e sprite is
			// used instead.
			TextureAtlasSprite sprite = qs.isEmpty() ? model.func_177554_e() : qs.get(0).func_187508_a();
			
			boolean full = side.func_176740_k() == EnumFacing.Axis.Y;
			
			// Side faces take v 8 to 16, the lower half of the texture, to match the 8-high box;
			// top and bottom faces use the whole 0 to 16 range.
			float[] uv = new float[] { 0, full ? 0 : 8, 16F, 16F };
			
			if(state.func_177230_c() instanceof IBlockConnectable)
			{
				IBlockConnectable c = (IBlockConnectable) state.func_177230_c();
				// V1 narrows to the 6 to 10 window, so a side face gets 6,8,10,10; V2 and V3 use
				// the 0 to 4 corner, giving 0,2,4,4 on a side.
				if(c.getConnectTextureVersion() == EnumConnTexVersion.V1)
				{
					uv[0] = 6F;
					uv[1] = full ? 6F : 8F;
					uv[2] = 10F;
					uv[3] = 10F;
				} else if(c.getConnectTextureVersion() == EnumConnTexVersion.V2 || c.getConnectTextureVersion() == EnumConnTexVersion.V3)
				{
					uv[0] = 0F;
					uv[1] = full ? 0F : 2;
					uv[2] = 4F;
					uv[3] = 4F;
				}
			}
			
			// The box runs from 0 to 8 in height, so only the given side of the lower half is
			// baked.
			quads.add(BakedConnectModel.FACE_BAKERY.func_178414_a(
					// From
					new Vector3f(0.0F, 0.0F, 0.0F),
					// To
					new Vector3f(16.0F, 8.0F, 16.0F),
					// Face
					new BlockPartFace(null, 0, "#0", new BlockFaceUV(uv, 0)),
					// Sprite
					sprite,
					// Side
					side,
					// Rotation
					ModelRotation.X0_Y0,
					// Part rotation
					null,
					// UV lock
					false,
					// Shade
					true
			));
		}
		
		return quads;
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
		return true;
	}
	
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return Minecraft.func_71410_x().func_147117_R().func_174944_f();
	}
	
	@Override
	public ItemOverrideList func_188617_f()
	{
		return ItemOverrideList.field_188022_a;
	}
}
