// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidRegistry (host class; only what the mod calls).
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;

/**
 * The fluids by name; water and lava are always there.
 */
public class FluidRegistry
{
	private static final Map<String, Fluid> fluids = new LinkedHashMap<>();

	public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow")).setBlock(Blocks.field_150355_j).setUnlocalizedName(Blocks.field_150355_j.func_149739_a());
	public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow")).setBlock(Blocks.field_150353_l).setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300).setUnlocalizedName(Blocks.field_150353_l.func_149739_a());

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	/** @return false when a fluid of that name is already registered. */
	public static synchronized boolean registerFluid(Fluid fluid)
	{
		if(fluids.containsKey(fluid.getName()))
			return false;
		// Unlike Forge, no id is given and no registration event is posted.
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	@Nullable
	public static synchronized Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}

	@Nullable
	public static synchronized String getFluidName(Fluid fluid)
	{
		return fluid == null ? null : fluid.getName();
	}
}
