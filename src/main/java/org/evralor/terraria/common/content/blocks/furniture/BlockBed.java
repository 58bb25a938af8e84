/*
 * Defines a multiblock bed that, on the server, toggles the player's stored bed position and sends
 * a chat message. The clicked block is resolved through TileLinkable, and the spawn point changes
 * only when the click lands on the block that resolves to itself.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IBedBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockBed
		extends Block2x1x1
		implements IBedBlock
{
	public BlockBed()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_FURNITURE);
		
		addToTags(TagsTC.Blocks.BED, TagsTC.Items.BED);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Acts only when worldIn.field_72995_K is false and PlayerDataTC data exists for the player;
	 * either way it returns true.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(!worldIn.field_72995_K)
			PlayerDataTC.optionally(playerIn).ifPresent(pd ->
			{
				BlockPos bp = TileLinkable.getBlockPosition(worldIn, pos);
				// doSleeping is true when the clicked block resolves to another position; the
				// stored position is then left as it is.
				boolean doSleeping = !bp.equals(pos);
				
				if(!doSleeping)
				{
					// Clicking the stored bed again clears it, and clicking any other bed replaces
					// it.
					if(pd.bedPosition != null && pd.bedPosition.equals(bp))
					{
						pd.bedPosition = null;
						playerIn.func_145747_a(new TextComponentTranslation("chat.terraria:spawn_point.remove"));
					} else
					{
						pd.bedPosition = bp;
						playerIn.func_145747_a(new TextComponentTranslation("chat.terraria:spawn_point.set"));
					}
				}
				
				// The 300 cooldown is applied on every server-side use, including clicks that
				// change nothing.
				pd.cooldown(300);
			});
		return true;
	}
}
