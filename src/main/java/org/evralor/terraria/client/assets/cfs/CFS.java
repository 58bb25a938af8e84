/*
 * Extracts zip archives into a data directory and reassembles a file that is stored as numbered
 * part files. readHeader reads a small metadata record (two strings, a part count and a total
 * size) from a provider. decode takes that header and the same provider, fetches every part at
 * once from a subdirectory beside the provider, and joins them in part order into one stream. The
 * header returned by decode owns that stream and should be closed.
 */
package org.evralor.terraria.client.assets.cfs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UncheckedIOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.LongConsumer;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.evralor.terraria.client.assets.cfs.base.IDataDirectory;
import org.evralor.terraria.client.assets.cfs.base.IDataProvider;

public class CFS
{
	/**
	 * Writes each entry to a provider at the entry's path under dst. The path is checked before
	 * the output is opened, so a rejected name fails the whole unzip and nothing is written for
	 * it.
	 */
	public static void unzip(InputStream src, IDataDirectory dst) throws IOException
	{
		byte[] buf = new byte[1024];
		
		try(ZipInputStream zip = new ZipInputStream(src))
		{
			ZipEntry entry;
			while((entry = zip.getNextEntry()) != null)
			{
				String name = entry.getName();
				if(!isRelativeInside(name))
					throw new IOException("Zip entry is outside of the target directory: " + name);
				try(OutputStream out = dst.subDirectory(name).asProvider().tryCreateOutputStream())
				{
					int r;
					// read returns -1 at the end of the current entry, and getNextEntry then moves
					// to the next one.
					while((r = zip.read(buf)) > 0)
						out.write(buf, 0, r);
				}
			}
		}
	}
	
	/**
	 * Rejects names that start with a slash or backslash, or that have a drive letter such as
	 * "C:x", and any segment equal to "..". For example, "a/../b" is rejected but "a/..b" is
	 * accepted.
	 */
	private static boolean isRelativeInside(String name)
	{
		if(name.startsWith("/") || name.startsWith("\\") || (name.length() > 1 && name.charAt(1) == ':'))
			return false;
		for(String part : name.split("[/\\\\]"))
			if(part.equals(".."))
				return false;
		return true;
	}
	
	/**
	 * Carries the split-file metadata and, after decode, the joined stream.
	 */
	public static class EncHeader
	implements AutoCloseable
	{
		public final String sha1;
		public final String name;
		public final long size;
		
		/**
		 * Number of part files; decode rejects zero or negative values.
		 */
		public final int partCount;
		public final InputStream stream;
		
		public EncHeader(String sha1, String name, int partCount, long size, InputStream input)
		{
			this.sha1 = sha1;
			this.name = name;
			this.partCount = partCount;
			this.stream = input;
			this.size = size;
		}
		
		@Override
		public void close() throws IOException
		{
			if(stream != null)
				stream.close();
		}
	}
	
	/**
	 * Reads, in order, two modified-UTF strings, a 32-bit part count and a 64-bit size. A
	 * truncated record ends in an EOFException.
	 */
	public static EncHeader readHeader(IDataProvider meta) throws IOException
	{
		@SuppressWarnings("resource")
		InputStream in;
		// A provider that cannot be streamed yields a null header; a failed read is thrown as it is.
		if(!meta.isInStreamable() || (in = meta.crInput()) == null)
			return null;
		
		DataInputStream din = new DataInputStream(in);
		
		String md5 = din.readUTF();
		String sub = din.readUTF();
		int parts = din.readInt();
		long fileSize = din.readLong();
		
		// This also closes the provider's stream, because DataInputStream closes what it wraps.
		din.close();
		
		// Header-only result: the stream is null, so close() on it does nothing.
		return new EncHeader(md5, sub, parts, fileSize, null);
	}
	
	/**
	 * Each part is fully buffered in memory before the stream is returned. progress receives the
	 * running byte total across all parts.
	 */
	public static EncHeader decode(EncHeader header, LongConsumer progress, IDataProvider meta) throws IOException
	{
		String md5 = header.sha1;
		String sub = header.name;
		int parts = header.partCount;
		long fileSize = header.size;
		// Checked before any task starts.
		if(parts <= 0)
			throw new IOException("Invalid part count (" + parts + ") <= 0");
		
		AtomicLong downloadedBytes = new AtomicLong();
		
		List<CompletableFuture<ByteArrayInputStream>> futures = new ArrayList<>();
		
		// Parts live in the subdirectory named by the header, beside the meta provider.
		IDataDirectory subd = meta.ownerDirectory().subDirectory(sub);
		
		// Sets the zero-pad width to the digit count of parts. With 12 parts, names run from
		// "01.prt" to "12.prt"; with 9 parts they are "1.prt" to "9.prt".
		int size = Integer.toString(parts).length();
		for(int i = 0; i < parts; i++)
		{
			IDataProvider prov = subd.subDirectory(format(size, (1 + i)) + ".prt").asProvider();
			
			// Without an executor, supplyAsync runs the tasks on the common ForkJoinPool.
			futures.add(CompletableFuture.supplyAsync(() ->
			{
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				// Retry on I/O errors other than a missing part, resuming after the bytes already read
				while(true)
					try(DataInputStream in = new DataInputStream(prov.crInput()))
					{
						{
							// On a retry, skips the bytes already buffered so the part resumes
							// where it stopped. skip may return less than asked, hence the loop.
							long toSkip = baos.size();
							while(toSkip > 0)
								toSkip -= in.skip(toSkip);
						}
						
						int count;
						while((count = in.read(buf)) > 0)
						{
							baos.write(buf, 0, count);
							// Parts run concurrently, so this may be called from several threads
							// at once and the totals may arrive out of order.
							progress.accept(downloadedBytes.addAndGet(count));
						}
						
						break;
					} catch(IOException e)
					{
						// A missing part is not retried: the future fails, and join below rethrows
						// it wrapped in a CompletionException.
						if(e instanceof FileNotFoundException)
							throw new UncheckedIOException(e);
						if(e instanceof SocketException)
							System.err.println(e.getMessage());
						else e.printStackTrace();
						
						try
						{
							// Waits one second before reopening the part.
							Thread.sleep(1000L);
						} catch(InterruptedException ex)
						{
							Thread.currentThread().interrupt();
							throw new CompletionException(ex);
						}
					}
				
				return new ByteArrayInputStream(baos.toByteArray());
			}));
		}
		
		// Joins the futures in list order, so the parts are ordered by number no matter when each
		// one finished. SequenceInputStream needs an Enumeration, which Vector provides.
		Enumeration<? extends InputStream> inputs = futures.stream().map(CompletableFuture::join).collect(Collectors.toCollection(Vector::new)).elements();
		return new EncHeader(md5, sub, parts, fileSize, new SequenceInputStream(inputs));
	}
	
	/**
	 * Left-pads with zeros up to size digits. For example, format(3, 7) gives "007"; values that
	 * are already long enough are unchanged.
	 */
	private static String format(int size, long val)
	{
		StringBuilder sb = new StringBuilder(Long.toString(val));
		while(sb.length() < size) sb.insert(0, "0");
		return sb.toString();
	}
}
