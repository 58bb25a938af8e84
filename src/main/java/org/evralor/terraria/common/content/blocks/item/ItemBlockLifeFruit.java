/*
 * Use in the air adds one life fruit to the player's PlayerDataTC, recomputes the maximum and
 * heals by the gain. It only does so once 15 crystals are counted and while fewer than 20 fruits
 * are.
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
 * Using it in the air, once all 15 life crystals are used, raises the player's maximum life by one fruit (5), up to 20 fruits.
 */
public class ItemBlockLifeFruit
		extends ItemBlockBaseTC
{
	public ItemBlockLifeFruit(Block block, List<TagKey<Item>> tags)
	{
		super(block, tags);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack stack = playerIn.func_184586_b(handIn);
		PlayerDataTC pd = PlayerDataTC.get(playerIn);
		// The use fails with FAIL until all 15 crystals are counted, and again at 20 fruits. For
		// example, 14 crystals with 0 fruits fails, while 15 crystals with 19 fruits passes.
		if(pd == null || pd.health().lifeCrystals < 15 || pd.health().lifeFruits >= 20)
			return new ActionResult<>(EnumActionResult.FAIL, stack);
		if(!worldIn.field_72995_K)
		{
			// The heal equals the change in maxHP across recalcMaxHP, so the new room above
			// current health is filled.
			float before = pd.health().maxHP;
			++pd.health().lifeFruits;
			pd.health().recalcMaxHP();
			pd.health().heal(pd.health().maxHP - before);
			if(!pd.isCreative()) stack.func_190918_g(1);
		}
		// SUCCESS is also returned where field_72995_K is true, even though only the other side
		// changes the data.
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
}
