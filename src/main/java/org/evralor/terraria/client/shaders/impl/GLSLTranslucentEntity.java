/*
 * Holds a client shader program for translucent entities, built by init from a JSON description
 * with an extra lighting variable named getLight/Light. Each bind sets texture units, world tint
 * and saturation, the player position and fog intensity, then binds the lighting uniform buffers.
 * getShader returns null until init runs.
 */
package org.evralor.terraria.client.shaders.impl;

import com.zeitheron.hammercore.api.lighting.ShaderLightingVariable;
import com.zeitheron.hammercore.api.lighting.WorldTintHandler;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.shaders.partial.ShaderCompiler;
import org.evralor.terraria.compat.lux.ColoredLux;

@SideOnly(Side.CLIENT)
public class GLSLTranslucentEntity
{
	private static VariableShaderProgram shader;
	
	public static void init()
	{
		shader = new VariableShaderProgram()
				.id(InfoTC.id("translucent_entity"))
				.dynamicLinker(new ShaderCompiler(InfoTC.id("shaders/translucent_entity.json")))
				.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
				.addVariable(new ShaderLightingVariable("getLight", "Light"))
				.onBind(GLSLTranslucentEntity::uniforms)
				.doGLLog(false)
				.subscribe4Events();
		
		TerrariaCraft.LOG.info("Created Translucent Entity GLSL Shader.");
	}
	
	public static VariableShaderProgram getShader()
	{
		return shader;
	}
	
	private static void uniforms(VariableShaderProgram program)
	{
		program.setUniform("sampler", 0);
		program.setUniform("lightmap", 1);
		
		program.setUniform("worldTint",
				WorldTintHandler.tintRed,
				WorldTintHandler.tintGreen,
				WorldTintHandler.tintBlue);
		program.setUniform("worldTintIntensity", WorldTintHandler.tintIntensity);
		
		float pt = Minecraft.func_71410_x().func_147113_T() ? 0 : Minecraft.func_71410_x().func_184121_ak();
		
		// entityPos is taken from Minecraft.func_71410_x().field_71439_g, dereferenced without a
		// null check, with each coordinate narrowed from double to float.
		program.setUniform("entityPos",
				(float) Minecraft.func_71410_x().field_71439_g.field_70165_t,
				(float) Minecraft.func_71410_x().field_71439_g.field_70163_u,
				(float) Minecraft.func_71410_x().field_71439_g.field_70161_v);
		
		program.setUniform("saturation", WorldTintHandler.saturation);
		
		program.setUniform("fogIntensity", ColoredLux.jar.getInstance().getFogIntensity());
		
		// Called last in the bind hook, after every uniform has been set, using the same
		// ColoredLux instance as the fog value.
		ColoredLux.jar.getInstance().bindLightingUBOs();
	}
}
