// Stand-in for Minecraft 1.12.2's net.minecraft.util.CooldownTracker (host class; only what the mod calls).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker
{
	public final Map<Item, CooldownTracker.Cooldown> field_185147_a = new HashMap<>();

	public class Cooldown
	{
		final int createTicks;
		final int expireTicks;

		Cooldown(int createTicksIn, int expireTicksIn)
		{
			createTicks = createTicksIn;
			expireTicks = expireTicksIn;
		}
	}
}
