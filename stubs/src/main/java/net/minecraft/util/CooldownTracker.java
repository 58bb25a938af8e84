// Stand-in for Minecraft 1.12.2's net.minecraft.util.CooldownTracker (host class; only what the mod calls).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker
{
	public final Map<Item, CooldownTracker.Cooldown> field_185147_a = new HashMap<>();
	private int ticks;

	public boolean func_185141_a(Item itemIn)
	{
		return func_185143_a(itemIn, 0.0F) > 0.0F;
	}

	public float func_185143_a(Item itemIn, float partialTicks)
	{
		CooldownTracker.Cooldown cooldown = field_185147_a.get(itemIn);
		if(cooldown == null)
			return 0.0F;
		float total = cooldown.expireTicks - cooldown.createTicks;
		float left = cooldown.expireTicks - (ticks + partialTicks);
		return Math.max(0.0F, Math.min(1.0F, left / total));
	}

	public void func_185144_a()
	{
		++ticks;
		field_185147_a.values().removeIf(c -> c.expireTicks <= ticks);
	}

	public void func_185145_a(Item itemIn, int ticksIn)
	{
		if(ticksIn <= 0)
			field_185147_a.remove(itemIn);
		else
			field_185147_a.put(itemIn, new CooldownTracker.Cooldown(ticks, ticks + ticksIn));
	}

	public void func_185142_b(Item itemIn)
	{
		field_185147_a.remove(itemIn);
	}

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
