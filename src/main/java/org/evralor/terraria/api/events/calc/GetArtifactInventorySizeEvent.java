package org.evralor.terraria.api.events.calc;

import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * How many artifact slots a player has; listeners may change it.
 */
public class GetArtifactInventorySizeEvent
		extends PlayerDataEvent
{
	public final int originalSize;
	protected int newSize;

	public GetArtifactInventorySizeEvent(PlayerDataTC data, int size)
	{
		super(data);
		this.originalSize = size;
		this.newSize = size;
	}

	public int getNewSize()
	{
		return newSize;
	}

	public void setNewSize(int size)
	{
		// Negative sizes clamp to 0, so -3 gives 0.
		this.newSize = Math.max(0, size);
	}

	/**
	 * Posts the event and gives the size the listeners settled on.
	 */
	public static int calculate(PlayerDataTC data, int size)
	{
		GetArtifactInventorySizeEvent e = new GetArtifactInventorySizeEvent(data, size);
		MinecraftForge.EVENT_BUS.post(e);
		// With no listeners, this returns the size passed in.
		return e.getNewSize();
	}
}
