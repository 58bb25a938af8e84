/*
 * Event in which listeners bid a boss to spawn tonight. The bid with the highest importance wins
 * and is stored as a spawn action together with its message.
 */
package org.evralor.terraria.api.events.world;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.common.action.InWorldSyncedAction;
import org.evralor.terraria.common.content.actions.SpawnBossActionType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class CheckTonightBossesEvent
		extends Event
{
	final WorldDataTC data;
	final WorldServer world;
	
	/**
	 * Starting at Integer.MIN_VALUE lets any first non-null bid win, even one whose importance is
	 * MIN_VALUE.
	 */
	private int bossImportance = Integer.MIN_VALUE;
	private InWorldSyncedAction<?> action;
	private ITextComponent message;
	
	public CheckTonightBossesEvent(WorldDataTC data, WorldServer world)
	{
		this.data = data;
		this.world = world;
	}
	
	public <E extends EntityLivingBase & IBoss> void setBoss(Class<E> type, int importance, ITextComponent message)
	{
		// Because of the >= comparison, ties go to the later caller: bids of 5 then 5 keep the
		// second, while 5 then 3 keep the first. A null type is ignored.
		if(importance >= bossImportance && type != null)
		{
			this.action = SpawnBossActionType.TYPE.create((Class) type);
			this.bossImportance = importance;
			this.message = message;
		}
	}
	
	public int getBossImportance()
	{
		return bossImportance;
	}
	
	/**
	 * Null if no non-null type was ever offered.
	 */
	public InWorldSyncedAction<?> getBossAction()
	{
		return action;
	}
	
	public ITextComponent getMessage()
	{
		return message;
	}
}
