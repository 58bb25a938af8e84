// Stand-in for the library class com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram (only what the mod uses).
package com.zeitheron.hammercore.client.utils.gl.shading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;

/**
 * A GL program assembled from sources and variables. This build has no GL: the settings and uniform values
 * are kept, binding only runs the bind callback.
 */
public class VariableShaderProgram
{
	public ResourceLocation id;
	public Object dynamicLinker, fragmentSource, vertexSource;
	public Consumer<VariableShaderProgram> onBind;
	public Consumer<Throwable> onCompilationFailed;
	public boolean glLog = true;
	public final List<Object> variables = new ArrayList<>();
	public final Map<String, Object> uniforms = new HashMap<>();
	private final Map<String, Integer> locations = new HashMap<>();
	private boolean bound;

	public VariableShaderProgram id(ResourceLocation id)
	{
		this.id = id;
		return this;
	}

	public VariableShaderProgram dynamicLinker(Object linker)
	{
		this.dynamicLinker = linker;
		return this;
	}

	public VariableShaderProgram linkFragmentSource(Object source)
	{
		this.fragmentSource = source;
		return this;
	}

	public VariableShaderProgram linkVertexSource(Object source)
	{
		this.vertexSource = source;
		return this;
	}

	public VariableShaderProgram onCompilationFailed(Consumer<Throwable> handler)
	{
		this.onCompilationFailed = handler;
		return this;
	}

	public VariableShaderProgram addVariable(Object variable)
	{
		variables.add(variable);
		return this;
	}

	public VariableShaderProgram onBind(Consumer<VariableShaderProgram> onBind)
	{
		this.onBind = onBind;
		return this;
	}

	public VariableShaderProgram doGLLog(boolean log)
	{
		this.glLog = log;
		return this;
	}

	/** Would recompile on resource reloads; there are none without a client. */
	public VariableShaderProgram subscribe4Events()
	{
		return this;
	}

	public void bindShader()
	{
		bound = true;
		if(onBind != null)
			onBind.accept(this);
	}

	public void unbindShader()
	{
		bound = false;
	}

	public int getUniformLocation(String name)
	{
		// Locations here are just indices handed out per name in the order they are first asked
		// for (the first name gets 0, the next 1), not locations queried from a compiled GL
		// program as a real GL shader gives.
		return locations.computeIfAbsent(name, n -> locations.size());
	}

	public void setUniform(String name, Object... values)
	{
		uniforms.put(name, values.length == 1 ? values[0] : values);
	}

	public static class ToastCompilationErrorHandler
			implements Consumer<Throwable>
	{
		public static final ToastCompilationErrorHandler INSTANCE = new ToastCompilationErrorHandler();

		@Override
		public void accept(Throwable err)
		{
			org.apache.logging.log4j.LogManager.getLogger("VariableShaderProgram").error("Shader compilation failed", err);
		}
	}
}
