// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.CompressedStreamTools (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static NBTTagCompound func_74796_a(InputStream is) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)));
		try
		{
			return func_74794_a(in);
		} finally
		{
			in.close();
		}
	}

	public static void func_74799_a(NBTTagCompound tag, OutputStream os) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)));
		try
		{
			func_74800_a(tag, out);
		} finally
		{
			out.close();
		}
	}

	public static NBTTagCompound func_74797_a(File file) throws IOException
	{
		if(!file.exists())
			return null;
		try(FileInputStream in = new FileInputStream(file))
		{
			return func_74796_a(in);
		}
	}

	public static void func_74793_a(NBTTagCompound tag, File file) throws IOException
	{
		File tmp = new File(file.getAbsolutePath() + "_tmp");
		try(FileOutputStream out = new FileOutputStream(tmp))
		{
			func_74799_a(tag, out);
		}
		if(file.exists() && !file.delete())
			throw new IOException("Failed to delete " + file);
		if(!tmp.renameTo(file))
			throw new IOException("Failed to rename " + tmp + " to " + file);
	}

	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		byte id = in.readByte();
		// An end tag at the root gives an empty compound here, while Minecraft's reader throws
		// IOException because the root must be a compound.
		if(id == 0)
			return new NBTTagCompound();
		in.readUTF();
		NBTBase t = NBTBase.func_150284_a(id);
		if(!(t instanceof NBTTagCompound))
			throw new IOException("Root tag must be a named compound tag");
		t.func_152446_a(in, 0);
		return (NBTTagCompound) t;
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(tag.func_74732_a());
		out.writeUTF("");
		tag.func_74734_a(out);
	}
}
