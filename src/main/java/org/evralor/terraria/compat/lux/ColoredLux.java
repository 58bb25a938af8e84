/*
 * Client-side hook for colored lighting: the interface defaults describe the case with no colored
 * lighting, and the nested jar holds the one active implementation. Callers fetch the
 * implementation from jar, push a shader stack through enableEntityShader and then set the entity
 * position uniform. Implementations can override these methods to switch shader programs and tint
 * entities.
 */
package org.evralor.terraria.compat.lux;

import static com.zeitheron.hammercore.client.render.shader.GlShaderStack.glsPushShader;

import com.zeitheron.hammercore.client.render.shader.GlShaderStack.IShaderStack;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.shaders.impl.GLSLFXNoLight;

@SideOnly(Side.CLIENT)
public interface ColoredLux
{
	@SideOnly(Side.CLIENT)
	boolean bindLightingUBOs();
	
	default float getFogIntensity()
	{
		return 1;
	}
	
	default boolean isColoredLightingEnabled()
	{
		return false;
	}
	
	default void mixinProfiler(String section)
	{
	}
	
	@SideOnly(Side.CLIENT)
	default IShaderStack enableEntityShader(Entity e)
	{
		// The entity overload pushes through the no-argument variant, so an implementation's
		// override of that variant is also used here.
		IShaderStack stack = enableEntityShader();
		repositionEntity(e);
		return stack;
	}
	
	@SideOnly(Side.CLIENT)
	default IShaderStack enableEntityShader(double x, double y, double z)
	{
		IShaderStack stack = enableEntityShader();
		repositionEntity(x, y, z);
		return stack;
	}
	
	@SideOnly(Side.CLIENT)
	default IShaderStack enableEntityShader()
	{
		return glsPushShader();
	}
	
	@SideOnly(Side.CLIENT)
	default void repositionEntity(double x, double y, double z)
	{
		// Without an override, the position goes to the entityPos uniform of the no-light shader,
		// narrowed to floats.
		GLSLFXNoLight.getShader().setUniform("entityPos", (float) x, (float) y, (float) z);
	}
	
	@SideOnly(Side.CLIENT)
	default void repositionEntity(Entity entity)
	{
	}
	
	class jar
	{
		/**
		 * Fallback used until an implementation registers: its bindLightingUBOs returns false, and
		 * every other method keeps its default.
		 */
		private static final ColoredLux DUMMY = () -> false;
		
		private static ColoredLux instance = DUMMY;
		
		public static void setInstance(ColoredLux instance)
		{
			// Only the first registration replaces the fallback; later calls are ignored, and
			// passing null would leave the slot null.
			if(jar.instance == DUMMY)
				jar.instance = instance;
		}
		
		public static ColoredLux getInstance()
		{
			return instance;
		}
	}
}
