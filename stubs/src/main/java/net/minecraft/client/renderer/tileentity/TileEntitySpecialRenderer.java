// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity>
{
	protected TileEntityRendererDispatcher field_147501_a;
	protected static final ResourceLocation[] field_178460_a = new ResourceLocation[10];

	static
	{
		for(int i = 0; i < field_178460_a.length; ++i)
			field_178460_a[i] = new ResourceLocation("textures/blocks/destroy_stage_" + i + ".png");
	}

	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
	}

	public void func_147497_a(TileEntityRendererDispatcher dispatcher)
	{
		field_147501_a = dispatcher;
	}

	protected void func_147499_a(ResourceLocation location)
	{
		// With no dispatcher set this quietly binds nothing; the game reads the dispatcher's
		// texture manager unchecked.
		if(field_147501_a != null && field_147501_a.field_147553_e != null)
		{
			field_147501_a.field_147553_e.func_110577_a(location);
		}
	}
}
