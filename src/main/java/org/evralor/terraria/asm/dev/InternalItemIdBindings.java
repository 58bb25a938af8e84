/*
 * Keeps static tables keyed by a numeric internal item ID: sell values and rarities loaded from
 * two JSON resources, plus a fixed map from rarity codes -16 to 16 onto ItemRarity. The same code
 * map decodes the rarity JSON and lets shiftRarityBy move a rarity up or down by code. link and
 * getItemId store and read the internal ID in an item's ItemExtraDataTC. The lookups return empty
 * results, or the rarity unchanged, until init has filled the tables. In a dev environment init
 * also copies sprite files named by internal ID into the mod's texture folder and writes a basic
 * item model for each item.
 */
package org.evralor.terraria.asm.dev;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.utils.base.Cast;

import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.evralor.fastboot.FastBootSubsystem;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;

public class InternalItemIdBindings
{
	private static final Int2IntOpenHashMap INTERNAL_VALUES = new Int2IntOpenHashMap();
	private static final Int2ObjectOpenHashMap<ItemRarity> INTERNAL_RARITY = new Int2ObjectOpenHashMap<>();
	private static final Object2IntOpenHashMap<ItemRarity> INTERNAL_RARITY_KEYS = new Object2IntOpenHashMap<>();
	private static final Int2ObjectOpenHashMap<ItemRarity> INTERNAL_RARITY_IDS = new Int2ObjectOpenHashMap<>();
	/**
	 * When true, the sprite import overwrites textures that already exist; models are never
	 * overwritten either way.
	 */
	public static boolean FORCE_REWRITE = false;
	
	@NotNull
	public static ItemRarity shiftRarityBy(@NotNull ItemRarity rarity, int by)
	{
		// A shift of 0, or a rarity with no code, returns the input; e.g. BLUE (code 1) shifted by
		// 2 looks up code 3, which is ORANGE.
		if(by != 0 && INTERNAL_RARITY_KEYS.containsKey(rarity))
		{
			int id = INTERNAL_RARITY_KEYS.getInt(rarity);
			// Codes outside the table have no entry, e.g. RED (10) shifted by 10 looks up 20, and
			// Cast.or is given the original rarity as the alternative. A rarity mapped from
			// several codes (GRAY, PURPLE, FIERY_RED) keeps whichever code the init loop stored
			// last.
			return Cast.or(INTERNAL_RARITY_IDS.get(id + by), rarity);
		}
		return rarity;
	}
	
	public static <T extends Item> T link(T item, int id)
	{
		if(item == null)
		{
			// A null item is logged with a fresh exception to capture the call stack, then
			// returned as null.
			TerrariaCraft.LOG.warn("Tried to register internal item ID of {} to a null item.", id, new RuntimeException());
			return item;
		}
		
		ItemExtraDataTC.get(item).setInternalItemId(id);
		return item;
	}
	
	public static Optional<Integer> getItemId(Item item)
	{
		return Optional.ofNullable(ItemExtraDataTC.get(item).getInternalItemId());
	}
	
	public static Optional<Integer> valueById(int id)
	{
		// The boxed getOrDefault yields null for a missing ID, which becomes empty, while a stored
		// 0 still gives Optional.of(0).
		Integer n = INTERNAL_VALUES.getOrDefault(id, null);
		return n == null ? Optional.empty() : Optional.of(n);
	}
	
	public static Optional<ItemRarity> rarityById(int id)
	{
		return Optional.ofNullable(INTERNAL_RARITY.get(id));
	}
	
