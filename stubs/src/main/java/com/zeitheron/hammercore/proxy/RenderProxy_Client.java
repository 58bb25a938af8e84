// Stand-in for the library class com.zeitheron.hammercore.proxy.RenderProxy_Client (only what the mod uses).
package com.zeitheron.hammercore.proxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

public class RenderProxy_Client
		extends RenderProxy_Common
{
	/** Models given to block states in place of the baked ones. */
	public static final BakedModelStore bakedModelStore = new BakedModelStore();
	/** Items whose inventory models were asked for. */
	public static final List<Item> renderItems = new ArrayList<>();

	public static void registerRender(Item item)
	{
		renderItems.add(item);
	}

	@Override
	public EntityPlayer getClientPlayer()
	{
		Minecraft mc = Minecraft.func_71410_x();
		return mc != null ? mc.field_71439_g : null;
	}

	public static class BakedModelStore
	{
		private final Map<IBlockState, IBakedModel> constants = new HashMap<>();

		public void putConstant(IBlockState state, IBakedModel model)
		{
			constants.put(state, model);
		}

		public IBakedModel get(IBlockState state)
		{
			return constants.get(state);
		}
	}
}
