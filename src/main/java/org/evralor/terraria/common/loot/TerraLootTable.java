package org.evralor.terraria.common.loot;

import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.Logger;
import org.evralor.terraria.utils.ImprovedRandom;

/**
 * A loot table: categories, each rolled with its own chance; a rolled category gives one of its
 * entries, picked by weight, if that entry's conditions pass.
 * <p>
 * JSON: {"categories": [{"chance": 0.5, "drops": [{"item": "terraria:gel", "damage": 0,
 * "chance": 1, "amount": "1-3", "conditions": {..}, "drop_conditions": {..}, "nbt": {..},
 * "tables": [TABLE, ..]}, ..]}, ..]}. An entry without "item" gives only its nested tables.
 */
public class TerraLootTable
{
	public final List<TerraLootCategory> categories = new ArrayList<>();

	public void drop(List<ItemStack> stacks, TerraLootContext ctx, ImprovedRandom rand)
	{
		for(TerraLootCategory category : categories)
		{
			// Each category rolls on its own, so one call can give drops from several categories.
			// A category with no entries is skipped before any roll.
			if(category.isEmpty() || rand.rand.nextFloat() >= category.chance)
				continue;
			TerraLootStack stack = category.chooseStack(ctx, rand);
			// The chosen entry already passed its conditions.
			if(stack != null)
				stack.gen(stacks, ctx, rand);
		}
	}

	/**
	 * Reads a table; a missing stream or broken JSON is logged and gives null.
	 */
	public static TerraLootTable parse(InputStream in, Logger log)
	{
		// A missing stream, such as a resource that was not found, is logged and gives null rather
		// than failing.
		if(in == null)
		{
			log.warn("Loot table not found.");
			return null;
		}
		// Closing the reader also closes the stream, so this method takes ownership of it.
		try(InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
		{
			JSONObject json = new JSONTokener(reader).nextValueOBJ().orElse(null);
			if(json == null)
			{
				log.warn("Loot table is not a JSON object.");
				return null;
			}
			// The object form applies the parsing rules and the defaults.
			return parse(json);
		} catch(Throwable e)
		{
			// Any throwable, bad syntax included, is logged and gives null, so callers need only
			// check for null.
			log.error("Unable to read loot table", e);
			return null;
		}
	}

	public static TerraLootTable parse(JSONObject json)
	{
		TerraLootTable table = new TerraLootTable();
		// Without a categories array the table is empty and drops nothing.
		JSONArray cats = json.optJSONArray("categories");
		if(cats != null)
			for(int i = 0; i < cats.length(); ++i)
			{
				JSONObject c = cats.optJSONObject(i);
				// Array items that are not objects are skipped, so one bad item does not fail the
				// whole table.
				if(c == null) continue;
				TerraLootCategory category = new TerraLootCategory();
				// Absent values take defaults: a category chance of 1, an entry damage of 0, an
				// entry chance of 1 and an amount of "1".
				category.chance = c.has("chance") ? (float) c.getDouble("chance") : 1F;
				JSONArray drops = c.optJSONArray("drops");
				if(drops != null)
					for(int j = 0; j < drops.length(); ++j)
					{
						JSONObject d = drops.optJSONObject(j);
						if(d == null) continue;
						TerraLootStack stack = new TerraLootStack(
								d.optString("item", null),
								d.has("damage") ? d.getInt("damage") : 0,
								d.has("chance") ? (float) d.getDouble("chance") : 1F,
								d.optString("amount", "1"),
								d.optJSONObject("conditions"),
								d.optJSONObject("drop_conditions"),
								d.optJSONObject("nbt"));
						JSONArray tables = d.optJSONArray("tables");
						if(tables != null)
							for(int k = 0; k < tables.length(); ++k)
							{
								JSONObject t = tables.optJSONObject(k);
								// Nested tables follow the same rules, and each entry keeps them
								// in array order.
								if(t != null) stack.childTable.add(parse(t));
							}
						category.add(stack);
					}
				table.categories.add(category);
			}
		return table;
	}
}
