/*
 * Holds the block state placed inside a clay pot and lets that inner block react to ticks, random
 * ticks and client display ticks through IClayPotSubBlock. Scheduled and random ticks may replace
 * the stored state with whatever the sub-block returns, and both run only while
 * field_145850_b.field_72995_K is false. The client helpers expose the inner block's registry name
 * and property values only while the cursor hit targets this position with subHit 1.
 */
package org.evralor.terraria.common.content.tiles.furniture;

import com.zeitheron.hammercore.tile.TileSyncableTickable;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IClayPotSubBlock;
import org.evralor.terraria.common.content.blocks.BlockClayPot;
import org.evralor.terraria.net.props.NetPropertyBlockState;

public class TileClayPot
		extends TileSyncableTickable
{
	public final NetPropertyBlockState subState = new NetPropertyBlockState(this, Blocks.field_150350_a.func_176223_P());
	
	@Override
	public void tick()
	{
		IBlockState state = subState.get();
		
		if(!field_145850_b.field_72995_K)
			IClayPotSubBlock.optionally(subState.get()).ifPresent(sub ->
			{
				// The interval comes from the inner block's own func_149738_a, so a sub-block
				// reporting 20 is updated once every 20 ticks.
				int tickRate = state.func_177230_c().func_149738_a(field_145850_b);
				if(atTickRate(tickRate))
					subState.set(sub.onClayPotTick(this, subState.get()));
			});
	}
	
	public void randomTick()
	{
		if(!field_145850_b.field_72995_K)
			IClayPotSubBlock.optionally(subState.get()).ifPresent(sub -> subState.set(sub.randomTickSubState(this, subState.get())));
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
	}
	
	@SideOnly(Side.CLIENT)
	public String getF3Registry()
	{
		RayTraceResult rtr = Minecraft.func_71410_x().field_71476_x;
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK && rtr.func_178782_a().equals(field_174879_c) && rtr.subHit == 1 && BlockClayPot.isValidPlaceable(subState.get()))
			return subState.get().func_177230_c().getRegistryName().toString();
		return null;
	}
	
	public void addProperties(Map<String, Object> properties, RayTraceResult rtr)
	{
		// These are the same four checks as in getF3Registry. Each property of the inner state is
		// added as a name mapped to its value string, replacing any existing entry with that name.
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK && rtr.func_178782_a().equals(field_174879_c) && rtr.subHit == 1 && BlockClayPot.isValidPlaceable(subState.get()))
		{
			IBlockState sub = subState.get();
			for(IProperty<?> prop : sub.func_177227_a())
				properties.put(prop.func_177701_a(), sub.func_177229_b(prop).toString());
		}
	}
	
	/**
	 * This offset of 0.25 on the y axis is handed to randomClayPotDisplayTick with every display
	 * tick.
	 */
	static final Vec3d OFFSET = new Vec3d(0, 0.25, 0);
	
	@SideOnly(Side.CLIENT)
	public void randomDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		IClayPotSubBlock.optionally(subState.get()).ifPresent(sub -> sub.randomClayPotDisplayTick(subState.get(), worldIn, pos, rand, OFFSET));
	}
}