	private static JSONObject readJson(String path)
	{
		try(InputStream input = TerrariaCraft.getResource(path))
		{
			// Content that is not a JSON object throws JSONException, and read failures are
			// rethrown unchecked, so a bad resource stops init.
			return new JSONTokener(input)
					.nextValueOBJ()
					.orElseThrow(() -> new JSONException("Provided data is not a JSON Object."));
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	private static OptionalInt parseId(String key)
	{
		try
		{
			// Any parse failure, such as "abc" or an empty key, gives an empty result rather than
			// an exception.
			return OptionalInt.of(Integer.parseInt(key));
		} catch(Exception e)
		{
			return OptionalInt.empty();
		}
	}
	
	public static void init()
	{
		JSONObject internalValues = readJson("/data/terraria/internal_values.json");
		JSONObject internalRarity = readJson("/data/terraria/internal_rarity.json");
		
		for(String itemId : internalValues.keySet())
		{
			// Keys that do not parse are logged and skipped, so one bad entry does not stop the
			// rest of the file loading.
			OptionalInt id = parseId(itemId);
			if(!id.isPresent())
			{
				TerrariaCraft.LOG.warn("Failed to parse ItemID {} inside {}", itemId, "internal_values.json");
				continue;
			}
			
			int value = internalValues.getInt(itemId);
			INTERNAL_VALUES.put(id.getAsInt(), value);
		}
		
		Int2ObjectOpenHashMap<ItemRarity> rarityMap = new Int2ObjectOpenHashMap<>();
		// The table must hold every code the rarity JSON uses; several codes share one rarity,
		// with -12 to -16 as FIERY_RED, -1 to -10 as GRAY and 11 to 16 as PURPLE.
		rarityMap.put(-16, ItemRarity.FIERY_RED);
		rarityMap.put(-15, ItemRarity.FIERY_RED);
		rarityMap.put(-14, ItemRarity.FIERY_RED);
		rarityMap.put(-13, ItemRarity.FIERY_RED);
		rarityMap.put(-12, ItemRarity.FIERY_RED);
		rarityMap.put(-11, ItemRarity.AMBER);
		rarityMap.put(-10, ItemRarity.GRAY);
		rarityMap.put(-9, ItemRarity.GRAY);
		rarityMap.put(-8, ItemRarity.GRAY);
		rarityMap.put(-7, ItemRarity.GRAY);
		rarityMap.put(-6, ItemRarity.GRAY);
		rarityMap.put(-5, ItemRarity.GRAY);
		rarityMap.put(-4, ItemRarity.GRAY);
		rarityMap.put(-3, ItemRarity.GRAY);
		rarityMap.put(-2, ItemRarity.GRAY);
		rarityMap.put(-1, ItemRarity.GRAY);
		rarityMap.put(0, ItemRarity.WHITE);
		rarityMap.put(1, ItemRarity.BLUE);
		rarityMap.put(2, ItemRarity.GREEN);
		rarityMap.put(3, ItemRarity.ORANGE);
		rarityMap.put(4, ItemRarity.LIGHT_RED);
		rarityMap.put(5, ItemRarity.PINK);
		rarityMap.put(6, ItemRarity.LIGHT_PURPLE);
		rarityMap.put(7, ItemRarity.LIME);
		rarityMap.put(8, ItemRarity.YELLOW);
		rarityMap.put(9, ItemRarity.CYAN);
		rarityMap.put(10, ItemRarity.RED);
		rarityMap.put(11, ItemRarity.PURPLE);
		rarityMap.put(12, ItemRarity.PURPLE);
		rarityMap.put(13, ItemRarity.PURPLE);
		rarityMap.put(14, ItemRarity.PURPLE);
		rarityMap.put(15, ItemRarity.PURPLE);
		rarityMap.put(16, ItemRarity.PURPLE);
		
		// The reverse map keeps one code per rarity, because a later put for the same rarity
		// replaces the earlier code.
		for(Int2ObjectMap.Entry<ItemRarity> e : rarityMap.int2ObjectEntrySet())
		{
			INTERNAL_RARITY_KEYS.put(e.getValue(), e.getIntKey());
			INTERNAL_RARITY_IDS.put(e.getIntKey(), e.getValue());
		}
		
		for(String itemId : internalRarity.keySet())
		{
			OptionalInt id = parseId(itemId);
			if(!id.isPresent())
			{
				TerrariaCraft.LOG.warn("Failed to parse ItemID {} inside {}", itemId, "internal_rarity.json");
				continue;
			}
			
			int rarityId = internalRarity.getInt(itemId);
			// A code outside the table, such as 17, gives null and the entry is skipped with a
			// warning.
			ItemRarity rarity = rarityMap.get(rarityId);
			
			if(rarity == null)
			{
				TerrariaCraft.LOG.warn("Unknown rarity ({}) for ItemID {} inside {}", rarityId, itemId, "internal_rarity.json");
				continue;
			}
			
			INTERNAL_RARITY.put(id.getAsInt(), rarity);
		}
		
		// Everything below is the sprite import, which runs only in a dev environment whose
		// environment variable and dev folders exist, and otherwise returns quietly.
		if(!InfoTC.isDevEnv()) return;
		
		String dir = System.getenv("TERRARIA_CRAFT_ITEM_DIR");
		if(dir == null || dir.isEmpty()) return;
		
		File itemsDir = new File(dir);
		
		if(!itemsDir.isDirectory()) return;
		
		File modDir = new File(TerrariaCraft.proxy.getTerrariaDir(), "dev");
		
		if(!modDir.isDirectory()) return;
		
		File modelsDir = new File(modDir, "models/item"), texturesDir = new File(modDir, "textures/items");
		
		if(!modelsDir.isDirectory() || !texturesDir.isDirectory()) return;
		
		TerrariaCraft.LOG.info("Importing sprites...");
		
		// The counters are atomic objects because the lambda below cannot reassign local ints.
		AtomicInteger textures = new AtomicInteger(), models = new AtomicInteger();
		
		Stream<ItemExtraDataTC> entries = ForgeRegistries.ITEMS.getValuesCollection()
				.stream()
				.map(ItemExtraDataTC::get)
				.filter(data -> data.getInternalItemId() != null);
		
		FastBootSubsystem.consumeAll(entries, entry ->
		{
			Item item = entry.getItem();
			int itemId = entry.getInternalItemId();
			
			String prefix = "";
			
			// Block items put their textures under a blocks/ subfolder, while their models stay in
			// models/item.
			if(item instanceof ItemBlock)
				prefix = "blocks/";
			
			ResourceLocation reg = item.getRegistryName();
			
			String txPath = prefix + reg.func_110623_a();
			
			// For internal ID 42 and an item block path "foo", the source is Item_42.png and the
			// target is textures/items/blocks/foo.png.
			File srcImg = new File(dir, "Item_" + itemId + ".png");
			File dstImg = new File(texturesDir, txPath + ".png");
			
			File modelFile = new File(modelsDir, reg.func_110623_a() + ".json");
			
			// An existing texture is kept unless FORCE_REWRITE is set; a missing source file makes
			// the copy throw, which stops the import.
			if(FORCE_REWRITE || !dstImg.isFile())
			{
				File pDir = dstImg.toPath()
						.getParent()
						.toFile();
				if(!pDir.isDirectory()) pDir.mkdirs();
				
				try
				{
					Files.copy(srcImg.toPath(), dstImg.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
				} catch(IOException e)
				{
					throw new RuntimeException(e);
				}
				
				textures.incrementAndGet();
				TerrariaCraft.LOG.info("Saved image file for {} ({})", txPath, reg);
			}
			
			// The model is written only when absent, so hand-edited models survive even with
			// FORCE_REWRITE.
			if(!modelFile.isFile())
			{
				File pDir = modelFile.toPath()
						.getParent()
						.toFile();
				if(!pDir.isDirectory()) pDir.mkdirs();
				
				try
				{
					// layer0 uses the same txPath as the copied image, so the model points at the
					// texture just placed under textures/items.
					Files.write(modelFile.toPath(), ("{\n" +
							"  \"parent\": \"item/generated\",\n" +
							"  \"textures\": {\n" +
							"    \"layer0\": \"terraria:items/" + txPath + "\"\n" +
							"  }\n" +
							"}").getBytes(StandardCharsets.UTF_8));
				} catch(IOException e)
				{
					throw new RuntimeException(e);
				}
				
				models.incrementAndGet();
				TerrariaCraft.LOG.info("Generated standard model for texture {} ({})", txPath, reg);
			}
		});
		
		TerrariaCraft.LOG.info("Sprites import complete. Placed {} textures and {} models.", textures, models);
	}
}
