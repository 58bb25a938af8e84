package org.evralor.terraria.client.assets.cfs.base;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a stream as 32 lowercase hex digits. The stream is read to its end and closed.
 */
public class SimpleMD5
{
	/**
	 * Null when there is no stream to hash.
	 */
	public static String encrypt(InputStream in)
	{
		if(in == null) return null;
		try(InputStream stream = in)
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[8192];
			int read;
			while((read = stream.read(buf)) > 0)
				md.update(buf, 0, read);
			StringBuilder sb = new StringBuilder(32);
			for(byte b : md.digest())
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch(IOException | NoSuchAlgorithmException e)
		{
			throw new RuntimeException(e);
		}
	}
}
