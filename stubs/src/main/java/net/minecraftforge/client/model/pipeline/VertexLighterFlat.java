// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.pipeline.VertexLighterFlat (host class; only what the mod calls).
package net.minecraftforge.client.model.pipeline;

/**
 * Lights block quads; here it only computes the light map value of a vertex.
 */
public class VertexLighterFlat
{
	protected void updateLightmap(float[] normal, float[] lightmap, float x, float y, float z)
	{
		// This only clamps the given values to 0..1; Forge computes them from the light around the
		// vertex.
		lightmap[0] = Math.max(0f, Math.min(1f, lightmap[0]));
		lightmap[1] = Math.max(0f, Math.min(1f, lightmap[1]));
	}
}
