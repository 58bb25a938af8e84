/*
 * Defines a town NPC that talks and sells goods. initialize registers a jungle liking, neighbour
 * preferences, a dialog interaction with a vending screen and a happiness dialog, an unlock tied
 * to Queen Bee's defeat, and the daytime condition. The three static builders are passed as
 * onCreate callbacks, so each fills a fresh DialogList or VendorInventory from the viewing
 * player's data and the world state every time one is created.
 */
package org.evralor.terraria.common.content.entity.npc;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.api.npc.ui.vending.VendingInteraction;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.blocks.CraftingStationsTC;
import org.evralor.terraria.init.blocks.furniture.FountainsTC;
import org.evralor.terraria.utils.Holidays;

public class WitchDoctor implements INPC
{
	@Override
	public void initialize(NPCType type)
	{
		type.pushBiomePrefs()
				.with(BiomesTC.JUNGLE, NPCType.PreferenceLevel.LIKES)
				.build()
				.pushNeighborPrefs()
				.with(NPCsTC.DRYAD, NPCType.PreferenceLevel.LIKES)
				.with(NPCsTC.GUIDE, NPCType.PreferenceLevel.LIKES)
				.with(NPCsTC.NURSE, NPCType.PreferenceLevel.DISLIKES)
				.build()
				.withInteraction(new DialogInteraction(() -> new DialogList().onCreate(WitchDoctor::optionalDialogs))
						.addVending(new VendingInteraction(() -> new VendorInventory().onCreate(WitchDoctor::optionalVending)))
						.addSub("close", null)
						.addHappiness(new DialogInteraction(() -> new DialogList().onCreate(WitchDoctor::optionalHappiness)))
				)
				.unlockCondition(world ->
				{
					// With no world data the NPC stays locked, so the missing data does not cause
					// an error.
					WorldDataTC data = WorldDataTC.get(world);
					return data != null && data.isBossDefeated(WorldDataTC.BossIDs.QUEEN_BEE);
				})
				.weatherCondition(TerrariaCraft::isDaytime);
	}
	
	// @formatter:off
	private static void optionalHappiness(DialogList list, PlayerDataTC player, EntityNPC entity)
	{
		// Same ordered chain as the nurse's: the first matching condition wins. Home and crowding
		// checks come before biome, then jungle or evil biomes, then Dryad, Guide and Nurse within
		// 32 in that order, so a nearby Dryad hides a nearby Nurse's line.
		String base = "npc.terraria:witch_doctor.happiness.";
		TerrariaBiome biome = player.biome;
		WorldDataTC wd = WorldDataTC.get(player.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		EnumLayer layer = player.playerWorldLayer;
		
		int near = INPC.countCloseNPCs(entity);
		int far = INPC.countFarNPCs(entity);
		
		if(!entity.func_110175_bO())
			list.addTranslate(base + "homeless");
		else if(!entity.func_110173_bK())
			list.addTranslate(base + "home.far");
		else if(INPC.isSparse(near, far))
			list.addTranslate(base + "sparse");
		else if(INPC.isOvercrowded(near))
		{
			list.addTranslate(base + "npc.overcrowded.1");
			list.addTranslate(base + "npc.overcrowded.2");
		} else if(biome == BiomesTC.JUNGLE)
			list.addTranslate(base + "biome.jungle");
		else if(biome == BiomesTC.CORRUPTION)
			list.addTranslate(base + "evil.corruption");
		else if(biome == BiomesTC.CRIMSON)
			list.addTranslate(base + "evil.crimson");
		else if(biome == BiomesTC.DUNGEON)
			list.addTranslate(base + "evil.dungeon");
		else if(INPC.isNearNPC(entity, NPCsTC.DRYAD, 32))
			list.addTranslate(base + "npc.dryad", npc.getNPCName(NPCsTC.DRYAD));
		else if(INPC.isNearNPC(entity, NPCsTC.GUIDE, 32))
			list.addTranslate(base + "npc.guide", npc.getNPCName(NPCsTC.GUIDE));
		else if(INPC.isNearNPC(entity, NPCsTC.NURSE, 32))
			list.addTranslate(base + "npc.nurse", npc.getNPCName(NPCsTC.NURSE));
		else
			list.addTranslate(base + "neutral");
	}
	
	private static void optionalDialogs(DialogList list, PlayerDataTC player, EntityNPC entity)
	{
		String base = "npc.terraria:witch_doctor.";
		WorldDataTC wd = WorldDataTC.get(player.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		
		// The four interact lines are always present, and interact.2 receives the player's display
		// name as its argument. The groups below are added on top when their NPC exists, their
		// event is active, or the player is in a graveyard.
		list.addTranslate(base + "interact.1");
		list.addTranslate(base + "interact.2", player.getDisplayName());
		list.addTranslate(base + "interact.3");
		list.addTranslate(base + "interact.4");
		
		if(npc.hasNPC(NPCsTC.NURSE))
			list.addTranslate(base + "npc.nurse", npc.getNPCName(NPCsTC.NURSE));
		
		if(npc.hasNPC(NPCsTC.DRYAD))
			list.addTranslate(base + "npc.dryad", npc.getNPCName(NPCsTC.DRYAD));
		
		if(wd.isEventActive(WorldDataTC.EventIDs.PARTY))
			list.addTranslate(base + "party");
		
		if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY))
		{
			list.addTranslate(base + "windyday.1");
			list.addTranslate(base + "windyday.2");
		}
		
		if(wd.thunderstorm)
		{
			list.addTranslate(base + "thunderstorm.1");
			list.addTranslate(base + "thunderstorm.2");
		}
		
		if(player.biome == BiomesTC.GRAVEYARD)
		{
			list.addTranslate(base + "graveyard.1");
			list.addTranslate(base + "graveyard.2");
		}
	}
	
	/**
	 * Stock is rebuilt on each opening. The cauldron comes first, and only when Holidays reports
	 * Halloween. Ten water fountains follow in a fixed order, and the pylon is added last by
	 * addPylon.
	 */
	private static void optionalVending(VendorInventory inventory, PlayerDataTC player, EntityNPC entity)
	{
		WorldDataTC wd = WorldDataTC.get(player.getWorld());
		
		if(Holidays.isHalloween())
			inventory.add(CraftingStationsTC.CAULDRON.stack());
		
		inventory.add(FountainsTC.PURE_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.DESERT_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.JUNGLE_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.ICY_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.CORRUPT_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.CRIMSON_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.HALLOWED_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.BLOOD_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.CAVERN_WATER_FOUNTAIN.stack());
		inventory.add(FountainsTC.OASIS_WATER_FOUNTAIN.stack());
		
		inventory.addPylon();
	}
	// @formatter:on
}
