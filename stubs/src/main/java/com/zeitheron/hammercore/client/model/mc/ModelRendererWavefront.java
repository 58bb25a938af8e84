// Stand-in for the library class com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront (only what the mod uses).
package com.zeitheron.hammercore.client.model.mc;

import com.zeitheron.hammercore.client.utils.rendering.WavefrontLoader;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** A model part drawn from a Wavefront mesh. */
public class ModelRendererWavefront
		extends ModelRenderer
{
	public final WavefrontLoader.WavefrontMeshProvider meshProvider;

	public ModelRendererWavefront(ModelBase model, WavefrontLoader.WavefrontMeshProvider meshProvider)
	{
		super(model);
		this.meshProvider = meshProvider;
	}

	private boolean disposed;

	/** Draws the mesh at unit scale. */
	public void render()
	{
		if(!disposed)
			func_78785_a(1F);
	}

	/** Frees the mesh's GL data; the part draws nothing afterwards. */
	public void dispose()
	{
		disposed = true;
	}
}
