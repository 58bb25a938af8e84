/*
 * Loads Wavefront meshes from resource locations through WavefrontLoader and caches the parsed
 * mesh for each path in LOADED_MESHES. getMeshProvider returns a provider wrapping a generator
 * that loads on demand, and gives each generated mesh its own vertex objects. A models resource
 * reload clears the cache, so the next generator call parses the file again.
 */
package org.evralor.terraria.client.model.api;

import com.zeitheron.hammercore.api.events.ResourceManagerReloadEvent;
import com.zeitheron.hammercore.client.utils.rendering.WavefrontLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.util.vector.Vector2f;
import org.lwjgl.util.vector.Vector3f;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class OBJModelProvider
{
	/**
	 * Keyed by path only: the scale given on the first load of a path is baked in, and later calls
	 * with another scale get that same mesh until the cache is cleared.
	 */
	static final Map<ResourceLocation, WavefrontLoader.WavefrontMesh> LOADED_MESHES = new HashMap<>();
	
	public static WavefrontLoader.WavefrontMeshProvider getMeshProvider(ResourceLocation path, float scale)
	{
		// Nothing is read when this method runs; loading happens only when the supplier is
		// invoked.
		Supplier<WavefrontLoader.WavefrontMesh> generator = () ->
		{
			// A failed load prints the error and caches an empty mesh, so later calls
			// neither try again nor fail on the mesh.get calls below.
			WavefrontLoader.WavefrontMesh mesh = LOADED_MESHES.computeIfAbsent(path, rl ->
			{
				try(IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(path))
				{
					return WavefrontLoader.loadModel(res.func_110527_b(), scale);
				} catch(IOException e)
				{
					e.printStackTrace();
				}
				return new WavefrontLoader.WavefrontMesh(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), false);
			});
			
			// Copy the vertices so each provider gets its own mutable set
			List<Vector3f> vertices = new ArrayList<>();
			List<Vector2f> textureCoords = mesh.getTextureCoordinates();
			List<Vector3f> normals = mesh.getNormals();
			List<WavefrontLoader.Face> faces = mesh.getFaces();
			boolean enableSmoothShading = mesh.isSmoothShadingEnabled();
			for(Vector3f vertex : mesh.getVertices()) vertices.add(new Vector3f(vertex));
			return new WavefrontLoader.WavefrontMesh(vertices, textureCoords, normals, faces, enableSmoothShading);
		};
		return new WavefrontLoader.WavefrontMeshProvider(generator);
	}
	
	@SubscribeEvent
	public static void reloadResources(ResourceManagerReloadEvent e)
	{
		// Other resource types leave the cache alone; a models reload empties it so edited OBJ
		// files are read again on the next generator call.
		if(e.isType(VanillaResourceType.MODELS))
			LOADED_MESHES.clear();
	}
}
