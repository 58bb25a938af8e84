/*
 * Keeps a recipe manager per side and answers lookups from the crafting-recipe data on the current
 * side. When that data is absent, the lookups return null, an empty stream or an empty list. The
 * server loads recipes at start and on each resource reload event. It sends them to each player
 * once that player's load-ready event carries a server player.
 */
package org.evralor.terraria.api.crafting;

import com.zeitheron.hammercore.event.PlayerLoadReadyEvent;
import com.zeitheron.hammercore.utils.base.SideLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.api.crafting.crafting.CraftingRecipeDataMap;
import org.evralor.terraria.api.events.ReloadServerResourcesEvent;
import org.evralor.terraria.init.CraftingPredicatesTC;

@Mod.EventBusSubscriber
public class CraftingRegistry
{
	/**
	 * One RecipeManager per side, so client and server recipes stay apart even in one process.
	 */
	static final SideLocal<RecipeManager> RECIPE_MAN = SideLocal.initializeForBothF(RecipeManager::new);

	public static Recipe byId(ResourceLocation location)
	{
		CraftingRecipeDataMap data = RECIPE_MAN.get().byType(CraftingRecipeDataMap.class, CraftingPredicatesTC.CRAFTING_RECIPE);
		return data == null ? null : data.getRecipes().get(location);
	}

	public static Stream<Recipe> recipes()
	{
		// A client has none until the server's recipes arrive.
		CraftingRecipeDataMap data = RECIPE_MAN.get().byType(CraftingRecipeDataMap.class, CraftingPredicatesTC.CRAFTING_RECIPE);
		return data == null ? Stream.empty() : data.getRecipes().values().stream();
	}

	public static List<Recipe> findUses(ItemStack stack)
	{
		CraftingRecipeDataMap data = RECIPE_MAN.get().byType(CraftingRecipeDataMap.class, CraftingPredicatesTC.CRAFTING_RECIPE);
		return data == null ? new ArrayList<>() : data.findUses(stack);
	}

	public static void serverStart(MinecraftServer server)
	{
		reload(server);
	}

	public static void reload(MinecraftServer server)
	{
		RECIPE_MAN.get(Side.SERVER).loadServer(server);
	}

	public static void sendRecipes(EntityPlayerMP mp)
	{
		RECIPE_MAN.get(Side.SERVER).createRecipesPacket().sendTo(mp);
	}

	/**
	 * A joining player gets the server's recipes.
	 */
	@SubscribeEvent
	public static void playerReady(PlayerLoadReadyEvent e)
	{
		// Events without a server player are ignored.
		if(e.playerMP != null)
			sendRecipes(e.playerMP);
	}

	@SubscribeEvent
	public static void reloadServer(ReloadServerResourcesEvent e)
	{
		reload(e.getServer());
	}
}
