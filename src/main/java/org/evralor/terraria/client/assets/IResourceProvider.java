/*
 * Looks up resources by location in a folder or a zip archive, using only the location's
 * func_110623_a() as the relative path. or() chains two providers so the second is used when the
 * first lacks the resource. The zip provider opens its archive on the first lookup and keeps it
 * open until close.
 */
package org.evralor.terraria.client.assets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.util.ResourceLocation;

public interface IResourceProvider
{
	/**
	 * Gives empty rather than throwing when the resource is absent; the caller owns and must close
	 * any stream returned.
	 */
	Optional<InputStream> getInputStream(ResourceLocation location) throws IOException;
	
	boolean resourceExists(ResourceLocation location);
	
	default void close() throws IOException
	{
	}
	
	/**
	 * The first provider wins. The second is asked only when the first returns empty, and an
	 * exception from the first propagates without the second being tried. Closing closes both, in
	 * order.
	 */
	default IResourceProvider or(IResourceProvider second)
	{
		IResourceProvider first = this;
		
		return new IResourceProvider()
		{
			@Override
			public Optional<InputStream> getInputStream(ResourceLocation location) throws IOException
			{
				Optional<InputStream> in = first.getInputStream(location);
				if(in.isPresent()) return in;
				return second.getInputStream(location);
			}
			
			@Override
			public boolean resourceExists(ResourceLocation location)
			{
				return first.resourceExists(location) || second.resourceExists(location);
			}
			
			@Override
			public void close() throws IOException
			{
				first.close();
				second.close();
			}
		};
	}
	
	class FolderResourceProvider
			implements IResourceProvider
	{
		final File directory;
		
		/**
		 * When mk is true, a missing directory is created, along with any missing parents.
		 */
		public FolderResourceProvider(File directory, boolean mk)
		{
			this.directory = directory;
			if(mk && !directory.isDirectory()) directory.mkdirs();
		}
		
		@Override
		public Optional<InputStream> getInputStream(ResourceLocation location) throws IOException
		{
			// Resolved relative to the directory; a path that names a folder rather than a file
			// counts as absent.
			final File sub = new File(directory, location.func_110623_a());
			if(!sub.isFile()) return Optional.empty();
			return Optional.of(new FileInputStream(sub));
		}
		
		@Override
		public boolean resourceExists(ResourceLocation location)
		{
			final File sub = new File(directory, location.func_110623_a());
			return sub.isFile();
		}
		
		@Override
		public String toString()
		{
			return directory.getAbsolutePath();
		}
	}
	
	class ZipResourceProvider
			implements IResourceProvider
	{
		/**
		 * Null until the first lookup and again after close; a later lookup reopens it.
		 */
		private ZipFile resourcePackZipFile;
		final File file;
		
		public ZipResourceProvider(File directory)
		{
			this.file = directory;
		}
		
		private ZipFile getResourcePackZipFile() throws IOException
		{
			if(resourcePackZipFile == null)
				resourcePackZipFile = new ZipFile(file);
			
			return resourcePackZipFile;
		}
		
		@Override
		public Optional<InputStream> getInputStream(ResourceLocation location) throws IOException
		{
			ZipFile zf = getResourcePackZipFile();
			ZipEntry ze = zf.getEntry(location.func_110623_a());
			// The returned stream reads from the shared archive, so closing this provider also
			// ends any stream still open.
			return Optional.ofNullable(ze != null ? zf.getInputStream(ze) : null);
		}
		
		@Override
		public boolean resourceExists(ResourceLocation location)
		{
			// A failure to open the archive is reported as the resource being absent.
			try
			{
				ZipFile zf = getResourcePackZipFile();
				ZipEntry ze = zf.getEntry(location.func_110623_a());
				return ze != null;
			} catch(IOException ignored)
			{
			}
			
			return false;
		}
		
		@Override
		public void close() throws IOException
		{
			// the zip file is opened lazily, so it may not exist yet
			if(resourcePackZipFile != null)
				resourcePackZipFile.close();
			resourcePackZipFile = null;
		}
		
		@Override
		public String toString()
		{
			return file.getAbsolutePath();
		}
	}
}
