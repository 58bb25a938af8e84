/*
 * Runs the world's own weather once per server tick: it pins the vanilla world info weather
 * fields, drives slime rain (spawning slimes near a random player and counting its timer down),
 * starts, rerolls and ends normal rain, rolls random starts for both kinds of rain, and fades the
 * cloud background alpha. Every timer moves by dayRate per update call, so dayRate acts as a time
 * multiplier. startRain, startSlimeRain and stopSlimeRain set the state that update then drives.
 * Event flags and dirty marking go through the shared WorldDataTC, and the fields persist through
 * serializeNBT and deserializeNBT.
 */
package org.evralor.terraria.api.world;

import com.zeitheron.hammercore.api.io.IAutoNBTSerializable;
import com.zeitheron.hammercore.utils.ListUtils;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBaseSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBlueSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityGreenSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityPurpleSlime;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobSpawnCalculator;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.TranslationKeysTC;
import org.evralor.terraria.init.biomes.WeatherEffectsTC;
import org.evralor.terraria.utils.ImprovedRandom;

public class Weather
        implements IAutoNBTSerializable
{
    public final WorldDataTC worldData;

    public Weather(WorldDataTC worldDataTC)
    {
        this.worldData = worldDataTC;
    }

    /**
     * Own random source, not seeded from the world, used for every rain, duration and intensity
     * roll in this class.
     */
    public final ImprovedRandom rand = new ImprovedRandom(new Random());

    /**
     * slimeRainTime is positive while slime rain runs, negative during the pause after it ends
     * (counted back up to zero), and zero when idle.
     */
    public float dayRate = 1, slimeRainTime, rainTime, maxRaining;
    public boolean raining;
    public float cloudBGActive;
    public int ladyBugRainBoost;
    public float numClouds;

    public int slimeRainKillCount;
    public float rainIntensity, cloudBGAlpha;

    public void update()
    {
        MinecraftServer server = worldData.getServer();
        WorldServer worldMP = worldData.getWorldMP();

        // Every tick, two world info flags are forced to false and two timers to
        // Integer.MAX_VALUE, so the fields set here stay fixed regardless of anything else writing
        // them.
        if(worldMP != null)
        {
            WorldServer world = worldData.getWorldMP();
            WorldInfo wi = world.func_72912_H();
            wi.func_76084_b(false);
            wi.func_76069_a(false);
            wi.func_76080_g(Integer.MAX_VALUE);
            wi.func_76090_f(Integer.MAX_VALUE);
        }

        if(slimeRainTime > 0)
        {
            if(server != null && worldMP != null)
            {
                // During slime rain there is a 1 in 10 chance per tick to attempt one spawn, near
                // one randomly chosen online player who must be in this world.
                if(rand.nextInt(10) == 0)
                {
                    EntityPlayerMP playerMP = (EntityPlayerMP) ListUtils.random(server.func_184103_al().func_181057_v(), worldMP.field_73012_v);
                    if(playerMP != null && playerMP.field_70170_p == worldMP)
                    {
                        // Each horizontal offset is the difference of two 0..16 floats, so it lies
                        // in -16..16 blocks; the height is the value read at the player's position
                        // plus 30, so slimes fall in from above.
                        Vec3d random = new Vec3d(playerMP.field_70165_t + playerMP.func_70681_au().nextFloat() * 16F - playerMP.func_70681_au().nextFloat() * 16F, playerMP.field_70170_p.func_175645_m(playerMP.func_180425_c()).func_177956_o() + 30, playerMP.field_70161_v + playerMP.func_70681_au().nextFloat() * 16F - playerMP.func_70681_au().nextFloat() * 16F);

                        float rate = MobSpawnCalculator.calculateSpawnRate(worldMP, playerMP, random, 64D, 32);

                        // Squaring the spawn rate makes the attempt rarer: a rate of 0.5 lets it
                        // through only when the float is at most 0.25, about 25% of the time.
                        if(playerMP.func_70681_au().nextFloat() > rate * rate)
                            return;

                        EntityBaseSlime slime;
                        // Green, blue and purple slimes are equally likely; each is placed at the
                        // chosen point, aimed at its closest target and spawned through the proxy.
                        switch(playerMP.func_70681_au().nextInt(3))
                        {
                            case 0:
                                slime = new EntityGreenSlime(playerMP.field_70170_p);
                                slime.func_70107_b(random.field_72450_a, random.field_72448_b, random.field_72449_c);
                                slime.targetClosest();
                                TerrariaCraft.proxy.spawn(slime);
                                break;
                            case 1:
                                slime = new EntityBlueSlime(playerMP.field_70170_p);
                                slime.func_70107_b(random.field_72450_a, random.field_72448_b, random.field_72449_c);
                                slime.targetClosest();
                                TerrariaCraft.proxy.spawn(slime);
                                break;
                            case 2:
                                slime = new EntityPurpleSlime(playerMP.field_70170_p);
                                slime.func_70107_b(random.field_72450_a, random.field_72448_b, random.field_72449_c);
                                slime.targetClosest();
                                TerrariaCraft.proxy.spawn(slime);
                                break;
                        }
                    }
                }
            }

            // Checked before the decrement so that stopSlimeRain still sees a positive timer; once
            // the timer would reach zero this tick it is called and replaces the timer with a
            // negative pause value.
            if(slimeRainTime > 0 && slimeRainTime - dayRate <= 0F)
                stopSlimeRain(true);
            slimeRainTime -= dayRate;
        } else if(slimeRainTime < 0) // Pause rain
        {
            // Counts the pause back up, clamped at 0 so a large dayRate cannot push it positive
            // and restart slime rain by itself.
            slimeRainTime += dayRate;
            if(slimeRainTime > 0)
                slimeRainTime = 0;
        }

        if(raining)
        {
            // The RAIN event is re-asserted every tick while raining, and lantern night ends rain
            // at once.
            worldData.startEvent(WorldDataTC.EventIDs.RAIN);
            if(worldData.isEventActive(WorldDataTC.EventIDs.LANTERN_NIGHT))
                stopRain();
            else
            {
                rainTime -= dayRate;
                if(dayRate > 0)
                {
                    // At dayRate 1 this gives 28800 / 24 = 1200, so intensity is rerolled with a 1
                    // in 2400 chance per tick; when dayRate is 0 rainTime never drops and rain
                    // lasts until stopped.
                    int hourTicks = (int) (48 * 600F / dayRate / 24F);
                    if(rainTime <= 0) stopRain();
                    else if(rand.nextInt(hourTicks * 2) == 0)
                        updateRain();
                }
            }
        } else
        {
            worldData.endEvent(WorldDataTC.EventIDs.RAIN);
            // 48 * 600 = 28800 divided by dayRate, with zero treated as 1 to avoid dividing by
            // zero; at dayRate 2 it becomes 14400.
            int baseInterval = 48 * 600;
            baseInterval = (int) (baseInterval / (dayRate == 0 ? 1F : dayRate));

            if(!worldData.gameModeData.freezeRain)
            {
                // Only the first successful roll in the chain counts: 1 in 165600 always, then 1
                // in 122400 with a full cloud background, then 1 in 28800 while the ladybug boost
                // lasts (figures at dayRate 1).
                if(rand.nextInt((int) (baseInterval * 5.75D)) == 0)
                    startRain();
                else if(cloudBGActive >= 1F && rand.nextInt((int) (baseInterval * 4.25D)) == 0)
                    startRain();
                else if(ladyBugRainBoost > 0 && rand.nextInt(baseInterval) == 0)
                    startRain();
            }

            if(!raining && !worldData.isEventActive(WorldDataTC.EventIDs.INVASION))
            {
                // At dayRate 1 this is 576000. It is halved to 288000 before King Slime is
                // defeated, and in hardmode the compound int assignment truncates 1.5 times the
                // value.
                int slimeRainChance = (int) (24 * 600 * 40D / dayRate);

                if(!worldData.isBossDefeated(WorldDataTC.BossIDs.KING_SLIME))
                    slimeRainChance /= 2;

                if(worldData.hardmode)
                    slimeRainChance *= 1.5D;

                boolean stronk = false;

                if(server != null)
                    for(EntityPlayerMP mp : server.func_184103_al().func_181057_v())
                    {
                        PlayerDataTC pd = PlayerDataTC.get(mp);
                        // A player counts as strong with a value above 140 from func_110138_aP and
                        // defense above 8; a single such player is enough.
                        if(mp.func_110138_aP() > 140F && pd.health().defense > 8)
                            stronk = true;
                    }

                // Without a strong player the chance gets five times rarer, and the roll below
                // still needs expert mode in that case.
                if(!stronk)
                    slimeRainChance *= 5;

                // The dayRate and positive-value checks keep the bound passed to nextInt above
                // zero.
                if(dayRate > 0F && slimeRainChance > 0 && (stronk || worldData.expert) && rand.nextInt(slimeRainChance) == 0)
                    startSlimeRain(true);
            }
        }

        if(ladyBugRainBoost > 0)
            --ladyBugRainBoost;

        if(cloudBGActive > 0F)
        {
            // At dayRate 1 the alpha moves 0.0015 per tick, so a full fade between 0 and 1 takes
            // about 667 ticks; both directions are clamped to 0..1.
            cloudBGAlpha += 0.0015F * dayRate;
            if(cloudBGAlpha > 1F)
                cloudBGAlpha = 1F;
        } else
        {
            cloudBGAlpha -= 0.0015F * dayRate;
            if(cloudBGAlpha < 0F)
                cloudBGAlpha = 0F;
        }
    }

    public void stopRain()
    {
        rainTime = 0;
        raining = false;
        maxRaining = 0;
    }

    public void startRain()
    {
        int baseRainTime = (48 * 600);
        int hourTicks = baseRainTime / 24;

        // With baseRainTime 28800 and hourTicks 1200, the base duration lies between 9600 and
        // 28800 ticks; independent 1-in-3 to 1-in-8 rolls may each add up to 1 to 5 more hours.
        int duration = rand.nextInt(hourTicks * 8, baseRainTime);

        if(rand.nextInt(3) == 0)
            duration += rand.nextInt(0, hourTicks * 1);
        if(rand.nextInt(4) == 0)
            duration += rand.nextInt(0, hourTicks * 2);
        if(rand.nextInt(5) == 0)
            duration += rand.nextInt(0, hourTicks * 2);
        if(rand.nextInt(6) == 0)
            duration += rand.nextInt(0, hourTicks * 3);
        if(rand.nextInt(7) == 0)
            duration += rand.nextInt(0, hourTicks * 4);
        if(rand.nextInt(8) == 0)
            duration += rand.nextInt(0, hourTicks * 5);

        float durationMultiplier = 1f;

        // Independent rolls can raise the multiplier from 1.0 up to 1.5 when all four hit, and the
        // product is truncated to whole ticks.
        if(rand.nextInt(2) == 0)
            durationMultiplier += 0.05f;
        if(rand.nextInt(3) == 0)
            durationMultiplier += 0.1f;
        if(rand.nextInt(4) == 0)
            durationMultiplier += 0.15f;
        if(rand.nextInt(5) == 0)
            durationMultiplier += 0.2f;

        rainTime = (int) (duration * durationMultiplier);
        // Rain intensity is rolled before the raining flag is set, and updateRain marks the world
        // data dirty.
        updateRain();
        raining = true;
    }

    private void updateRain()
    {
        // Denser clouds give heavier rain: a full cloud background or more than 150 clouds gives
        // about 0.40 to 0.90 (or 0.20 to 0.90 one time in three), more than 100 clouds gives about
        // 0.20 to 0.60 (or 0.10 to 0.70), and otherwise about 0.05 to 0.30 (or 0.05 to 0.40); the
        // result is then divided by 3, so 0.90 becomes 0.30.
        maxRaining = cloudBGActive >= 1 || numClouds > 150D ? (rand.nextInt(3) != 0 ? rand.nextInt(40, 91) * 0.01F : rand.nextInt(20, 91) * 0.01F) : numClouds > 100D ? (rand.nextInt(3) != 0 ? rand.nextInt(20, 61) * 0.01F : rand.nextInt(10, 71) * 0.01F) : (rand.nextInt(3) != 0 ? rand.nextInt(5, 31) * 0.01F : rand.nextInt(5, 41) * 0.01F);
        maxRaining /= 3;

        worldData.markDirty();
    }

    public void startSlimeRain(boolean announce)
    {
        // An active slime rain or normal rain blocks a new start; a negative pause value does not.
        if(slimeRainTime > 0)
            return;

        if(raining)
            return;

        if(slimeRainTime <= 0D)
            slimeRainTime = rand.nextInt(54 * 600, 90 * 600) / 3F;

        worldData.startEvent(WorldDataTC.EventIDs.SLIME_RAIN);
        slimeRainKillCount = 0;
        worldData.markDirty();

        // Give a simple, informative message
        MinecraftServer server = worldData.getServer();
        if(announce && server != null)
        {
            // The start message is built from the slime rain effect's registry name, colored
            // green, and sent only when announce is set and a server exists.
            ITextComponent txt = TranslationKeysTC.EVENT_START.toTextComponent(WeatherEffectsTC.SLIME_RAIN.getRegistryName());
            txt.func_150255_a(txt.func_150256_b().func_150238_a(TextFormatting.GREEN));
            server.func_184103_al().func_148539_a(txt);
        }
    }

    public void stopSlimeRain(boolean announce)
    {
        if(slimeRainTime <= 0)
            return;

        // Ends with a pause between 302400 and 604800 ticks, stored as a negative value that
        // update counts back up toward zero.
        slimeRainTime = (-rand.nextInt(3024, 6048)) * 100;
        worldData.endEvent(WorldDataTC.EventIDs.SLIME_RAIN);

        worldData.markDirty();
        MinecraftServer server = worldData.getServer();
        // Ending slime rain completes this achievement for everyone, whether or not the end is
        // announced.
        AchievementsTC.STICKY_SITUATION.complete4All(server);

        if(announce && server != null)
        {
            ITextComponent txt = TranslationKeysTC.EVENT_END.toTextComponent(WeatherEffectsTC.SLIME_RAIN.getRegistryName());
            txt.func_150255_a(txt.func_150256_b().func_150238_a(TextFormatting.GREEN));
            server.func_184103_al().func_148539_a(txt);
        }
    }

    @Override
    public NBTTagCompound serializeNBT()
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74776_a("DayRt", dayRate);
        tag.func_74776_a("SlRnTm", slimeRainTime);
        tag.func_74776_a("RnTm", rainTime);
        tag.func_74776_a("MaxRn", maxRaining);
        tag.func_74757_a("R", raining);
        tag.func_74776_a("ClBg", cloudBGActive);
        tag.func_74776_a("NmCl", numClouds);
        tag.func_74768_a("SlRnKC", slimeRainKillCount);
        tag.func_74776_a("RnInt", rainIntensity);
        tag.func_74776_a("CloudAlpha", cloudBGAlpha);
        return tag;
    }

    @Override
    public void deserializeNBT(NBTTagCompound tag)
    {
        // An old tag without this key gets dayRate 1 rather than 0, which would otherwise stop
        // every timer; the other fields read as zero or false when absent.
        if(tag.func_74764_b("DayRt"))
            dayRate = tag.func_74760_g("DayRt");
        else
            dayRate = 1F;
        slimeRainTime = tag.func_74760_g("SlRnTm");
        rainTime = tag.func_74760_g("RnTm");
        maxRaining = tag.func_74760_g("MaxRn");
        raining = tag.func_74767_n("R");
        cloudBGActive = tag.func_74760_g("ClBg");
        numClouds = tag.func_74760_g("NmCl");
        slimeRainKillCount = tag.func_74762_e("SlRnKC");
        rainIntensity = tag.func_74760_g("RnInt");
        cloudBGAlpha = tag.func_74760_g("CloudAlpha");
    }
}
