package org.evralor.terraria.api.blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A block that acts on players near it (a sunflower cheers them up, a fountain sets the biome).
 */
public interface IPlayerAffectorBlock
{
	/**
	 * data belongs to the player being affected, not to the block.
	 */
	void affectPlayerNearby(World world, BlockPos pos, PlayerDataTC data);
}
