package org.evralor.terraria.api.blocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

/**
 * This class represents one material of something.
 * Accepts multiple blocks as representation of the material.
 * Material without any blocks is legit.
 *
 * Also this manipulates OreDictionary, in order to enable easy material-ore-integration.
 */
public final class BlockMaterial
{
	/**
	 * Map of all registered materials by it's ID.
	 */
	private static final Map<String, BlockMaterial> MATERIAL_ID_MAP = new HashMap<>();
	
	/**
	 * Each block can hold multiple materials.
	 */
	private static final Map<Block, List<BlockMaterial>> MATERIAL_MAP = new HashMap<>();
	
	/**
	 * Each constructor call claims its id in the global map, so declaring a second constant with
	 * an already used id throws during class initialization.
	 */
	public static final BlockMaterial
			WOOD = new BlockMaterial("wood"),
			TORCH = new BlockMaterial("torch"),
			THIN_ICE = new BlockMaterial("thin_ice"),
			ICE = new BlockMaterial("any_ice"),
			ALCHEMY_TABLE = new BlockMaterial("crafting.alchemical_station"),
			ALTAR = new BlockMaterial("altars"),
			TABLE = new BlockMaterial("table"),
			BOOKCASE = new BlockMaterial("bookcase"),
			CHAIR = new BlockMaterial("chair"),
			DOOR = new BlockMaterial("door"),
			PLACED_BOTTLE = new BlockMaterial("plbottle"),
			WORK_BENCHES = new BlockMaterial("work_benches"),
			COOKING_POTS = new BlockMaterial("cooking_pots"),
			SANDS = new BlockMaterial("sands");
	
	public static final BlockMaterial
			SURFACE_DECOR = new BlockMaterial("ambience.surface.decorations"),
			SURFACE_DECOR_BIG = new BlockMaterial("ambience.surface.decorations.big"),
			SURFACE_DECOR_SNOW = new BlockMaterial("ambience.surface.decorations.snow"),
			UNDERGROUND_DECOR = new BlockMaterial("ambience.underground.decorations"),
			UNDERGROUND_DECOR_BIG = new BlockMaterial("ambience.underground.decorations.big");
	
	/**
	 * All blocks that are included into this class-material.
	 */
	private final List<Block> blocks = new ArrayList<>();
	
	/**
	 * The id of this material.
	 */
	private final String id;
	
	List<Block> blockViewList;
	
	/**
	 * Cached ingredient, so the same ingredient object is always returned.
	 */
	OreIngredient ingredientCache;
	
	/**
	 * Blocks passed here are linked to the material but, unlike add, are not registered in the
	 * OreDictionary, so the material's ingredient will not match their items.
	 */
	BlockMaterial(String id, Block... types)
	{
		if(id == null)
			throw new RuntimeException("Attempted to register BlockMaterial under 'null' id!");
		
		// Ids are unique across all materials; reusing one throws instead of replacing the earlier
		// material.
		if(MATERIAL_ID_MAP.containsKey(id))
			throw new RuntimeException("Attempted to register BlockMaterial under already taken id \"" + id + "\"!");
		
		MATERIAL_ID_MAP.put(id, this);
		
		this.id = id;
		
		// Null entries are skipped, and duplicates in the argument list are added twice because
		// nothing checks for them.
		for(Block t : types)
			if(t != null)
			{
				blocks.add(t);
				List<BlockMaterial> mats = MATERIAL_MAP.get(t);
				if(mats == null) MATERIAL_MAP.put(t, mats = new ArrayList<>());
				mats.add(this);
			}
	}
	
	/**
	 * The ID of material associates with this object
	 */
	public String getId()
	{
		return id;
	}
	
	/**
	 * Adds a new block or more blocks to this material.
	 */
	public void addAll(Block... blocks)
	{
		for(Block b : blocks)
			add(b);
	}
	
	/**
	 * Adds a new block to this material.
	 */
	public void add(Block block)
	{
		// This keeps the block list free of duplicates, so a block's item is registered under this
		// material's ore name only once.
		if(!blocks.contains(block))
		{
			List<BlockMaterial> mats = MATERIAL_MAP.computeIfAbsent(block, (k) -> new ArrayList<>());
			if(!mats.contains(this)) mats.add(this);
			blocks.add(block);
			Item asItem = Item.func_150898_a(block);
			// Blocks with no item form yield the air item, which is never put into the
			// OreDictionary.
			if(asItem != null && asItem != Items.field_190931_a)
				OreDictionary.registerOre("terrariaIM" + id, asItem);
		}
	}
	
	/**
	 * Provides an unmodifiable view of this material's blocks.
	 */
	public List<Block> getBlocks()
	{
		// The view is created lazily and then reused; it reflects later additions because it wraps
		// the live list.
		return blockViewList != null ? blockViewList : (blockViewList = Collections.unmodifiableList(blocks));
	}
	
	public Ingredient createIngredient()
	{
		// The ingredient is created once and then always reused, and it looks up ore name
		// "terrariaIM" + id, for example "terrariaIMwood" for WOOD.
		return ingredientCache != null ? ingredientCache : (ingredientCache = new OreIngredient("terrariaIM" + id));
	}
	
	/**
	 * Checks if the item stack is in this material.
	 */
	public boolean test(ItemStack stack)
	{
		return createIngredient().apply(stack);
	}
	
	/**
	 * Checks if this block is in this material.
	 */
	public boolean test(Block block)
	{
		return blocks.contains(block);
	}
	
	@Override
	public String toString()
	{
		return "BlockMaterial{id=" + id + ",blocks=" + blocks.size() + "}";
	}
	
	public String toOredictString(int count)
	{
		// With count 3 and id "sands" this gives "3*terrariaIMsands".
		return count + "*terrariaIM" + id;
	}
	
	/**
	 * Gets all materials from a block.
	 * May return null, if there's no materials for this block.
	 */
	public static List<BlockMaterial> forBlock(Block type)
	{
		return MATERIAL_MAP.get(type);
	}
	
	/**
	 * Gets the associated block material with
	 * the matching register id, or null if no such exists.
	 */
	public static BlockMaterial forId(String id)
	{
		return MATERIAL_ID_MAP.get(id);
	}
	
	public static BlockMaterial addAll(String id, Block... blocks)
	{
		for(Block b : blocks)
			add(id, b);
		// If blocks is empty, no material is created, so this returns null when the id is not
		// registered yet.
		return forId(id);
	}
	
	public static BlockMaterial add(String id, Block block)
	{
		// A material is created on demand, so this never throws over a duplicate id.
		BlockMaterial material = MATERIAL_ID_MAP.get(id);
		if(material == null)
			material = new BlockMaterial(id);
		
		if(!material.blocks.contains(block))
		{
			List<BlockMaterial> mats = MATERIAL_MAP.get(block);
			if(mats == null) MATERIAL_MAP.put(block, mats = new ArrayList<>());
			if(!mats.contains(material)) mats.add(material);
			material.blocks.add(block);
			Item item = Item.func_150898_a(block);
			if(item != null && item != Items.field_190931_a) OreDictionary.registerOre("terrariaIM" + id, item);
		}
		
		return material;
	}
	
	public boolean has(Block block)
	{
		return blocks.contains(block);
	}
}
