// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.pipeline.VertexLighterSmoothAo (host class; only what the mod calls).
package net.minecraftforge.client.model.pipeline;

public class VertexLighterSmoothAo extends VertexLighterFlat
{
	@Override
	protected void updateLightmap(float[] normal, float[] lightmap, float x, float y, float z)
	{
		// This matches the flat lighter; Forge's interpolates the surrounding light.
		super.updateLightmap(normal, lightmap, x, y, z);
	}
}
