package org.evralor.terraria.client.shaders.partial;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

/**
 * Links a shader program from a JSON file naming its "vertex" and "fragment" stages; each stage is
 * a GLSL file or a {@link ShaderCompilerSource} description.
 */
public class ShaderCompiler
{
	public final ResourceLocation path;
	
	public ShaderCompiler(ResourceLocation path)
	{
		this.path = path;
	}
	
	/**
	 * The vertex and the fragment source, in that order.
	 */
	public String[] compile(IResourceManager resources) throws IOException
	{
		JsonObject obj;
		// Both the resource and its stream are closed even when parsing fails.
		try(IResource res = resources.func_110536_a(path); InputStream in = res.func_110527_b())
		{
			obj = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		// Both keys are required; any other keys are ignored.
		if(!obj.has("vertex") || !obj.has("fragment"))
			throw new IOException("Shader program " + path + " must name a vertex and a fragment stage");
		// Each stage starts at depth 0, so each has its own nesting limit. A stage name without a
		// domain resolves to the "minecraft" domain, not the program's.
		return new String[] {
				ShaderCompilerSource.read(resources, new ResourceLocation(obj.get("vertex").getAsString()), 0),
				ShaderCompilerSource.read(resources, new ResourceLocation(obj.get("fragment").getAsString()), 0)
		};
	}
}
