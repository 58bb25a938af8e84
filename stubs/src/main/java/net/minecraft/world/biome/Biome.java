// Stand-in for Minecraft 1.12.2's net.minecraft.world.biome.Biome (host class; only what the mod calls).
package net.minecraft.world.biome;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.WeightedRandom;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome>
{
	public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<>();

	private final String biomeName;

	protected Biome(String name)
	{
		biomeName = name;
	}

	public static int func_185362_a(Biome biome)
	{
		int id = field_185377_q.func_148757_b(biome);
		// An unregistered biome is registered here on first use, under its registry name or class
		// name, and gets a fresh id; Minecraft returns -1 instead.
		if(id < 0)
		{
			ResourceLocation rl = biome.getRegistryName() != null ? biome.getRegistryName() : new ResourceLocation(biome.getClass().getName().toLowerCase(java.util.Locale.ROOT).replace('$', '_'));
			field_185377_q.func_82595_a(rl, biome);
			id = field_185377_q.func_148757_b(biome);
		}
		return id;
	}

	public static Biome func_150568_d(int id)
	{
		return field_185377_q.func_148754_a(id);
	}

	public static class SpawnListEntry extends WeightedRandom.Item
	{
		public Class<? extends EntityLiving> field_76300_b;
		public int field_76301_c;
		public int field_76299_d;

		public SpawnListEntry(Class<? extends EntityLiving> entityClass, int weight, int min, int max)
		{
			super(weight);
			field_76300_b = entityClass;
			field_76301_c = min;
			field_76299_d = max;
		}

		@Override
		public String toString()
		{
			return field_76300_b.getSimpleName() + "*(" + field_76301_c + "-" + field_76299_d + "):" + field_76292_a;
		}
	}
}
