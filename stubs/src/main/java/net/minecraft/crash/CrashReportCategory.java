// Stand-in for Minecraft 1.12.2's net.minecraft.crash.CrashReportCategory (host class; only what the mod calls).
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

public class CrashReportCategory
{
	private final String name;
	private final List<String[]> entries = new ArrayList<>();

	public CrashReportCategory(CrashReport report, String name)
	{
		this.name = name;
	}

	public void func_71507_a(String key, Object value)
	{
		// A null value is stored as "null" here; Minecraft records it as "~~NULL~~".
		entries.add(new String[] { key, String.valueOf(value) });
	}

	public static void func_180523_a(CrashReportCategory category, BlockPos pos, Block block, int meta)
	{
		category.func_71507_a("Block type", block == null ? "~~NULL~~" : String.valueOf(block.getRegistryName()));
		category.func_71507_a("Block data value", meta);
		category.func_71507_a("Block location", pos);
	}
}
