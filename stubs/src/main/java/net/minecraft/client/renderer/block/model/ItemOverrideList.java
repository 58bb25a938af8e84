// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ItemOverrideList (host class with Forge's additions; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemOverrideList
{
	public static final ItemOverrideList field_188022_a = new ItemOverrideList(ImmutableList.of());
	private final ImmutableList<ItemOverride> field_188023_b;

	public ItemOverrideList(List<ItemOverride> overrides)
	{
		field_188023_b = ImmutableList.copyOf(overrides);
	}

	// Property predicates are not evaluated by this stand-in, so the model stays as given.
	public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, @Nullable World world, @Nullable EntityLivingBase entity)
	{
		return originalModel;
	}

	public ImmutableList<ItemOverride> getOverrides()
	{
		return field_188023_b;
	}
}
