/*
 * Holds the block state placed on a workbench, lets that inner block run its IWorkbenchSubBlock
 * hook each tick, and exposes its light through IGlowingEntity. The light is recomputed and cached
 * every tick, so produceColoredLight returns the value from the latest tick whatever partialTicks
 * is. A client helper reports the inner block's registry name when the cursor targets this
 * position with subHit 1.
 */
package org.evralor.terraria.common.content.tiles.furniture;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;
import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IWorkbenchSubBlock;
import org.evralor.terraria.common.content.blocks.stations.BlockWorkbench;
import org.evralor.terraria.net.props.NetPropertyBlockState;

public class TileWorkbench
		extends TileSyncableTickable
		implements IGlowingEntity
{
	public final NetPropertyBlockState subState = new NetPropertyBlockState(this, Blocks.field_150350_a.func_176223_P());
	private ColoredLight light;
	
	@Override
	public void tick()
	{
		IBlockState sub = subState.get();
		Block sb = sub.func_177230_c();
		if(sb instanceof IWorkbenchSubBlock)
			((IWorkbenchSubBlock) sb).onTickOnWorkbench(sub, this);
		
		if(sb instanceof IGlowingBlock)
			light = ((IGlowingBlock) sb).produceColoredLight(field_145850_b, field_174879_c, sub, 1);
		else light = null;
		
		super.tick();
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
		// Returns null unless the hit is a block at this position, subHit is 1, and
		// BlockWorkbench.isValidPlaceable accepts the inner state.
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK && rtr.func_178782_a().equals(field_174879_c) && rtr.subHit == 1 && BlockWorkbench.isValidPlaceable(subState.get()))
			return subState.get().func_177230_c().getRegistryName().toString();
		return null;
	}
	
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		return light;
	}
}
