// Stand-in for Minecraft 1.12.2's net.minecraft.network.PacketBuffer (host class; only what the mod calls).
package net.minecraft.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * Wraps a netty buffer; the ByteBuf methods pass straight through to it.
 */
public class PacketBuffer extends ByteBuf
{
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped)
	{
		buf = wrapped;
	}

	public int func_150792_a()
	{
		int value = 0, size = 0;
		byte b;
		do
		{
			b = readByte();
			value |= (b & 127) << size++ * 7;
			if(size > 5)
				throw new RuntimeException("VarInt too big");
		}
		while((b & 128) == 128);
		return value;
	}

	public PacketBuffer func_150787_b(int input)
	{
		while((input & -128) != 0)
		{
			writeByte(input & 127 | 128);
			input >>>= 7;
		}
		writeByte(input);
		return this;
	}

	public PacketBuffer func_180714_a(String string)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		if(bytes.length > 32767)
			throw new EncoderException("String too big (was " + bytes.length + " bytes encoded, max 32767)");
		func_150787_b(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String func_150789_c(int maxLength)
	{
		int length = func_150792_a();
		if(length > maxLength * 4)
			throw new DecoderException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
		if(length < 0)
			throw new DecoderException("The received encoded string buffer length is less than zero! Weird string!");
		String s = toString(readerIndex(), length, StandardCharsets.UTF_8);
		readerIndex(readerIndex() + length);
		if(s.length() > maxLength)
			throw new DecoderException("The received string length is longer than maximum allowed (" + length + " > " + maxLength + ")");
		return s;
	}

	public <T extends Enum<T>> T func_179257_a(Class<T> enumClass)
	{
		return enumClass.getEnumConstants()[func_150792_a()];
	}

	public PacketBuffer func_179249_a(Enum<?> value)
	{
		return func_150787_b(value.ordinal());
	}

	public PacketBuffer func_179252_a(UUID uuid)
	{
		writeLong(uuid.getMostSignificantBits());
		writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID func_179253_g()
	{
		return new UUID(readLong(), readLong());
	}

	public PacketBuffer func_192572_a(ResourceLocation resourceLocation)
	{
		return func_180714_a(resourceLocation.toString());
	}

	public ResourceLocation func_192575_l()
	{
		return new ResourceLocation(func_150789_c(32767));
	}

	public PacketBuffer func_179255_a(BlockPos pos)
	{
		writeLong(pos.func_177986_g());
		return this;
	}

	public BlockPos func_179259_c()
	{
		return BlockPos.func_177969_a(readLong());
	}

	public PacketBuffer func_150786_a(@Nullable NBTTagCompound nbt)
	{
		if(nbt == null)
			writeByte(0);
		else
		{
			try
			{
				CompressedStreamTools.func_74800_a(nbt, new ByteBufOutputStream(this));
			} catch(IOException e)
			{
				throw new EncoderException(e);
			}
		}
		return this;
	}

	/**
	 * This stub reads the tag with no size limit and lets an IOException escape; Minecraft caps
	 * the tag's size while reading and rethrows a read failure as an EncoderException.
	 */
	@Nullable
	public NBTTagCompound func_150793_b() throws IOException
	{
		int start = readerIndex();
		if(readByte() == 0)
			return null;
		readerIndex(start);
		return CompressedStreamTools.func_74794_a(new ByteBufInputStream(this));
	}

	/**
	 * This stub writes an empty stack as a single 0 byte and any other stack as its whole saved
	 * compound tag; Minecraft writes a short item id (-1 for empty), a count byte, a short
	 * metadata and then only the item's share tag, so bytes from this stub do not match
	 * Minecraft's layout.
	 */
	public PacketBuffer func_150788_a(ItemStack stack)
	{
		if(stack.func_190926_b())
			writeByte(0);
		else
			func_150786_a(stack.func_77955_b(new NBTTagCompound()));
		return this;
	}

	/**
	 * Reads only the layout this stub's writer produces: a 0 byte gives the empty stack and
	 * anything else is read as a whole stack tag, not Minecraft's id, count, metadata and tag
	 * sequence.
	 */
	public ItemStack func_150791_c() throws IOException
	{
		NBTTagCompound tag = func_150793_b();
		return tag == null ? ItemStack.field_190927_a : new ItemStack(tag);
	}

	// ByteBuf pass-through

	@Override public ByteBufAllocator alloc() { return buf.alloc(); }
	@Override public byte[] array() { return buf.array(); }
	@Override public int arrayOffset() { return buf.arrayOffset(); }
	@Override public ByteBuf asReadOnly() { return buf.asReadOnly(); }
	@Override public int bytesBefore(byte p0) { return buf.bytesBefore(p0); }
	@Override public int bytesBefore(int p0, byte p1) { return buf.bytesBefore(p0, p1); }
	@Override public int bytesBefore(int p0, int p1, byte p2) { return buf.bytesBefore(p0, p1, p2); }
	@Override public int capacity() { return buf.capacity(); }
	@Override public ByteBuf capacity(int p0) { return buf.capacity(p0); }
	@Override public ByteBuf clear() { return buf.clear(); }
	@Override public int compareTo(ByteBuf p0) { return buf.compareTo(p0); }
	@Override public ByteBuf copy() { return buf.copy(); }
	@Override public ByteBuf copy(int p0, int p1) { return buf.copy(p0, p1); }
	@Override public ByteBuf discardReadBytes() { return buf.discardReadBytes(); }
	@Override public ByteBuf discardSomeReadBytes() { return buf.discardSomeReadBytes(); }
	@Override public ByteBuf duplicate() { return buf.duplicate(); }
	@Override public int ensureWritable(int p0, boolean p1) { return buf.ensureWritable(p0, p1); }
	@Override public ByteBuf ensureWritable(int p0) { return buf.ensureWritable(p0); }
	@Override public boolean equals(Object p0) { return buf.equals(p0); }
	@Override public int forEachByte(int p0, int p1, io.netty.util.ByteProcessor p2) { return buf.forEachByte(p0, p1, p2); }
	@Override public int forEachByte(io.netty.util.ByteProcessor p0) { return buf.forEachByte(p0); }
	@Override public int forEachByteDesc(int p0, int p1, io.netty.util.ByteProcessor p2) { return buf.forEachByteDesc(p0, p1, p2); }
	@Override public int forEachByteDesc(io.netty.util.ByteProcessor p0) { return buf.forEachByteDesc(p0); }
	@Override public boolean getBoolean(int p0) { return buf.getBoolean(p0); }
	@Override public byte getByte(int p0) { return buf.getByte(p0); }
	@Override public ByteBuf getBytes(int p0, byte[] p1, int p2, int p3) { return buf.getBytes(p0, p1, p2, p3); }
	@Override public ByteBuf getBytes(int p0, byte[] p1) { return buf.getBytes(p0, p1); }
	@Override public ByteBuf getBytes(int p0, ByteBuf p1, int p2, int p3) { return buf.getBytes(p0, p1, p2, p3); }
	@Override public ByteBuf getBytes(int p0, ByteBuf p1, int p2) { return buf.getBytes(p0, p1, p2); }
	@Override public ByteBuf getBytes(int p0, ByteBuf p1) { return buf.getBytes(p0, p1); }
	@Override public ByteBuf getBytes(int p0, OutputStream p1, int p2) throws IOException { return buf.getBytes(p0, p1, p2); }
	@Override public ByteBuf getBytes(int p0, ByteBuffer p1) { return buf.getBytes(p0, p1); }
	@Override public int getBytes(int p0, FileChannel p1, long p2, int p3) throws IOException { return buf.getBytes(p0, p1, p2, p3); }
	@Override public int getBytes(int p0, GatheringByteChannel p1, int p2) throws IOException { return buf.getBytes(p0, p1, p2); }
	@Override public char getChar(int p0) { return buf.getChar(p0); }
	@Override public CharSequence getCharSequence(int p0, int p1, Charset p2) { return buf.getCharSequence(p0, p1, p2); }
	@Override public double getDouble(int p0) { return buf.getDouble(p0); }
	@Override public float getFloat(int p0) { return buf.getFloat(p0); }
	@Override public int getInt(int p0) { return buf.getInt(p0); }
	@Override public int getIntLE(int p0) { return buf.getIntLE(p0); }
	@Override public long getLong(int p0) { return buf.getLong(p0); }
	@Override public long getLongLE(int p0) { return buf.getLongLE(p0); }
	@Override public int getMedium(int p0) { return buf.getMedium(p0); }
	@Override public int getMediumLE(int p0) { return buf.getMediumLE(p0); }
	@Override public short getShort(int p0) { return buf.getShort(p0); }
	@Override public short getShortLE(int p0) { return buf.getShortLE(p0); }
	@Override public short getUnsignedByte(int p0) { return buf.getUnsignedByte(p0); }
	@Override public long getUnsignedInt(int p0) { return buf.getUnsignedInt(p0); }
	@Override public long getUnsignedIntLE(int p0) { return buf.getUnsignedIntLE(p0); }
	@Override public int getUnsignedMedium(int p0) { return buf.getUnsignedMedium(p0); }
	@Override public int getUnsignedMediumLE(int p0) { return buf.getUnsignedMediumLE(p0); }
	@Override public int getUnsignedShort(int p0) { return buf.getUnsignedShort(p0); }
	@Override public int getUnsignedShortLE(int p0) { return buf.getUnsignedShortLE(p0); }
	@Override public boolean hasArray() { return buf.hasArray(); }
	@Override public boolean hasMemoryAddress() { return buf.hasMemoryAddress(); }
	@Override public int hashCode() { return buf.hashCode(); }
	@Override public int indexOf(int p0, int p1, byte p2) { return buf.indexOf(p0, p1, p2); }
	@Override public ByteBuffer internalNioBuffer(int p0, int p1) { return buf.internalNioBuffer(p0, p1); }
	@Override public boolean isDirect() { return buf.isDirect(); }
	@Override public boolean isReadOnly() { return buf.isReadOnly(); }
	@Override public boolean isReadable() { return buf.isReadable(); }
	@Override public boolean isReadable(int p0) { return buf.isReadable(p0); }
	@Override public boolean isWritable() { return buf.isWritable(); }
	@Override public boolean isWritable(int p0) { return buf.isWritable(p0); }
	@Override public ByteBuf markReaderIndex() { return buf.markReaderIndex(); }
	@Override public ByteBuf markWriterIndex() { return buf.markWriterIndex(); }
	@Override public int maxCapacity() { return buf.maxCapacity(); }
	@Override public int maxWritableBytes() { return buf.maxWritableBytes(); }
	@Override public long memoryAddress() { return buf.memoryAddress(); }
	@Override public ByteBuffer nioBuffer() { return buf.nioBuffer(); }
	@Override public ByteBuffer nioBuffer(int p0, int p1) { return buf.nioBuffer(p0, p1); }
	@Override public int nioBufferCount() { return buf.nioBufferCount(); }
	@Override public ByteBuffer[] nioBuffers() { return buf.nioBuffers(); }
	@Override public ByteBuffer[] nioBuffers(int p0, int p1) { return buf.nioBuffers(p0, p1); }
	@Override public ByteOrder order() { return buf.order(); }
	@Override public ByteBuf order(ByteOrder p0) { return buf.order(p0); }
	@Override public boolean readBoolean() { return buf.readBoolean(); }
	@Override public byte readByte() { return buf.readByte(); }
	@Override public ByteBuf readBytes(byte[] p0, int p1, int p2) { return buf.readBytes(p0, p1, p2); }
	@Override public ByteBuf readBytes(byte[] p0) { return buf.readBytes(p0); }
	@Override public ByteBuf readBytes(ByteBuf p0, int p1, int p2) { return buf.readBytes(p0, p1, p2); }
	@Override public ByteBuf readBytes(ByteBuf p0, int p1) { return buf.readBytes(p0, p1); }
	@Override public ByteBuf readBytes(ByteBuf p0) { return buf.readBytes(p0); }
	@Override public ByteBuf readBytes(OutputStream p0, int p1) throws IOException { return buf.readBytes(p0, p1); }
	@Override public ByteBuf readBytes(ByteBuffer p0) { return buf.readBytes(p0); }
	@Override public int readBytes(FileChannel p0, long p1, int p2) throws IOException { return buf.readBytes(p0, p1, p2); }
	@Override public ByteBuf readBytes(int p0) { return buf.readBytes(p0); }
	@Override public int readBytes(GatheringByteChannel p0, int p1) throws IOException { return buf.readBytes(p0, p1); }
	@Override public char readChar() { return buf.readChar(); }
	@Override public CharSequence readCharSequence(int p0, Charset p1) { return buf.readCharSequence(p0, p1); }
	@Override public double readDouble() { return buf.readDouble(); }
	@Override public float readFloat() { return buf.readFloat(); }
	@Override public int readInt() { return buf.readInt(); }
	@Override public int readIntLE() { return buf.readIntLE(); }
	@Override public long readLong() { return buf.readLong(); }
	@Override public long readLongLE() { return buf.readLongLE(); }
	@Override public int readMedium() { return buf.readMedium(); }
	@Override public int readMediumLE() { return buf.readMediumLE(); }
	@Override public ByteBuf readRetainedSlice(int p0) { return buf.readRetainedSlice(p0); }
	@Override public short readShort() { return buf.readShort(); }
	@Override public short readShortLE() { return buf.readShortLE(); }
	@Override public ByteBuf readSlice(int p0) { return buf.readSlice(p0); }
	@Override public short readUnsignedByte() { return buf.readUnsignedByte(); }
	@Override public long readUnsignedInt() { return buf.readUnsignedInt(); }
	@Override public long readUnsignedIntLE() { return buf.readUnsignedIntLE(); }
	@Override public int readUnsignedMedium() { return buf.readUnsignedMedium(); }
	@Override public int readUnsignedMediumLE() { return buf.readUnsignedMediumLE(); }
	@Override public int readUnsignedShort() { return buf.readUnsignedShort(); }
	@Override public int readUnsignedShortLE() { return buf.readUnsignedShortLE(); }
	@Override public int readableBytes() { return buf.readableBytes(); }
	@Override public int readerIndex() { return buf.readerIndex(); }
	@Override public ByteBuf readerIndex(int p0) { return buf.readerIndex(p0); }
	@Override public int refCnt() { return buf.refCnt(); }
	@Override public boolean release() { return buf.release(); }
	@Override public boolean release(int p0) { return buf.release(p0); }
	@Override public ByteBuf resetReaderIndex() { return buf.resetReaderIndex(); }
	@Override public ByteBuf resetWriterIndex() { return buf.resetWriterIndex(); }
	@Override public ByteBuf retain() { return buf.retain(); }
	@Override public ByteBuf retain(int p0) { return buf.retain(p0); }
	@Override public ByteBuf retainedDuplicate() { return buf.retainedDuplicate(); }
	@Override public ByteBuf retainedSlice() { return buf.retainedSlice(); }
	@Override public ByteBuf retainedSlice(int p0, int p1) { return buf.retainedSlice(p0, p1); }
	@Override public ByteBuf setBoolean(int p0, boolean p1) { return buf.setBoolean(p0, p1); }
	@Override public ByteBuf setByte(int p0, int p1) { return buf.setByte(p0, p1); }
	@Override public ByteBuf setBytes(int p0, byte[] p1, int p2, int p3) { return buf.setBytes(p0, p1, p2, p3); }
	@Override public ByteBuf setBytes(int p0, byte[] p1) { return buf.setBytes(p0, p1); }
	@Override public ByteBuf setBytes(int p0, ByteBuf p1, int p2, int p3) { return buf.setBytes(p0, p1, p2, p3); }
	@Override public ByteBuf setBytes(int p0, ByteBuf p1, int p2) { return buf.setBytes(p0, p1, p2); }
	@Override public ByteBuf setBytes(int p0, ByteBuf p1) { return buf.setBytes(p0, p1); }
	@Override public int setBytes(int p0, InputStream p1, int p2) throws IOException { return buf.setBytes(p0, p1, p2); }
	@Override public ByteBuf setBytes(int p0, ByteBuffer p1) { return buf.setBytes(p0, p1); }
	@Override public int setBytes(int p0, FileChannel p1, long p2, int p3) throws IOException { return buf.setBytes(p0, p1, p2, p3); }
	@Override public int setBytes(int p0, ScatteringByteChannel p1, int p2) throws IOException { return buf.setBytes(p0, p1, p2); }
	@Override public ByteBuf setChar(int p0, int p1) { return buf.setChar(p0, p1); }
	@Override public int setCharSequence(int p0, CharSequence p1, Charset p2) { return buf.setCharSequence(p0, p1, p2); }
	@Override public ByteBuf setDouble(int p0, double p1) { return buf.setDouble(p0, p1); }
	@Override public ByteBuf setFloat(int p0, float p1) { return buf.setFloat(p0, p1); }
	@Override public ByteBuf setIndex(int p0, int p1) { return buf.setIndex(p0, p1); }
	@Override public ByteBuf setInt(int p0, int p1) { return buf.setInt(p0, p1); }
	@Override public ByteBuf setIntLE(int p0, int p1) { return buf.setIntLE(p0, p1); }
	@Override public ByteBuf setLong(int p0, long p1) { return buf.setLong(p0, p1); }
	@Override public ByteBuf setLongLE(int p0, long p1) { return buf.setLongLE(p0, p1); }
	@Override public ByteBuf setMedium(int p0, int p1) { return buf.setMedium(p0, p1); }
	@Override public ByteBuf setMediumLE(int p0, int p1) { return buf.setMediumLE(p0, p1); }
	@Override public ByteBuf setShort(int p0, int p1) { return buf.setShort(p0, p1); }
	@Override public ByteBuf setShortLE(int p0, int p1) { return buf.setShortLE(p0, p1); }
	@Override public ByteBuf setZero(int p0, int p1) { return buf.setZero(p0, p1); }
	@Override public ByteBuf skipBytes(int p0) { return buf.skipBytes(p0); }
	@Override public ByteBuf slice() { return buf.slice(); }
	@Override public ByteBuf slice(int p0, int p1) { return buf.slice(p0, p1); }
	@Override public String toString() { return buf.toString(); }
	@Override public String toString(Charset p0) { return buf.toString(p0); }
	@Override public String toString(int p0, int p1, Charset p2) { return buf.toString(p0, p1, p2); }
	@Override public ByteBuf touch() { return buf.touch(); }
	@Override public ByteBuf touch(Object p0) { return buf.touch(p0); }
	@Override public ByteBuf unwrap() { return buf.unwrap(); }
	@Override public int writableBytes() { return buf.writableBytes(); }
	@Override public ByteBuf writeBoolean(boolean p0) { return buf.writeBoolean(p0); }
	@Override public ByteBuf writeByte(int p0) { return buf.writeByte(p0); }
	@Override public ByteBuf writeBytes(byte[] p0, int p1, int p2) { return buf.writeBytes(p0, p1, p2); }
	@Override public ByteBuf writeBytes(byte[] p0) { return buf.writeBytes(p0); }
	@Override public ByteBuf writeBytes(ByteBuf p0, int p1, int p2) { return buf.writeBytes(p0, p1, p2); }
	@Override public ByteBuf writeBytes(ByteBuf p0, int p1) { return buf.writeBytes(p0, p1); }
	@Override public ByteBuf writeBytes(ByteBuf p0) { return buf.writeBytes(p0); }
	@Override public int writeBytes(InputStream p0, int p1) throws IOException { return buf.writeBytes(p0, p1); }
	@Override public ByteBuf writeBytes(ByteBuffer p0) { return buf.writeBytes(p0); }
	@Override public int writeBytes(FileChannel p0, long p1, int p2) throws IOException { return buf.writeBytes(p0, p1, p2); }
	@Override public int writeBytes(ScatteringByteChannel p0, int p1) throws IOException { return buf.writeBytes(p0, p1); }
	@Override public ByteBuf writeChar(int p0) { return buf.writeChar(p0); }
	@Override public int writeCharSequence(CharSequence p0, Charset p1) { return buf.writeCharSequence(p0, p1); }
	@Override public ByteBuf writeDouble(double p0) { return buf.writeDouble(p0); }
	@Override public ByteBuf writeFloat(float p0) { return buf.writeFloat(p0); }
	@Override public ByteBuf writeInt(int p0) { return buf.writeInt(p0); }
	@Override public ByteBuf writeIntLE(int p0) { return buf.writeIntLE(p0); }
	@Override public ByteBuf writeLong(long p0) { return buf.writeLong(p0); }
	@Override public ByteBuf writeLongLE(long p0) { return buf.writeLongLE(p0); }
	@Override public ByteBuf writeMedium(int p0) { return buf.writeMedium(p0); }
	@Override public ByteBuf writeMediumLE(int p0) { return buf.writeMediumLE(p0); }
	@Override public ByteBuf writeShort(int p0) { return buf.writeShort(p0); }
	@Override public ByteBuf writeShortLE(int p0) { return buf.writeShortLE(p0); }
	@Override public ByteBuf writeZero(int p0) { return buf.writeZero(p0); }
	@Override public int writerIndex() { return buf.writerIndex(); }
	@Override public ByteBuf writerIndex(int p0) { return buf.writerIndex(p0); }
}
