// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.statemap.StateMap (host class; only what the mod calls).
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

// Maps a state to its model, leaving out the ignored properties and naming the file after one property when asked.
public class StateMap extends StateMapperBase
{
	private final IProperty<?> field_178142_a;
	private final String field_178141_c;
	private final List<IProperty<?>> field_178140_d;

	private StateMap(@Nullable IProperty<?> name, @Nullable String suffix, List<IProperty<?>> ignored)
	{
		field_178142_a = name;
		field_178141_c = suffix;
		field_178140_d = ignored;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected ModelResourceLocation func_178132_a(IBlockState state)
	{
		Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>(state.func_177228_b());
		String name;
		if(field_178142_a == null)
		{
			name = state.func_177230_c().getRegistryName().toString();
		} else
		{
			IProperty p = field_178142_a;
			name = String.format("%s:%s", state.func_177230_c().getRegistryName().func_110624_b(), p.func_177702_a(map.remove(field_178142_a)));
		}
		if(field_178141_c != null)
		{
			name = name + field_178141_c;
		}
		for(IProperty<?> p : field_178140_d)
		{
			map.remove(p);
		}
		return new ModelResourceLocation(new ResourceLocation(name), func_178131_a(map));
	}

	public static class Builder
	{
		private IProperty<?> field_178445_a;
		private String field_178443_b;
		private final List<IProperty<?>> field_178444_c = new ArrayList<>();

		public StateMap.Builder func_178442_a(IProperty<?>... ignored)
		{
			field_178444_c.addAll(Arrays.asList(ignored));
			return this;
		}

		/**
		 * No setter fills the name or suffix here, so both stay null; Minecraft's builder also has
		 * withName and withSuffix.
		 */
		public StateMap func_178441_a()
		{
			return new StateMap(field_178445_a, field_178443_b, field_178444_c);
		}

		// names used by the mod in their deobfuscated form
		public StateMap.Builder ignore(IProperty<?>... ignored)
		{
			return func_178442_a(ignored);
		}

		public StateMap build()
		{
			return func_178441_a();
		}
	}
}
