/*
 * Crafts a recipe for the sender on the server thread, as requested by @MainThreaded. The recipe
 * is resolved by id and checked against a crafting context built from the player data. Ingredients
 * come from the main inventory only if the output fits on the cursor stack. The output is then
 * merged onto the cursor and the crafting hooks and event are fired.
 */
package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.CraftingRegistry;
import org.evralor.terraria.api.crafting.Recipe;
import org.evralor.terraria.api.events.PlayerCraftedItemEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A player crafts a recipe: at its station, with the ingredients from the main inventory, onto
 * the cursor.
 */
@MainThreaded
public class PacketCraftRecipe
		implements IPacket
{
	ResourceLocation recipe;

	/**
	 * Instances start empty and are filled here, and the call returns the packet for chaining. Set
	 * the recipe before sending, because writeToNBT calls toString on it.
	 */
	public PacketCraftRecipe fill(ResourceLocation recipe)
	{
		this.recipe = recipe;
		return this;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("r", recipe.toString());
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		recipe = new ResourceLocation(nbt.func_74779_i("r"));
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		Recipe r = CraftingRegistry.byId(recipe);
		if(player == null || r == null) return;
		PlayerDataTC pd = PlayerDataTC.get(player);
		CraftingContext context = new CraftingContext(pd);
		// Stops when the recipe reports it cannot be crafted in this context.
		if(!r.canCraftInInventory(context)) return;
		// The cursor stack lives in the second cell of the trash inventory (see PacketGrabItem).
		// Both lambdas read this same instance.
		ItemStack cursor = PacketGrabItem.getCursor(pd);
		// The first lambda is the fit test: the cursor is empty, or it holds the same item and
		// tags with a total of at most the stack limit. For example, 60 held plus 4 made fits a 64
		// stack, but 61 plus 4 does not. Player data is marked dirty only when consumeIngredients
		// returns true.
		if(r.consumeIngredients(pd.playerInventory, context,
				out -> cursor.func_190926_b() || PacketGrabItem.canMerge(cursor, out) && cursor.func_190916_E() + out.func_190916_E() <= cursor.func_77976_d(),
				out ->
				{
					// Copies the output and grows it by the held count, so the cursor ends with
					// held plus made. An empty cursor has count 0 and adds nothing.
					ItemStack held = out.func_77946_l();
					held.func_190917_f(cursor.func_190916_E());
					PacketGrabItem.setCursor(pd, held);
					// onCrafting and PlayerCraftedItemEvent receive the output stack itself, not
					// the merged cursor.
					out.func_77980_a(player.field_70170_p, player, out.func_190916_E());
					MinecraftForge.EVENT_BUS.post(new PlayerCraftedItemEvent(player, out));
				}))
			pd.markDirty();
	}
}
