// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.ForgeRegistries (host class; only what the mod calls).
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryBuilder;

public class ForgeRegistries
{
	/**
	 * Forge's class also holds the potion, enchantment, recipe, villager profession and potion
	 * type registries; this stub creates only these five.
	 */
	public static final IForgeRegistry<Block> BLOCKS = make("blocks", Block.class, 4095, new ResourceLocation("air"));
	public static final IForgeRegistry<Item> ITEMS = make("items", Item.class, 31999, new ResourceLocation("air"));
	public static final IForgeRegistry<Biome> BIOMES = make("biomes", Biome.class, 255, null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("soundevents", SoundEvent.class, Integer.MAX_VALUE - 1, null);
	public static final IForgeRegistry<EntityEntry> ENTITIES = make("entities", EntityEntry.class, Integer.MAX_VALUE - 1, null);

	// The vanilla tables (Block.field_149771_c, Item.field_150901_e, Biome.field_185377_q) follow these registries, so vanilla
	// lookups see what is registered through Forge; vanilla content registers here too.
	static
	{
		((ForgeRegistry<Block>) BLOCKS).addCallback((owner, id, obj, old) -> Block.field_149771_c.func_177775_a(id, obj.getRegistryName(), obj));
		((ForgeRegistry<Item>) ITEMS).addCallback((owner, id, obj, old) -> Item.field_150901_e.func_177775_a(id, obj.getRegistryName(), obj));
		((ForgeRegistry<Biome>) BIOMES).addCallback((owner, id, obj, old) -> Biome.field_185377_q.func_177775_a(id, obj.getRegistryName(), obj));
	}

	private static <T extends IForgeRegistryEntry<T>> IForgeRegistry<T> make(String name, Class<T> type, int maxId, ResourceLocation defaultKey)
	{
		return new RegistryBuilder<T>().setName(new ResourceLocation("minecraft", name)).setType(type).setMaxID(maxId).setDefaultKey(defaultKey).create();
	}
}
