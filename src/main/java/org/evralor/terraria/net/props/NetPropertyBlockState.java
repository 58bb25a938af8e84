/*
 * Network property holding a block state, stored as the block's registry name under Block and a
 * one-byte meta value under Meta. writeToNBT writes nothing for a null state, so a null state
 * reads back as null. readFromNBT also sets null when either tag is missing or has the wrong type,
 * or when the name is not in the block registry.
 */
package org.evralor.terraria.net.props;

import com.zeitheron.hammercore.net.props.IPropertyChangeHandler;
import com.zeitheron.hammercore.net.props.NetPropertyAbstract;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class NetPropertyBlockState
        extends NetPropertyAbstract<IBlockState>
{
    public NetPropertyBlockState(IPropertyChangeHandler handler)
    {
        super(handler);
    }

    public NetPropertyBlockState(IPropertyChangeHandler handler, IBlockState initialValue)
    {
        super(handler, initialValue);
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt)
    {
        IBlockState state = get();
        if(state != null)
        {
            nbt.func_74778_a("Block", state.func_177230_c().getRegistryName().toString());
            // The meta value is cast to byte, so values from 0 to 127 survive the round trip
            // unchanged.
            nbt.func_74774_a("Meta", (byte) state.func_177230_c().func_176201_c(state));
        }
        return nbt;
    }

    public void readFromNBT(NBTTagCompound nbt)
    {
        // Type 1 is the NBT byte tag id, which matches the byte written for Meta.
        if(nbt.func_150297_b("Block", Constants.NBT.TAG_STRING) && nbt.func_150297_b("Meta", 1))
        {
            Block blk = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74779_i("Block")));
            if(blk != null)
            {
                set(blk.func_176203_a(nbt.func_74771_c("Meta")));
            } else
            {
                set(null);
            }
        } else
        {
            set(null);
        }
    }
}
