/*
 * Reads every block state in the box between two corners and builds a palette of distinct states.
 * It writes the size, the palette and one index per block as compressed NBT under the mod folder.
 * The corners may be given in any order and are sorted into min and max first. The volume is
 * checked before any array is made, and the file is written only after the whole box is read.
 */
package org.evralor.terraria.common.command;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;

/**
 * /export_struct x1 y1 z1 x2 y2 z2 name: saves the blocks of the box (both corners included) as
 * terraria/exports/structures/NAME.nbt: its size, a palette of block id and meta, and one palette
 * index per block (x fastest, then z, then y).
 */
public class CommandExportStruct
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "export_struct";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/export_struct <x1> <y1> <z1> <x2> <y2> <z2> <name>";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(args.length < 7)
			throw new WrongUsageException(func_71518_a(sender));
		BlockPos a = new BlockPos(func_175755_a(args[0]), func_175755_a(args[1]), func_175755_a(args[2]));
		BlockPos b = new BlockPos(func_175755_a(args[3]), func_175755_a(args[4]), func_175755_a(args[5]));
		// Any character other than letters, digits, underscore and hyphen becomes an underscore,
		// so "my/house" becomes "my_house" and the name holds no path separators.
		String name = args[6].replaceAll("[^a-zA-Z0-9_\\-]", "_");

		BlockPos min = new BlockPos(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()));
		BlockPos max = new BlockPos(Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
		// Both corners are inside the box, so one from x 2 to x 5 is 5 - 2 + 1 = 4 blocks wide.
		int sx = max.func_177958_n() - min.func_177958_n() + 1, sy = max.func_177956_o() - min.func_177956_o() + 1, sz = max.func_177952_p() - min.func_177952_p() + 1;
		// The product is taken in long so large sizes cannot wrap around before the check.
		// 200x100x200 = 4,000,000 passes, while 201x100x200 fails.
		if((long) sx * sy * sz > 4_000_000L)
			throw new CommandException("The box is too big (" + sx + "x" + sy + "x" + sz + ")!");

		World world = sender.func_130014_f_();
		List<IBlockState> palette = new ArrayList<>();
		Map<IBlockState, Integer> indices = new HashMap<>();
		int[] blocks = new int[sx * sy * sz];
		int i = 0;
		// With y outermost and x innermost, the index is x + sx * (z + sz * y). In a 4x2x3 box,
		// block (1, 1, 2) lands at 1 + 4 * (2 + 3 * 1) = 21.
		for(int y = 0; y < sy; ++y)
			for(int z = 0; z < sz; ++z)
				for(int x = 0; x < sx; ++x)
				{
					IBlockState state = world.func_180495_p(min.func_177982_a(x, y, z));
					Integer idx = indices.get(state);
					// A state seen for the first time gets the next palette slot. Palette order
					// therefore follows first appearance in scan order, and equal states share one
					// index.
					if(idx == null)
					{
						indices.put(state, idx = palette.size());
						palette.add(state);
					}
					blocks[i++] = idx;
				}

		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74783_a("Size", new int[] { sx, sy, sz });
		NBTTagList pal = new NBTTagList();
		for(IBlockState state : palette)
		{
			NBTTagCompound t = new NBTTagCompound();
			t.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
			// Each palette entry holds the block's registry name and the metadata the block gives
			// for that state.
			t.func_74768_a("Meta", state.func_177230_c().func_176201_c(state));
			pal.func_74742_a(t);
		}
		nbt.func_74782_a("Palette", pal);
		nbt.func_74783_a("Blocks", blocks);

		File file = new File(TerrariaCraft.MOD_FOLDER, "exports" + File.separator + "structures" + File.separator + name + ".nbt");
		// Creates the exports/structures folders when missing. An existing file of the same name
		// is overwritten.
		file.getParentFile().mkdirs();
		try(FileOutputStream out = new FileOutputStream(file))
		{
			CompressedStreamTools.func_74799_a(nbt, out);
		} catch(IOException e)
		{
			// A write failure becomes a command error that names the file.
			throw new CommandException("Unable to write " + file + ": " + e.getMessage());
		}
		sender.func_145747_a(new TextComponentString("Exported " + sx + "x" + sy + "x" + sz + " blocks (" + palette.size() + " states) to " + file.getAbsolutePath()));
	}
}
