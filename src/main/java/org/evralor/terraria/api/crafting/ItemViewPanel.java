package org.evralor.terraria.api.crafting;

import com.zeitheron.hammercore.compat.jei.IJeiHelper;

import java.util.function.UnaryOperator;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A support class for interacting with item view panels.
 * <p>
 * Please keep in mind, this class is {@link SideOnly @SideOnly(Side.CLIENT)}!
 */
@SideOnly(Side.CLIENT)
public class ItemViewPanel
{
	/**
	 * Root panel (no parent) sends every call straight to the JEI helper.
	 */
	private static ItemViewPanel INSTANCE = new ItemViewPanel(null);

	private final ItemViewPanel parent;

	public ItemViewPanel(ItemViewPanel parent)
	{
		this.parent = parent;
	}

	/**
	 * The modifier receives the current panel. Its result becomes the new instance only when it
	 * wraps that panel as its parent. Returning the same or an unrelated panel leaves things
	 * unchanged and gives false.
	 */
	public static boolean modify(UnaryOperator<ItemViewPanel> modifier)
	{
		ItemViewPanel ivp = modifier.apply(INSTANCE);
		if(ivp.parent == INSTANCE)
		{
			INSTANCE = ivp;
			return true;
		}

		return false;
	}

	public static ItemViewPanel getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Open the view panel that shows ways to craft the provided item.
	 *
	 * @param ingredient The item to craft.
	 *                    If empty, nothing happens.
	 */
	public void showRecipes(ItemStack ingredient)
	{
		if(ingredient.func_190926_b())
			return;

		// Wrappers forward to their parent unless they handle the call themselves, so only the
		// root reaches JEI.
		if(parent != null) parent.showRecipes(ingredient);
		else IJeiHelper.instance().showRecipes(ingredient);
	}

	/**
	 * Open the view panel that shows all the uses of the provided item.
	 *
	 * @param ingredient The item to find uses for.
	 *                   If empty, nothing happens.
	 */
	public void showUses(ItemStack ingredient)
	{
		if(ingredient.func_190926_b())
			return;

		if(parent != null) parent.showUses(ingredient);
		else IJeiHelper.instance().showUses(ingredient);
	}

	/**
	 * @return the {@link KeyBinding} bound to {@link #showRecipes(ItemStack)}.
	 */
	public KeyBinding getShowRecipesKey()
	{
		if(parent != null) return parent.getShowRecipesKey();
		else return (KeyBinding) IJeiHelper.instance().getKeybind_showRecipes();
	}

	/**
	 * @return the {@link KeyBinding} bound to {@link #showUses(ItemStack)}.
	 */
	public KeyBinding getShowUsesKey()
	{
		if(parent != null) return parent.getShowUsesKey();
		else return (KeyBinding) IJeiHelper.instance().getKeybind_showUses();
	}

	/**
	 * @return The item stack that the player is hovering over within item selector panel (e.g. JEI).
	 */
	public ItemStack getStackUnderMouseInItemPanel()
	{
		if(parent != null) return parent.getStackUnderMouseInItemPanel();
		else return IJeiHelper.instance().getSlotUnderMouseInJEI();
	}
}
