// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.BlockPartFace (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;

public class BlockPartFace
{
	public final EnumFacing field_178244_b;
	public final int field_178245_c;
	public final String field_178242_d;
	public final BlockFaceUV field_178243_e;

	public BlockPartFace(@Nullable EnumFacing cullFace, int tintIndex, String texture, BlockFaceUV uv)
	{
		field_178244_b = cullFace;
		field_178245_c = tintIndex;
		field_178242_d = texture;
		field_178243_e = uv;
	}

	public static class Deserializer implements JsonDeserializer<BlockPartFace>
	{
		@Override
		public BlockPartFace deserialize(JsonElement element, Type type, JsonDeserializationContext ctx) throws JsonParseException
		{
			JsonObject json = element.getAsJsonObject();
			EnumFacing cull = func_178339_c(json);
			int tint = func_178337_a(json);
			String texture = func_178340_b(json);
			BlockFaceUV uv = ctx.deserialize(json, BlockFaceUV.class);
			return new BlockPartFace(cull, tint, texture, uv);
		}

		protected int func_178337_a(JsonObject json)
		{
			return json.has("tintindex") ? json.get("tintindex").getAsInt() : -1;
		}

		private String func_178340_b(JsonObject json)
		{
			if(!json.has("texture"))
			{
				throw new JsonParseException("Missing texture, expected to find a string");
			}
			return json.get("texture").getAsString();
		}

		@Nullable
		private EnumFacing func_178339_c(JsonObject json)
		{
			return json.has("cullface") ? EnumFacing.func_176739_a(json.get("cullface").getAsString()) : null;
		}
	}
}
