/*
 * Keeps, per banner kind, a countdown that addBannerEffect sets to EFFECT_TICKS and each tick
 * lowers by one; a banner counts as active while its countdown is in the map. Banners that keep
 * refreshing the effect keep it alive, and it ends EFFECT_TICKS ticks after the last refresh. The
 * state stays out of sync packets.
 */
package org.evralor.terraria.common.data.player.impl;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ITickable;

import org.evralor.terraria.common.content.blocks.banners.BlockTerrariaBanner;
import org.evralor.terraria.common.content.tiles.TileLinkableBanner;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Banners near the player: each one placed nearby keeps its effect for a second after the last
 * time it reached the player.
 */
public class PlayerBannerData
		extends BasePlayerDataTC
		implements ITickable
{
	public static final int EFFECT_TICKS = 20;

	public final Map<BlockTerrariaBanner, Integer> activeBanners = new HashMap<>();

	public PlayerBannerData(PlayerDataTC data)
	{
		super(data);
	}

	public void addBannerEffect(TileLinkableBanner tile, BlockTerrariaBanner banner)
	{
		// A refresh resets the count to the full 20 instead of adding to it.
		if(banner != null)
			activeBanners.put(banner, EFFECT_TICKS);
	}

	public boolean hasBannerEffect(BlockTerrariaBanner banner)
	{
		return activeBanners.containsKey(banner);
	}

	@Override
	public boolean doSync()
	{
		return false;
	}

	@Override
	public void func_73660_a()
	{
		// Decrement first, then drop finished entries: a count of 1 becomes 0 and is removed in
		// the same tick.
		activeBanners.replaceAll((b, t) -> t - 1);
		activeBanners.values().removeIf(t -> t <= 0);
	}
}
