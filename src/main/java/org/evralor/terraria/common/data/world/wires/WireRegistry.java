package org.evralor.terraria.common.data.world.wires;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

/**
 * The wire kinds by numeric id: the item a wire drops when cut and its colour.
 */
public class WireRegistry
{
	private static final Map<Integer, ItemStack> STACKS = new HashMap<>();
	private static final Map<Integer, Integer> COLORS = new HashMap<>();
	private static int nextId;

	/**
	 * This does not reserve the id: two calls with no registration in between return the same id.
	 */
	public static int getNextFreeId()
	{
		while(STACKS.containsKey(nextId))
			++nextId;
		return nextId;
	}

	public static void registerWireStack(ItemStack stack, int id, int color)
	{
		if(STACKS.containsKey(id))
			throw new IllegalArgumentException("Wire id " + id + " is already registered!");
		// A copy is stored, so later changes to the caller's stack do not affect the registry.
		STACKS.put(id, stack.func_77946_l());
		// Alpha is forced to full; for example, 0x00FF00 is stored as 0xFF00FF00.
		COLORS.put(id, 0xFF000000 | color);
	}

	public static boolean isRegistered(int id)
	{
		return STACKS.containsKey(id);
	}

	/**
	 * Opaque ARGB colour; white for an unknown id.
	 */
	public static int getWireColor(int id)
	{
		return COLORS.getOrDefault(id, 0xFFFFFFFF);
	}

	/**
	 * A copy of the wire's item, empty for an unknown id.
	 */
	public static ItemStack getWireStack(int id)
	{
		ItemStack s = STACKS.get(id);
		return s != null ? s.func_77946_l() : ItemStack.field_190927_a;
	}
}
