package org.evralor.terraria.api.npc;

import net.minecraft.entity.Entity;

import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * The behaviour of a town NPC type.
 */
public interface INPC
{
	/** Town NPCs closer than this count as "near". */
	double CLOSE_RANGE = 25D;
	/** Town NPCs closer than this count as "far" neighbours. */
	double FAR_RANGE = 120D;

	/**
	 * Sets up the type: preferences, interactions and the move-in conditions.
	 */
	void initialize(NPCType type);

	/**
	 * Runs every tick of each living NPC of this type.
	 */
	default void updateNPC(EntityNPC npc)
	{
	}

	static int countNPCs(Entity around, double range)
	{
		if(around == null || around.field_70170_p == null)
			return 0;
		// The box query returns a cube around the entity; comparing squared distances trims it to
		// a sphere of the given radius.
		double rangeSq = range * range;
		int count = 0;
		for(EntityNPC npc : around.field_70170_p.func_72872_a(EntityNPC.class, around.func_174813_aQ().func_186662_g(range)))
			if(npc != around && npc.func_70068_e(around) <= rangeSq)
				++count;
		return count;
	}

	static int countCloseNPCs(Entity around)
	{
		return countNPCs(around, CLOSE_RANGE);
	}

	static int countFarNPCs(Entity around)
	{
		return countNPCs(around, FAR_RANGE);
	}

	static boolean isNearNPC(Entity around, NPCType type, double range)
	{
		if(around == null || around.field_70170_p == null || type == null)
			return false;
		double rangeSq = range * range;
		for(EntityNPC npc : around.field_70170_p.func_72872_a(EntityNPC.class, around.func_174813_aQ().func_186662_g(range)))
			if(npc != around && npc.getNpcType() == type && npc.func_70068_e(around) <= rangeSq)
				return true;
		return false;
	}

	/**
	 * Three or more close neighbours make an NPC unhappy.
	 */
	static boolean isOvercrowded(int near)
	{
		return near >= 3;
	}

	/**
	 * At most one close and three far neighbours: the NPC enjoys the solitude.
	 */
	static boolean isSparse(int near, int far)
	{
		// Far counts include close ones, since the far sphere contains the close one: 1 close plus
		// 2 more within 120 gives far 3, which is still sparse.
		return near <= 1 && far <= 3;
	}
}
