/*
 * Keeps one side's recipe set: built-in recipes gathered through RegisterCraftingEvent, custom
 * recipes loaded from JSON or received from the server, and indexes by id and by type rebuilt from
 * both. On the server, loadServer resets everything, gathers the built-ins, reads the
 * custom_recipes directories, rebuilds the indexes, fires ApplyCraftingEvent and sends the custom
 * list to every online player. On the client, applyCustomRecipes re-gathers the built-ins,
 * rebuilds the indexes, fires the event and repopulates the item tabs. isRefreshing reports
 * whether an index rebuild is in progress.
 */
package org.evralor.terraria.api.crafting;

import com.zeitheron.hammercore.lib.zlib.utils.Joiner;
import com.zeitheron.hammercore.net.transport.TransportSession;
import com.zeitheron.hammercore.net.transport.TransportSessionBuilder;
import com.zeitheron.hammercore.utils.base.Cast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.DataLoading;
import org.evralor.terraria.api.crafting.base.IRecipeDataMap;
import org.evralor.terraria.api.crafting.events.ApplyCraftingEvent;
import org.evralor.terraria.api.crafting.events.RegisterCraftingEvent;
import org.evralor.terraria.api.crafting.types.IRecipe;
import org.evralor.terraria.api.crafting.types.RecipeType;
import org.evralor.terraria.api.items.tabs.ItemTab;

public class RecipeManager
{
	protected final Side ourSide;

	/**
	 * Filled by refreshUses with one data map per recipe type, each created by that type.
	 */
	protected final Map<RecipeType, IRecipeDataMap<?>> typedRecipes = new HashMap<>();
	protected final Map<ResourceLocation, IRecipe> RECIPES_BY_IDS = new HashMap<>();

	protected final List<IRecipe> RECIPES = new ArrayList<>();

	/**
	 * Replaced as a whole by applyCustomRecipes and never merged with a previous set.
	 */
	protected final List<IRecipe> CUSTOM_RECIPES = new ArrayList<>();

	protected boolean refreshing = false;

	public RecipeManager(Side ourSide)
	{
		this.ourSide = ourSide;
	}

	public IRecipe byId(ResourceLocation location)
	{
		return RECIPES_BY_IDS.get(location);
	}

	public void applyCustomRecipes(List<IRecipe> recipe)
	{
		CUSTOM_RECIPES.clear();
		CUSTOM_RECIPES.addAll(recipe);
		refreshUses();
	}

	public void loadServer(MinecraftServer server)
	{
		RECIPES.clear();
		CUSTOM_RECIPES.clear();
		RECIPES_BY_IDS.clear();
		typedRecipes.clear();

		// Custom recipes are empty at this point, so validateRecipeId only renames built-ins that
		// clash with each other.
		MinecraftForge.EVENT_BUS.post(new RegisterCraftingEvent(this, this::validateRecipeId, this::registerJavaRecipe));
		TerrariaCraft.LOG.info("Gathered " + RECIPES.size() + " built-in recipes server-side.");

		List<IRecipe> customRecipeList = new ArrayList<>();

		for(File recipes : DataLoading.dataSubPath("custom_recipes"))
		{
			// A missing directory is created with a README and skipped for this load, so its
			// recipes are read from the next load on.
			if(!recipes.isDirectory())
			{
				recipes.mkdirs();

				try(FileOutputStream fos = new FileOutputStream(new File(recipes, "README.txt")))
				{
					fos.write(("To add custom recipes, create .json files in this directory that contain a single recipe.\r\n" +
							"To understand the basis of how recipes are read/written, use following command:\r\n" +
							"/tc server export recipe <RECIPE_ID>\r\n" +
							"...Where <RECIPE_ID> is a unique id of a recipe in-game. Use tab completion to get more info on that.").getBytes(StandardCharsets.UTF_8));
				} catch(IOException ignored)
				{
				}

				continue;
			}

			try(Stream<Path> paths = Files.walk(recipes.toPath()).filter(Files::isRegularFile).filter(p -> p.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".json")))
			{
				Path recipesPath = recipes.toPath();
				Iterator<Path> it = paths.iterator();
				while(it.hasNext())
				{
					Path file = it.next();
					Path rf = recipesPath.relativize(file);

					try
					{
						NBTTagCompound compound = JsonToNBT.func_180713_a(Joiner.NEW_LINE.join(Files.readAllLines(file)));
						// The id comes from the file's path relative to the directory, with
						// separators turned into slashes and the extension kept: sub/axe.json
						// becomes terraria:dynamic/sub/axe.json. Any RecipeId in the JSON is
						// overwritten.
						compound.func_74778_a("RecipeId", "terraria:dynamic/" + rf.toString().replace(File.separatorChar, '/'));

						IRecipe recipe = IRecipe.deserializeRecipe(compound);

						// A null result means the recipe type is unknown; that file is logged and
						// skipped while the rest keep loading.
						if(recipe != null)
						{
							recipe.setup();
							customRecipeList.add(recipe);
						} else
							TerrariaCraft.LOG.fatal("Unknown recipe type in {}: {}", rf, compound.func_74779_i("FactoryId"));
					} catch(IOException ioe)
					{
						TerrariaCraft.LOG.fatal("Failed to read JSON recipe from: " + rf, ioe);
					} catch(NBTException nbterr)
					{
						TerrariaCraft.LOG.fatal("Failed to parse JSON recipe from: " + rf, nbterr);
					}
				}
			} catch(IOException ioe)
			{
				TerrariaCraft.LOG.fatal("Failed to walk through custom recipes directory.", ioe);
			}
		}

