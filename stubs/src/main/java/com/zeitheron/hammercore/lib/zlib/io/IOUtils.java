// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.io.IOUtils (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils
{
	/** Reads the stream to its end; an I/O failure ends the data there. */
	public static byte[] pipeOut(InputStream in)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		try
		{
			int n;
			while((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
		} catch(IOException ignored)
		{
		}
		return out.toByteArray();
	}

	public static void closeQuietly(Closeable c)
	{
		if(c != null)
			try
			{
				c.close();
			} catch(IOException ignored)
			{
			}
	}
}
