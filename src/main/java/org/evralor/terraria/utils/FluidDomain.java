/*
 * Holds a caller-supplied XYZMap of block states keyed by position; the class carries the @WIP
 * marker.
 */
package org.evralor.terraria.utils;

import com.zeitheron.hammercore.annotations.WIP;
import com.zeitheron.hammercore.utils.XYZMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

@WIP
public class FluidDomain
{
    private final XYZMap<IBlockState> fluids;

    public FluidDomain(XYZMap<IBlockState> fluids)
    {
        // Stores the caller's map itself; no copy is made.
        this.fluids = fluids;
    }

    public void setNewState(BlockPos pos, IBlockState state)
    {

    }
}
