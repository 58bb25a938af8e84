/*
 * Places the supplied block against the face of the block being looked at, using one forest wood
 * per placement unless the player is in creative mode. The checks run in order: block hit, empty
 * target spot, wood found. Only then do the swing cooldown and the server-side placement happen,
 * so a failed check costs no cooldown.
 */
package org.evralor.terraria.common.content.items.tools.misc;

import com.zeitheron.hammercore.raytracer.RayTracer;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Places its block against the face looked at, using up one wood from the inventory per block.
 */
public class ItemLeafWand
		extends ItemBaseTC
{
	/**
	 * A supplier, so the block is looked up only when placing, not when the item is constructed.
	 */
	protected final Supplier<Block> block;

	public ItemLeafWand(Supplier<Block> block)
	{
		this.block = block;
		func_77625_d(1);
		inTab(ItemTabsTC.TI_TOOLS);
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		RayTraceResult hit = RayTracer.retrace(player);
		if(hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK)
			return;
		// The target is the neighbour of the hit block on the side of the hit face.
		BlockPos at = hit.func_178782_a().func_177972_a(hit.field_178784_b);
		if(!player.field_70170_p.func_175623_d(at))
			return;
		ItemStack wood = ItemStack.field_190927_a;
		Item woodItem = Item.func_150898_a(BlocksTC.WOOD_FOREST);
		// Stops at the first slot holding forest wood; that stack is the one shrunk later.
		for(int i = 0; i < pd.playerInventory.func_70302_i_() && wood.func_190926_b(); ++i)
			if(pd.playerInventory.func_70301_a(i).func_77973_b() == woodItem)
				wood = pd.playerInventory.func_70301_a(i);
		// Creative players may place with no wood at all, and nothing is used up for them below.
		if(wood.func_190926_b() && !pd.isCreative())
			return;
		pd.startCustomSwingAndCooldown(15);
		if(player.field_70170_p.field_72995_K)
			return;
		player.field_70170_p.func_175656_a(at, block.get().func_176223_P());
		if(!pd.isCreative())
			wood.func_190918_g(1);
	}
}
