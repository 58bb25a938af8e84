// Stand-in for Minecraft 1.12.2's net.minecraft.world.DimensionType (host enum; only what the mod calls).
package net.minecraft.world;

public enum DimensionType
{
	/**
	 * Nether and End get the surface provider here; Minecraft gives them their own hell and end
	 * providers.
	 */
	OVERWORLD(0, "overworld", "", WorldProviderSurface.class), NETHER(-1, "the_nether", "_nether", WorldProviderSurface.class), THE_END(1, "the_end", "_end", WorldProviderSurface.class);

	private final int id;
	private final String name, suffix;
	private final Class<? extends WorldProvider> clazz;

	DimensionType(int id, String name, String suffix, Class<? extends WorldProvider> clazz)
	{
		this.id = id;
		this.name = name;
		this.suffix = suffix;
		this.clazz = clazz;
	}

	public int func_186068_a()
	{
		return id;
	}

	public WorldProvider func_186070_d()
	{
		try
		{
			return clazz.getConstructor().newInstance();
		} catch(ReflectiveOperationException e)
		{
			throw new Error("Could not create new dimension", e);
		}
	}

	public static DimensionType func_186069_a(int id)
	{
		for(DimensionType t : values())
			if(t.id == id)
				return t;
		throw new IllegalArgumentException("Invalid dimension id " + id);
	}
}
