package org.evralor.terraria.api.items.artifact;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import java.util.function.Consumer;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An artifact that sheds light around its wearer.
 */
public interface IGlowingArtifact
		extends IArtifact
{
	/**
	 * @param vanity whether it is worn in a vanity slot.
	 */
	void produceLight(ItemStack stack, PlayerDataTC data, Consumer<ColoredLight> lights, float partialTicks, boolean vanity);
}
