// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderManager (host class; only what the mod calls).
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

// Keeps the renderers registered per entity class and the camera values; draws nothing.
public class RenderManager
{
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();
	public TextureManager field_78724_e;
	public GameSettings field_78733_k;
	public Entity field_78734_h;
	public float field_78735_i;
	public float field_78732_j;
	public double field_78725_b;
	public double field_78726_c;
	public double field_78723_d;
	private FontRenderer textRenderer;

	public RenderManager(TextureManager textureManager)
	{
		field_78724_e = textureManager;
	}

	/**
	 * Players get no skin-based renderer here, and a superclass match is not cached in the map, as
	 * Minecraft does for both.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity entity)
	{
		Class<?> c = entity.getClass();
		Render<? extends Entity> render = null;
		while(render == null && c != null && c != Object.class)
		{
			render = field_78729_o.get(c);
			c = c.getSuperclass();
		}
		return (Render<T>) render;
	}

	/** Draws the entity where it is between its last and current tick, relative to the camera. */
	public void func_188388_a(Entity entity, float partialTicks, boolean debugBoundingBox)
	{
		double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
		double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
		double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		func_188391_a(entity, x - field_78725_b, y - field_78726_c, z - field_78723_d, yaw, partialTicks, debugBoundingBox);
	}

	public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debugBoundingBox)
	{
		Render<Entity> render = func_78713_a(entity);
		// The debug box flag is ignored and no shadow or fire is drawn, unlike Minecraft.
		if(render != null)
			render.func_76986_a(entity, x, y, z, yaw, partialTicks);
	}

	public FontRenderer func_78716_a()
	{
		if(textRenderer == null && Minecraft.func_71410_x() != null)
		{
			textRenderer = Minecraft.func_71410_x().field_71466_p;
		}
		return textRenderer;
	}
}
