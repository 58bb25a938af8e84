/*
 * Single data item that may be read or written, with stream factories guarded by streamability
 * checks.
 */
package org.evralor.terraria.client.assets.cfs.base;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IDataProvider
{
	boolean isInStreamable();
	
	boolean isOutStreamable();
	
	long size();
	
	InputStream crInput() throws IOException;
	
	OutputStream crOutput() throws IOException;
	
	/**
	 * Returns null when the item cannot be read, and wraps I/O failures in an unchecked
	 * RuntimeException.
	 */
	default InputStream tryCreateInputStream()
	{
		if(isInStreamable()) try
		{
			return crInput();
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		return null;
	}
	
	default OutputStream tryCreateOutputStream()
	{
		if(isOutStreamable()) try
		{
			return crOutput();
		} catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		return null;
	}
	
	IDataDirectory ownerDirectory();
	
	boolean exists();
	
	String abs();
	
	String name();
	
	/**
	 * The stream passed in is null when the item is not readable.
	 */
	default String md5()
	{
		return SimpleMD5.encrypt(tryCreateInputStream());
	}
}
