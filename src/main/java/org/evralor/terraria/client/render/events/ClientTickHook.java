/*
 * Runs on the client at the end of each tick, easing two counters toward the world's weather state
 * and ticking client world and player data. While no player exists it resets every registered
 * biome's data once per exit from a world and calls DataLoaderTC.serverStopped on each tick. It
 * also cancels some vanilla sounds and swaps others for this code's player hit and death sounds.
 */
package org.evralor.terraria.client.render.events;

import com.zeitheron.hammercore.utils.math.MathHelper;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.SoundsTC;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class ClientTickHook
{
	/**
	 * The prev copies hold each value from the tick before the latest update.
	 */
	public static int slimeRainTime, prevSlimeRainTime;
	public static float maxRain, prevMaxRain;
	
	private static boolean inWorld;
	
	@SubscribeEvent
	public static void clientTickEvent(TickEvent.ClientTickEvent e)
	{
		// Only the END phase proceeds, so the work runs once per tick.
		if(e.phase == TickEvent.Phase.START)
			return;
		
		WorldDataTC wd = WorldDataTC.getClientWorldData();
		
		if(wd != null)
		{
			// Previous values are captured before stepping.
			prevSlimeRainTime = slimeRainTime;
			prevMaxRain = maxRain;
			// The counter moves by 1 per tick within 0..60, so a full ramp takes 60 ticks; maxRain
			// moves 0.025 within 0..1, taking 40 ticks.
			slimeRainTime = MathHelper.clip(slimeRainTime + (wd.weather.slimeRainTime > 0 ? 1 : -1), 0, 60);
			maxRain = MathHelper.clip(maxRain + (wd.weather.maxRaining > 0 ? .025F : -.025F), 0F, 1F);
			wd.clientTick();
		}
		
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player != null)
		{
			PlayerDataTC cld = PlayerDataTC.getClientPlayerData();
			cld.setPlayer(player);
			cld.clientTick();
			ClientTickHook.inWorld = true;
		} else
		{
			// The inWorld flag makes the biome reset happen once after leaving a world, not every
			// tick without a player.
			if(inWorld)
			{
				for(TerrariaBiome biome : RegistriesTC.BIOMES())
					biome.resetData();
				inWorld = false;
			}
			
			DataLoaderTC.serverStopped();
		}
	}
	
	@SubscribeEvent
	public static void playSound(PlaySoundEvent e)
	{
		if(e.getSound() != null)
		{
			ResourceLocation loc = e.getSound().func_147650_b();
			
			// Setting a null result sound cancels playback.
			if(Objects.equals(loc, SoundEvents.field_187638_cR.field_187506_b))
				e.setResultSound(null);
			
			if(Objects.equals(loc, SoundEvents.field_187800_eb.field_187506_b) || Objects.equals(loc, SoundEvents.field_193806_fH.field_187506_b))
			{
				ISound s = e.getSound();
				// Only PositionedSoundRecord instances are replaced; volume and pitch are forced
				// to 1 and the remaining fields are copied from the original.
				if(s instanceof PositionedSoundRecord)
					e.setResultSound(new PositionedSoundRecord(SoundsTC.PLAYER_HIT.name, s.func_184365_d(), 1, 1, s.func_147657_c(), s.func_147652_d(), s.func_147656_j(), s.func_147649_g(), s.func_147654_h(), s.func_147651_i()));
			}
			
			if(Objects.equals(loc, SoundEvents.field_187798_ea.field_187506_b))
			{
				ISound s = e.getSound();
				if(s instanceof PositionedSoundRecord)
					e.setResultSound(new PositionedSoundRecord(SoundsTC.PLAYER_DEATH.name, s.func_184365_d(), 1, 1, s.func_147657_c(), s.func_147652_d(), s.func_147656_j(), s.func_147649_g(), s.func_147654_h(), s.func_147651_i()));
			}
			
			if(Objects.equals(loc, SoundEvents.field_187812_eh.field_187506_b))
				e.setResultSound(null);
			
			if(Objects.equals(loc, SoundEvents.field_187718_dS.field_187506_b))
				e.setResultSound(null);
			
			if(Objects.equals(loc, SoundEvents.field_187724_dU.field_187506_b))
				e.setResultSound(null);
		}
	}
}
