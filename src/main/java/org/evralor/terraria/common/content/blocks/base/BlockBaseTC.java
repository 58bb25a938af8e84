/*
 * Shared base for the mod's blocks, collecting settings through chainable setters and applying
 * them at two later points. onRegistered binds the collected block tags, registers the block with
 * the proxy and then runs registerHook. getItemBlock lazily builds the item form once, applying
 * the item tags, rarity and sell value gathered so far. The canCollide flag drives the bounding
 * box, the collision boxes and func_149703_v together. toolType, minToolPower and toolMineModifier
 * feed mining speed through BlockHarvestManager.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.zeitheron.hammercore.internal.blocks.IItemBlock;
import com.zeitheron.hammercore.utils.IRegisterListener;
import com.zeitheron.hammercore.utils.java.consumers.Consumer2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IBlockTC;
import org.evralor.terraria.api.blocks.IExplosiveResistantBlock;
import org.evralor.terraria.api.blocks.IExtendedDropsBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.items.tabs.ITabItem;
import org.evralor.terraria.api.items.tabs.ItemTab;
import org.evralor.terraria.api.items.tabs.TabInfo;
import org.evralor.terraria.api.mod.IGameItem;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.java.NoRecursion;

public class BlockBaseTC
		extends Block
		implements IBlockTC, IRegisterListener, IExplosiveResistantBlock, IItemBlock, ITabItem, IExtendedDropsBlock, IGameItem<BlockBaseTC>
{
	protected boolean canCollide = true;
	protected BlockHarvestManager.ToolTypeBase toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
	/**
	 * minToolPower serves both mining speed and the minimum explosive power reported by
	 * getMinExplosivePower.
	 */
	protected float minToolPower, toolMineModifier = .05f;
	protected int value;
	/**
	 * Recipe callbacks are only stored here and run in insertion order when addRecipes is called.
	 */
	protected final List<Consumer<ICraftableItem.Craftery>> recipes = new ArrayList<>();
	protected final List<TagKey<Block>> blockTags = new ArrayList<>();
	protected final List<TagKey<Item>> blockItemTags = new ArrayList<>();
	protected ItemRarity setRarity;
	
	public BlockBaseTC(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		super(blockMaterialIn, blockMapColorIn);
		this.func_149672_a(SoundTypesTC.COMMON);
		// Set from whether the concrete class implements ITileEntityProvider, so subclasses get
		// the right value without setting it themselves.
		this.field_149758_A = this instanceof ITileEntityProvider;
	}
	
	public BlockBaseTC(Material materialIn)
	{
		super(materialIn);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.field_149758_A = this instanceof ITileEntityProvider;
	}
	
	/**
	 * Adds one block tag and one item tag. Block tags count only if added before onRegistered, and
	 * item tags only before the first getItemBlock call.
	 */
	public BlockBaseTC addToTags(TagKey<Block> key, TagKey<Item> key2)
	{
		blockTags.add(key);
		blockItemTags.add(key2);
		return this;
	}
	
	public BlockBaseTC addToTag(TagKey<Block> key)
	{
		blockTags.add(key);
		return this;
	}
	
	@SafeVarargs
	public final BlockBaseTC addToTags(TagKey<Block>... key)
	{
		blockTags.addAll(Arrays.asList(key));
		return this;
	}
	
	public BlockBaseTC addToItemTag(TagKey<Item> key)
	{
		blockItemTags.add(key);
		return this;
	}
	
	@Override
	public boolean func_149703_v()
	{
		return canCollide;
	}
	
	@Override
	public boolean func_176209_a(IBlockState state, boolean hitIfLiquid)
	{
		return true;
	}
	
	public boolean is(IBlockAccess world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c() == this;
	}
	
	protected List<TabInfo> tabs = Collections.singletonList(ItemTabsTC.TI_BLOCKS);
	
	/**
	 * Replaces the tab list rather than extending it, using a fixed-size list of the given tabs.
	 */
	public BlockBaseTC inTab(TabInfo... tab)
	{
		tabs = Arrays.asList(tab);
		return this;
	}
	
	@Override
	public List<TabInfo> getTabGroups()
	{
		return tabs;
	}
	
	@Override
	public boolean addToTab(ItemTab tab)
	{
		// Blocks whose item lookup gives Items.field_190931_a are kept out of every tab and report
		// false.
		if(Item.func_150898_a(this) != Items.field_190931_a)
			return ITabItem.super.addToTab(tab);
		return false;
	}
	
	protected final NoRecursion collission = new NoRecursion();
	
	@Override
	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		// Returns null, meaning no box, when canCollide is false; otherwise it returns the
		// superclass box, computed inside collission.prevent.
		return collission.prevent(() -> canCollide ? super.func_180646_a(blockState, worldIn, pos) : null);
	}
	
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, toolType, minToolPower, toolMineModifier);
	}
	
	@Override
	public final void onRegistered()
	{
		// Binds only the tags present at this moment; tags added later are not bound by this
		// method.
		blockTags.forEach(m -> StaticallyLinkedTagRegistry.bind(m, this));
		TerrariaCraft.proxy.registerBlock(this);
		registerHook();
	}
	
	protected void registerHook()
	{
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		if(canCollide)
			func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(worldIn, pos));
	}
	
	public BlockBaseTC addRecipe(Consumer<ICraftableItem.Craftery> recipe)
	{
		recipes.add(recipe);
		return this;
	}
	
	/**
	 * Passes this block as the IStackProvider. The cast to T is unchecked, so a caller that
	 * assigns the result to a type the block is not gets a ClassCastException at its own call
	 * site.
	 */
	public <T extends BlockBaseTC> T addRecipe(Consumer2<IStackProvider, ICraftableItem.Craftery> recipe)
	{
		recipes.add(c -> recipe.accept(this, c));
		return (T) this;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		recipes.forEach(r -> r.accept(c));
	}
	
	@Override
	public float getMinExplosivePower(IBlockState state)
	{
		return minToolPower;
	}
	
	protected ItemBlock createItemBlock()
	{
		return new ItemBlockBaseTC(this, blockItemTags);
	}
	
	protected void setupItemExtras(ItemExtraDataTC data)
	{
	}
	
	private ItemBlock asItem;
	
	@Override
	public final ItemBlock getItemBlock()
	{
		// Built once and cached; if createItemBlock returns null the field stays null and the next
		// call tries again. Rarity is applied only when ItemRarity.isSet accepts it, and sell
		// value only when above zero, both only for ItemBlockBaseTC results; calling withRarity or
		// withValue after this point leaves the item unchanged.
		if(asItem == null)
		{
			asItem = createItemBlock();
			
			if(asItem instanceof ItemBlockBaseTC)
			{
				ItemBlockBaseTC ibb = (ItemBlockBaseTC) asItem;
				
				if(ItemRarity.isSet(setRarity))
					ibb.withRarity(setRarity);
				
				if(value > 0) ibb.withSellValue(value);
			}
			
			if(asItem != null) setupItemExtras(ItemExtraDataTC.get(asItem));
		}
		
		return asItem;
	}
	
	@Override
	public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param)
	{
		// After the superclass handling, the event id and parameter go to the tile entity at pos;
		// with no tile entity the result is false.
		super.func_189539_a(state, worldIn, pos, id, param);
		TileEntity tileentity = worldIn.func_175625_s(pos);
		return tileentity == null ? false : tileentity.func_145842_c(id, param);
	}
	
	@Override
	public BlockBaseTC withRarity(ItemRarity rarity)
	{
		// Only stored here; it is read when getItemBlock first builds the item.
		setRarity = rarity;
		return this;
	}
	
	@Override
	public BlockBaseTC withValue(int value)
	{
		this.value = value;
		return this;
	}
	
	@Override
	public Item gameItem()
	{
		return getItemBlock();
	}
}
