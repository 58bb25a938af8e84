// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items (host class; only what the mod calls).
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class Items
{
	public static final Item field_190931_a = register(0, "air", new ItemBlock(Blocks.field_150350_a));

	/**
	 * The id is ignored, unlike in Minecraft.
	 */
	private static Item register(int id, String name, Item item)
	{
		ResourceLocation rl = new ResourceLocation(name);
		item.setRegistryName(rl);
		item.func_77655_b(name);
		net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
