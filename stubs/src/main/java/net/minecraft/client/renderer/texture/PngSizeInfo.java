// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.PngSizeInfo (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.resources.IResource;

// Reads a PNG's width and height from its IHDR chunk.
public class PngSizeInfo
{
	public final int field_188533_a;
	public final int field_188534_b;

	public PngSizeInfo(InputStream stream) throws IOException
	{
		DataInputStream in = new DataInputStream(stream);
		if(in.readLong() != 0x89504E470D0A1A0AL)
		{
			throw new IOException("Bad PNG Signature");
		}
		// The chunk length goes unchecked here. The real one requires 13.
		in.readInt();
		if(in.readInt() != 0x49484452)
		{
			throw new IOException("Bad length for IHDR chunk!");
		}
		field_188533_a = in.readInt();
		field_188534_b = in.readInt();
	}

	public static PngSizeInfo func_188532_a(IResource resource) throws IOException
	{
		try(InputStream in = resource.func_110527_b())
		{
			return new PngSizeInfo(in);
		}
	}
}
