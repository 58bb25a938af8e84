/*
 * Fans out every written byte to all registered output streams, and stores a total size and a
 * current size that callers set for progress. Targets are added with directTo, each with a flag
 * saying whether close() should close it. close() then drops all targets, so the handler starts
 * empty again.
 */
package org.evralor.terraria.client.assets.cfs.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BaseDataHandler
		implements IDataHandler
{
	private final List<OutputStream> streams = new ArrayList<>();
	/**
	 * Parallel to streams: close.get(i) is the flag for streams.get(i). Both lists are only
	 * appended together, so their indices stay aligned.
	 */
	private final List<Boolean> close = new ArrayList<>();
	/**
	 * Never changed by the write methods; only the setters update them.
	 */
	long size, csize;

	@Override
	public IDataHandler directTo(OutputStream output, boolean closeAfterwards)
	{
		// A null output is ignored and nothing is registered.
		if(output != null)
		{
			streams.add(output);
			close.add(closeAfterwards);
		}
		return this;
	}

	@Override
	public IDataHandler directTo(File file)
	{
		try
		{
			return directTo(new FileOutputStream(file), true);
		} catch(FileNotFoundException e)
		{
			// The file cannot be opened; report it with the original cause.
			throw new RuntimeException("Cannot open file for writing: " + file, e);
		}
	}

	@Override
	public IDataHandler directTo(IDataProvider provider)
	{
		if(provider.isOutStreamable())
			directTo(provider.tryCreateOutputStream(), true);
		return this;
	}

	@Override
	public void write(int data) throws IOException
	{
		// Writes go out in registration order. An exception from one stream stops the loop, so
		// later streams miss that write.
		for(int i = 0; i < streams.size(); ++i)
			streams.get(i).write(data);
	}

	@Override
	public void write(byte[] data) throws IOException
	{
		for(int i = 0; i < streams.size(); ++i)
			streams.get(i).write(data);
	}

	@Override
	public void write(byte[] data, int offset, int size) throws IOException
	{
		for(int i = 0; i < streams.size(); ++i)
			streams.get(i).write(data, offset, size);
	}

	@Override
	public void close() throws IOException
	{
		// Streams registered with false stay open for their owner to close.
		for(int i = 0; i < streams.size(); ++i)
			if(close.get(i))
				streams.get(i).close();
		close.clear();
		streams.clear();
	}

	@Override
	public void setSize(long size)
	{
		this.size = size;
	}

	@Override
	public void setCurrentSize(long csize)
	{
		this.csize = csize;
	}

	@Override
	public long getSize()
	{
		return this.size;
	}

	@Override
	public long getCurrentSize()
	{
		return this.csize;
	}
}
