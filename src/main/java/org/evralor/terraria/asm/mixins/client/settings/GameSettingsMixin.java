/*
 * Keeps a GameInputKeymap alongside the game settings and stores it as keymap.json in the folder
 * that holds the settings file. Loading and saving hook the start of loadOptions and saveOptions,
 * so the keymap is read or written before the regular options are. getKeymap hands out the current
 * instance through IGameSettingsWithKeymap.
 */
package org.evralor.terraria.asm.mixins.client.settings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.settings.GameSettings;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.input.logical.GameInputKeymap;
import org.evralor.terraria.api.client.input.logical.IGameSettingsWithKeymap;

@Implements(@Interface(iface = IGameSettingsWithKeymap.class, prefix = "i$"))
@Mixin(GameSettings.class)
public class GameSettingsMixin
{
	@Unique
	private static final Gson TerrariaCraft$GSON = new GsonBuilder().setPrettyPrinting().create();
	
	@Shadow
	private File field_74354_ai;
	
	@Unique
	private File terrariaCraft$keymapFile;
	
	/**
	 * Starts as a fresh keymap, which stays in use when no keymap.json exists or loading fails.
	 */
	@Unique
	private GameInputKeymap terrariaCraft$keymap = new GameInputKeymap();
	
	@Inject(method = "loadOptions", at = @At("HEAD"))
	private void TerrariaCraft_loadOptions_keymap(CallbackInfo ci)
	{
		// The path is worked out once, by whichever of load or save runs first, from the parent
		// directory of the settings file.
		if(terrariaCraft$keymapFile == null) terrariaCraft$keymapFile = new File(field_74354_ai.toPath().getParent().toFile(), "keymap.json");
		
		if(terrariaCraft$keymapFile.isFile())
		{
			try
			{
				JsonObject elem = TerrariaCraft$GSON.fromJson(new String(Files.readAllBytes(terrariaCraft$keymapFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
				// A successful load replaces the keymap object rather than filling in the existing
				// one.
				terrariaCraft$keymap = GameInputKeymap.deserialize(elem);
			} catch(Exception e)
			{
				TerrariaCraft.LOG.error("Failed to load keymap", e);
			}
		}
	}
	
	@Inject(method = "saveOptions", at = @At("HEAD"))
	private void TerrariaCraft_saveOptions_keymap(CallbackInfo ci)
	{
		if(terrariaCraft$keymapFile == null) terrariaCraft$keymapFile = new File(field_74354_ai.toPath().getParent().toFile(), "keymap.json");
		
		// The file is overwritten in full, and any error is logged and swallowed, so saveOptions
		// still goes on to write the regular settings.
		try(PrintWriter pw = new PrintWriter(new OutputStreamWriter(Files.newOutputStream(terrariaCraft$keymapFile.toPath()), StandardCharsets.UTF_8)))
		{
			pw.print(TerrariaCraft$GSON.toJson(terrariaCraft$keymap.serialize()));
		} catch(Exception e)
		{
			TerrariaCraft.LOG.error("Failed to save keymap", e);
		}
	}
	
	public GameInputKeymap i$getKeymap()
	{
		return terrariaCraft$keymap;
	}
}
