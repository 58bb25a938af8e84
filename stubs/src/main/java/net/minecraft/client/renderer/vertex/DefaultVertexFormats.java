// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.DefaultVertexFormats (host class; only what the mod calls).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
	/**
	 * Formats here hold only a name and int size, not the game's element lists.
	 */
	public static final VertexFormat field_176600_a = new VertexFormat("BLOCK", 7);
	public static final VertexFormat field_176599_b = new VertexFormat("ITEM", 7);
	public static final VertexFormat field_181704_d = new VertexFormat("PARTICLE_POSITION_TEX_COLOR_LMAP", 7);
	public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR", 4);
	public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX", 5);
	public static final VertexFormat field_181709_i = new VertexFormat("POSITION_TEX_COLOR", 6);
	public static final VertexFormat field_181711_k = new VertexFormat("POSITION_TEX_COLOR_NORMAL", 7);
	public static final VertexFormat field_181712_l = new VertexFormat("POSITION_TEX_LMAP_COLOR", 7);
}
