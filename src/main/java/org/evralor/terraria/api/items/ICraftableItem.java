package org.evralor.terraria.api.items;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.events.RegisterCraftingEvent;
import org.evralor.terraria.api.crafting.types.IRecipe;

/**
 * An item or block that adds its own recipes whenever the built-in recipes are gathered.
 */
public interface ICraftableItem
{
	void addRecipes(Craftery c);

	/**
	 * The recipe builder handed to {@link ICraftableItem#addRecipes}: every recipe it makes goes to
	 * the RegisterCraftingEvent being posted.
	 */
	@Mod.EventBusSubscriber
	class Craftery
			extends RegisterCraftingEvent
	{
		protected final RegisterCraftingEvent event;

		public Craftery(RegisterCraftingEvent event)
		{
			// Only the two recipe methods below are forwarded; the inherited fields stay null.
			super(null, null, null);
			this.event = event;
		}

		@Override
		public void addRecipe(IRecipe recipe)
		{
			event.addRecipe(recipe);
		}

		@Override
		public void addConditionalRecipe(ResourceLocation rid, ItemStack output, ICraftingPredicate predicate, Object... inputs)
		{
			event.addConditionalRecipe(rid, output, predicate, inputs);
		}

		@SubscribeEvent
		public static void registerCrafting(RegisterCraftingEvent e)
		{
			// A Craftery is itself a RegisterCraftingEvent; skipping it keeps a posted wrapper
			// from adding every recipe again.
			if(e instanceof Craftery)
				return;
			Craftery c = new Craftery(e);
			// A block and its item may both be craftable; each adds its recipes once.
			Set<ICraftableItem> done = Collections.newSetFromMap(new IdentityHashMap<>());
			// Blocks are reached only through their items, so a craftable block with no item adds
			// no recipes.
			for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
			{
				if(item instanceof ICraftableItem && done.add((ICraftableItem) item))
					((ICraftableItem) item).addRecipes(c);
				if(item instanceof ItemBlock)
				{
					Block block = ((ItemBlock) item).getBlock();
					if(block instanceof ICraftableItem && done.add((ICraftableItem) block))
						((ICraftableItem) block).addRecipes(c);
				}
			}
		}
	}
}
