/*
 * Contract for a write target that copies data to several outputs and tracks a total and a current
 * size for progress.
 */
package org.evralor.terraria.client.assets.cfs.base;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface IDataHandler
extends AutoCloseable
{
	IDataHandler directTo(OutputStream out, boolean closeAfterwards);

	IDataHandler directTo(File out);

	IDataHandler directTo(IDataProvider out);

	void write(int data) throws IOException;

	void write(byte[] data) throws IOException;

	void write(byte[] data, int offset, int size) throws IOException;

	@Override
	void close() throws IOException;

	void setSize(long size);

	void setCurrentSize(long csize);

	long getSize();

	long getCurrentSize();

	/**
	 * Returns the current size as a fraction of the total, or 0 when the total is 0 to avoid
	 * dividing by zero. For example, 250 of 1000 gives 0.25.
	 */
	default double getSizeProgress()
	{
		if(getSize() == 0)
			return 0D;
		return (double) getCurrentSize() / (double) getSize();
	}
}
