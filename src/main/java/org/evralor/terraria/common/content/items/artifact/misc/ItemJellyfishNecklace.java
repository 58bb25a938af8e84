/*
 * Supplies a light through IGlowingArtifact: while the wearer is in water, a bluish light with
 * radius 6 is placed at the player.
 */
package org.evralor.terraria.common.content.items.artifact.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import com.zeitheron.hammercore.api.lighting.ColoredLight;

import java.util.function.Consumer;

import org.evralor.terraria.api.items.artifact.IGlowingArtifact;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Jellyfish necklace: the wearer glows under water.
 */
public class ItemJellyfishNecklace
		extends ItemBaseArtifactTC
		implements IGlowingArtifact
{
	public ItemJellyfishNecklace()
	{
		hasTooltip = true;
	}

	@Override
	public void produceLight(ItemStack stack, PlayerDataTC data, Consumer<ColoredLight> lights, float partialTicks, boolean vanity)
	{
		EntityPlayer player = data.getPlayer();
		// A null player yields no light. Out of water nothing is passed to the consumer, so the
		// glow stops as soon as the player leaves the water.
		if(player != null && player.func_70090_H())
			lights.accept(ColoredLight.builder().pos(player).color(0.4F, 0.6F, 1F).radius(6).build());
	}
}
