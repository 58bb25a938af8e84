/*
 * Chooses the client's background music each time the music layer posts GetMusicEvent. getDefMusic
 * runs at highest priority. Until soundsInitialized is set it only clears prev. After that it
 * picks a title track when there is no player. With a player it builds the track in layers, each
 * step able to override the one before: day, night or rain, then caverns, the main biome,
 * mini-biomes, town, eclipse, windy day and finally a boss override. The result goes through
 * ChooseTerrariaMusicEvent, is kept in prev and is handed to the event. doUpdate re-rolls the
 * random day and underground variants, and AmbienceTC picks ambience in a similar way.
 */
package org.evralor.terraria.client.assets;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.musiclayer.api.GetMusicEvent;
import org.evralor.musiclayer.api.UpdateAlternativeMusicEvent;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.events.ChooseTerrariaMusicEvent;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.client.util.BloodMoonPhaser;
import org.evralor.terraria.client.util.SolarEclipsePhaser;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.biome.api.BiomeMusic;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.biomes.WeatherEffectsTC;

@SideOnly(Side.CLIENT)
public class MusicEventsTC
{
	/**
	 * Both are null until doUpdate first runs, which getDefMusic triggers lazily; each holds one
	 * of two numbered variants.
	 */
	public static ResourceLocation OVERWORLD_DAY, UNDERGROUND;
	
	/**
	 * Each new instance registers itself again on the Forge bus, so every instance handles every
	 * event.
	 */
	public MusicEventsTC()
	{
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	public static ResourceLocation TITLE_SCREEN_LAUNCH = InfoTC.id("music/title_screen_launch");
	
	/**
	 * When set, the player-less branch picks MusicPathsTC.TITLE_SCREEN.
	 */
	public static boolean playLegacy = false;
	
	/**
	 * The track last chosen after ChooseTerrariaMusicEvent listeners ran; it decides only whether
	 * the title screen keeps the launch track.
	 */
	private ResourceLocation prev;
	
	/**
	 * Music selection is skipped until this is set.
	 */
	public static boolean soundsInitialized;
	
	public static void setLegacyMusic()
	{
		playLegacy = true;
	}
	
	@SubscribeEvent
	public void doUpdate(UpdateAlternativeMusicEvent evt)
	{
		// OVERWORLD_DAY is non-null only after an earlier roll, so the launch title is swapped for
		// the new one from the second update on.
		if(OVERWORLD_DAY != null)
			TITLE_SCREEN_LAUNCH = MusicPathsTC.TITLE_SCREEN_NEW;
		// Math.floor(Math.random() * 2) is 0 or 1, giving suffix 1 or 2; for example random 0.73
		// gives 1.46, floor 1, so music/day2.
		OVERWORLD_DAY = InfoTC.id("music/day" + (Math.floor(Math.random() * 2) == 0 ? 1 : 2));
		UNDERGROUND = InfoTC.id("music/underground" + (Math.floor(Math.random() * 2) == 0 ? 1 : 2));
		
		// This posts the mod's own event of the same simple name, distinct from the parameter
		// type, so other listeners can refresh their alternates.
		MinecraftForge.EVENT_BUS.post(new org.evralor.terraria.api.events.UpdateAlternativeMusicEvent());
		
		for(TerrariaBiome biome : RegistriesTC.BIOMES())
			biome.updateAltMusic();
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void getDefMusic(GetMusicEvent gme)
	{
		// Clearing prev means the title screen starts on the launch track once selection begins;
		// the event is left untouched.
		if(!soundsInitialized)
		{
			prev = null;
			return;
		}
		
		// With under 5 of the event's time units left on the current track, the music layer is
		// asked to restart.
		if(gme.currentLeftTime < 5)
			gme.restart = true;
		
		// Passing null works because doUpdate never reads its argument.
		if(OVERWORLD_DAY == null || UNDERGROUND == null) doUpdate(null);
		
		EntityPlayer player = gme.getEntityPlayer();
		
		ResourceLocation music = null;
		
		if(player == null)
		{
			// The launch title plays until some other track has been chosen; e.g. prev null gives
			// TITLE_SCREEN_LAUNCH, prev day1 gives TITLE_SCREEN_NEW.
			music = playLegacy ? MusicPathsTC.TITLE_SCREEN : prev == null || prev.equals(TITLE_SCREEN_LAUNCH) ? TITLE_SCREEN_LAUNCH : MusicPathsTC.TITLE_SCREEN_NEW;
		} else
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			WorldDataTC wd = WorldDataTC.get(player.field_70170_p);
			EnumLayer worldLayer = pd.playerWorldLayer;
			
			ResourceLocation day_music = OVERWORLD_DAY, night_music = MusicPathsTC.OVERWORLD_NIGHT;
			
			// Rain replaces only the daytime track.
			if(wd.rain)
				day_music = MusicPathsTC.RAIN;
			
			boolean bloodMoon = BloodMoonPhaser.getBloodMoonFactor() > 0;
			
			boolean day = wd.day;
			if(day)
				music = day_music;
			else music = bloodMoon ? MusicPathsTC.EERIE : night_music;
			
			// The caverns layer overrides both day and night choices.
			if(worldLayer == EnumLayer.CAVERNS)
				music = UNDERGROUND;
			
			// A BiomeMusic can opt out of the town and windy overrides; once any biome turns one
			// off, later mini-biomes cannot turn it back on.
			boolean doTown = true, doWindy = true;
			
			if(pd.biome != null)
			{
				BiomeMusic bm = pd.biome.getMusic();
				if(bm != null)
				{
					doTown = bm.tolerateTownMusic;
					doWindy = bm.tolerateWindyDayMusic;
					// handleMusic gets the track chosen so far and returns the one to use, so a
					// biome may keep it or replace it.
					music = bm.handleMusic(music, worldLayer, day, wd.rain, player);
				}
			}
			
			List<TerrariaBiome> miniBiomes = pd.miniBiomes;
			// Mini-biomes run in list order after the main biome, so the last one returning a
			// change wins; null entries are skipped.
			for(int i = 0; i < miniBiomes.size(); ++i)
			{
				TerrariaBiome biome = miniBiomes.get(i);
				BiomeMusic bm = biome != null ? biome.getMusic() : null;
				if(bm != null)
				{
					if(doTown) doTown = bm.tolerateTownMusic;
					if(doWindy) doWindy = bm.tolerateWindyDayMusic;
					music = bm.handleMusic(music, worldLayer, day, wd.rain, player);
				}
			}
			
			if(pd.inTown && doTown)
				music = day ? MusicPathsTC.TOWN_DAY : !bloodMoon ? MusicPathsTC.TOWN_NIGHT : MusicPathsTC.EERIE;
			
			// On the surface an eclipse overrides town and biome music.
			if(worldLayer == EnumLayer.SURFACE && SolarEclipsePhaser.getEclipseFactor() > 0F)
				music = MusicPathsTC.SOLAR_ECLIPSE;
			
			// Non-biome specific music
			
			if(wd != null)
			{
				// Windy-day music needs the event active, biomes tolerating it, no rain, daytime,
				// and a layer that passes SURFACE.thisOrHigher.
				if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY) && doWindy && !wd.rain && wd.day && EnumLayer.SURFACE.thisOrHigher(worldLayer))
					music = MusicPathsTC.WINDY_DAY;
				
				// The boss override is applied last, so it beats every earlier choice.
				if(wd.bossMusicOverride != null)
					music = wd.bossMusicOverride;
			}
		}
		
