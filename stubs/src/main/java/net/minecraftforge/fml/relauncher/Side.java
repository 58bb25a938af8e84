// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.Side (host class; only what the mod calls).
package net.minecraftforge.fml.relauncher;

public enum Side
{
	CLIENT,
	SERVER;

	public boolean isServer()
	{
		return !isClient();
	}

	public boolean isClient()
	{
		return this == CLIENT;
	}
}
