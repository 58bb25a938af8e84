// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoaderRegistry (host class; only what the mod calls).
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * The models known by location. No model files are read here: a location resolves to the model
 * stored for it (or for its alias) or fails with {@link LoaderException}.
 */
public class ModelLoaderRegistry
{
	private static final Map<ResourceLocation, IModel> cache = new HashMap<>();
	private static final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();
	/**
	 * The missing model bakes to null here, unlike Forge's, which bakes to a real model.
	 */
	private static final IModel MISSING = (state, format, textures) -> null;

	public static synchronized IModel getModel(ResourceLocation location) throws Exception
	{
		ResourceLocation actual = location;
		for(int i = 0; i < 16 && aliases.containsKey(actual); i++)
			actual = aliases.get(actual);
		IModel model = cache.get(actual);
		if(model == null)
			throw new LoaderException("No model is known for " + location);
		return model;
	}

	public static IModel getMissingModel()
	{
		return MISSING;
	}

	static IModel getMissingModel(ResourceLocation location, Throwable cause)
	{
		return MISSING;
	}

	public static class LoaderException extends Exception
	{
		public LoaderException(String message)
		{
			super(message);
		}

		public LoaderException(String message, Throwable cause)
		{
			super(message, cause);
		}
	}
}
