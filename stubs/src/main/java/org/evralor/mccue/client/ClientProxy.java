// Stand-in for the mccue mod's org.evralor.mccue.client.ClientProxy (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client;

public class ClientProxy
{
	/** Sleeps the calling (lighting) thread for the given milliseconds. */
	public static void $(long millis)
	{
		try
		{
			Thread.sleep(millis);
		} catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
