/*
 * Defines the Dryad NPC through the INPC hooks. initialize registers biome and neighbour
 * preferences, the unlock and daytime conditions, and a dialog that offers vending, a close entry
 * and a happiness entry. Each DialogList or VendorInventory built by those suppliers is filled by
 * one of the private static callbacks passed to onCreate, which read the player's data, the world
 * data and the NPC entity. Apart from these, updateNPC runs per update and gives nearby players
 * the Dryad's blessing while enemies are close.
 */
package org.evralor.terraria.common.content.entity.npc;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.api.npc.ui.vending.VendingInteraction;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.utils.Holidays;

public class Dryad
		implements INPC
{
	@Override
	public void initialize(NPCType type)
	{
		// The builder chain registers the three private callbacks only through supplier lambdas,
		// so every dialog or shop opened builds a fresh list or inventory and the callbacks see
		// the world state of that moment.
		type.pushBiomePrefs()
				.with(BiomesTC.JUNGLE, NPCType.PreferenceLevel.LIKES)
				.with(BiomesTC.DESERT, NPCType.PreferenceLevel.DISLIKES)
				.build()
				.pushNeighborPrefs()
				.with(NPCsTC.WITCH_DOCTOR, NPCType.PreferenceLevel.LIKES)
				.build()
				.withInteraction(new DialogInteraction(() -> new DialogList().onCreate(Dryad::optionalDialogs))
						.addVending(new VendingInteraction(() -> new VendorInventory()
								.onCreate(Dryad::optionalVending)))
						.addSub("close", null)
						.addHappiness(new DialogInteraction(() -> new DialogList().onCreate(Dryad::optionalHappiness))))
				.unlockCondition(world ->
				{
					// The NPC unlocks only when the server reference is not null and at least one
					// of the four listed bosses is defeated. For example, a world where only
					// Skeletron is down passes the check.
					MinecraftServer mcs = world.func_73046_m();
					WorldDataTC wd = WorldDataTC.get(world);
					return (wd.isBossDefeated(WorldDataTC.BossIDs.EYE_OF_CTHULHU)
							|| wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON)
							|| wd.isBossDefeated(WorldDataTC.BossIDs.EATER_OF_WORLDS)
							|| wd.isBossDefeated(WorldDataTC.BossIDs.BRAIN_OF_CTHULHU))
							&& mcs != null;
				})
				.weatherCondition(TerrariaCraft::isDaytime);
	}

	@Override
	public void updateNPC(EntityNPC npc)
	{
		// The default INPC update runs first, so this override only adds the blessing on top of
		// it.
		INPC.super.updateNPC(npc);

		// Enemies are the living entities that IEnemy.isEnemy accepts within the box query around
		// the NPC, using the range argument 32; an empty result skips the player search entirely.
		List<EntityLivingBase> mobs = npc.field_70170_p.func_175647_a(EntityLivingBase.class, npc.func_174813_aQ().func_186662_g(32), e -> IEnemy.isEnemy(e));

		// The blessing is only handed out while enemies are around, for 40 ticks at level 0, and
		// the NPC is recorded as its source.
		if(!mobs.isEmpty())
		{
			// Players are picked by comparing their measure to the NPC against 32, and each one
			// found gets the buff again on every update while enemies stay in range.
			List<EntityPlayerMP> mps = npc.field_70170_p.func_175661_b(EntityPlayerMP.class, mp -> mp.func_70032_d(npc) < 32);
			for(EntityPlayerMP mp : mps)
				PlayerDataTC.get(mp).activeBuffs().applyBuffBy(BuffsTC.DRYAD_BLESSING, 40, 0, npc);
		}
	}

	/**
	 * Builds the single happiness line: the if/else chain stops at the first match, so an NPC that
	 * fails the first home check inside the jungle only says "homeless". Housing checks come
	 * before the biome, the biomes before the neighbour test, and "neutral" is the fallback.
	 */
	private static void optionalHappiness(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:dryad.happiness.";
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
			// Overcrowding is the only happiness case that adds two lines instead of one.
			l.addTranslate(base + "npc.overcrowded.1");
			l.addTranslate(base + "npc.overcrowded.2");
		}
		else if(biome == BiomesTC.JUNGLE)
			l.addTranslate(base + "biome.jungle");
		else if(biome == BiomesTC.DESERT)
			l.addTranslate(base + "biome.desert");
		else if(biome == BiomesTC.CORRUPTION)
			l.addTranslate(base + "evil.corruption");
		else if(biome == BiomesTC.CRIMSON)
			l.addTranslate(base + "evil.crimson");
		else if(biome == BiomesTC.DUNGEON)
			l.addTranslate(base + "evil.dungeon");
		else if(INPC.isNearNPC(n, NPCsTC.WITCH_DOCTOR, 32))
			l.addTranslate(base + "npc.witch_doctor", npc.getNPCName(NPCsTC.WITCH_DOCTOR));
		else
			l.addTranslate(base + "neutral");
	}

	/**
	 * Unlike the happiness chain, each condition here adds its lines on its own. With rain and a
	 * thunderstorm both set, four weather lines join the four interact lines.
	 */
	private static void optionalDialogs(DialogList l, PlayerDataTC p, EntityNPC n)
	{
		String base = "npc.terraria:dryad.";
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();

		l.addTranslate(base + "interact.1");
		l.addTranslate(base + "interact.2");
		l.addTranslate(base + "interact.3");
		l.addTranslate(base + "interact.4");

		if(npc.hasNPC(NPCsTC.MERCHANT))
			l.addTranslate(base + "npc.merchant", npc.getNPCName(NPCsTC.MERCHANT));

		if(npc.hasNPC(NPCsTC.ARMS_DEALER))
			l.addTranslate(base + "npc.arms_dealer", npc.getNPCName(NPCsTC.ARMS_DEALER));

		if(!wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON))
			l.addTranslate(base + "npc.pre_skeletron");

		if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
		{
			l.addTranslate(base + "bloodmoon.1");
			l.addTranslate(base + "bloodmoon.2");
			l.addTranslate(base + "bloodmoon.3");
			l.addTranslate(base + "bloodmoon.4");
		}

		if(p.biome == BiomesTC.GRAVEYARD)
		{
			l.addTranslate(base + "graveyard.1");
			l.addTranslate(base + "graveyard.2");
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

		if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY))
		{
			l.addTranslate(base + "windyday.1");
			l.addTranslate(base + "windyday.2");
		}
	}

	/**
	 * Fills the shop each time it is opened. During a Blood Moon, the three purification items
	 * give way to the evil items matching the world's curse. If the curse is neither Corruption
	 * nor Crimson, that branch adds nothing.
	 */
	private static void optionalVending(VendorInventory i, PlayerDataTC p, EntityNPC n)
	{
		WorldDataTC wd = WorldDataTC.get(p.getWorld());
		final WorldBiomeType curse = wd.getCurse();

		if(!wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
		{
			i.add(ItemsTC.PURIFICATION_POWDER.stack());
			i.add(ItemsTC.GRASS_SEEDS.stack());
			i.add(BlocksTC.SUNFLOWER_PLANT.stack());
		} else
		{
			if(curse == BiomeTypesTC.CORRUPTION)
			{
				i.add(ItemsTC.VILE_POWDER.stack());
				i.add(ItemsTC.CORRUPT_GRASS_SEEDS.stack());
			}

			if(curse == BiomeTypesTC.CRIMSON)
			{
				i.add(ItemsTC.VICIOUS_POWDER.stack());
				i.add(ItemsTC.CRIMSON_GRASS_SEEDS.stack());
			}
		}

		// Items from here on are added whatever the Blood Moon state is, and only boss progress or
		// the player's biome gates them.
		i.add(ItemsTC.ACORN.stack());

		if(p.inBiome(BiomesTC.MUSHROOM))
			i.add(ItemsTC.MUSHROOM_GRASS_SEEDS.stack());

		if(Holidays.isHalloween())
		{
		}

		if(wd.isBossDefeated(WorldDataTC.BossIDs.KING_SLIME))
			i.add(BlocksTC.DAYBLOOM_PLANTER_BOX.stack());

		if(wd.isBossDefeated(WorldDataTC.BossIDs.QUEEN_BEE))
			i.add(BlocksTC.MOONGLOW_PLANTER_BOX.stack());

		if(wd.isBossDefeated(WorldDataTC.BossIDs.EYE_OF_CTHULHU))
			i.add(BlocksTC.BLINKROOT_PLANTER_BOX.stack());

		if(wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON))
		{
			i.add(BlocksTC.SHIVERTHORN_PLANTER_BOX.stack());
			i.add(BlocksTC.WATERLEAFT_PLANTER_BOX.stack());
		}

		if(wd.isBossDefeated(WorldDataTC.BossIDs.WALL_OF_FLESH))
			i.add(BlocksTC.FIREBLOSSOM_PLANTER_BOX.stack());

		// The deathweed box needs either evil boss defeated and also the matching curse, so
		// defeating the Eater of Worlds in a Crimson world still gives the Crimson box.
		if(wd.isBossDefeated(WorldDataTC.BossIDs.EATER_OF_WORLDS) || wd.isBossDefeated(WorldDataTC.BossIDs.BRAIN_OF_CTHULHU))
		{
			if(curse == BiomeTypesTC.CORRUPTION)
				i.add(BlocksTC.DEATHWEED_CORRUPTED_PLANTER_BOX.stack());

			if(curse == BiomeTypesTC.CRIMSON)
				i.add(BlocksTC.DEATHWEED_CRIMSON_PLANTER_BOX.stack());
		}

		i.add(ItemsTC.WHITE_FLOWER_SEEDS.stack());
		i.add(ItemsTC.YELLOW_FLOWER_SEEDS.stack());
		i.add(ItemsTC.RED_FLOWER_SEEDS.stack());
		i.add(ItemsTC.PINK_FLOWER_SEEDS.stack());
		i.add(ItemsTC.MAGENTA_FLOWER_SEEDS.stack());
		i.add(ItemsTC.VIOLET_FLOWER_SEEDS.stack());
		i.add(ItemsTC.BLUE_FLOWER_SEEDS.stack());
		i.add(ItemsTC.WILD_FLOWER_SEEDS.stack());
		i.add(ItemsTC.TALL_GRASS_SEEDS.stack());

		// The pylon is added last, after every other stock item.
		i.addPylon();
	}
}
