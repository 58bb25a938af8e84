/*
 * File-backed provider: it reads only existing regular files, always allows writing, and reports
 * size 0 for missing or unmeasurable files. owner is the directory returned by ownerDirectory,
 * which CFS.decode uses to find part files.
 */
package org.evralor.terraria.client.assets.cfs.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.evralor.terraria.client.assets.cfs.base.IDataDirectory;
import org.evralor.terraria.client.assets.cfs.base.IDataProvider;

public class FileDataProvider
implements IDataProvider
{
	final File file;
	final FileDirectory owner;
	
	/**
	 * Resolves sub against the owner's absolute path.
	 */
	FileDataProvider(FileDirectory owner, String sub)
	{
		this(owner, new File(owner.abs(), sub));
	}
	
	FileDataProvider(FileDirectory owner, File file)
	{
		this.owner = owner;
		this.file = file;
	}
	
	@Override
	public boolean isInStreamable()
	{
		// True only for a regular file, so a missing path or a directory is not readable.
		return exists();
	}
	
	@Override
	public boolean isOutStreamable()
	{
		return true;
	}
	
	@Override
	public long size()
	{
		try
		{
			// Gives 0 both for a missing file and when Files.size fails.
			return exists() ? Files.size(file.toPath()) : 0L;
		} catch(IOException e)
		{
			return 0L;
		}
	}
	
	@Override
	public InputStream crInput() throws IOException
	{
		// Gives null rather than throwing FileNotFoundException when the file is absent.
		return exists() ? new FileInputStream(file) : null;
	}
	
	@Override
	public OutputStream crOutput() throws IOException
	{
		// mkdirs creates the file's own path as a directory along with its parents. delete then
		// removes only that last, empty directory, leaving the parents so FileOutputStream can
		// create the file.
		if(!exists())
		{
			file.mkdirs();
			file.delete();
		}
		return new FileOutputStream(file);
	}
	
	@Override
	public IDataDirectory ownerDirectory()
	{
		return owner;
	}
	
	@Override
	public boolean exists()
	{
		return file.isFile();
	}
	
	@Override
	public String abs()
	{
		return file.getAbsolutePath();
	}
	
	@Override
	public String name()
	{
		return file.getName();
	}
}
