/*
 * Before an ItemBlock places its block, checks whether the block already at the target implements
 * IReplaceDroppable. If that block asks to drop its items on replacement, it is harvested as if
 * the placing player had broken it. The hook never cancels placement; it only adds the harvest
 * ahead of it.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.api.blocks.IReplaceDroppable;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

@Mixin(ItemBlock.class)
public class ItemBlockMixin
{
	@Inject(method = "placeBlockAt", at = @At("HEAD"), remap = false)
	private void TerrariaCraft_placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState, CallbackInfoReturnable<Boolean> cir)
	{
		// The old tile entity and state are read before placement overwrites them, so
		// dropItemsOnReplacement sees what is being replaced.
		TileEntity oldTile = world.func_175625_s(pos);
		IBlockState oldState = world.func_180495_p(pos);

		if(oldState.func_177230_c() instanceof IReplaceDroppable)
			if(((IReplaceDroppable) oldState.func_177230_c()).dropItemsOnReplacement(world, pos, oldState, player, oldTile))
				BlockHarvestManager.harvestBlockByPlayer(player, world, pos, true);
	}
}
