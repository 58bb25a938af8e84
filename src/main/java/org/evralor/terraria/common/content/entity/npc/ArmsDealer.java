/*
 * Configures the Arms Dealer town NPC on an NPCType: its biome and neighbour preferences, the
 * conditions for unlocking it, and a dialog interaction with a shop and a happiness sub-dialog.
 * The three private static builders are passed as onCreate callbacks, and each gets the list or
 * inventory being built plus the player and NPC involved. Each builder reads the player's world
 * through WorldDataTC and adds translation keys or item stacks depending on biome, events, bosses
 * and which other NPCs are present. The unlock check looks at every player's data, so the NPC
 * unlocks once any player holds an attractor item.
 */
package org.evralor.terraria.common.content.entity.npc;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.AlternativeOre;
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

public class ArmsDealer
		implements INPC
{
	/**
	 * Chains every setting onto the given type in one expression; each pushBiomePrefs or
	 * pushNeighborPrefs block is closed by build() before the next call. The shop always starts
	 * with musket balls, and optionalVending runs after them. The "close" sub-entry has no action
	 * of its own.
	 */
	@Override
	public void initialize(NPCType type)
	{
		type
				.pushBiomePrefs()
				.with(BiomesTC.DESERT, NPCType.PreferenceLevel.LIKES)
				.with(BiomesTC.SNOW, NPCType.PreferenceLevel.DISLIKES)
				.build()
				
				.pushNeighborPrefs()
				.with(NPCsTC.NURSE, NPCType.PreferenceLevel.LOVES)
				.with(NPCsTC.DEMOLITIONIST, NPCType.PreferenceLevel.HATES)
				.build()
				
				.withInteraction(new DialogInteraction(() -> new DialogList().onCreate(ArmsDealer::optionalDialogs))
						.addVending(new VendingInteraction(() -> new VendorInventory()
								.add(ItemsTC.MUSKET_BALL.stack())
								.onCreate(ArmsDealer::optionalVending)
						))
						.addSub("close", null)
						.addHappiness(new DialogInteraction(() -> new DialogList()
								.onCreate(ArmsDealer::optionalHappiness))
						)
				)
				.unlockCondition(world ->
				{
					// With no server, the lambda returns false before touching the player list.
					// Otherwise it maps each listed player to their PlayerDataTC and returns true
					// as soon as one of them holds an item in the ARMS_DEALER_ATTACTOR tag.
					MinecraftServer mcs = world.func_73046_m();
					return mcs != null && mcs.func_184103_al().func_181057_v()
							.stream().map(PlayerDataTC::get)
							.anyMatch(p -> p.hasItem(TagsTC.Items.ARMS_DEALER_ATTACTOR));
				})
				.weatherCondition(TerrariaCraft::isDaytime);
	}
	
	/**
	 * Adds the happiness text for the NPC's current situation, built from the happiness key prefix
	 * plus a suffix.
	 */
	private static void optionalHappiness(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:arms_dealer.happiness.";
		
		TerrariaBiome biome = p.biome;
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		EnumLayer layer = p.playerWorldLayer;
		
		int near = INPC.countCloseNPCs(n);
		int far = INPC.countFarNPCs(n);
		
		// Only the first true branch runs, so the home, crowding, biome and neighbour checks are
		// in priority order and lower ones are never reached while a higher one holds. Each branch
		// adds exactly one key, except overcrowding, which adds two. The neighbour branches look
		// for the named NPC within 32 of this one and pass that NPC's stored name as a translation
		// argument.
		if(!n.func_110175_bO()) l.addTranslate(base + "homeless");
		else if(!n.func_110173_bK()) l.addTranslate(base + "home.far");
		else if(INPC.isSparse(near, far)) l.addTranslate(base + "sparse");
		else if(INPC.isOvercrowded(near))
		{
			l.addTranslate(base + "npc.overcrowded.1");
			l.addTranslate(base + "npc.overcrowded.2");
		} else if(biome == BiomesTC.DESERT) l.addTranslate(base + "biome.desert");
		else if(biome == BiomesTC.SNOW) l.addTranslate(base + "biome.snow");
		else if(biome == BiomesTC.CORRUPTION) l.addTranslate(base + "evil.corruption");
		else if(biome == BiomesTC.CRIMSON) l.addTranslate(base + "evil.crimson");
		else if(biome == BiomesTC.DUNGEON) l.addTranslate(base + "evil.dungeon");
		
		else if(INPC.isNearNPC(n, NPCsTC.NURSE, 32)) l.addTranslate(
				base + "npc.nurse", npc.getNPCName(NPCsTC.NURSE)
		);
		else if(INPC.isNearNPC(n, NPCsTC.DEMOLITIONIST, 32)) l.addTranslate(
				base + "npc.demolitionist", npc.getNPCName(NPCsTC.DEMOLITIONIST)
		);
		
		else l.addTranslate(base + "neutral");
	}
	
	/**
	 * Fills the chat pool with lines that depend on world state. Every check adds to the list, so
	 * several conditions can add their lines at once.
	 */
	private static void optionalDialogs(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:arms_dealer.";
		
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		
		l.addTranslate(base + "interact.1");
		l.addTranslate(base + "interact.2");
		l.addTranslate(base + "interact.3");
		
		if(npc.hasNPC(NPCsTC.NURSE))
		{
			l.addTranslate(base + "npc.nurse.1", npc.getNPCName(NPCsTC.NURSE));
			l.addTranslate(base + "npc.nurse.2", npc.getNPCName(NPCsTC.NURSE));
		}
		
		if(npc.hasNPC(NPCsTC.DRYAD)) l.addTranslate(
				base + "npc.dryad", npc.getNPCName(NPCsTC.DRYAD)
		);
		
		if(npc.hasNPC(NPCsTC.DEMOLITIONIST))
		{
			l.addTranslate(base + "npc.demolitionist.1", npc.getNPCName(NPCsTC.DEMOLITIONIST));
			l.addTranslate(base + "npc.demolitionist.2", npc.getNPCName(NPCsTC.DEMOLITIONIST));
		}
		
		if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
		{
			l.addTranslate(base + "bloodmoon.1");
			l.addTranslate(base + "bloodmoon.2", p.getDisplayName());
		}
		
		if(wd.isEventActive(WorldDataTC.EventIDs.PARTY)) l.addTranslate(base + "party");
		
		if(p.inBiome(BiomesTC.GRAVEYARD))
		{
			l.addTranslate(base + "graveyard.1");
			l.addTranslate(base + "graveyard.2");
		}
		
		if(wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON)
				&& !wd.isBossDefeated(WorldDataTC.BossIDs.WALL_OF_FLESH)
				&& npc.hasNPC(NPCsTC.GUIDE)
				)
		{
			// After Skeletron is beaten, before the Wall of Flesh, and with a Guide present,
			// clear() drops every line added so far and leaves only the Guide line. For example, a
			// blood moon during that stage shows the Guide line instead of the two blood moon
			// lines.
			l.clear();
			l.addTranslate(base + "npc.guide",
					npc.getNPCName(NPCsTC.GUIDE));
		}
		
		// Weather
		if(wd.rain)
		{
			// The weather checks come after the Guide clear, so rain, thunderstorm and windy day
			// lines are still added on top of the Guide line.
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
	}
	
	/**
	 * Adds conditional stock after the musket balls, and the minishark in the middle of the list,
	 * so the item order in the shop follows the order of these calls.
	 */
	private static void optionalVending(VendorInventory i, PlayerDataTC p, EntityNPC n)
	{
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		// During a blood moon, the ore that AlternativeOre picks for this world's seed decides the
		// bullet: silver bullets if it resolves to silver ore, tungsten bullets otherwise.
		if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
			i.add((AlternativeOre.SILVER_TUNGSTEN.forWorld(p.getWorld().func_72905_C())
					== BlocksTC.SILVER_ORE ? ItemsTC.SILVER_BULLET : ItemsTC.TUNGSTEN_BULLET).stack());
		
		// Unholy arrows are sold in hardmode at any time, or at night once either evil boss is
		// defeated. For example, daytime before hardmode with the Eater of Worlds dead adds none,
		// but night in that same world adds them.
		if(wd.hardmode || (!wd.day && (wd.isBossDefeated(WorldDataTC.BossIDs.EATER_OF_WORLDS)
				|| wd.isBossDefeated(WorldDataTC.BossIDs.BRAIN_OF_CTHULHU)))) i.add(ItemsTC.UNHOLY_ARROW.stack());
		
		i.add(ItemsTC.MINISHARK.stack());
		
		if(!wd.day) i.add(ItemsTC.ILLEGAL_GUN_PARTS.stack());
		
		if(wd.hardmode)
		{
			i.add(ItemsTC.SHOTGUN.stack());
			i.add(ItemsTC.EMPTY_BULLET.stack());
		}
		
		if(p.hasItem((Predicate<ItemStack>) s -> s.func_77973_b() == ItemsTC.CANDY_CORN_RIFLE)) i.add(ItemsTC.CANDY_CORN.stack());
		
		// Appended last, after every item stack.
		i.addPylon();
	}
}
