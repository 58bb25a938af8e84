/*
 * Sends a block position and a block state, each packed into a number, to a client. The client
 * draws that state's break particles at the position. Because the state travels in the packet, the
 * effect does not depend on what the client's world still holds there.
 */
package org.evralor.terraria.net.block;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shows the break particles of a state that is gone from the client's world by the time they
 * would be drawn.
 */
public class PacketSendBreakDestroyEffects
		implements IPacket
{
	long pos;
	int state;

	public PacketSendBreakDestroyEffects(BlockPos pos, IBlockState state)
	{
		this.pos = pos.func_177986_g();
		// Block.getStateId packs the block and its metadata into one int, and Block.getStateById
		// turns it back into a state on the client.
		this.state = Block.func_176210_f(state);
	}

	public PacketSendBreakDestroyEffects()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74772_a("p", pos);
		nbt.func_74768_a("s", state);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = nbt.func_74763_f("p");
		state = nbt.func_74762_e("s");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		// ParticleManager.addBlockDestroyEffects spawns the break particles for the sent state at
		// the unpacked position.
		Minecraft.func_71410_x().field_71452_i.func_180533_a(BlockPos.func_177969_a(pos), Block.func_176220_d(state));
	}
}
