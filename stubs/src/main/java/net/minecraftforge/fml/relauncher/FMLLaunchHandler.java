// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.FMLLaunchHandler (host class; only what the mod calls).
package net.minecraftforge.fml.relauncher;

public class FMLLaunchHandler
{
	private static Side side = Side.SERVER;

	/** The physical side the launcher started; a dedicated server unless set otherwise. */
	public static Side side()
	{
		return side;
	}

	public static void setSide(Side value)
	{
		side = value;
	}
}
