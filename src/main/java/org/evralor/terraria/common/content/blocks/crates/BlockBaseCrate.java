/*
 * Crate blocks and their item. The block stores a loot table id and sets wood material, low
 * hardness and the axe as its tool; generate rolls that table, and open plays the grab sound and
 * passes each rolled stack to giveOrDrop. ItemCrate reaches open in two ways, a right-click in the
 * air on the server or a right-click in an inventory screen, and both take one crate from the
 * stack unless the player is in creative.
 */
package org.evralor.terraria.common.content.blocks.crates;

import com.zeitheron.hammercore.raytracer.RayTracer;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IInventoryRightClickable;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.common.content.items.grab_bags.EnumActionResponse;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.loot.TerraLootContext;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.common.loot.TerraLootTable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Translator;

/**
 * A wooden crate: placed it is a plain block, and its item is opened (right-clicked in the air or
 * in an inventory screen) for the loot of its table.
 */
public class BlockBaseCrate
		extends BlockBaseTC
{
	/**
	 * Looked up by id on every roll, so a table missing at roll time yields nothing rather than an
	 * error.
	 */
	public final ResourceLocation lootTable;
	
	public BlockBaseCrate(ResourceLocation lootTable)
	{
		super(Material.field_151575_d);
		this.lootTable = lootTable;
		func_149711_c(1F);
		toolType = BlockHarvestManager.ToolTypeBase.AXE;
		minToolPower = 0F;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_CRATES);
	}
	
	/**
	 * Rolls the crate's table; empty when the table is missing.
	 */
	public NonNullList<ItemStack> generate(TerraLootContext ctx, Random rng)
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		TerraLootTable table = TerraLootManager.getTableById(lootTable);
		if(table != null) table.drop(stacks, ctx, new ImprovedRandom(rng));
		return stacks;
	}
	
	/**
	 * Opens one crate for the player (server side): plays the grab sound and gives the loot.
	 */
	public void open(World world, EntityPlayer player, PlayerDataTC data)
	{
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, world, player.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
		// Rolled with the player's own random generator and a context holding the world data and
		// the player.
		generate(new TerraLootContext().withWorldData(WorldDataTC.get(world)).withPlayer(player), player.func_70681_au()).forEach(data::giveOrDrop);
	}
	
	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemCrate(this);
	}
	
	public static class ItemCrate
			extends ItemBlockBaseTC
			implements IInventoryRightClickable
	{
		public final BlockBaseCrate crate;
		
		public ItemCrate(BlockBaseCrate crate)
		{
			// The item reuses the block's item tags.
			super(crate, crate.blockItemTags);
			this.crate = crate;
			hasTooltip = true;
		}
		
		@Override
		@SideOnly(Side.CLIENT)
		public TooltipLine[] getBuiltinTooltip()
		{
			return new TooltipLine[]{ Translator.tooltipE("rctoopen").asLine() };
		}
		
		@Override
		public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
		{
			ItemStack held = playerIn.func_184586_b(handIn);
			// Only opened when aiming at nothing; aiming at a block places the crate instead.
			if(RayTracer.retrace(playerIn) == null && !worldIn.field_72995_K)
			{
				// Without player data the call falls through to the parent and nothing is
				// consumed.
				PlayerDataTC pd = PlayerDataTC.optionally(playerIn).orElse(null);
				if(pd != null)
				{
					// One crate is used up before the loot is given; in creative the stack stays
					// whole.
					if(!pd.isCreative()) held.func_190918_g(1);
					crate.open(worldIn, playerIn, pd);
					// Returning SUCCESS with the held stack ends the use here, so the parent does
					// not run.
					return new ActionResult<>(EnumActionResult.SUCCESS, held);
				}
			}
			// Reached on the client, when aiming at a block, or without player data.
			return super.func_77659_a(worldIn, playerIn, handIn);
		}
		
		@Override
		public EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack, KeybindContext keys)
		{
			// Shift-clicks keep the screen's normal slot handling instead of opening the crate.
			if(keys.shift) return EnumActionResponse.PROCEED_DEFAULT;
			if(!data.isCreative()) stack.func_190918_g(1);
			crate.open(player.field_70170_p, player, data);
			// PREVENT_ALL stops any other handling of this click after opening.
			return EnumActionResponse.PREVENT_ALL;
		}
	}
}
