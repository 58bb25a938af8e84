// Stand-in for the library class com.zeitheron.hammercore.client.utils.rendering.WavefrontLoader (only what the mod uses).
package com.zeitheron.hammercore.client.utils.rendering;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.lwjgl.util.vector.Vector2f;
import org.lwjgl.util.vector.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;

/** Reads Wavefront OBJ meshes: vertices, texture coordinates, normals and faces. */
public class WavefrontLoader
{
	public static final Map<ResourceLocation, WavefrontMesh> LOADED_MESHES = new HashMap<>();

	public static WavefrontMesh loadModel(InputStream in, float scale) throws IOException
	{
		List<Vector3f> vertices = new ArrayList<>(), normals = new ArrayList<>();
		List<Vector2f> uvs = new ArrayList<>();
		List<Face> faces = new ArrayList<>();
		boolean smooth = false;
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		while((line = r.readLine()) != null)
		{
			String[] p = line.trim().split("\\s+");
			switch(p[0])
			{
			case "v":
				vertices.add(new Vector3f(Float.parseFloat(p[1]) * scale, Float.parseFloat(p[2]) * scale, Float.parseFloat(p[3]) * scale));
				break;
			case "vt":
				uvs.add(new Vector2f(Float.parseFloat(p[1]), p.length > 2 ? Float.parseFloat(p[2]) : 0F));
				break;
			case "vn":
				normals.add(new Vector3f(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3])));
				break;
			case "s":
				smooth = p.length > 1 && !p[1].equals("off") && !p[1].equals("0");
				break;
			case "f":
				int n = p.length - 1;
				int[] v = new int[n], t = new int[n], nn = new int[n];
				for(int i = 0; i < n; ++i)
				{
					String[] idx = p[i + 1].split("/");
					v[i] = Integer.parseInt(idx[0]) - 1;
					t[i] = idx.length > 1 && !idx[1].isEmpty() ? Integer.parseInt(idx[1]) - 1 : -1;
					nn[i] = idx.length > 2 && !idx[2].isEmpty() ? Integer.parseInt(idx[2]) - 1 : -1;
				}
				faces.add(new Face(v, t, nn));
				break;
			default:
			}
		}
		return new WavefrontMesh(vertices, uvs, normals, faces, smooth);
	}

	/** A mesh loaded once per path (scale 1 applies to later callers too). */
	public static WavefrontMeshProvider getMeshProvider(ResourceLocation path, float scale)
	{
		return new WavefrontMeshProvider(() -> LOADED_MESHES.computeIfAbsent(path, rl ->
		{
			try(IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(rl))
			{
				return loadModel(res.func_110527_b(), scale);
			} catch(IOException e)
			{
				e.printStackTrace();
				return null;
			}
		}));
	}

	public static WavefrontMeshProvider getMeshProvider(ResourceLocation path)
	{
		return getMeshProvider(path, 1F);
	}

	public static class Face
	{
		public final int[] vertices, textureCoordinates, normals;

		public Face(int[] vertices, int[] textureCoordinates, int[] normals)
		{
			this.vertices = vertices;
			this.textureCoordinates = textureCoordinates;
			this.normals = normals;
		}
	}

	public static class WavefrontMesh
	{
		private final List<Vector3f> vertices, normals;
		private final List<Vector2f> textureCoordinates;
		private final List<Face> faces;
		private final boolean smooth;

		public WavefrontMesh(List<Vector3f> vertices, List<Vector2f> textureCoordinates, List<Vector3f> normals, List<Face> faces, boolean enableSmoothShading)
		{
			this.vertices = vertices;
			this.textureCoordinates = textureCoordinates;
			this.normals = normals;
			this.faces = faces;
			this.smooth = enableSmoothShading;
		}

		public List<Vector3f> getVertices()
		{
			return vertices;
		}

		public List<Vector2f> getTextureCoordinates()
		{
			return textureCoordinates;
		}

		public List<Vector3f> getNormals()
		{
			return normals;
		}

		public List<Face> getFaces()
		{
			return faces;
		}

		public boolean isSmoothShadingEnabled()
		{
			return smooth;
		}

		/** Moves the vertices so the mesh's bounding box is centred on the origin. */
		public WavefrontMesh center()
		{
			if(vertices.isEmpty())
				return this;
			Vector3f min = new Vector3f(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
			for(Vector3f v : vertices)
			{
				min.set(Math.min(min.x, v.x), Math.min(min.y, v.y), Math.min(min.z, v.z));
				max.set(Math.max(max.x, v.x), Math.max(max.y, v.y), Math.max(max.z, v.z));
			}
			float cx = (min.x + max.x) / 2, cy = (min.y + max.y) / 2, cz = (min.z + max.z) / 2;
			for(Vector3f v : vertices)
				v.set(v.x - cx, v.y - cy, v.z - cz);
			return this;
		}
	}

	/** Makes the mesh on first use. */
	public static class WavefrontMeshProvider
	{
		private final Supplier<WavefrontMesh> generator;
		private WavefrontMesh mesh;
		private boolean centered;

		public WavefrontMeshProvider(Supplier<WavefrontMesh> generator)
		{
			this.generator = generator;
		}

		public WavefrontMeshProvider centered()
		{
			centered = true;
			return this;
		}

		public WavefrontMesh getMesh()
		{
			if(mesh == null)
			{
				mesh = generator.get();
				if(mesh != null && centered)
					mesh.center();
			}
			return mesh;
		}
	}
}
