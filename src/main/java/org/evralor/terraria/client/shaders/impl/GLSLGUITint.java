/*
 * Tints GUI drawing with a color passed to a shader. activate stores the color and binds the
 * program, and the bind hook then uploads that color as the tint uniform, so the color must be set
 * before bindShader runs.
 */
package org.evralor.terraria.client.shaders.impl;

import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.shaders.partial.ShaderCompiler;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.utils.math.IVectorizable4;

@SideOnly(Side.CLIENT)
public class GLSLGUITint
{
	private static VariableShaderProgram shader;
	/**
	 * Shared by all callers and kept after activation until replaced; starts as
	 * DotNetColors.WHITE.
	 */
	private static IVectorizable4 color = DotNetColors.WHITE;
	
	public static void init()
	{
		shader = new VariableShaderProgram()
				.id(InfoTC.id("gui_tint"))
				.dynamicLinker(new ShaderCompiler(InfoTC.id("shaders/gui_tint.json")))
				.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
				.onBind(GLSLGUITint::uniforms)
				.doGLLog(false)
				.subscribe4Events();
		
		TerrariaCraft.LOG.info("Created GUI Tint GLSL Shader.");
	}
	
	private static void uniforms(VariableShaderProgram program)
	{
		program.setUniform("sampler", 0);
		// Passes all four channels, including alpha.
		program.setUniform("tint", color.getRF(), color.getGF(), color.getBF(), color.getAF());
	}
	
	public static void activate(IVectorizable4 color)
	{
		setColor(color);
		// shader is null until init has run, so activate requires init first.
		shader.bindShader();
	}
	
	public static VariableShaderProgram getShader()
	{
		return shader;
	}
	
	
	public static IVectorizable4 getColor()
	{
		return color;
	}
	
	public static void setColor(IVectorizable4 color)
	{
		GLSLGUITint.color = color;
	}
}
