/*
 * Use in the air counts one more life crystal in the player's PlayerDataTC, recomputes the maximum
 * and heals by the gain, until 15 crystals are counted.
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
 * Using it in the air raises the player's maximum life by one crystal (20), up to 15 crystals.
 */
public class ItemBlockLifeCrystal
		extends ItemBlockBaseTC
{
	public ItemBlockLifeCrystal(Block block, List<TagKey<Item>> tags)
	{
		super(block, tags);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		PlayerDataTC pd = PlayerDataTC.get(playerIn);
		// A player without data, or already at 15 crystals, gets FAIL and keeps the item. The
		// check runs on both sides.
		if(pd == null || pd.health().lifeCrystals >= 15)
			return new ActionResult<>(EnumActionResult.FAIL, stack);
		if(!worldIn.field_72995_K)
		{
			// The heal is the rise in maxHP. For example, if recalcMaxHP moves it from 100 to 120,
			// heal receives 20.
			float before = pd.health().maxHP;
			++pd.health().lifeCrystals;
			pd.health().recalcMaxHP();
			pd.health().heal(pd.health().maxHP - before);
			// Creative players keep the crystal.
			if(!pd.isCreative()) stack.func_190918_g(1);
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
}
