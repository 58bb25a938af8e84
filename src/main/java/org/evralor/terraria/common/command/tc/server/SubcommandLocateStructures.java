/*
 * Lists where a registered big structure would generate in the player's world. The id is looked up
 * in RegistriesTC.BIG_STRUCTURES(). The count comes from an ImprovedRandom seeded with the world's
 * structure seed for that definition. Each index then gets its own seed, from which a generation
 * position is determined. Positions are sent as clickable coordinates that run a /tp command, and
 * a null position prints "[failed]".
 */
package org.evralor.terraria.common.command.tc.server;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.SyntaxErrorException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.core.IServerTC;
import org.evralor.terraria.api.world.gen.BigStructureData;
import org.evralor.terraria.api.world.gen.BigStructureDefinition;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class SubcommandLocateStructures
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "locate";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return func_71517_b();
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException
	{
		if(args.length < 1)
		{
			throw new SyntaxErrorException("Missing structure id.");
		}
		
		// args[0] is parsed as a ResourceLocation, and an id the registry doesn't know is a syntax
		// error.
		BigStructureDefinition def = RegistriesTC.BIG_STRUCTURES().getValue(new ResourceLocation(args[0]));
		if(def == null)
			throw new SyntaxErrorException("Structure " + args[0] + " does not exist.");
		
		EntityPlayerMP player = func_71521_c(sender);
		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(player.field_70170_p);
		if(gen == null)
		{
			// A world without a TerrariaCubeGenerator is reported in red, and the command returns
			// without throwing.
			print(player, TextFormatting.RED, "Not TC world.");
			return;
		}
		
		BigStructureData data = IServerTC.get(player.field_71133_b).getStructureData();
		
		// This seed only drives the structure count; each position uses the static per-index
		// getStructureSeed below.
		long seed = data.getStructureSeed(gen, def);
		int count = def.getStructureCount(new ImprovedRandom(seed), gen);
		
		print(player, TextFormatting.GREEN, def.getRegistryName() + " would generate " + count + " times in this world:");
		
		for(int i = 0; i < count; ++i)
		{
			long structureSeed = BigStructureData.getStructureSeed(i, gen, def);
			// Each preview gets a freshly generated random UUID for its StructurePreps.
			StructurePreps preps = new StructurePreps(def, UUID.randomUUID(), structureSeed);
			
			BlockPos pos = def.determineGenerationPosition(i, preps, gen);
			
			if(pos == null)
			{
				print(player, TextFormatting.RED, "> [failed]");
			} else
			{
				TextComponentString txt = new TextComponentString("> ");
				txt.func_150256_b().func_150238_a(TextFormatting.YELLOW).func_150227_a(true);
				
				TextComponentString coord = new TextComponentString(pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p());
				// Clicking runs "/tp x y z" with the same integer coordinates shown, for example
				// 120 64 -300; hovering shows a green hint.
				coord.func_150256_b().func_150238_a(TextFormatting.AQUA).func_150228_d(true).func_150241_a(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tp " + pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p())).func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
						new TextComponentString("Click to teleport.").func_150255_a(new Style().func_150238_a(TextFormatting.GREEN))
				));
				
				player.func_145747_a(txt.func_150257_a(coord));
			}
		}
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// Only the first argument is completed, from the registry keys.
		return args.length == 1 ? func_175762_a(args, RegistriesTC.BIG_STRUCTURES().getKeys()) : Collections.emptyList();
	}
	
	/**
	 * Sends one line of text in a single color to the player.
	 */
	private static void print(EntityPlayerMP player, TextFormatting color, String text)
	{
		TextComponentString txt = new TextComponentString(text);
		txt.func_150256_b().func_150238_a(color);
		player.func_145747_a(txt);
	}
}
