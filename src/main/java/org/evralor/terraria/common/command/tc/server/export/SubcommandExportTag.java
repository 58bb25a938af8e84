/*
 * Exports every tag of one tag type as JSON files on command. The single argument is resolved
 * against the tag type registry, and export then walks all tags of that type, writing one
 * pretty-printed file per tag with the keys of its values and the ids of its direct child tags.
 * Tab completion and both error messages list the registered type ids.
 */
package org.evralor.terraria.common.command.tc.server.export;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagAccessor;
import org.evralor.terraria.api.tags.TagType;
import org.evralor.terraria.api.tags.TagTypeRegistry;

/**
 * "export tag TYPE": writes each tag of the tag type as
 * terraria/exports/tags/TYPE/NAMESPACE/PATH.json, holding its values and child tags.
 */
public class SubcommandExportTag
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tag";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "Export all tags of a type: tag <type>";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(args.length < 1)
			throw new WrongUsageException("Missing tag type! One of: " + types());
		// An id without a namespace, such as "item", resolves to the "minecraft" namespace as
		// ResourceLocation does, so mod types need the full "namespace:path".
		TagType<?> type = TagTypeRegistry.byId(new ResourceLocation(args[0]));
		if(type == null)
			throw new WrongUsageException("Unknown tag type " + args[0] + "! One of: " + types());
		int n = export(type);
		sender.func_145747_a(new TextComponentString("Exported " + n + " tags of " + type.getId() + "."));
	}

	<T> int export(TagType<T> type) throws CommandException
	{
		// For example, the tag terraria:gems of type terraria:item lands in
		// exports/tags/terraria/item/terraria/gems.json.
		File dir = new File(TerrariaCraft.MOD_FOLDER, "exports" + File.separator + "tags" + File.separator + type.getId().func_110624_b() + File.separator + type.getId().func_110623_a());
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		int n = 0;
		for(ITag<T> tag : TagAccessor.get().get(type).getAllTags())
		{
			JsonObject json = new JsonObject();
			JsonArray values = new JsonArray();
			for(T value : tag.getValues())
				values.add(String.valueOf(type.getKey(value)));
			json.add("values", values);
			JsonArray children = new JsonArray();
			// Children are written by id only; their values are not folded into this tag's list.
			for(ITag<T> child : tag.getChildTags())
				children.add(String.valueOf(child.key().key()));
			json.add("children", children);

			ResourceLocation id = tag.key().key();
			File file = new File(dir, id.func_110624_b() + File.separator + id.func_110623_a() + ".json");
			file.getParentFile().mkdirs();
			try
			{
				Files.write(file.toPath(), gson.toJson(json).getBytes(StandardCharsets.UTF_8));
			} catch(IOException e)
			{
				// A failed write stops the export at this tag; files already written stay, and no
				// count is reported.
				throw new CommandException("Unable to write " + file + ": " + e.getMessage());
			}
			++n;
		}
		return n;
	}

	static String types()
	{
		return TagTypeRegistry.stream().map(t -> t.getId().toString()).collect(Collectors.joining(", "));
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// Only the first argument completes, against the registered type ids.
		return args.length == 1 ? func_175762_a(args, TagTypeRegistry.stream().map(TagType::getId).collect(Collectors.toList())) : super.func_184883_a(server, sender, args, targetPos);
	}
}
