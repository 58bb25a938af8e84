/*
 * When the lux mod is present, this module registers itself at preInit as the ColoredLux
 * implementation and forwards lighting work to lux. Each rendering method reads lux's
 * enableColoredLighting setting on every call. When it is on, the method uses lux's entity program
 * and light buffers. When it is off, it uses the no-light shader, binds no buffers and reports
 * false from bindLightingUBOs.
 */
package org.evralor.terraria.compat.lux;

import static com.zeitheron.hammercore.client.render.shader.GlShaderStack.glsActiveProgram;
import static com.zeitheron.hammercore.client.render.shader.GlShaderStack.glsPushShader;
import static org.lwjgl.opengl.GL20.glGetUniformLocation;
import static org.lwjgl.opengl.GL20.glUniform1i;
import static org.lwjgl.opengl.GL30.glBindBufferBase;
import static org.lwjgl.opengl.GL31.glGetUniformBlockIndex;
import static org.lwjgl.opengl.GL31.glUniformBlockBinding;

import com.zeitheron.hammercore.api.events.ProfilerEndStartEvent;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.client.render.shader.GlShaderStack.IShaderStack;
import com.zeitheron.hammercore.client.utils.gl.GLBuffer;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;
import com.zeitheron.hammercore.mod.ModuleLoader;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.lux.client.ClientLightManager;
import org.evralor.lux.client.LightSegment;
import org.evralor.terraria.client.shaders.impl.GLSLFXNoLight;
import org.evralor.terraria.compat.TerraModule;

@SideOnly(value = Side.CLIENT)
@ModuleLoader(requiredModid = "lux")
public class LuxCompat
		extends TerraModule
		implements ColoredLux
{
	@Override
	public void preInit()
	{
		// setInstance ignores this call if another implementation has already taken the slot.
		ColoredLux.jar.setInstance(this);
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public IShaderStack enableEntityShader()
	{
		IShaderStack stack = glsPushShader();
		
		// The program is chosen from the config on each call, so a change to the setting takes
		// effect on the next call.
		if(org.evralor.lux.ConfigCL.enableColoredLighting)
			org.evralor.lux.proxy.ClientProxy.entityProgram.bindShader();
		else GLSLFXNoLight.getShader().bindShader();
		
		return stack;
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public void repositionEntity(double x, double y, double z)
	{
		// Tests the same flag as enableEntityShader, so the position is written to the same
		// program that method chose.
		if(org.evralor.lux.ConfigCL.enableColoredLighting)
			org.evralor.lux.proxy.ClientProxy.entityProgram.setUniform("entityPos", (float) x, (float) y, (float) z);
		else GLSLFXNoLight.getShader().setUniform("entityPos", (float) x, (float) y, (float) z);
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public void repositionEntity(Entity e)
	{
		// Sends the entity's three coordinate fields through the overload above. Tint is then set
		// only for the colored-lighting program.
		repositionEntity(e.field_70165_t, e.field_70163_u, e.field_70161_v);
		
		if(org.evralor.lux.ConfigCL.enableColoredLighting)
		{
			VariableShaderProgram entityProgram = org.evralor.lux.proxy.ClientProxy.entityProgram;
			
			// The tint is reset on every call; otherwise a red tint set for an earlier living
			// entity would stay on the uniform for this one.
			entityProgram.setUniform("colorMult", 1f, 1f, 1f, 0f);
			
			if(e instanceof EntityLivingBase)
			{
				EntityLivingBase elb = (EntityLivingBase) e;
				// If either counter is positive, the tint becomes red at 0.35 strength; otherwise
				// the neutral reset value stays.
				if(elb.field_70737_aN > 0 || elb.field_70725_aQ > 0)
					entityProgram.setUniform("colorMult", 1f, 0f, 0f, 0.35f);
			}
		}
	}
	
	@Override
	public boolean isColoredLightingEnabled()
	{
		return org.evralor.lux.ConfigCL.enableColoredLighting;
	}
	
	@Override
	public float getFogIntensity()
	{
		return org.evralor.lux.ColoredLux.proxy.getFogIntensity();
	}
	
	@Override
	public void mixinProfiler(String section)
	{
		((org.evralor.lux.proxy.ClientProxy) org.evralor.lux.ColoredLux.proxy).onProfilerChange(new ProfilerEndStartEvent(section));
	}
	
	@Override
	@SideOnly(value = Side.CLIENT)
	public boolean bindLightingUBOs()
	{
		if(org.evralor.lux.ConfigCL.enableColoredLighting)
		{
			// Uniforms are written to whichever program is active on the shader stack, so the
			// target shader must already be bound.
			int shader = glsActiveProgram();
			
			int size = ColoredLightManager.LAST_LIGHTS;
			glUniform1i(glGetUniformLocation(shader, "lightCount"), size);
			// colMix is 1 when lux's lightAddMode is on and 0 otherwise; vanillaTracing is always
			// written as 0.
			glUniform1i(glGetUniformLocation(shader, "colMix"), org.evralor.lux.ConfigCL.lightAddMode ? 1 : 0);
			glUniform1i(glGetUniformLocation(shader, "vanillaTracing"), 0);
			
			int segCount = ClientLightManager.getSegmentCount();
			
			// Segment i's buffer goes to binding point i and to the uniform block lightBuffer<i>;
			// for example, segment 2 uses lightBuffer2 and binding 2.
			for(int i = 0; i < segCount; ++i)
			{
				LightSegment seg = ClientLightManager.getSegment(i);
				// A null segment is skipped, leaving its block and binding point untouched.
				if(seg == null) continue;
				GLBuffer glBuffer = seg.getUBO();
				glUniformBlockBinding(shader, glGetUniformBlockIndex(shader, "lightBuffer" + i), i);
				glBindBufferBase(glBuffer.bufferKind, i, glBuffer.buffer);
			}
		}
		
		// Tells the caller whether lighting data was bound, judged by the config flag.
		return org.evralor.lux.ConfigCL.enableColoredLighting;
	}
}
