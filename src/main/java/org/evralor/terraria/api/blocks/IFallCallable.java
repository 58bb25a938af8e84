package org.evralor.terraria.api.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;

/**
 * A block that reacts to a player landing on it (thin ice breaks); worn artifacts may prevent it.
 */
public interface IFallCallable
{
	void onPlayerFall(EntityPlayerMP player, World world, BlockPos pos, IBlockState state, LivingFallEvent event);

	/**
	 * Whether this block is in the block tag (ice skates keep ice from breaking).
	 */
	default boolean hasBlockMaterial(TagKey<Block> tag)
	{
		// Returns false, rather than throwing, for an implementer that is not a block or a tag
		// that is not registered.
		return this instanceof Block && TagHelper.get(tag) != null && TagHelper.get(tag).has((Block) this);
	}
}
