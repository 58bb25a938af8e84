/*
 * Shows a loading animation on keyboard LEDs from a background thread until loading reports done
 * or a client tick sets cticked. A light pulse travels along six keys while CLK_H's green channel
 * rises and falls; on exit all seven LEDs go black, checkThread runs and the instance unregisters
 * from the Forge event bus. cticked is written by clientTick and read by the animation thread.
 */
package org.evralor.terraria.compat.mccue;

import java.awt.Color;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;

import static java.lang.Math.*;
import static org.evralor.mccue.client.ClientProxy.$;
import static org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId.*;
import static org.evralor.terraria.asm.handled.SplashProgressTC.isDoneLoading;
import static org.evralor.terraria.compat.mccue.McCueCompat.checkThread;

public class CueControlGrid
{
	private boolean cticked = false;
	
	public CueControlGrid()
	{
		new Thread(() ->
		{
			// Short loading animation
			CorsairLedId[] loadingShape = new CorsairLedId[] { CLK_Y, CLK_U, CLK_J, CLK_N, CLK_B, CLK_G };
			
			while(!isDoneLoading.getAsBoolean() && !cticked)
			{
				// current cycles from 0 up to 6 every 1500 ms, one unit per 250 ms; a millisecond
				// remainder of 625 gives 2.5.
				float current = (System.currentTimeMillis() % ((long) loadingShape.length * 250L)) / 250F;
				for(int i = 0; i < loadingShape.length; ++i)
				{
					// The squared distance, capped at 2, makes mult 1 on the key and 0 at √2 or
					// more away; keys 0 and 1 also measure against current minus 6 and minus 7 so
					// the pulse wraps from the last key to the first, e.g. at current 5.8 key 0
					// gets dist 0.04 and mult 0.98.
					float dist = min((current - i) * (current - i), 2);
					if(i == 0) dist = min(dist, min((current - loadingShape.length) * (current - loadingShape.length), 2));
					if(i == 1) dist = min(dist, min((current - loadingShape.length - 1) * (current - loadingShape.length - 1), 2));
					float mult = 1F - dist / 2F;
					loadingShape[i].set(mult, mult, mult);
				}
				
				CLK_H.set(0, (1 + (float) sin(toRadians((System.currentTimeMillis() % 3600L) / 10F))) / 2F, 0F);
				$(10L);
			}
			
			for(var id : loadingShape)
				id.set(Color.BLACK);
			CLK_H.set(Color.BLACK);
			checkThread();
			MinecraftForge.EVENT_BUS.unregister(this);
		}, "CueLoadingGrid").start();
	}
	
	// The first client tick ends the loading animation
	@SubscribeEvent
	public void clientTick(TickEvent.ClientTickEvent e)
	{
		if(e.phase == TickEvent.Phase.END) return;
		cticked = true;
	}
}
