// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (host class; only what the mod calls).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

// Keeps the renderers per tile class and the camera position.
public class TileEntityRendererDispatcher
{
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	public TextureManager field_147553_e;
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity te)
	{
		Class<?> c = te.getClass();
		TileEntitySpecialRenderer<? extends TileEntity> r = null;
		while(r == null && c != null && TileEntity.class.isAssignableFrom(c))
		{
			r = field_147559_m.get(c);
			c = c.getSuperclass();
		}
		return (TileEntitySpecialRenderer<T>) r;
	}

	/** Draws the tile at its place relative to the camera through its renderer, if it has one. */
	public void func_180546_a(TileEntity te, float partialTicks, int destroyStage)
	{
		// Sets no lighting and checks no distance. The real one skips tiles beyond their maximum
		// render distance.
		TileEntitySpecialRenderer<TileEntity> r = func_147547_b(te);
		if(r == null)
			return;
		BlockPos pos = te.func_174877_v();
		r.func_192841_a(te, pos.func_177958_n() - field_147554_b, pos.func_177956_o() - field_147555_c, pos.func_177952_p() - field_147552_d, partialTicks, destroyStage, 1F);
	}
}
