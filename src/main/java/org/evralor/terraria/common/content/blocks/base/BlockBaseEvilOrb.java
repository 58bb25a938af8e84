/*
 * Base for a breakable orb block whose effects depend on a world-wide break counter. When a player
 * who is not in creative breaks it on the server, it asks WorldDataTC.breakOrb for a result code.
 * That code decides whether it drops items from the subclass's spawner list, broadcasts a chat
 * message, or calls the subclass's spawnBoss. Subclasses fill the drop list through addDrops,
 * which runs once, lazily, on first use.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.google.common.base.Suppliers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.TranslationKeysTC;

public abstract class BlockBaseEvilOrb
		extends BlockBaseTC
{
	/**
	 * Memoized, so setupDrops and the subclass addDrops run once, on the first get rather than
	 * during construction, which lets subclass fields be set up first; later changes to drop
	 * sources are not picked up.
	 */
	protected Supplier<List<IOrbDropSpawner>> drops = Suppliers.memoize(this::setupDrops);
	
	/**
	 * Uses a hammer as the tool type and halves BlockBaseTC's default mining modifier of .05 to
	 * .025.
	 */
	public BlockBaseEvilOrb()
	{
		super(Material.field_151576_e);
		toolType = BlockHarvestManager.ToolTypeBase.HAMMER;
		toolMineModifier = .025f;
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	protected abstract void addDrops(List<IOrbDropSpawner> spawners);
	
	protected abstract void spawnBoss(WorldServer worldMP, BlockPos pos);
	
	protected List<IOrbDropSpawner> setupDrops()
	{
		List<IOrbDropSpawner> l = new ArrayList<>();
		addDrops(l);
		return l;
	}
	
	/**
	 * The returned spawner ignores the player and builds a new list on each call, adding
	 * func_77946_l of every given stack, so separate drops never share one list.
	 */
	protected IOrbDropSpawner simpleDrop(ItemStack... allItems)
	{
		return pl -> {
			NonNullList<ItemStack> items = NonNullList.func_191196_a();
			for(ItemStack allItem : allItems)
				items.add(allItem.func_77946_l());
			return items;
		};
	}
	
	protected void spawnItems(WorldServer worldMP, BlockPos pos, EntityPlayer player, boolean boss)
	{
		List<IOrbDropSpawner> drops = this.drops.get();
		if(drops.isEmpty()) return;
		// With no spawners nothing drops. A boss drop always uses the first spawner; otherwise one
		// is picked with the world random, e.g. with three spawners nextInt(3) gives index 0, 1 or
		// 2. Every stack it returns goes to Block.func_180635_a at the orb's position.
		NonNullList<ItemStack> drs = drops.get(boss ? 0 : worldMP.field_73012_v.nextInt(drops.size())).apply(player);
		for(ItemStack stack : drs)
			Block.func_180635_a(worldMP, pos, stack);
	}
	
	protected ITextComponent selectMessage(WorldDataTC wd)
	{
		// Cycles through three chat keys by the world's orbsBroken count: 4 broken gives suffix
		// "1", 6 gives "0". The text is built from the block's registry name and coloured dark
		// purple.
		int messages = wd.orbsBroken % 3;
		TextComponentTranslation ttt = TranslationKeysTC.CHAT.suffix(Integer.toString(messages))
				.toTextComponent(getRegistryName());
		ttt.func_150256_b().func_150238_a(TextFormatting.DARK_PURPLE);
		return ttt;
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Work happens only for a WorldServer whose field_72995_K flag is false. A null player, or
		// one PlayerDataTC reports as creative, gets no drops, message, boss or achievement; a
		// player without PlayerDataTC counts as not creative.
		if(!worldIn.field_72995_K && worldIn instanceof WorldServer)
		{
			// Don't drop orbs in Creative Mode.
			if(player != null && !PlayerDataTC.optionally(player).map(PlayerDataTC::isCreative).orElse(false))
			{
				WorldDataTC wd = WorldDataTC.get(worldIn);
				WorldServer worldMP = (WorldServer) worldIn;
				// Any positive code drops items, with 3 using the boss drop; 1 and 3 broadcast
				// selectMessage to all players; 2 spawns the boss instead of sending a message.
				// Zero or negative codes only award the achievement.
				int res = wd.breakOrb();
				
				if(res > 0)
					spawnItems(worldMP, pos, player, res == 3);
				
				if(res == 1 || res == 3)
					worldIn.func_73046_m().func_184103_al().func_148544_a(selectMessage(wd), false);
				
				if(res == 2) spawnBoss(worldMP, pos);
				
				AchievementsTC.SMASHING_POPPET.complete(player);
			}
		}
	}
	
	/**
	 * These overrides return fixed values for every argument, whatever the state.
	 */
	@Override
	public int func_149745_a(Random random)
	{
		return 0;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * A function from the breaking player to the stacks to drop; spawnItems applies exactly one
	 * spawner per drop.
	 */
	public interface IOrbDropSpawner
			extends Function<EntityPlayer, NonNullList<ItemStack>>
	{
		@Override
		NonNullList<ItemStack> apply(EntityPlayer player);
	}
}
