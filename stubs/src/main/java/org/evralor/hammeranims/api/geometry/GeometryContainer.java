// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.GeometryContainer (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.geometry.model.GeometricModel;
import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.hammeranims.api.geometry.model.IPositionalModel;
import org.evralor.hammeranims.api.utils.IResourceProvider;

/**
 * One Bedrock-style geometry file (e.g. assets/terraria/geometry/bee.geo.json) and its bones.
 */
public class GeometryContainer
		implements IGeometryContainer
{
	public final ResourceLocation path;
	private volatile List<GeometricModel.BoneData> bones = Collections.emptyList();
	private volatile GeometricModel positional;

	public GeometryContainer(ResourceLocation path)
	{
		this.path = path;
		HammerAnimationsApi.register(this);
	}

	public void parse(IResourceProvider provider)
	{
		List<GeometricModel.BoneData> read = new ArrayList<>();
		String text = provider.readAsString(path).orElse(null);
		if(text != null)
		{
			JsonObject root = new JsonParser().parse(text).getAsJsonObject();
			JsonObject geo = null;
			if(root.has("minecraft:geometry"))
				geo = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
			else for(Map.Entry<String, JsonElement> e : root.entrySet())
				if(e.getKey().startsWith("geometry."))
				{
					geo = e.getValue().getAsJsonObject();
					break;
				}
			if(geo != null && geo.has("bones"))
				for(JsonElement e : geo.getAsJsonArray("bones"))
				{
					JsonObject b = e.getAsJsonObject();
					read.add(new GeometricModel.BoneData(b.get("name").getAsString(), b.has("parent") ? b.get("parent").getAsString() : null, vec(b.get("pivot")), vec(b.get("rotation"))));
				}
		}
		bones = read;
		positional = null;
	}

	private static float[] vec(JsonElement e)
	{
		float[] v = new float[3];
		if(e != null && e.isJsonArray())
		{
			JsonArray a = e.getAsJsonArray();
			for(int i = 0; i < 3 && i < a.size(); ++i)
				v[i] = a.get(i).getAsFloat();
		}
		return v;
	}

	@Override
	public IGeometricModel createModel()
	{
		return new GeometricModel(bones);
	}

	@Override
	public IPositionalModel getPositionalModel()
	{
		GeometricModel model = positional;
		if(model == null)
			positional = model = new GeometricModel(bones);
		return model;
	}
}
