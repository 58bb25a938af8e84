// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.OreDictionary (host class; only what the mod calls).
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Ore names and the stacks registered under each (a metadata of WILDCARD_VALUE matches any).
 */
public class OreDictionary
{
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;

	private static final List<String> idToName = new ArrayList<>();
	private static final Map<String, Integer> nameToId = new HashMap<>();
	private static final List<List<ItemStack>> idToStack = new ArrayList<>();

	public static synchronized int getOreID(String name)
	{
		Integer id = nameToId.get(name);
		if(id == null)
		{
			id = idToName.size();
			idToName.add(name);
			nameToId.put(name, id);
			idToStack.add(new ArrayList<>());
		}
		return id;
	}

	/** The stacks registered under the name, as a live read-only view. */
	public static synchronized List<ItemStack> getOres(String name)
	{
		return Collections.unmodifiableList(idToStack.get(getOreID(name)));
	}

	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
	{
		if(input == null || target == null || input.func_190926_b() != target.func_190926_b())
			return false;
		return target.func_77973_b() == input.func_77973_b() && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
	}

	public static void registerOre(String name, Item ore)
	{
		registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
	}

	public static void registerOre(String name, Block ore)
	{
		registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
	}

	public static synchronized void registerOre(String name, ItemStack ore)
	{
		if(name == null || name.isEmpty() || ore == null || ore.func_190926_b())
			throw new IllegalArgumentException("Invalid registration attempt for an Ore Dictionary item with name " + name + " has occurred.");
		// Forge also posts an OreRegisterEvent on the event bus for each registration; this stub
		// posts nothing.
		idToStack.get(getOreID(name)).add(ore.func_77946_l());
	}
}