		// This also rebuilds the id and type indexes from the built-ins plus the new custom list
		// before ApplyCraftingEvent is posted.
		applyCustomRecipes(customRecipeList);

		apply(Side.SERVER);

		for(EntityPlayerMP towards : server.func_184103_al().func_181057_v())
		{
			TerrariaCraft.LOG.info("Sending " + CUSTOM_RECIPES.size() + " custom recipes to " + towards);
			// Each player gets its own packet, built from the current custom list.
			createRecipesPacket().sendTo(towards);
		}
	}

	public Stream<IRecipe> recipes()
	{
		// Built-ins come first, so in RECIPES_BY_IDS a custom recipe overwrites a built-in that
		// has the same id.
		return Stream.concat(RECIPES.stream(), CUSTOM_RECIPES.stream());
	}

	public <T extends IRecipe, D extends IRecipeDataMap<T>> D byType(Class<D> expect, RecipeType type)
	{
		return Cast.cast(typedRecipes.get(type), expect);
	}

	protected void registerJavaRecipe(IRecipe recipe)
	{
		recipe.setup();
		RECIPES.add(recipe);
	}

	protected ResourceLocation validateRecipeId(ResourceLocation origin, ItemStack output)
	{
		// Appends _2, _3 and so on until no recipe in recipes() has the id. If a:b is taken, the
		// next try is a:b_2, and if that is taken too, a:b_3.
		int suffix = 1;
		AtomicReference<ResourceLocation> id = new AtomicReference<>(origin);
		while(recipes().anyMatch(r -> r.getId().equals(id.get())))
			id.set(new ResourceLocation(origin.func_110624_b(), origin.func_110623_a() + "_" + ++suffix));
		if(suffix != 1)
			TerrariaCraft.LOG.debug("Attempted to register recipe with id {} twice! Renaming second one to: {}", origin, id);
		return id.get();
	}

	public void apply(Side side)
	{
		MinecraftForge.EVENT_BUS.post(new ApplyCraftingEvent(side, this::recipes));
	}

	protected void refreshUses()
	{
		refreshing = true;

		// The client re-gathers built-ins for every custom list, so its validateRecipeId also sees
		// the custom recipes and renames any built-in whose id clashes with one.
		if(ourSide == Side.CLIENT)
		{
			RECIPES.clear();
			MinecraftForge.EVENT_BUS.post(new RegisterCraftingEvent(this, this::validateRecipeId, this::registerJavaRecipe));
			TerrariaCraft.LOG.info("Gathered {} built-in recipes client-side.", RECIPES.size());
		}

		typedRecipes.clear();
		RECIPES_BY_IDS.clear();

		recipes().forEach(recipe ->
		{
			RECIPES_BY_IDS.put(recipe.getId(), recipe);
			RecipeType type = recipe.getType();
			// Each map is created by the recipe type itself, so every recipe reaches the data map
			// made for its own type.
			IRecipeDataMap<?> dataMap = typedRecipes.computeIfAbsent(type, t -> t.createDataMap(this));
			dataMap.onRecipeAdded(Cast.cast(recipe));
		});

		refreshing = false;

		// Runs after the indexes are rebuilt, so listeners and tabs see the complete index.
		if(ourSide == Side.CLIENT)
		{
			apply(Side.CLIENT);
			ItemTab.populateAllTabs();
		}
	}

	public TransportSession createRecipesPacket()
	{
		try(ByteArrayOutputStream baos = new ByteArrayOutputStream())
		{
			NBTTagCompound nbt = new NBTTagCompound();

			NBTTagList list = new NBTTagList();
			CUSTOM_RECIPES.stream()
					.map(IRecipe::serializeRecipe)
					.forEach(list::func_74742_a);
			nbt.func_74782_a("CustomRecipes", list);

			// Only custom recipes are sent; the client rebuilds its built-ins itself in
			// refreshUses.
			CompressedStreamTools.func_74799_a(nbt, baos);

			// The bytes go out as a transport session that CustomRecipeReceiver handles on
			// arrival.
			return new TransportSessionBuilder()
					.setAcceptor(CustomRecipeReceiver.class)
					.addData(baos.toByteArray())
					.build();
		} catch(IOException err)
		{
			TerrariaCraft.LOG.error("Failed to serialize custom recipes, they are NOT going to be synchronized!", err);
		}

		// Null is returned only when serialization throws.
		return null;
	}

	public boolean isRefreshing()
	{
		return refreshing;
	}
}
