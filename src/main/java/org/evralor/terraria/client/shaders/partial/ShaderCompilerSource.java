/*
 * Builds one shader stage's source from a resource. A file not ending in .json is returned as its
 * text. A JSON file contributes its optional "source" string, then each entry of its optional
 * "parts" array read recursively, each followed by a newline. Recursion throws an IOException past
 * depth 16, which also stops reference cycles.
 */
package org.evralor.terraria.client.shaders.partial;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.IOUtils;

/**
 * One shader stage described by a JSON file: its "parts" are GLSL files (or other such JSON
 * descriptions) joined in order into the stage's source.
 */
public class ShaderCompilerSource
{
	public final ResourceLocation path;
	
	public ShaderCompilerSource(ResourceLocation path)
	{
		this.path = path;
	}
	
	public String compile(IResourceManager resources) throws IOException
	{
		return read(resources, path, 0);
	}
	
	static String read(IResourceManager resources, ResourceLocation path, int depth) throws IOException
	{
		if(depth > 16) throw new IOException("Shader parts nest too deep at " + path);
		try(IResource res = resources.func_110536_a(path); InputStream in = res.func_110527_b())
		{
			String text = IOUtils.toString(in, StandardCharsets.UTF_8);
			// Only the path's ending decides the format. A .json file must hold an object, and one
			// with neither key yields an empty string.
			if(!path.func_110623_a().endsWith(".json")) return text;
			JsonObject obj = new JsonParser().parse(text).getAsJsonObject();
			StringBuilder sb = new StringBuilder();
			if(obj.has("source")) sb.append(obj.get("source").getAsString()).append('\n');
			if(obj.has("parts"))
			{
				JsonArray parts = obj.getAsJsonArray("parts");
				for(JsonElement part : parts)
					sb.append(read(resources, new ResourceLocation(part.getAsString()), depth + 1)).append('\n');
			}
			return sb.toString();
		}
	}
}
