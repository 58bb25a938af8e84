/*
 * Replaces the model JSON face deserializer so that a face may carry an optional emission entry.
 * The usual face fields are read first. Emission is then parsed as a boolean or a number and
 * stored on the new BlockPartFace through IHasEmission, where FaceBakeryMixin reads it when baking
 * quads.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.JsonUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Mixin(BlockPartFace.Deserializer.class)
public abstract class BlockPartFace$DeserializerMixin
{
	@Shadow
	@Nullable
	protected abstract EnumFacing func_178339_c(JsonObject json);
	
	@Shadow
	protected abstract int func_178337_a(JsonObject json);
	
	@Shadow
	protected abstract String func_178340_b(JsonObject json);
	
	@Overwrite
	public BlockPartFace deserialize(JsonElement element, Type type, JsonDeserializationContext ctx) throws JsonParseException
	{
		JsonObject jsonobject = element.getAsJsonObject();
		EnumFacing enumfacing = this.func_178339_c(jsonobject);
		int i = this.func_178337_a(jsonobject);
		String s = this.func_178340_b(jsonobject);
		BlockFaceUV blockfaceuv = ctx.deserialize(jsonobject, BlockFaceUV.class);
		
		// A face without the key keeps 0F, so existing models bake with no emission.
		float emission = 0F;
		
		if(jsonobject.has("emission"))
		{
			// A boolean maps to the ends of the range: true gives 1F and false gives 0F.
			if(JsonUtils.func_180199_c(jsonobject, "emission"))
				emission = JsonUtils.func_151209_a(jsonobject, "emission", false)?1F:0F;
			else
			{
				JsonElement ele;
				// Any other value must pass func_188175_b to be read as a float. Values it rejects
				// fail as a JsonParseException.
				if(JsonUtils.func_188175_b(ele = jsonobject.get("emission")))
				{
					emission = ele.getAsFloat();
				} else throw new JsonParseException("Expected emission to be a Boolean or a Float");
			}
		}
		
		BlockPartFace face = new BlockPartFace(enumfacing, i, s, blockfaceuv);
		((IHasEmission) (Object) face).makeEmissive(emission);
		return face;
	}
}
