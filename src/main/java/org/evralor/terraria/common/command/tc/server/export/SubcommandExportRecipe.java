/*
 * Exports the crafting registry to a text file on command: each recipe is serialized into one
 * line, the lines are written to exports/recipes.txt under the mod folder, replacing any earlier
 * export, and the sender is told how many lines were written and where.
 */
package org.evralor.terraria.common.command.tc.server.export;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.api.crafting.Recipe;

/**
 * "export recipe": writes every loaded recipe, one serialized recipe per line, to
 * terraria/exports/recipes.txt.
 */
public class SubcommandExportRecipe
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "recipe";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "Export all recipes";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// String.valueOf turns a null serialization into the text "null", so each recipe still
		// takes exactly one line and the reported count matches the number of recipes streamed.
		List<String> lines = CraftingRegistry.recipes().map(Recipe::serialize).map(String::valueOf).collect(Collectors.toList());
		File file = new File(TerrariaCraft.MOD_FOLDER, "exports" + File.separator + "recipes.txt");
		// Creates the exports folder when it is absent; if that fails, the write below fails and
		// is reported as a command error.
		file.getParentFile().mkdirs();
		try
		{
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch(IOException e)
		{
			throw new CommandException("Unable to write " + file + ": " + e.getMessage());
		}
		sender.func_145747_a(new TextComponentString("Exported " + lines.size() + " recipes to " + file.getAbsolutePath()));
	}
}
