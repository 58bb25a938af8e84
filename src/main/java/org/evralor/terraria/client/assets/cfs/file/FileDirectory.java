/*
 * File-system directory node that keeps a link to the node it was derived from. subDirectory only
 * builds paths and touches nothing on disk. asProvider views the node's path as a file owned by
 * the parent node, so CFS.decode finds part directories next to the metadata file.
 */
package org.evralor.terraria.client.assets.cfs.file;

import java.io.File;

import org.evralor.terraria.client.assets.cfs.base.IDataDirectory;
import org.evralor.terraria.client.assets.cfs.base.IDataProvider;

public class FileDirectory
implements IDataDirectory
{
	final File dir;
	final FileDirectory parent;
	
	/**
	 * Root node: it has no parent, so asProvider uses the node itself as owner.
	 */
	public static FileDirectory create(File directory)
	{
		return new FileDirectory(null, directory);
	}
	
	FileDirectory(FileDirectory parent, File dir)
	{
		this.parent = parent;
		this.dir = dir;
	}
	
	@Override
	public IDataDirectory subDirectory(String sub)
	{
		return new FileDirectory(this, new File(dir, sub));
	}
	
	@Override
	public IDataProvider asProvider()
	{
		// The owner is the containing directory; at the root it falls back to the node itself.
		return new FileDataProvider(parent != null ? parent : this, dir);
	}
	
	@Override
	public boolean exists()
	{
		return dir.isDirectory();
	}
	
	@Override
	public boolean mkdirs()
	{
		return dir.mkdirs();
	}
	
	@Override
	public String abs()
	{
		return dir.getAbsolutePath();
	}
	
	@Override
	public IDataDirectory[] listSubs()
	{
		// listFiles returns null when dir is not a readable directory, which gives an empty list.
		File[] subs = dir.listFiles();
		if(subs == null)
			return new IDataDirectory[0];
		IDataDirectory[] d = new IDataDirectory[subs.length];
		for(int i = 0; i < d.length; ++i)
			d[i] = new FileDirectory(this, subs[i]);
		return d;
	}
	
	@Override
	public String name()
	{
		return dir.getName();
	}
}
