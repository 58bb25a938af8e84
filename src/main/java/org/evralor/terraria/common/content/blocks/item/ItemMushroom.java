/*
 * Use in the air heals the player by HEAL, but only when PlayerDataTC reports that healing is
 * needed. It then uses up one mushroom unless the player is creative.
 */
package org.evralor.terraria.common.content.blocks.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The item of a surface mushroom: eating it (use in the air) heals a little.
 */
public class ItemMushroom
		extends ItemBlockBaseTC
{
	/**
	 * A flat amount passed straight to heal, with no scaling.
	 */
	public static final float HEAL = 15F;
	
	public ItemMushroom(Block block, List<TagKey<Item>> tags)
	{
		super(block, tags);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		PlayerDataTC pd = PlayerDataTC.get(playerIn);
		// Returns PASS, not FAIL, at full health or when there is no data, and leaves the stack as
		// it is.
		if(pd == null || !pd.health().needsHealing())
			return new ActionResult<>(EnumActionResult.PASS, stack);
		if(!worldIn.field_72995_K)
		{
			pd.health().heal(HEAL);
			if(!pd.isCreative()) stack.func_190918_g(1);
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
}
