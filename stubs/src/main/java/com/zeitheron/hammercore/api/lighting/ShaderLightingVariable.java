// Stand-in for the library class com.zeitheron.hammercore.api.lighting.ShaderLightingVariable (only what the mod uses).
package com.zeitheron.hammercore.api.lighting;

/** A shader variable giving the coloured lighting: the GLSL function name and the uniform block name. */
public class ShaderLightingVariable
{
	public final String functionName;
	public final String blockName;

	public ShaderLightingVariable(String functionName, String blockName)
	{
		this.functionName = functionName;
		this.blockName = blockName;
	}
}
