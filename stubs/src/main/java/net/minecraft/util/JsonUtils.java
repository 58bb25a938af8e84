// Stand-in for Minecraft 1.12.2's net.minecraft.util.JsonUtils (host class; only what the mod calls).
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils
{
	public static boolean func_180199_c(JsonObject json, String member)
	{
		return json.has(member) && json.get(member).isJsonPrimitive() && json.getAsJsonPrimitive(member).isBoolean();
	}

	/**
	 * A null element gives false here; Minecraft's version dereferences it and throws.
	 */
	public static boolean func_188175_b(JsonElement e)
	{
		return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
	}

	public static boolean func_151209_a(JsonObject json, String member, boolean fallback)
	{
		if(!json.has(member))
			return fallback;
		JsonElement e = json.get(member);
		if(!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean())
			throw new JsonSyntaxException("Expected " + member + " to be a Boolean");
		return e.getAsBoolean();
	}
}
