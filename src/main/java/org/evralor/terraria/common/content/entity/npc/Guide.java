/*
 * Builds the Guide NPC: on world setup it spawns one Guide near the world origin, and when it is
 * initialized it registers biome likes, dialog menus and an always-true unlock condition on its
 * NPCType. Each dialog callback fills a DialogList from the talking player's PlayerDataTC and the
 * world's WorldDataTC. optionalDialogs and optionalAdvice append every line whose condition holds,
 * so several can stack. optionalHappiness walks an if/else chain and produces a single outcome.
 * The spawn handler and the callbacks share no fields; they share state only through the world and
 * player data objects passed to them.
 */
package org.evralor.terraria.common.content.entity.npc;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentKeybind;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.events.world.WorldSetupEvent;
import org.evralor.terraria.api.items.functional.ITool;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.blocks.simple.BlockBar;
import org.evralor.terraria.common.content.blocks.simple.BlockOre;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

@Mod.EventBusSubscriber
public class Guide
        implements INPC
{
    @SubscribeEvent
    public static void setupWorld(WorldSetupEvent e)
    {
        TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(e.getWorld());
        // Worlds without a Terraria cube generator have no height data to place the Guide on, so
        // setup does nothing for them.
        if(gen == null) return;

        WorldNPCDataTC npcs = e.data.getNPCs();

        NPCType type = NPCsTC.GUIDE;
        // Returns early when the world's NPC data already holds a Guide entry, so repeated setup
        // events add no second Guide.
        if(npcs.getNPC(type) != null) return;

        List<BlockPos> positions = new ArrayList<>();

        // Candidate spawn spots around the world origin, excluding the origin itself
        for(int x = -4; x < 4; ++x)
            for(int z = -4; z < 4; ++z)
            {
                // x and z each run from -4 to 3, giving 64 columns; skipping the origin leaves 63
                // candidates.
                if(x != 0 || z != 0)
                {
                    // The +1 puts the spawn block one above the generated height, so the NPC
                    // starts above the top block rather than inside it.
                    int y = gen.getGenHeightInludingCaves(x, z) + 1;
                    positions.add(new BlockPos(x, y, z));
                }
            }


        // The Random is seeded from a world value times a fixed multiplier, so the same world
        // always picks the same candidate.
        BlockPos pos = ListUtils.random(positions, new Random(e.getWorld().func_72905_C() * 3906798L));
        EntityNPC npc = EntityTypesTC.NPC.apply(e.getWorld()).withType(type);
        // Adding 0.5 to x and z puts the NPC in the middle of the block column instead of on its
        // corner.
        npc.func_70107_b(pos.func_177958_n() + 0.5f, pos.func_177956_o(), pos.func_177952_p() + 0.5f);
        // Sets the chosen block as the NPC's home with a range of 32; the home checks in
        // optionalHappiness read this state later.
        npc.func_175449_a(pos, 32);
        TerrariaCraft.proxy.spawn(npc);
    }


    @Override
    public void initialize(NPCType type)
    {
        // The root dialog offers three branches: "advice", which rebuilds its list through
        // optionalAdvice and retries itself; "close", which has no dialog; and a happiness dialog.
        // The neighbor-preference builder is opened and closed with no entries, so the Guide has
        // no neighbor likes. Unlocking always succeeds, and the spawn condition is daytime.
        type
                .pushBiomePrefs()
                .with(BiomesTC.FOREST, NPCType.PreferenceLevel.LIKES)
                .with(BiomesTC.OCEAN, NPCType.PreferenceLevel.DISLIKES)
                .build()
                .pushNeighborPrefs()
                .build()
                .withInteraction(new DialogInteraction(() -> new DialogList().onCreate(Guide::optionalDialogs))
                        .addSub("advice", new DialogInteraction(() -> new DialogList().onCreate(Guide::optionalAdvice).withSelfRetry("advice")))
                        .addSub("close", null).addHappiness(new DialogInteraction(() -> new DialogList().onCreate(Guide::optionalHappiness)))
                )
                .unlockCondition(world -> true)
                .weatherCondition(TerrariaCraft::isDaytime);
    }

    /**
     * Three greeting lines are always added, and the first is given the player's display name.
     * Each world condition after them adds its own lines, so on a rainy Blood Moon night the list
     * gets the night, rain and Blood Moon lines together.
     */
    private static void optionalDialogs(DialogList l, PlayerDataTC p, EntityNPC n)
    {
        String base = "npc.terraria:guide.";

        l.addTranslate("npc.terraria:guide.interact.1", p.getDisplayName());
        l.addTranslate("npc.terraria:guide.interact.2");
        l.addTranslate("npc.terraria:guide.interact.3");

        WorldDataTC wd = p.world;
        WorldNPCDataTC np = wd.getNPCs();

        if(!wd.day)
            l.addTranslate("npc.terraria:guide.night");
        if(wd.rain)
        {
            l.addTranslate("npc.terraria:guide.rain.1");
            l.addTranslate("npc.terraria:guide.rain.2");
        }
        if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY))
        {
            l.addTranslate("npc.terraria:guide.windyday.1");
            l.addTranslate("npc.terraria:guide.windyday.2");
        }
        if(wd.thunderstorm)
        {
            l.addTranslate("npc.terraria:guide.thunderstorm.1");
            l.addTranslate("npc.terraria:guide.thunderstorm.2");
        }
        if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
        {
            l.addTranslate("npc.terraria:guide.bloodmoon.1");
            l.addTranslate("npc.terraria:guide.bloodmoon.2");
            l.addTranslate("npc.terraria:guide.bloodmoon.3");
        }
        if(wd.isEventActive(WorldDataTC.EventIDs.PARTY))
        {
            l.addTranslate("npc.terraria:guide.party");
        }
        if(wd.isEventActive(WorldDataTC.EventIDs.LANTERN_NIGHT))
        {
            // Lantern Night adds exactly one of its two lines, and which one depends on whether
            // the Moon Lord is defeated.
            if(wd.isBossDefeated(WorldDataTC.BossIDs.MOON_LORD))
                l.addTranslate("npc.terraria:guide.lanternnight.2");
            else l.addTranslate("npc.terraria:guide.lanternnight.1");
        }
        if(wd.isEventActive(WorldDataTC.EventIDs.SOLAR_ECLIPSE))
        {
            l.addTranslate("npc.terraria:guide.solareclipse");
        }
        if(wd.isEventActive(WorldDataTC.EventIDs.SLIME_RAIN))
        {
            l.addTranslate("npc.terraria:guide.slimerain");
        }

        if(wd.isBossDefeated(WorldDataTC.BossIDs.WALL_OF_FLESH))
            l.addTranslate("npc.terraria:guide.boss.wallofflesh");

        if(p.inBiome(BiomesTC.GRAVEYARD))
        {
            l.addTranslate("npc.terraria:guide.graveyard.1");
            l.addTranslate("npc.terraria:guide.graveyard.2");
        }
    }

    /**
     * Exactly one branch runs. Home state is checked first, then crowding, then the player's
     * biome. A Guide that has a home and is overcrowded while the player stands in a forest gives
     * the overcrowded lines, not the forest line.
     */
    private static void optionalHappiness(DialogList l, PlayerDataTC p, EntityNPC n)
    {
        String base = "npc.terraria:guide.happiness.";
        TerrariaBiome biome = p.biome;

        int near = INPC.countCloseNPCs(n);
        int far = INPC.countFarNPCs(n);

        // The first test sends a Guide with no home to the homeless line. The second sends a Guide
        // that has a home but is out of its range to the far-from-home line.
        if(!n.func_110175_bO())
        {
            l.addTranslate("npc.terraria:guide.happiness.homeless");
        } else if(!n.func_110173_bK())
        {
            l.addTranslate("npc.terraria:guide.happiness.home.far");
        } else if(INPC.isSparse(near, far))
        {
            l.addTranslate("npc.terraria:guide.happiness.sparse");
        } else if(INPC.isOvercrowded(near))
        {
            l.addTranslate("npc.terraria:guide.happiness.npc.overcrowded.1");
            l.addTranslate("npc.terraria:guide.happiness.npc.overcrowded.2");
        } else if(biome == BiomesTC.FOREST)
        {
            l.addTranslate("npc.terraria:guide.happiness.biome.forest");
        } else if(biome == BiomesTC.OCEAN)
        {
            l.addTranslate("npc.terraria:guide.happiness.biome.ocean");
        } else if(biome == BiomesTC.CORRUPTION)
        {
            l.addTranslate("npc.terraria:guide.happiness.evil.corruption");
        } else if(biome == BiomesTC.CRIMSON)
        {
            l.addTranslate("npc.terraria:guide.happiness.evil.crimson");
        } else if(biome == BiomesTC.DUNGEON)
        {
            l.addTranslate("npc.terraria:guide.happiness.evil.dungeon");
        } else l.addTranslate("npc.terraria:guide.happiness.neutral");
    }

    /**
     * Builds the advice list from the player's inventory, health, mana and world progress. Lines
     * accumulate: each section tests its own condition, so several sections can add lines
     * together.
     */
    public static void optionalAdvice(DialogList l, PlayerDataTC p, EntityNPC n)
    {
        // The beginner tips run only when the player has no ITool except the three copper starter
        // tools. Holding only those starters still counts as having no tool.
        if(!p.hasItem(s -> s.func_77973_b() instanceof ITool && s.func_77973_b() != ItemsTC.COPPER_SHORTSWORD && s.func_77973_b() != ItemsTC.COPPER_PICKAXE && s.func_77973_b() != ItemsTC.COPPER_AXE))
        {
            l.addTranslate("guide.tip.1");
            l.addTranslate("guide.tip.2");
            l.add(new TextComponentTranslation("guide.tip.3", new TextComponentKeybind("key.inventory")));
            l.addTranslate("guide.tip.4");
            l.addTranslate("guide.tip.5");
            l.addTranslate("guide.tip.6");
            // Tip 7 is added when the player holds no bar item and no ore block.
            if(!p.hasItem(s -> s.func_77973_b() instanceof BlockBar.ItemBlockBar || Block.func_149634_a(s.func_77973_b()) instanceof BlockOre))
            {
                l.addTranslate("guide.tip.7");
            } else if(p.hasItem(s -> !(s.func_77973_b() instanceof BlockBar.ItemBlockBar) || Block.func_149634_a(s.func_77973_b()) instanceof BlockOre))
            {
                l.addTranslate("guide.tip.8");
                l.addTranslate("guide.tip.9");
            }
        }
        // Tip 10 is added unconditionally.
        l.addTranslate("guide.tip.10");
        if(p.health().maxHP <= 100)
        {
            l.addTranslate("guide.tip.11");
        }
        // Tip 12 needs both low max mana (20 or less) and no Fallen Star in the inventory.
        if(p.mana().maxMana <= 20 && !p.hasItem(s -> s.func_77973_b() == ItemsTC.FALLEN_STAR))
        {
            l.addTranslate("guide.tip.12");
        }
        WorldDataTC wd = WorldDataTC.get(p.getWorld());
        WorldNPCDataTC np = wd.getNPCs();
        TerrariaCubeGenerator cubeGen = WorldgenHelper.getCubeGenerator(p.getWorld());
        // Without a cube generator, curse stays null, so every Corruption/Crimson comparison below
        // fails and those tips are skipped.
        WorldBiomeType curse = cubeGen != null ? cubeGen.getCurse() : null;

        boolean EoC = wd.isBossDefeated(WorldDataTC.BossIDs.EYE_OF_CTHULHU);
        boolean EoW = wd.isBossDefeated(WorldDataTC.BossIDs.EATER_OF_WORLDS);
        boolean BoC = wd.isBossDefeated(WorldDataTC.BossIDs.BRAIN_OF_CTHULHU);
        boolean skeletron = wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON);

        boolean qbee = wd.isBossDefeated(WorldDataTC.BossIDs.QUEEN_BEE);

        // Defeating either world-evil boss counts as progress, and the stage checks below use this
        // flag.
        boolean EorB = (EoW || BoC);

        if(p.hasItem(s -> s.func_77973_b() == ItemsTC.LENS))
        {
            if(curse == BiomeTypesTC.CORRUPTION)
                l.addTranslate("guide.tip.13");
            if(curse == BiomeTypesTC.CRIMSON)
                l.addTranslate("guide.tip.14");
        }
        if(p.health().maxHP >= 140)
        {
            l.addTranslate("guide.tip.15");
        }

        if(!wd.hardmode)
        {
            l.addTranslate("guide.tip.16");
            l.addTranslate("guide.tip.17");
            l.addTranslate("guide.tip.18");
            l.addTranslate("guide.tip.19");
            l.addTranslate("guide.tip.20");
            l.addTranslate("guide.tip.21");
            l.addTranslate("guide.tip.22");
        }

        //// PRE-BOSS ADVICE ////
        if(!EorB)
        {
            if(!EoC)
            {
                l.addTranslate("guide.tip.23");
                l.addTranslate("guide.tip.24");
            }

            if(curse == BiomeTypesTC.CORRUPTION)
                l.addTranslate("guide.tip.25");
            if(curse == BiomeTypesTC.CRIMSON)
                l.addTranslate("guide.tip.26");
        }

        //// PRE-EoC ADVICE ////
        if(!EoC)
        {
            // These checks are independent, so a player with 150 max HP who has not beaten the Eye
            // gets tip 27 here and tip 15 from above as well.
            if(p.health().maxHP < 200)
                l.addTranslate("guide.tip.27");

            if(p.health().defense <= 10)
                l.addTranslate("guide.tip.28");

            // The curse-specific tips need both thresholds at once: 200 HP with 11 defense
            // qualifies, but 200 HP with 10 defense does not.
            if(p.health().maxHP >= 200 && p.health().defense > 10)
            {
                if(curse == BiomeTypesTC.CORRUPTION)
                    l.addTranslate("guide.tip.29");
                if(curse == BiomeTypesTC.CRIMSON)
                    l.addTranslate("guide.tip.30");
            }
        }

        if(EoC && !EorB)
        {
            // After the Eye but before either evil boss, a player below 300 HP gets tip 31. At 300
            // HP or more in a Corruption world they get tips 32 and 33 instead.
            if(p.health().maxHP < 300)
                l.addTranslate("guide.tip.31");
            else
            {
                if(curse == BiomeTypesTC.CORRUPTION)
                {
                    l.addTranslate("guide.tip.32");
                    l.addTranslate("guide.tip.33");
                }
                if(curse == BiomeTypesTC.CRIMSON)
                {
                    l.addTranslate("guide.tip.34");
                    l.addTranslate("guide.tip.35");
                }
            }
        }

        //// SKELETRON ////
        if(EoC && EorB && !skeletron)
            l.addTranslate("guide.tip.36");

        // Tip 36 and this block split on Skeletron. Once all three bosses are down in
        // pre-hardmode, 400 max HP is the line between tip 37 and tips 38–40.
        if(EoC && EorB && skeletron)
        {
            if(!wd.hardmode)
            {
                if(p.health().maxHP < 400)
                    l.addTranslate("guide.tip.37");
                else
                {
                    l.addTranslate("guide.tip.38");
                    l.addTranslate("guide.tip.39");
                    l.addTranslate("guide.tip.40");
                }
            }
        }

        if(EorB && !wd.hardmode)
        {
            l.addTranslate("guide.tip.41");
        }

        // Tip 42 needs an evil boss defeated, Queen Bee still alive and at least 300 max HP.
        if(EorB && !qbee && p.health().maxHP >= 300)
        {
            l.addTranslate("guide.tip.42");
        }

        // The item check compares against the item form of the Hellstone ore block.
        if(!wd.hardmode && p.hasItem(s -> s.func_77973_b() == Item.func_150898_a(BlocksTC.HELLSTONE_ORE)))
        {
            l.addTranslate("guide.tip.43");
        }
    }
}
