// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.SplashProgress (host class; only what the mod calls).
package net.minecraftforge.fml.client;

/**
 * The loading screen's state; no window is drawn here.
 */
public class SplashProgress
{
	private static volatile boolean running;
	private static volatile boolean paused;

	public static void start()
	{
		running = true;
		paused = false;
	}

	public static void pause()
	{
		paused = true;
	}

	public static void resume()
	{
		paused = false;
	}

	public static void finish()
	{
		running = false;
		paused = false;
	}
}
