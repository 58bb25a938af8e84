package org.evralor.terraria.compat.mccue;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.terraria.compat.mccue.rgb.ChromaEngine;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceGroup;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairKeyboard;

/**
 * Owns the chroma engine: load builds it with the device groups found, tick advances it (from the
 * RGB thread) and reload rebuilds it.
 */
@SideOnly(Side.CLIENT)
public class ChromaInitializer
{
	/**
	 * The field is volatile so the RGB thread sees the engine that load publishes. load builds the
	 * engine fully before assigning it, so tick never sees one half built.
	 */
	private static volatile ChromaEngine engine;
	private static long startTime;

	/**
	 * load and reload are synchronized, so they never interleave.
	 */
	public static synchronized void load()
	{
		ChromaEngine e = new ChromaEngine();
		startTime = System.currentTimeMillis();

		// The iCUE keyboard is device 0; without LEDs there nothing is lit.
		if(!CueSDK.icueInstance.getLedPositions4Device(0).isEmpty())
		{
			List<RgbDevice> corsair = new ArrayList<>();
			corsair.add(CorsairKeyboard.create(0, new DeviceColorProfile()));
			e.addDeviceGroup("corsair", new RgbDeviceGroup(corsair));
			e.enableDeviceGroup("corsair");
		}

		engine = e;
	}

	public static synchronized void reload()
	{
		// The old engine's groups are disabled before it is replaced, so their devices get no more
		// frames.
		if(engine != null) engine.disableAllDeviceGroups();
		load();
		ChromaHotkeyPainter.instance.collectBoundKeys();
	}

	/**
	 * Advances the engine to the current time; it draws a frame when one is due.
	 */
	public static void tick()
	{
		ChromaEngine e = engine;
		// The time is in seconds since the last load; 2500 ms gives 2.5.
		if(e != null) e.update((System.currentTimeMillis() - startTime) / 1000F);
	}

	public static ChromaEngine getEngine()
	{
		return engine;
	}

	public static boolean isEngineActive()
	{
		return engine != null;
	}
}