		//Play song
		if(music != null)
		{
			ChooseTerrariaMusicEvent e = new ChooseTerrariaMusicEvent(music);
			// Listeners may replace the track, so the result is read back with getNewMusic after
			// posting.
			MinecraftForge.EVENT_BUS.post(e);
			
			prev = e.getNewMusic();
			
			ResourceLocation path = e.getNewMusic();
			// The config picks between in-memory cached input named by the path and a plain sound
			// location.
			if(TerrariaConfigs.musicMemoryCaching)
			{
				gme.setMusic(CachedMusicIIput.createInput(path));
				gme.setName(path.toString());
			} else gme.setSound(path);
		}
	}
	
	/**
	 * Picks ambience instead of music; it has no constructor that registers it on the bus.
	 */
	public static class AmbienceTC
	{
		@SubscribeEvent
		public void doUpdate(UpdateAlternativeMusicEvent evt)
		{
		}
		
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public void getDefMusic(GetMusicEvent gme)
		{
			if(!soundsInitialized)
				return;
			
			EntityPlayer player = gme.getEntityPlayer();
			
			// Uses the client's world data rather than looking it up from the player's world.
			WorldDataTC wd = WorldDataTC.getClientWorldData();
			if(player != null && wd != null)
			{
				PlayerDataTC pd = PlayerDataTC.get(player);
				
				ResourceLocation music = null;
				
				// Rain ambience needs rain, a biome whose weather effects contain RAIN, and
				// field_70163_u above a world height at the player's position minus 10.
				if(wd.rain && pd != null && pd.biome != null && pd.biome.getWeather().getWeatherEffects().contains(WeatherEffectsTC.RAIN) && player.field_70163_u > player.func_130014_f_().func_175645_m(player.func_180425_c()).func_177956_o() - 10)
					music = MusicPathsTC.RAIN_AMBIENCE;
				
				boolean day = wd.day;
				
				if(pd != null && pd.biome != null)
				{
					BiomeMusic bm = pd.biome.getMusic();
					// The second argument is true when field_70163_u is at least 50.
					if(bm != null)
						music = bm.handleAmbience(music, player.field_70163_u >= 50D, day, wd.rain, player);
				}
				
				// With nothing chosen the event is left as it was.
				if(music != null)
					gme.setSound(music);
			}
		}
	}
}
