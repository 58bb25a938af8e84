/*
 * A lantern tied to a soul item and a colour. getSoulStack asks the IStackProvider on each call,
 * and the coloured light of radius 12 uses the colour given at construction.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.stack.IStackProvider;

/**
 * A bottle holding a soul item, lit in the soul's colour.
 */
public class BlockSoulInABottle
		extends BlockBaseLantern
{
	/**
	 * The block keeps no stack of its own; each call to getSoulStack goes through this provider.
	 */
	public final IStackProvider soul;
	/**
	 * The light's colour, fixed for the life of the block.
	 */
	public final int color;
	
	public BlockSoulInABottle(IStackProvider soul, int color)
	{
		super(true);
		this.soul = soul;
		this.color = color;
	}
	
	public ItemStack getSoulStack()
	{
		return soul.stack();
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5).color(color, false).radius(12).build();
	}
}
