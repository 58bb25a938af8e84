/*
 * Builds boolean tests that decide whether a shader should run, and combines them with and, or and
 * not into lazily evaluated chains. The static helpers turn predicates over the client player's or
 * world's data into conditions. Those conditions report false until the mod's loading phase is
 * done, or while no data is available.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.util.function.Predicate;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

/**
 * A small data type responsible for determining whether or not a shader is active.
 */
@FunctionalInterface
public interface ChromaCondition
{
	boolean isActive();
	
	/**
	 * Java's short-circuit operators apply, so other is not evaluated when this condition is
	 * already false; or likewise skips other when this condition is true.
	 */
	default ChromaCondition and(final ChromaCondition other)
	{
		ChromaCondition current = this;
		return () -> current.isActive() && other.isActive();
	}
	
	default ChromaCondition or(final ChromaCondition other)
	{
		ChromaCondition current = this;
		return () -> current.isActive() || other.isActive();
	}
	
	default ChromaCondition not()
	{
		ChromaCondition current = this;
		return () -> !current.isActive();
	}
	
	@SideOnly(Side.CLIENT)
	static Predicate<PlayerDataTC> eventCondition(String name)
	{
		return worldCondition(wd -> wd.isEventActive(name));
	}
	
	@SideOnly(Side.CLIENT)
	static Predicate<PlayerDataTC> worldCondition(Predicate<WorldDataTC> tester)
	{
		return pd ->
		{
			WorldDataTC wd = null;
			if(pd != null && pd.world != null)
				wd = pd.world;
			else if(TerrariaCraft.getPhase().loaded)
				wd = WorldDataTC.getClientWorldData();
			if(wd == null) return false;
			return tester.test(wd);
		};
	}
	
	static ChromaCondition simple(Predicate<PlayerDataTC> tester)
	{
		return () ->
		{
			PlayerDataTC player;
			return TerrariaCraft.getPhase().loaded && (player = PlayerDataTC.getClientPlayerData()) != null && tester.test(player);
		};
	}
}
