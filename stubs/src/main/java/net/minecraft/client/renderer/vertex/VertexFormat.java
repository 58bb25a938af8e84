// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.VertexFormat (host class; only what the mod calls).
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{
	private final String name;
	private final int integerSize;

	/**
	 * The size is passed in here; in Minecraft it is summed from the elements added.
	 */
	public VertexFormat(String name, int integerSize)
	{
		this.name = name;
		this.integerSize = integerSize;
	}

	// Size of one vertex in ints.
	public int func_181719_f()
	{
		return integerSize;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
