/*
 * Holds a client shader program driven by the SPELUNKER buff: init builds it from a JSON
 * description, and each bind feeds it a reach that shrinks as the buff's remaining time runs out,
 * plus saturation and fog values. getShader returns null until init runs.
 */
package org.evralor.terraria.client.shaders.impl;

import com.zeitheron.hammercore.api.lighting.WorldTintHandler;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.shaders.partial.ShaderCompiler;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.compat.lux.ColoredLux;
import org.evralor.terraria.init.BuffsTC;

@SideOnly(Side.CLIENT)
public class GLSLSpelunker
{
	private static VariableShaderProgram shader;
	
	public static void init()
	{
		shader = new VariableShaderProgram()
				.id(InfoTC.id("spelunker"))
				.dynamicLinker(new ShaderCompiler(InfoTC.id("shaders/spelunker.json")))
				.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
				.onBind(GLSLSpelunker::uniforms)
				.doGLLog(false)
				.subscribe4Events();
		
		TerrariaCraft.LOG.info("Created spelunker GLSL Shader.");
	}
	
	public static VariableShaderProgram getShader()
	{
		return shader;
	}
	
	private static void uniforms(VariableShaderProgram program)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		float partialTicks = Minecraft.func_71410_x().func_184121_ak();
		
		if(Minecraft.func_71410_x().func_147113_T())
			partialTicks = 0;
		
		// Example: 100 ticks left and partialTicks 0.5 give (100 - 0.5) / 20 = 4.975; Math.max
		// keeps the value from going below 0 once the time left drops under partialTicks.
		float time = Math.max(0, PlayerDataTC.getClientPlayerData().activeBuffs().getTimeLeftFor(BuffsTC.SPELUNKER) - partialTicks) / 20F;
		
		program.setUniform("sampler", 0);
		// Capped at 20F, so any time left above 400 ticks (400 / 20 = 20) gives the same 20F.
		program.setUniform("maxDistance", Math.min(20F, time));
		program.setUniform("saturation", WorldTintHandler.saturation);
		program.setUniform("fogIntensity", ColoredLux.jar.getInstance().getFogIntensity());
		program.setUniform("transparency", 1F);
	}
}
