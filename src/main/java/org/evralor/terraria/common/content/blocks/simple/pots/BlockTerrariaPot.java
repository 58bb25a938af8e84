/*
 * Breakable pot blocks that replace normal block drops with randomized loot from createPotDrops,
 * which runs either when a server player breaks the pot or when the block below stops supporting
 * it. Two static maps are shared by all pots: per-layer potion lists, filled by the static
 * initializer, and a surface-block-to-pot registry that subclass constructors fill through
 * setPotForSurface. Subclasses change coinPortalChance, moneyModifier, torch and torchCount in
 * their constructors, and createPotDrops reads these fields on every roll.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import com.zeitheron.hammercore.utils.ListUtils;
import com.zeitheron.hammercore.utils.WorldUtil;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.ToIntBiFunction;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.AlternativeOre;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.IExtendedDropsBlock;
import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.world.api.WorldgenHelper;

public class BlockTerrariaPot
		extends BlockBaseTC
		implements IDartHarvestable, ISpelunkable, IFloodableBlock, IExtendedDropsBlock
{
	/**
	 * Read as a one-in-N roll through rand.nextInt(coinPortalChance) == 0, so 500 means a 1/500
	 * chance; it must stay positive because nextInt rejects zero or negative bounds.
	 */
	protected int coinPortalChance = 500;
	/**
	 * Multiplies the final coin value after every other bonus, so 2.1 turns a 100 value into 210.
	 */
	protected float moneyModifier = 1F;
	
	/**
	 * Amount for the torch branch; the default gives 2 to 5.
	 */
	protected ToIntBiFunction<WorldDataTC, Random> torchCount = (wd, rand) -> 2 + rand.nextInt(4);
	protected IStackProvider torch = IStackProvider.accessor(() -> BlocksTC.TORCH);
	
	/**
	 * The type string becomes part of the "pots/" name that this block is registered under.
	 */
	public BlockTerrariaPot(String type)
	{
		super(Material.field_151571_B);
		func_149672_a(SoundTypesTC.SHATTER);
		func_149663_c("pots/" + type);
		
		minToolPower = 0.0F;
		toolMineModifier = 10.0F;
		
		inTab(ItemTabsTC.TI_POTS);
		
		addToTag(TagsTC.Blocks.POTS);
	}
	
	/**
	 * Left empty so that loot comes only from the player-aware overload below.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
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
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Pot breaks and drops its loot once the block below stops supporting it
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
		{
			NonNullList<ItemStack> drops = NonNullList.func_191196_a();
			// The player lookup has no range limit; the cast result may be null, and
			// createPotDrops then falls back to its own nearest-player search.
			createPotDrops(Cast.cast(worldIn.func_184137_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), Double.MAX_VALUE, false), EntityPlayerMP.class), worldIn, pos, drops);
			
			drops.forEach(stack -> WorldUtil.spawnItemStack(worldIn, pos, stack).func_174869_p());
			
			// The drop flag is false, so the loot spawned above is the only thing that falls.
			worldIn.func_175655_b(pos, false);
		}
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Pots can only be placed on a block whose top face is solid, which is the same test that
		// breaks them in the neighbour update.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * 0.875 tall, so the pot stops an eighth of a block short of the top face.
	 */
	public final AxisAlignedBB aabb = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.875D, 1D);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state, EntityPlayer player, int fortune)
	{
		// Client-side breaks and non-server players add nothing, which keeps the loot from being
		// rolled twice.
		if(!world.field_72995_K && player instanceof EntityPlayerMP)
		{
			createPotDrops(player, world, pos, drops);
		}
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
	}
	
	/**
	 * Filled by subclass constructors, so an entry exists only once that pot subclass has been
	 * constructed.
	 */
	private static final Map<Block, BlockTerrariaPot> POT_PLACEMENT = new HashMap<>();
	private static final Map<EnumLayer, NonNullList<IStackProvider>> POT_POTIONS = new HashMap<>();
	
	static
	{
		NonNullList<IStackProvider> potions = getLayerPotionDrops(EnumLayer.SURFACE);
		potions.add(PotionsTC.IRONSKIN_POTION);
		potions.add(PotionsTC.SHINE_POTION);
		potions.add(PotionsTC.SWIFTNESS_POTION);
		potions.add(PotionsTC.MINING_POTION);
		potions.add(PotionsTC.BUILDER_POTION);
		potions.add(PotionsTC.RECALL_POTION);
		potions.add(PotionsTC.RECALL_POTION);
		potions.add(PotionsTC.RECALL_POTION);
		
		potions = getLayerPotionDrops(EnumLayer.UNDERGROUND);
		potions.add(PotionsTC.REGENERATION_POTION);
		potions.add(PotionsTC.SHINE_POTION);
		potions.add(PotionsTC.SWIFTNESS_POTION);
		potions.add(PotionsTC.GILLS_POTION);
		potions.add(PotionsTC.MINING_POTION);
		potions.add(PotionsTC.RECALL_POTION);
		potions.add(PotionsTC.RECALL_POTION);
		
		potions = getLayerPotionDrops(EnumLayer.CAVERNS);
		potions.add(PotionsTC.SPELUNKER_POTION);
		potions.add(PotionsTC.WATER_WALKING_POTION);
		potions.add(PotionsTC.WATER_WALKING_POTION);
		potions.add(PotionsTC.GRAVITATION_POTION);
		potions.add(PotionsTC.MINING_POTION);
		potions.add(PotionsTC.HEARTREACH_POTION);
		potions.add(PotionsTC.RECALL_POTION);
		
		potions = getLayerPotionDrops(EnumLayer.UNDERWORLD);
		potions.add(PotionsTC.SPELUNKER_POTION);
		potions.add(PotionsTC.MAGIC_POWER_POTION);
		potions.add(PotionsTC.GRAVITATION_POTION);
		potions.add(PotionsTC.WATER_WALKING_POTION);
		potions.add(PotionsTC.BATTLE_POTION);
		potions.add(PotionsTC.HEARTREACH_POTION);
	}
	
	/**
	 * Creates and stores an empty list the first time a layer is requested, so the static
	 * initializer can add to the returned list directly.
	 */
	public static NonNullList<IStackProvider> getLayerPotionDrops(EnumLayer layer)
	{
		if(POT_POTIONS.containsKey(layer))
			return POT_POTIONS.get(layer);
		NonNullList<IStackProvider> items = NonNullList.func_191196_a();
		POT_POTIONS.put(layer, items);
		return items;
	}
	
	public static void setPotForSurface(Block surface, BlockTerrariaPot pot)
	{
		POT_PLACEMENT.put(surface, pot);
	}
	
	public static IBlockState getPotForPlacementOn(IBlockState surface)
	{
		// Surfaces with no registered pot get the general pot.
		return POT_PLACEMENT.getOrDefault(surface.func_177230_c(), BlocksTC.GENERAL_POT).func_176223_P();
	}
	
	/**
	 * Rolls run in a fixed order and most of them return early: coin portal, golden key, layer
	 * potion, wormhole potion, then a category roll s from 0 to 6. Coins are added at the end
	 * unless an earlier branch or the rope branch returned first, so the heart, torch, arrow,
	 * healing and bomb drops also come with coins. A null player becomes the nearest player, and
	 * the player data may still be null.
	 */
	public void createPotDrops(@Nullable EntityPlayer player, World world, BlockPos pos, NonNullList<ItemStack> drops)
	{
		EntityPlayer closestPlayer = world.func_184137_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, 100000.0, false);
		if(player == null) player = closestPlayer;
		
		Random rand = player != null ? player.func_70681_au() : world.field_73012_v;
		WorldDataTC wd = WorldDataTC.get(world);
		EnumLayer layer = WorldgenHelper.getWorldLayer(world, pos);
		PlayerDataTC pdc = PlayerDataTC.get(player);
		
		if(rand.nextInt(this.coinPortalChance) == 0)
		{
			int goldCoins = 5 + rand.nextInt(3) * 5;
			drops.add(ItemsTC.GOLD_COIN.stack(goldCoins));
			if(player != null)
				player.func_145747_a(new TextComponentString("A coin portal was supposed to be here, but Rowan hadn't time to implement it, so you can just have " + goldCoins + " gold coins."));
			return;
		}
		
		boolean nextToDungeon = pdc != null && pdc.biome == BiomesTC.DUNGEON;
		if(nextToDungeon && rand.nextInt(40) == 0)
		{
			drops.add(ItemsTC.GOLDEN_KEY.stack());
			return;
		}
		
		// In expert mode the rolls 0 and 1 both pass, so the chance is 2/45 instead of 1/45; an
		// empty layer list gives null and falls through.
		if(rand.nextInt(45) < (wd.expert ? 2 : 1))
		{
			IStackProvider drop = ListUtils.random(getLayerPotionDrops(layer), rand);
			if(drop != null)
			{
				drops.add(drop.stack());
				return;
			}
		}
		
		if(rand.nextInt(30) == 0 && TerrariaCraft.proxy.isMultiplayer(world.func_73046_m()))
		{
			drops.add(PotionsTC.WORMHOLE_POTION.stack());
			return;
		}
		
		// Category 0 gives hearts to a player who needs healing, or moves to torches when they
		// hold fewer than 20; with no player data, or with full health and 20 or more torches,
		// nothing is added here. Category 6 goes straight to coins.
		int s = rand.nextInt(7);
		
		boolean inWater = CubeDataTC.get(world, pos).fluids().hasFluid(pos) || pdc != null && pdc.inWater();
		
		if(s == 0 && pdc != null)
		{
			if(pdc.health().needsHealing())
			{
				drops.add(ItemsTC.HEART.stack());
				if(rand.nextBoolean())
					drops.add(ItemsTC.HEART.stack());
				if(wd.expert)
				{
					if(rand.nextBoolean())
						drops.add(ItemsTC.HEART.stack());
					if(rand.nextBoolean())
						drops.add(ItemsTC.HEART.stack());
				}
			} else if(pdc.playerInventory.count(TagsTC.Items.TORCH.rawIngredient()) < 20)
				s = 1;
		}
		
		if(s == 1)
		{
			int amt = torchCount.applyAsInt(wd, rand);
			if(wd.expert)
				amt += 1 + rand.nextInt(6);
			
			IStackProvider theTorch = this.torch;
			if(inWater)
				theTorch = this instanceof BlockTundraPot ? ItemsTC.STICKY_GLOWSTICK : ItemsTC.GLOWSTICK;
			
			drops.add(theTorch.stack(amt));
		}
		
		if(s == 2)
		{
			int amt = 10 + rand.nextInt(11);
			IStackProvider def = ItemsTC.WOODEN_ARROW;
			// Surface and underground pots give grenades or shuriken half the time; otherwise
			// underworld pots give hellfire arrows, hardmode pots give unholy arrows or bullets
			// matching the world's silver or tungsten ore, and the rest keep wooden arrows.
			if((layer == EnumLayer.SURFACE || layer == EnumLayer.UNDERGROUND) && rand.nextBoolean())
				def = wd.hardmode ? ItemsTC.GRENADE : ItemsTC.SHURIKEN;
			else if(layer == EnumLayer.UNDERWORLD)
				def = ItemsTC.HELLFIRE_ARROW;
			else if(wd.hardmode)
				def = rand.nextBoolean() ?
						ItemsTC.UNHOLY_ARROW :
						AlternativeOre.SILVER_TUNGSTEN.forWorld(world.func_72905_C()) == BlocksTC.SILVER_ORE ?
								ItemsTC.SILVER_BULLET :
								ItemsTC.TUNGSTEN_BULLET
				;
			
			drops.add(def.stack(amt));
		}
		
		if(s == 3)
		{
			int amt = 1;
			if(wd.expert)
				amt += rand.nextInt(2);
			IStackProvider def = PotionsTC.LESSER_HEALING_POTION;
			if(wd.hardmode || layer == EnumLayer.UNDERWORLD)
				def = PotionsTC.HEALING_POTION;
			drops.add(def.stack(amt));
		}
		
		if(s == 4)
		{
			boolean inDesert = this instanceof BlockDungeonPot;
			IStackProvider bomb = inDesert ? ItemsTC.BOMB : ItemsTC.BOMB;
			// Above the underground layer, and not a dungeon pot, this moves on to the rope case.
			if(inDesert || EnumLayer.UNDERGROUND.thisOrLower(layer))
			{
				int amt = 1 + rand.nextInt(4);
				if(wd.expert)
					amt += rand.nextInt(4);
				drops.add(bomb.stack(amt));
			} else
				s = 5;
		}
		
		// Rope returns without adding coins; in the underworld or in hardmode, s of 5 falls
		// through to coins instead.
		if(s == 5 && layer != EnumLayer.UNDERWORLD && !wd.hardmode)
		{
			int amt = 20 + rand.nextInt(21);
			drops.add(BlocksTC.ROPE.stack(amt));
			return;
		}
		
		float baseMoney = layer.generateBasePotMoney(rand, player);
		
		// Each bonus compounds on the running value: 100 with the 25% roll and a 7% bonus becomes
		// 107, and a later 20% bonus makes it 128.4.
		if(rand.nextInt(100) < 25)
			baseMoney += baseMoney * ((5 + rand.nextInt(6)) / 100F);
		if(rand.nextInt(1000) < 125)
			baseMoney += baseMoney * ((10 + rand.nextInt(11)) / 100F);
		if(rand.nextFloat() * 100F < 8.33F)
			baseMoney += baseMoney * ((20 + rand.nextInt(21)) / 100F);
		if(rand.nextFloat() * 100F < 6.25F)
			baseMoney += baseMoney * ((40 + rand.nextInt(41)) / 100F);
		if(rand.nextInt(100) < 5)
			baseMoney += baseMoney * ((50 + rand.nextInt(51)) / 100F);
		
		if(wd.expert)
		{
			baseMoney *= 2.5F;
			if(rand.nextInt(100) < 25)
				baseMoney *= 1.25F;
			if(rand.nextFloat() * 100F < 33.33F)
				baseMoney *= 1.5F;
			if(rand.nextInt(100) < 25)
				baseMoney *= 1.75F;
		}
		
		// Adds 10% of the current value for each defeated boss, so 200 with three bosses becomes
		// 260.
		baseMoney += wd.defeatedBosses.size() * baseMoney / 10F;
		baseMoney *= this.moneyModifier;
		
		// The value is truncated to an int before it is turned into coin stacks.
		drops.addAll(Economy.valueToCoins((int) baseMoney));
	}
}
