/*
 * Replaces how item stacks are written to and read from a packet buffer. A stack is encoded as a
 * short id, an int count, a short meta and then an optional tag, while a rejected stack is written
 * as the single short -1. The reader takes the fields back in the same order, so the two methods
 * must always be changed together.
 */
package org.evralor.terraria.asm.mixins.network;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PacketBuffer.class)
public abstract class PacketBufferMixin
{
	@Shadow
	public abstract PacketBuffer func_150786_a(@Nullable NBTTagCompound compound);
	@Shadow
	@Nullable
	public abstract NBTTagCompound func_150793_b() throws IOException;
	
	@Shadow
	public abstract ByteBuf writeInt(int val);
	@Shadow
	public abstract int readInt();
	
	@Shadow
	public abstract ByteBuf writeShort(int val);
	@Shadow
	public abstract short readShort();
	
	@Overwrite
	public PacketBuffer func_150788_a(ItemStack stack)
	{
		// A null stack takes the same -1 path as a stack that fails the func_190926_b check.
		if(stack != null && !stack.func_190926_b())
		{
			this.writeShort(Item.func_150891_b(stack.func_77973_b()));
			// The count is sent as a full int, so values larger than one byte survive the trip;
			// the reader reads it back with readInt.
			this.writeInt(stack.func_190916_E());
			this.writeShort(stack.func_77960_j());
			
			NBTTagCompound itemTag = null;
			
			// Only items passing either check send their share tag; for any other item,
			// func_150786_a receives null in the tag's place.
			if(stack.func_77973_b().func_77645_m() || stack.func_77973_b().func_77651_p())
			{
				itemTag = stack.func_77973_b().getNBTShareTag(stack);
			}
			
			this.func_150786_a(itemTag);
		} else
		{
			this.writeShort(-1);
		}
		
		return (PacketBuffer) (Object) this;
	}
	
	@Overwrite
	public ItemStack func_150791_c() throws IOException
	{
		int i = this.readShort();
		
		// Any negative id, such as the -1 marker, returns the empty-stack constant without reading
		// any more bytes.
		if(i < 0)
		{
			return ItemStack.field_190927_a;
		} else
		{
			int count = this.readInt();
			int meta = this.readShort();
			
			ItemStack itemstack = new ItemStack(Item.func_150899_d(i), count, meta);
			itemstack.func_77973_b().readNBTShareTag(itemstack, this.func_150793_b());
			
			return itemstack;
		}
	}
}
