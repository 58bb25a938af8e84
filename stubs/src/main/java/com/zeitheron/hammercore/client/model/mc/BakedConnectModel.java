// Stand-in for the library class com.zeitheron.hammercore.client.model.mc.BakedConnectModel (only what the mod uses).
package com.zeitheron.hammercore.client.model.mc;

import net.minecraft.client.renderer.block.model.FaceBakery;

public class BakedConnectModel
{
	public static final FaceBakery FACE_BAKERY = new FaceBakery();
}
