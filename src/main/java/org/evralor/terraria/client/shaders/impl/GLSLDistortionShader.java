/*
 * Builds and holds the client distortion shader program: init configures it from a JSON shader
 * description, shows a toast when compilation fails, and registers uniforms to run on every bind.
 * getShader returns null until init has run.
 */
package org.evralor.terraria.client.shaders.impl;

import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.shaders.partial.ShaderCompiler;

@SideOnly(Side.CLIENT)
public class GLSLDistortionShader
{
	private static VariableShaderProgram shader;
	
	public static void init()
	{
		shader = new VariableShaderProgram()
				.id(InfoTC.id("mm_distortion"))
				.dynamicLinker(new ShaderCompiler(InfoTC.id("shaders/mm_distortion.json")))
				.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
				.onBind(GLSLDistortionShader::uniforms)
				.doGLLog(false)
				.subscribe4Events();
		
		TerrariaCraft.LOG.info("Created Distortion GLSL Shader.");
	}
	
	public static VariableShaderProgram getShader()
	{
		return shader;
	}
	
	private static void uniforms(VariableShaderProgram program)
	{
		// Sampler 0 points the shader at texture unit 0; time is recomputed on each bind, so it
		// changes between draws.
		program.setUniform("sampler", 0);
		program.setUniform("time", Minecraft.func_71386_F() / 1000F);
	}
}
