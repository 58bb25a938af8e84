/*
 * Turns loot stacks into world drops and adds the extra drops a kill earns. createAuxDrops appends
 * to the given list from the attacking player's data: kill-count banners, mana stars and hearts,
 * coins, a Christmas present and biome-gated yoyos. It then posts CreateAuxiliaryDropsEvent so
 * other code can change the list. dropGeneratedLoot spawns each non-empty stack of a list, either
 * for every player through IDrops4AllPlayers or as an EntityLargeItem, and alloc supplies an empty
 * list to fill.
 */
package org.evralor.terraria.common.content.entity;

import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.base.EvtBus;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.BannerManager;
import org.evralor.terraria.api.events.CreateAuxiliaryDropsEvent;
import org.evralor.terraria.api.items.IDrops4AllPlayers;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.util.PacketEnemyDefeatMessage;
import org.evralor.terraria.utils.Holidays;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Luck;

public class EntityLootManager
{
    public static void dropGeneratedLoot(Entity entity, NonNullList<ItemStack> drops)
    {
        new ImprovedRandom(entity.field_70170_p.field_73012_v);

        for(ItemStack stack : drops)
        {
            if(!stack.func_190926_b())
            {
                if(stack.func_77973_b() instanceof IDrops4AllPlayers)
                    IDrops4AllPlayers.drop4AllPlayers(entity, entity.field_70170_p, entity.func_174791_d(), stack, null);
                else
                {
                    EntityLargeItem ent = new EntityLargeItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, stack);
                    // While the entity is capturing drops, the item goes into its captured list
                    // instead of being spawned directly.
                    if(entity.captureDrops)
                        entity.capturedDrops.add(ent);
                    else TerrariaCraft.proxy.spawn(ent);
                }
            }
        }
    }

    public static void createAuxDrops(Entity entity, DamageSource dmg, NonNullList<ItemStack> drops)
    {
        // Only a player attacker earns extra drops; with a null damage source or a non-player
        // attacker, attacker stays null and only the event is posted, with null player data.
        EntityPlayer attacker = Cast.cast(dmg != null ? dmg.func_76346_g() : null, EntityPlayer.class);

        PlayerDataTC attackerPD = null;

        if(attacker != null)
        {
            Random rand = attacker.func_70681_au();
            attackerPD = PlayerDataTC.get(attacker);

            WorldDataTC wd = attackerPD.world;

            // Kills are counted per kind; every 50th kill of a kind with a banner drops the banner
            // and tells everyone.
            EntityEntry entry = EntityRegistry.getEntry(entity.getClass());
            if(entry != null && entry.getRegistryName() != null)
            {
                // merge adds one to this entity kind's count, so the banner drops on kill 50, 100
                // and later multiples; kill 150, for instance, drops one and broadcasts the count.
                int kills = attackerPD.kills().kills.merge(entry.getRegistryName().toString(), 1, Integer::sum);
                Item banner = BannerManager.getBanner(entity.getClass());
                if(banner != null && kills % 50 == 0)
                {
                    drops.add(new ItemStack(banner));
                    Net.sendToAll(new PacketEnemyDefeatMessage(attacker.func_145748_c_(), entity.func_145748_c_(), kills));
                }
            }

            boolean needMana = attackerPD.mana().needsMana();

            if(needMana && rand.nextBoolean())
                drops.add(ItemsTC.MANA_STAR.stack());

            if(rand.nextInt(12) == 0)
            {
                // On the 1 in 12 roll, a player needing both mana and healing gets only a star or
                // a heart, chosen by coin flip; otherwise they get whichever they need.
                boolean nh = attackerPD.health().needsHealing(), nm = needMana;
                if(nh && nm)
                    if(rand.nextBoolean()) nh = false;
                    else nm = false;

                if(nm)
                    drops.add(ItemsTC.MANA_STAR.stack());
                if(nh)
                    drops.add(ItemsTC.HEART.stack());
            }

            if(entity instanceof IEntityDropMoney)
            {
                IEntityDropMoney hedt = (IEntityDropMoney) entity;

                if(hedt.shouldDropMoneyUponDeath())
                {
                    // Each step multiplies into an int and truncates: 10 base coins in expert
                    // become 25, then a random 0.8 to 1.2 factor such as 0.9 gives 22.
                    int coins = hedt.getBaseCoins();

                    if(wd != null && wd.expert)
                        coins *= 2.5F;

                    coins *= 0.8F + rand.nextFloat() * 0.4F;

                    // nextInt(100) <= 20 passes for 21 of 100 values; the later bonus rolls pass
                    // for 11 in 100, 668 in 10000 and 6 in 100.
                    if(rand.nextInt(100) <= 20)
                        coins *= 1.05F + rand.nextFloat() * 0.05F;

                    if(rand.nextInt(100) <= 10)
                        coins *= 1.1F + rand.nextFloat() * 0.1F;

                    if((rand.nextInt(10000) / 100F) <= 6.67F)
                        coins *= 1.15F + rand.nextFloat() * 0.15F;

                    if(rand.nextInt(100) <= 5)
                        coins *= 1.2F + rand.nextFloat() * 0.2F;

                    drops.addAll(Economy.valueToCoins(coins));
                }
            }

            if(rand.nextInt(13) == 0 && Holidays.isChristmas())
                drops.add(BlocksTC.PRESENT.stack());

            // In the underworld, hardmode worlds roll for the Hel-Fire yoyo; otherwise the Cascade
            // yoyo is rolled only once Skeletron is defeated.
            if(attackerPD.inBiome(BiomesTC.UNDERWORLD))
                if(wd.hardmode)
                {
                    if(Luck.rollLuckZero(dmg, 400))
                        drops.add(ItemsTC.HEL_FIRE_YOYO.stack());
                } else if(wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON))
                {
                    if(Luck.rollLuckZero(dmg, 400))
                        drops.add(ItemsTC.CASCADE_YOYO.stack());
                }

            if(attackerPD.inBiome(BiomesTC.JUNGLE))
            {
                if(wd.isBossDefeated(WorldDataTC.BossIDs.MECHANICAL_BOSS) && Luck.rollLuckZero(dmg, 200))
                    drops.add(ItemsTC.YELETS_YOYO.stack());
            }

            if(attackerPD.inBiome(BiomesTC.DUNGEON))
            {
                if(wd.isBossDefeated(WorldDataTC.BossIDs.PLANTERA) && Luck.rollLuckZero(dmg, 400))
                    drops.add(ItemsTC.KRAKEN_YOYO.stack());
            }

            if(attackerPD.inBiome(BiomesTC.SNOW))
            {
                if(wd.hardmode && Luck.rollLuckZero(dmg, 300))
                    drops.add(ItemsTC.AMAROK_YOYO.stack());
            }
        }

        // Posted on every call, with or without a player attacker, after all built-in drops are
        // added, so listeners see the full list.
        EvtBus.postSafe(MinecraftForge.EVENT_BUS, new CreateAuxiliaryDropsEvent(entity, dmg, drops, attackerPD));
    }

    /**
     * Creates an empty item list for loot.
     */
    public static NonNullList<ItemStack> alloc()
    {
        return NonNullList.func_191196_a();
    }
}
