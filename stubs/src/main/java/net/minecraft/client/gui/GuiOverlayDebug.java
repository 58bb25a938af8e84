// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiOverlayDebug (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

public class GuiOverlayDebug extends Gui
{
	private final Minecraft field_175242_a;

	public GuiOverlayDebug(Minecraft mc)
	{
		field_175242_a = mc;
	}

	// The right panel's lines: memory, then the block looked at with its properties.
	protected List<String> func_175238_c()
	{
		long max = Runtime.getRuntime().maxMemory();
		long total = Runtime.getRuntime().totalMemory();
		long free = Runtime.getRuntime().freeMemory();
		long used = total - free;
		// Minecraft adds CPU, display and graphics lines after these three; this stub does not.
		List<String> list = new ArrayList<>(Arrays.asList("Java: " + System.getProperty("java.version"), "Mem: " + used * 100L / max + "% " + used / 1048576L + "/" + max / 1048576L + "MB", "Allocated: " + total * 100L / max + "% " + total / 1048576L + "MB"));
		RayTraceResult cursor = field_175242_a.field_71476_x;
		if(cursor != null && cursor.field_72313_a == RayTraceResult.Type.BLOCK && cursor.func_178782_a() != null && field_175242_a.field_71441_e != null)
		{
			BlockPos pos = cursor.func_178782_a();
			IBlockState state = field_175242_a.field_71441_e.func_180495_p(pos);
			list.add("");
			list.add(String.valueOf(Block.field_149771_c.func_177774_c(state.func_177230_c())));
			for(Map.Entry<IProperty<?>, Comparable<?>> e : state.func_177228_b().entrySet())
				list.add(e.getKey().func_177701_a() + ": " + e.getValue());
		}
		return list;
	}
}
