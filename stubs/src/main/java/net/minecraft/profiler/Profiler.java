// Stand-in for Minecraft 1.12.2's net.minecraft.profiler.Profiler (host class; only what the mod calls).
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class Profiler
{
	public boolean field_76327_a;
	private final Deque<String> sections = new ArrayDeque<>();
	private final Deque<Long> starts = new ArrayDeque<>();
	private final Map<String, Long> profilingMap = new HashMap<>();

	public void func_76320_a(String name)
	{
		if(!field_76327_a)
			return;
		String path = sections.isEmpty() ? name : sections.peek() + "." + name;
		sections.push(path);
		starts.push(System.nanoTime());
	}

	/**
	 * Unlike Minecraft's profiler, this one logs no warning for a section over 100 ms; it only
	 * adds up time under each dotted path.
	 */
	public void func_76319_b()
	{
		if(!field_76327_a || sections.isEmpty())
			return;
		String path = sections.pop();
		long took = System.nanoTime() - starts.pop();
		profilingMap.merge(path, took, Long::sum);
	}

	public void func_76318_c(String name)
	{
		func_76319_b();
		func_76320_a(name);
	}
}
