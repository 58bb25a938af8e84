/*
 * Defines the Dye Trader NPC through the INPC hooks. initialize registers preferences, the daytime
 * and unlock conditions, and a dialog whose suppliers build a new dialog list or shop each time.
 * The private static callbacks passed to onCreate fill them using the player's data, the world
 * data and the NPC. The shop always holds a Dye Vat, which the supplier adds itself apart from
 * what optionalVending adds.
 */
package org.evralor.terraria.common.content.entity.npc;

import com.zeitheron.hammercore.utils.EnumMoonPhase;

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
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomesTC;

public class DyeTrader
		implements INPC
{
	@Override
	public void initialize(NPCType type)
	{
		type.pushBiomePrefs()
				.with(BiomesTC.DESERT, NPCType.PreferenceLevel.LIKES)
				.with(BiomesTC.FOREST, NPCType.PreferenceLevel.DISLIKES)
				.build()
				.pushNeighborPrefs()
				.with(NPCsTC.ARMS_DEALER, NPCType.PreferenceLevel.LIKES)
				.build()
				.withInteraction(new DialogInteraction(() -> new DialogList().onCreate(DyeTrader::optionalDialogs))
						.addVending(new VendingInteraction(() -> new VendorInventory()
								.add(BlocksTC.DYE_VAT.stack())
								.onCreate(DyeTrader::optionalVending)))
						.addSub("close", null)
						.addHappiness(new DialogInteraction(() -> new DialogList().onCreate(DyeTrader::optionalHappiness))))
				.unlockCondition(world ->
				{
					MinecraftServer mcs = world.func_73046_m();
					WorldDataTC wd = WorldDataTC.get(world);
					// The conditions short-circuit from left to right. The player list is streamed
					// only when the server exists and more than three NPCs are recorded, so a
					// world with exactly three stays locked. After that, any one online player
					// holding an item with the dye trader tag is enough.
					return mcs != null
							&& wd.getNPCs().npcs.size() > 3
							&& mcs.func_184103_al().func_181057_v()
							.stream()
							.map(PlayerDataTC::get)
							.anyMatch((p) -> p.hasItem(TagsTC.Items.DYE_TRADER_ATTACTOR));
				})
				.weatherCondition(TerrariaCraft::isDaytime);
	}

	/**
	 * Picks exactly one happiness message, taking the first branch that matches. The housing
	 * checks come first, then the biome, then whether an Arms Dealer is within 32, and "neutral"
	 * is the fallback.
	 */
	private static void optionalHappiness(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:dye_trader.happiness.";
		TerrariaBiome biome = p.biome;
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		EnumLayer layer = p.playerWorldLayer;

		int near = INPC.countCloseNPCs(n);
		int far = INPC.countFarNPCs(n);

		if(!n.func_110175_bO())
			l.addTranslate(base + "homeless");
		else if(!n.func_110173_bK())
			l.addTranslate(base + "home.far");
		else if(INPC.isSparse(near, far))
			l.addTranslate(base + "sparse");
		else if(INPC.isOvercrowded(near))
		{
			l.addTranslate(base + "npc.overcrowded.1");
			l.addTranslate(base + "npc.overcrowded.2");
		}
		else if(biome == BiomesTC.DESERT)
			l.addTranslate(base + "biome.desert");
		else if(biome == BiomesTC.FOREST)
			l.addTranslate(base + "biome.forest");
		else if(biome == BiomesTC.CORRUPTION)
			l.addTranslate(base + "evil.corruption");
		else if(biome == BiomesTC.CRIMSON)
			l.addTranslate(base + "evil.crimson");
		else if(biome == BiomesTC.DUNGEON)
			l.addTranslate(base + "evil.dungeon");
		else if(INPC.isNearNPC(n, NPCsTC.ARMS_DEALER, 32))
			l.addTranslate(base + "npc.arms_dealer", npc.getNPCName(NPCsTC.ARMS_DEALER));
		else
			l.addTranslate(base + "neutral");
	}

	/**
	 * Three interact lines are always present, and each event, weather or graveyard check then
	 * adds its lines independently of the others.
	 */
	private static void optionalDialogs(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:dye_trader.";
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();

		l.addTranslate(base + "interact.1");
		l.addTranslate(base + "interact.2");
		l.addTranslate(base + "interact.3");

		if(wd.isEventActive(WorldDataTC.EventIDs.PARTY))
			l.addTranslate(base + "party");

		if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY))
		{
			l.addTranslate(base + "windyday.1");
			l.addTranslate(base + "windyday.2");
		}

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

		if(p.biome == BiomesTC.GRAVEYARD)
		{
			l.addTranslate(base + "graveyard.1");
			l.addTranslate(base + "graveyard.2");
		}
	}

	/**
	 * Brown dye and the pylon are always stocked, and the negative dye appears only while the
	 * world's moon phase is full.
	 */
	private static void optionalVending(VendorInventory i, PlayerDataTC p, EntityNPC n)
	{
		WorldDataTC wd = WorldDataTC.get(p.getWorld());

		if(wd.moonPhase == EnumMoonPhase.FULL)
			i.add(ItemsTC.DYE_NEGATIVE.stack());

		i.add(ItemsTC.DYE_BROWN.stack());

		if(p.biome == BiomesTC.GRAVEYARD)
		{
		}

		if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
		{
		}

		i.addPylon();
	}
}
