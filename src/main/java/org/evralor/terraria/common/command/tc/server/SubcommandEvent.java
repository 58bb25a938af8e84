/*
 * Starts or ends named world events from a command and announces when a predicate reports success.
 * A static registry maps a normalized name to a pair of predicates, start and end, and each
 * predicate receives the server and the sender. A true result sends the EVENT_START or EVENT_END
 * translation through server.func_184103_al(). Built-in entries act on WorldDataTC of the world
 * from server.func_71218_a(0): blood moon and meteor shower need night, solar eclipse needs day,
 * and rain and slime rain act on weather state. Tab completion reads the same map, so entries
 * added through registerEvent are offered too.
 */
package org.evralor.terraria.common.command.tc.server;

import com.zeitheron.hammercore.lib.zlib.tuple.TwoTuple;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.SyntaxErrorException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TranslationKeysTC;

public class SubcommandEvent
        extends CommandBase
{
    /**
     * Keys are lowercased ResourceLocation strings; get1() of each value starts the event and
     * get2() ends it. HashMap order is unspecified, so listings and suggestions come out in no
     * fixed order.
     */
    public static final Map<String, TwoTuple<BiPredicate<MinecraftServer, ICommandSender>, BiPredicate<MinecraftServer, ICommandSender>>> EVENTS = new HashMap<>();

    static
    {
        registerEvent(InfoTC.id("blood_moon"), (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            // Blood moon can only start when wd.day is false. The sound plays and true is returned
            // only if startEvent also accepts it; otherwise nothing is announced.
            if(!wd.day && wd.startEvent(WorldDataTC.EventIDs.BLOOD_MOON))
            {
                TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MAGIC_TOOL_2, ws, sender.func_174791_d(), 128, 1, SoundCategory.AMBIENT);
                return true;
            }
            return false;
        }, (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            // End predicates return endEvent's result directly, with no day or night check.
            return wd.endEvent(WorldDataTC.EventIDs.BLOOD_MOON);
        });
        registerEvent(InfoTC.id("meteor_shower"), (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            if(!wd.day && wd.startEvent(WorldDataTC.EventIDs.METEOR_SHOWER))
            {
                TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MAGIC_TOOL_2, ws, sender.func_174791_d(), 128, 1, SoundCategory.AMBIENT);
                return true;
            }
            return false;
        }, (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            return wd.endEvent(WorldDataTC.EventIDs.METEOR_SHOWER);
        });
        registerEvent(InfoTC.id("solar_eclipse"), (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            // This is the mirror of the night events: the eclipse can only start while wd.day is
            // true.
            if(wd.day && wd.startEvent(WorldDataTC.EventIDs.SOLAR_ECLIPSE))
            {
                TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MAGIC_TOOL_2, ws, sender.func_174791_d(), 128, 1, SoundCategory.AMBIENT);
                return true;
            }
            return false;
        }, (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            return wd.endEvent(WorldDataTC.EventIDs.SOLAR_ECLIPSE);
        });
        registerEvent(InfoTC.id("rain"), (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            // Rain checks the current flag first, so a repeated start or end returns false and
            // announces nothing.
            if(!wd.weather.raining)
            {
                wd.weather.startRain();
                return true;
            }
            return false;
        }, (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            if(wd.weather.raining)
            {
                wd.weather.stopRain();
                return true;
            }
            return false;
        });
        registerEvent(InfoTC.id("slime_rain"), (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            // Slime rain is keyed on slimeRainTime: it starts only when the time is zero or below
            // and stops only while it is above zero.
            if(wd.weather.slimeRainTime <= 0)
            {
                wd.weather.startSlimeRain(true);
                return false;
            }
            return false;
        }, (server, sender) ->
        {
            WorldServer ws = server.func_71218_a(0);
            WorldDataTC wd = WorldDataTC.get(ws);
            if(wd.weather.slimeRainTime > 0)
            {
                wd.weather.stopSlimeRain(true);
                return false;
            }
            return false;
        });
    }

    public static void registerEvent(ResourceLocation name, BiPredicate<MinecraftServer, ICommandSender> start, BiPredicate<MinecraftServer, ICommandSender> end)
    {
        // Names are normalized by replacing spaces with underscores and lowercasing with
        // Locale.ROOT. A later registration with the same normalized name replaces the earlier
        // one.
        EVENTS.put(name.toString().replaceAll(" ", "_").toLowerCase(Locale.ROOT), new TwoTuple<>(start, end));
    }

    protected String validEvents()
    {
        // Builds the list shown in error messages; for example, keys a:x and a:y give "['a:x' |
        // 'a:y']", in HashMap order.
        return "[".concat(EVENTS.keySet().stream()
                .map(s -> "'" + s + "'")
                .collect(Collectors.joining(" | "))).concat("]");
    }

    @Override
    public String func_71517_b()
    {
        return "event";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return func_71517_b();
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
            throws CommandException
    {
        // Checks run in a fixed order: missing event, then unknown event, then missing action. So
        // a lone unknown name is reported as unknown before the missing action is mentioned.
        if(args.length < 1)
            throw new SyntaxErrorException("Missing event argument: " + validEvents());
        if(!EVENTS.containsKey(args[0].toLowerCase(Locale.ROOT)))
            throw new SyntaxErrorException("Unknown event argument: " + validEvents() + ", got: " + args[0]);
        if(args.length < 2)
            throw new SyntaxErrorException("Missing event action argument: ['start' | 'end'/'stop']");
        // The lookup uses the same Locale.ROOT lowercasing as registration, so event names are
        // case-insensitive.
        TwoTuple<BiPredicate<MinecraftServer, ICommandSender>, BiPredicate<MinecraftServer, ICommandSender>> evt = EVENTS.get(args[0].toLowerCase(Locale.ROOT));

        if(args[1].equalsIgnoreCase("start"))
        {
            // Only a true result is announced, and the message is built from a new
            // ResourceLocation of the lowercased argument.
            if(evt.get1().test(server, sender))
                server.func_184103_al().func_148539_a(TranslationKeysTC.EVENT_START.toTextComponent(new ResourceLocation(args[0].toLowerCase(Locale.ROOT))));
            return;
        }
        // 'end' and 'stop' are synonyms, and both match case-insensitively, like 'start'.
        if(args[1].equalsIgnoreCase("end") || args[1].equalsIgnoreCase("stop"))
        {
            if(evt.get2().test(server, sender))
                server.func_184103_al().func_148539_a(TranslationKeysTC.EVENT_END.toTextComponent(new ResourceLocation(args[0].toLowerCase(Locale.ROOT))));
            return;
        }
        // Any other action word is a syntax error, and neither predicate runs.
        throw new SyntaxErrorException("Invalid event action: ['start' | 'end'/'stop'] got: " + args[1]);
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
    {
        if(args.length == 1) return func_175762_a(args, EVENTS.keySet());
        // Action words are suggested only once the first argument names a registered event.
        if(args.length == 2)
            return EVENTS.containsKey(args[0].toLowerCase(Locale.ROOT)) ? func_71530_a(args, "start", "end", "stop") : Collections.emptyList();
        return Collections.emptyList();
    }
}
