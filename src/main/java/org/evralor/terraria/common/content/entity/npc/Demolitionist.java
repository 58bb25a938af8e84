/*
 * Configures the Demolitionist town NPC on an NPCType: preferred elevation layers and biomes, a
 * dislike of the Arms Dealer, the unlock condition, and a dialog with a shop and happiness text.
 * The private builders are onCreate callbacks that receive the list or inventory under
 * construction along with the player and NPC. Dialog lines and stock are added according to the
 * player's biome, the time of day, events, weather and which NPCs exist in the world. Unlocking is
 * global: it happens once any player holds a demolitionist attractor item.
 */
package org.evralor.terraria.common.content.entity.npc;

import net.minecraft.server.MinecraftServer;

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
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomesTC;

public class Demolitionist
		implements INPC
{
	/**
	 * Builds the whole configuration as one chain; each preference block must be closed by build()
	 * before the next call. The shop always opens with grenades, bombs and dynamite, and
	 * optionalVending appends after them.
	 */
	@Override
	public void initialize(NPCType type)
	{
		type
				.pushBiomePrefs()
				.with(TerrariaBiome.ElevatedBiome.UNDERGROUND, NPCType.PreferenceLevel.LIKES)
				.with(TerrariaBiome.ElevatedBiome.CAVERN, NPCType.PreferenceLevel.LIKES)
				.with(TerrariaBiome.ElevatedBiome.UNDERWORLD, NPCType.PreferenceLevel.LIKES)
				.with(BiomesTC.OCEAN, NPCType.PreferenceLevel.DISLIKES)
				.build()
				
				.pushNeighborPrefs()
				.with(NPCsTC.ARMS_DEALER, NPCType.PreferenceLevel.DISLIKES)
				.build()
				
				.withInteraction(new DialogInteraction(() -> new DialogList().onCreate(Demolitionist::optionalDialogs))
						.addVending(new VendingInteraction(() -> new VendorInventory()
								.add(ItemsTC.GRENADE.stack())
								.add(ItemsTC.BOMB.stack())
								.add(ItemsTC.DYNAMITE.stack())
								.onCreate(Demolitionist::optionalVending)
						))
						.addSub("close", null)
						.addHappiness(new DialogInteraction(() -> new DialogList()
								.onCreate(Demolitionist::optionalHappiness))
						)
				)
				.unlockCondition(world ->
				{
					// A missing server makes the condition false. Otherwise it returns true on the
					// first player whose data holds an item tagged DEMOLITIONIST_ATTACTOR.
					MinecraftServer mcs = world.func_73046_m();
					return mcs != null && mcs.func_184103_al().func_181057_v()
							.stream().map(PlayerDataTC::get)
							.anyMatch(p -> p.hasItem(TagsTC.Items.DEMOLITIONIST_ATTACTOR));
				})
				.weatherCondition(TerrariaCraft::isDaytime);
	}
	
	private static void optionalHappiness(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:demolitionist.happiness.";
		
		TerrariaBiome biome = p.biome;
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		EnumLayer layer = p.playerWorldLayer;
		
		int near = INPC.countCloseNPCs(n);
		int far = INPC.countFarNPCs(n);
		
		// Only the first matching branch adds text, one key per branch except overcrowding, which
		// adds two. The underground line needs the biome to be FOREST and the player's layer to be
		// underground, caverns or underworld. An ocean player at depth therefore gets the ocean
		// line, and a forest player on the surface falls through to the later checks.
		if(!n.func_110175_bO()) l.addTranslate(base + "homeless");
		else if(!n.func_110173_bK()) l.addTranslate(base + "home.far");
		else if(INPC.isSparse(near, far)) l.addTranslate(base + "sparse");
		else if(INPC.isOvercrowded(near))
		{
			l.addTranslate(base + "npc.overcrowded.1");
			l.addTranslate(base + "npc.overcrowded.2");
		} else if(biome == BiomesTC.FOREST && (layer == EnumLayer.UNDERGROUND
				|| layer == EnumLayer.CAVERNS || layer == EnumLayer.UNDERWORLD)) l.addTranslate(
				base + "biome.underground");
		else if(biome == BiomesTC.OCEAN) l.addTranslate(base + "biome.ocean");
		else if(biome == BiomesTC.CORRUPTION) l.addTranslate(base + "evil.corruption");
		else if(biome == BiomesTC.CRIMSON) l.addTranslate(base + "evil.crimson");
		else if(biome == BiomesTC.DUNGEON) l.addTranslate(base + "evil.dungeon");
		
		else if(INPC.isNearNPC(n, NPCsTC.ARMS_DEALER, 32)) l.addTranslate(
				base + "npc.arms_dealer", npc.getNPCName(NPCsTC.ARMS_DEALER)
		);
		
		else l.addTranslate(base + "neutral");
	}
	
	/**
	 * Every check here is additive and nothing clears the list. A party during a rainy night, for
	 * example, yields the five base lines, four night lines, one party line and two rain lines.
	 */
	private static void optionalDialogs(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:demolitionist.";
		
		l.addTranslate(base + "interact.1");
		l.addTranslate(base + "interact.2");
		l.addTranslate(base + "interact.3");
		l.addTranslate(base + "interact.4");
		l.addTranslate(base + "interact.5");
		
		// Both biome checks are independent, so a player counted in both evil biomes gets both
		// lines.
		if(p.inBiome(BiomesTC.CORRUPTION)) l.addTranslate(base + "corrupt");
		if(p.inBiome(BiomesTC.CRIMSON)) l.addTranslate(base + "crimson");
		
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		
		if(npc.hasNPC(NPCsTC.DRYAD)) l.addTranslate(base + "npc.dryad", npc.getNPCName(NPCsTC.DRYAD));
		if(npc.hasNPC(NPCsTC.NURSE)) l.addTranslate(base + "npc.nurse", npc.getNPCName(NPCsTC.NURSE));
		if(npc.hasNPC(NPCsTC.ARMS_DEALER))
		{
			l.addTranslate(base + "npc.arms_dealer.1", npc.getNPCName(NPCsTC.ARMS_DEALER));
			l.addTranslate(base + "npc.arms_dealer.2");
			l.addTranslate(base + "npc.arms_dealer.3", npc.getNPCName(NPCsTC.ARMS_DEALER));
		}
		
		// Four night lines are added whenever the world is not in daytime, including during a
		// blood moon, which adds three more.
		if(!wd.day)
		{
			l.addTranslate(base + "night.1");
			l.addTranslate(base + "night.2");
			l.addTranslate(base + "night.3");
			l.addTranslate(base + "night.4");
		}
		
		if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
		{
			l.addTranslate(base + "bloodmoon.1");
			l.addTranslate(base + "bloodmoon.2");
			l.addTranslate(base + "bloodmoon.3");
		}
		
		if(wd.isEventActive(WorldDataTC.EventIDs.PARTY)) l.addTranslate(base + "party");
		
		// Weather
		if(wd.rain)
		{
			l.addTranslate(base + "rain.1");
			l.addTranslate(base + "rain.2");
		}
		
		if(wd.thunderstorm)
		{
			l.addTranslate(base + "thunderstorm.1");
			l.addTranslate(base + "thunderstorm.2");
		}
		
		if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY))
		{
			l.addTranslate(base + "windyday.1");
			l.addTranslate(base + "windyday.2");
		}
		
		if(p.inBiome(BiomesTC.GRAVEYARD))
		{
			l.addTranslate(base + "graveyard.1");
			l.addTranslate(base + "graveyard.2");
		}
	}
	
	/**
	 * Only hardmode changes the stock, appending hellfire arrows and explosive powder after the
	 * three base explosives.
	 */
	private static void optionalVending(VendorInventory i, PlayerDataTC p, EntityNPC n)
	{
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		if(wd.hardmode)
		{
			i.add(ItemsTC.HELLFIRE_ARROW.stack());
			i.add(ItemsTC.EXPLOSIVE_POWDER.stack());
		}
	}
}
