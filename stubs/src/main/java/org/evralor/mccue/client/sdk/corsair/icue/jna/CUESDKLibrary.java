// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.jna.CUESDKLibrary (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue.jna;

import java.util.HashMap;
import java.util.Map;

import com.sun.jna.Library;

/**
 * The iCUE SDK calls. INSTANCE keeps the colours it is sent (by LED id) instead of loading the
 * native SDK.
 */
public interface CUESDKLibrary
		extends Library
{
	CUESDKLibrary INSTANCE = new Recorder();

	boolean CorsairSetLedsColors(int size, CorsairLedColor ledsColors);

	int CorsairGetLastError();

	class Recorder
			implements CUESDKLibrary
	{
		public final Map<Integer, int[]> colors = new HashMap<>();

		@Override
		public synchronized boolean CorsairSetLedsColors(int size, CorsairLedColor ledsColors)
		{
			if(size <= 0 || ledsColors == null)
				return false;
			CorsairLedColor[] all = size == 1 ? new CorsairLedColor[] { ledsColors } : (CorsairLedColor[]) ledsColors.toArray(size);
			for(CorsairLedColor c : all)
				colors.put(c.ledId, new int[] { c.r, c.g, c.b });
			return true;
		}

		@Override
		public int CorsairGetLastError()
		{
			// Always success in this stub; the iCUE SDK returns the last call's error.
			return CorsairError.CE_Success.ordinal();
		}
	}
}
