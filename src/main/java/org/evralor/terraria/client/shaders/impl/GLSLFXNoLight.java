/*
 * Holds a client shader program for effects, built by init from a JSON description and refreshed
 * on each bind by uniforms, which copies the world tint, saturation, fog intensity, two tick-based
 * timers and the player position into it. getShader returns null until init runs.
 */
package org.evralor.terraria.client.shaders.impl;

import com.zeitheron.hammercore.api.lighting.WorldTintHandler;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.ClientProxy;
import org.evralor.terraria.client.shaders.partial.ShaderCompiler;
import org.evralor.terraria.compat.lux.ColoredLux;

@SideOnly(Side.CLIENT)
public class GLSLFXNoLight
{
	private static VariableShaderProgram shader;
	
	public static void init()
	{
		shader = new VariableShaderProgram()
				.id(InfoTC.id("fx_no_light"))
				.dynamicLinker(new ShaderCompiler(InfoTC.id("shaders/fx_no_light.json")))
				.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
				.onBind(GLSLFXNoLight::uniforms)
				.doGLLog(false)
				.subscribe4Events();
		
		TerrariaCraft.LOG.info("Created FX without colored lighting GLSL Shader.");
	}
	
	private static void uniforms(VariableShaderProgram program)
	{
		// Texture unit 0 holds the sampled texture and unit 1 the lightmap, matching the two
		// sampler uniforms.
		program.setUniform("sampler", 0);
		program.setUniform("lightmap", 1);
		
		Minecraft mc = Minecraft.func_71410_x();
		// pl is dereferenced without a null check, so binding is only valid while mc.field_71439_g
		// is set.
		EntityPlayerSP pl = mc.field_71439_g;
		
		program.setUniform("worldTint",
				WorldTintHandler.tintRed,
				WorldTintHandler.tintGreen,
				WorldTintHandler.tintBlue);
		program.setUniform("worldTintIntensity", WorldTintHandler.tintIntensity);
		
		// pt is 0 when func_147113_T() is true, otherwise the value of func_184121_ak(); it is
		// added to both tick counts below.
		float pt = mc.func_147113_T() ? 0 : mc.func_184121_ak();
		
		program.setUniform("time", pl.field_70173_aa + pt);
		program.setUniform("ticks", ClientProxy.ticks + pt);
		
		program.setUniform("playerPos", (float) pl.field_70165_t, (float) pl.field_70163_u, (float) pl.field_70161_v);
		// entityPos receives the same player coordinates as playerPos, each double narrowed to
		// float.
		program.setUniform("entityPos", (float) pl.field_70165_t, (float) pl.field_70163_u, (float) pl.field_70161_v);
		
		program.setUniform("saturation", WorldTintHandler.saturation);
		
		program.setUniform("transparency", 1F);
		
		program.setUniform("fogIntensity", ColoredLux.jar.getInstance().getFogIntensity());
	}
	
	public static VariableShaderProgram getShader()
	{
		return shader;
	}
}
