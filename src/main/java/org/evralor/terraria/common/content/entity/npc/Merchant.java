/*
 * Defines the Merchant NPC: its NPCType gets biome and neighbor likes, a dialog with a shop, a
 * happiness dialog and a coin-based unlock condition. The shop always starts from a fixed list of
 * twelve stacks, and optionalVending then appends stock based on the player's biome, world events,
 * time of day and defeated bosses. The talk and happiness callbacks read the NPC's world, the
 * player's data and nearby NPC counts to fill a DialogList.
 */
package org.evralor.terraria.common.content.entity.npc;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.api.npc.ui.vending.VendingInteraction;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.items.FoodTC;
import org.evralor.terraria.init.items.PotionsTC;

public class Merchant
        implements INPC
{
    @Override
    public void initialize(NPCType type)
    {
        // The Nurse is the only neighbor listed, as a like. optionalHappiness uses the same Nurse
        // for its last branch, so its dialog matches this preference.
        type
                .pushBiomePrefs()
                .with(BiomesTC.FOREST, NPCType.PreferenceLevel.LIKES)
                .with(BiomesTC.DESERT, NPCType.PreferenceLevel.DISLIKES)
                .build()
                .pushNeighborPrefs()
                .with(NPCsTC.NURSE, NPCType.PreferenceLevel.LIKES)
                .build()
                .withInteraction(new DialogInteraction(() -> new DialogList().onCreate(Merchant::optionalDialogs))
                        .addVending(new VendingInteraction(() -> new VendorInventory()
                                .add(ArmorTC.MINING_ARMOR.helmet.stack())
                                .add(BlocksTC.PIGGY_BANK_CHEST.stack())
                                .add(BlocksTC.IRON_ANVIL.stack())
                                .add(ItemsTC.BUG_NET.stack())
                                .add(ItemsTC.COPPER_PICKAXE.stack())
                                .add(ItemsTC.COPPER_AXE.stack())
                                .add(BlocksTC.TORCH.stack())
                                .add(PotionsTC.LESSER_HEALING_POTION.stack())
                                .add(PotionsTC.LESSER_MANA_POTION.stack())
                                .add(ItemsTC.WOODEN_ARROW.stack())
                                .add(ItemsTC.SHURIKEN.stack())
                                .add(BlocksTC.ROPE.stack())

                                .onCreate(Merchant::optionalVending))
                        )
                        .addSub("close", null)
                        .addHappiness(new DialogInteraction(() -> new DialogList().onCreate(Merchant::optionalHappiness)))
                )
                .unlockCondition(world ->
                {
                    // With no server available, the Merchant stays locked.
                    MinecraftServer mcs = world.func_73046_m();

                    // Unlocks once all online players together hold more than 5000 coins
                    if(mcs != null)
                    {
                        long value = 0L;
                        // Players without attached data add 0 instead of stopping the sum.
                        for(EntityPlayerMP mp : mcs.func_184103_al().func_181057_v())
                            value += PlayerDataTC
                                    .optionally(mp)
                                    .map(PlayerDataTC::getTotalCoins)
                                    .orElse(0);
                        // The comparison is strict: players holding 3000 and 2500 coins together
                        // have 5500 and unlock the Merchant, while a total of exactly 5000 does
                        // not.
                        return value > 5000L;
                    }

                    return false;
                })
                .weatherCondition(TerrariaCraft::isDaytime);
    }

    private static void optionalDialogs(DialogList l, PlayerDataTC p, EntityNPC n)
    {
        String base = "npc.terraria:merchant.";

        // Time of day comes from the NPC's own world, not the player's.
        boolean day = TerrariaCraft.isDaytime(n.func_130014_f_());
        float progress = TerrariaCraft.getDayNightProgression(n.func_130014_f_());

        if(day)
        {
            // Progress is split into thirds, with day and night each having their own three
            // groups. At daytime progress 0.5 the afternoon lines are added. A progress of 1 or
            // more, or below 0, matches no band and adds nothing.
            if(progress >= 0f && progress < 0.3333f)
            {
                l.addTranslate(base + "morning.1");
                l.addTranslate(base + "morning.2");
                l.addTranslate(base + "morning.3");
            } else if(progress >= 0.3333f && progress < 0.6666f)
            {
                l.addTranslate(base + "afternoon.1");
                l.addTranslate(base + "afternoon.2");
                l.addTranslate(base + "afternoon.3");
            } else if(progress >= 0.6666f && progress < 1f)
            {
                l.addTranslate(base + "evening.1");
                l.addTranslate(base + "evening.2");
                l.addTranslate(base + "evening.3", p.getDisplayName());
            }
        } else
        {
            if(progress >= 0f && progress < 0.3333f)
            {
                l.addTranslate(base + "night.start.1");
                l.addTranslate(base + "night.start.2", p.getDisplayName());
            } else if(progress >= 0.3333f && progress < 0.6666f)
            {
                l.addTranslate(base + "night.mid.1");
                l.addTranslate(base + "night.mid.2");
                l.addTranslate(base + "night.mid.3");
            } else if(progress >= 0.6666f && progress < 1f)
            {
                l.addTranslate(base + "night.end.1");
                l.addTranslate(base + "night.end.2");
            }
        }
    }

    /**
     * Uses the same priority as the Guide: home state, then crowding, then biome. The Nurse is
     * checked last, so the Nurse line appears only when none of the earlier branches apply.
     */
    private static void optionalHappiness(DialogList l, PlayerDataTC p, EntityNPC n)
    {
        String base = "npc.terraria:merchant.happiness.";
        TerrariaBiome biome = p.biome;

        WorldDataTC wd = WorldDataTC.get(p.getWorld());
        WorldNPCDataTC npc = wd.getNPCs();

        int near = INPC.countCloseNPCs(n);
        int far = INPC.countFarNPCs(n);

        if(!n.func_110175_bO())
        {
            l.addTranslate("npc.terraria:merchant.happiness.homeless");
        } else if(!n.func_110173_bK())
        {
            l.addTranslate("npc.terraria:merchant.happiness.home.far");
        } else if(INPC.isSparse(near, far))
        {
            l.addTranslate("npc.terraria:merchant.happiness.sparse");
        } else if(INPC.isOvercrowded(near))
        {
            l.addTranslate("npc.terraria:merchant.happiness.npc.overcrowded.1");
            l.addTranslate("npc.terraria:merchant.happiness.npc.overcrowded.2");
        } else if(biome == BiomesTC.FOREST)
        {
            l.addTranslate("npc.terraria:merchant.happiness.biome.forest");
        } else if(biome == BiomesTC.DESERT)
        {
            l.addTranslate("npc.terraria:merchant.happiness.biome.desert");
        } else if(biome == BiomesTC.CORRUPTION)
        {
            l.addTranslate("npc.terraria:merchant.happiness.evil.corruption");
        } else if(biome == BiomesTC.CRIMSON)
        {
            l.addTranslate("npc.terraria:merchant.happiness.evil.crimson");
        } else if(biome == BiomesTC.DUNGEON)
        {
            l.addTranslate("npc.terraria:merchant.happiness.evil.dungeon");
        } else if(INPC.isNearNPC(n, NPCsTC.NURSE, 32))
        {
            // The Nurse line counts only within 32 of this NPC, and the Nurse's current name is
            // passed into the line.
            l.addTranslate("npc.terraria:merchant.happiness.npc.nurse", npc.getNPCName(NPCsTC.NURSE));
        } else l.addTranslate("npc.terraria:merchant.happiness.neutral");
    }

    /**
     * Runs after the fixed twelve stacks, so every item here is appended to the end of the base
     * stock.
     */
    private static void optionalVending(VendorInventory i, PlayerDataTC p, EntityNPC n)
    {
        // Biome stock depends on the biome the player is in, not the Merchant's position.
        if(p.biome == BiomesTC.SNOW)
            i.add(FoodTC.MARSHMALLOW.stack());

        if(p.biome == BiomesTC.JUNGLE)
            i.add(BlocksTC.FURNACE.stack());

        WorldDataTC wd = WorldDataTC.get(p.getWorld());
        if(wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
        {
            i.add(ItemsTC.THROWING_KNIFE.stack());
        }

        if(!TerrariaCraft.isDaytime(p.getWorld()))
        {
            i.add(ItemsTC.GLOWSTICK.stack());
        }

        // addPylon is called every time, with no condition, between the time-based and boss-based
        // additions.
        i.addPylon();

        if(wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON))
        {
            i.add(BlocksTC.SAFE_CHEST.stack());
        }

        if(wd.isBossDefeated(WorldDataTC.BossIDs.WALL_OF_FLESH))
        {
            i.add(ItemsTC.GOLD_DUST.stack());
        }
    }
}
