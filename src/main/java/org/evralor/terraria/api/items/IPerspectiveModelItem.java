package org.evralor.terraria.api.items;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverride;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * An item whose model changes with where it is drawn (in hand, in the inventory) and with its
 * state.
 */
public interface IPerspectiveModelItem
{
	/**
	 * The model override to draw the item with in the perspective, or null for its usual model.
	 */
	@Nullable
	@SideOnly(Side.CLIENT)
	ItemOverride getOverride(ItemOverrideList overrides, ItemCameraTransforms.TransformType type);

	/**
	 * @param overriden the model the item's overrides picked.
	 * @return the model to draw (either given one, or another).
	 */
	@SideOnly(Side.CLIENT)
	default IBakedModel handleItemState(IBakedModel original, IBakedModel overriden, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity)
	{
		// By default the model the item's overrides picked, with no change of its own.
		return overriden;
	}
}
