// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.Fluid (host class; only what the mod calls).
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

/**
 * A kind of fluid and its physical properties; its block is set once the block exists.
 */
public class Fluid
{
	protected final String fluidName;
	protected String unlocalizedName;
	protected final ResourceLocation still;
	protected final ResourceLocation flowing;
	protected int luminosity = 0;
	protected int density = 1000;
	protected int temperature = 300;
	protected int viscosity = 1000;
	protected int color = 0xFFFFFFFF;
	protected Block block = null;

	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing)
	{
		this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
		this.unlocalizedName = fluidName;
		this.still = still;
		this.flowing = flowing;
	}

	public Fluid setUnlocalizedName(String unlocalizedName)
	{
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	public Fluid setBlock(Block block)
	{
		// A second, different block is ignored silently here; Forge also keeps the first block but
		// logs a warning.
		if(this.block == null || this.block == block)
			this.block = block;
		return this;
	}

	public Fluid setLuminosity(int luminosity)
	{
		this.luminosity = luminosity;
		return this;
	}

	public Fluid setDensity(int density)
	{
		this.density = density;
		return this;
	}

	public Fluid setTemperature(int temperature)
	{
		this.temperature = temperature;
		return this;
	}

	public Fluid setViscosity(int viscosity)
	{
		this.viscosity = viscosity;
		return this;
	}

	public Fluid setColor(int color)
	{
		this.color = color;
		return this;
	}

	public final String getName()
	{
		return fluidName;
	}

	@Nullable
	public final Block getBlock()
	{
		return block;
	}

	public String getLocalizedName(FluidStack stack)
	{
		String s = getUnlocalizedName();
		return s == null ? "" : I18n.func_74838_a(s);
	}

	public String getUnlocalizedName()
	{
		return "fluid." + unlocalizedName;
	}

	public final int getLuminosity()
	{
		return luminosity;
	}

	public final int getDensity()
	{
		return density;
	}

	public final int getTemperature()
	{
		return temperature;
	}

	public int getColor()
	{
		return color;
	}

	public ResourceLocation getStill()
	{
		return still;
	}

	@Override
	public String toString()
	{
		return "Fluid[" + fluidName + "]";
	}
}
