/*
 * Client side of custom recipe sync. read decodes the compressed NBT payload into a field.
 * onTransmissionComplete then turns its CustomRecipes list into recipes for the client
 * RecipeManager, and it must run second because it only works on what read stored.
 */
package org.evralor.terraria.api.crafting;

import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.net.transport.ITransportAcceptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.crafting.types.IRecipe;

@MainThreaded
public class CustomRecipeReceiver
		implements ITransportAcceptor
{
	/**
	 * Holds the payload between read and onTransmissionComplete; null means nothing usable
	 * arrived, and it is cleared once applied.
	 */
	NBTTagCompound nbt;

	@Override
	public void read(InputStream readable, int maxLength)
	{
		try
		{
			nbt = CompressedStreamTools.func_74796_a(readable);
		} catch(IOException ioe)
		{
			ioe.printStackTrace();
			nbt = null;
		}
	}

	@Override
	public void onTransmissionComplete(Side side, PacketContext ctx)
	{
		if(nbt == null)
			return;

		RecipeManager recipeManager = CraftingRegistry.RECIPE_MAN.get(Side.CLIENT);

		List<IRecipe> customRecipeList = new ArrayList<>();

		NBTTagList list = nbt.func_150295_c("CustomRecipes", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound sub = list.func_150305_b(i);
			IRecipe recipe = IRecipe.deserializeRecipe(sub);
			// Entries whose type can't be resolved come back null and are skipped, so they don't
			// count toward the logged total.
			if(recipe != null)
			{
				recipe.setup();
				customRecipeList.add(recipe);
			}
		}

		TerrariaCraft.LOG.info("Received " + customRecipeList.size() + " custom recipes from server!");
		// The swap runs as a scheduled task on the game client, so the client's indexes are
		// rebuilt there.
		Minecraft.func_71410_x().func_152344_a(() -> recipeManager.applyCustomRecipes(customRecipeList));
		nbt = null;
	}
}
