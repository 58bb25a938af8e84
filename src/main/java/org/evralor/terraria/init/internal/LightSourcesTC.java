/*
 * Registers one colored-light generator with ColoredLightManager. Each time it is called, it takes
 * the client player and streams every player in player.field_70170_p.field_73010_i. It then
 * flattens the lights each one's PlayerDataTC adds through produceLights with the given
 * partialTicks.
 */
package org.evralor.terraria.init.internal;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;

import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.common.data.player.PlayerDataTC;

public class LightSourcesTC
{
	public static void init()
	{
		ColoredLightManager.addGenerator(partialTicks ->
		{
			EntityPlayer player = ColoredLightManager.getClientPlayer();
			if(player != null)
				return player.field_70170_p.field_73010_i.stream().flatMap(p ->
				{
					Stream.Builder<ColoredLight> lightBuilder = Stream.builder();
					PlayerDataTC pd = PlayerDataTC.get(p);
					// A player without PlayerDataTC yields an empty stream, so that player
					// contributes no lights.
					if(pd != null)
						pd.produceLights(lightBuilder, partialTicks);
					return lightBuilder.build();
				});
			return Stream.empty();
		});
	}
}
