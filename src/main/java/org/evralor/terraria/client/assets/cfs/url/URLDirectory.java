package org.evralor.terraria.client.assets.cfs.url;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.evralor.terraria.client.assets.cfs.base.IDataDirectory;
import org.evralor.terraria.client.assets.cfs.base.IDataProvider;

/**
 * A remote directory addressed by URL. It can be read, not written or listed.
 */
public class URLDirectory
		implements IDataDirectory
{
	final String url;
	final URLDirectory parent;
	
	public static URLDirectory create(String url)
	{
		return new URLDirectory(null, url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
	}
	
	URLDirectory(URLDirectory parent, String url)
	{
		this.parent = parent;
		this.url = url;
	}
	
	@Override
	public IDataDirectory subDirectory(String sub)
	{
		return new URLDirectory(this, url + "/" + sub);
	}
	
	@Override
	public IDataProvider asProvider()
	{
		return new Provider(parent != null ? parent : this, url);
	}
	
	@Override
	public IDataDirectory[] listSubs()
	{
		// A plain URL offers no listing.
		return new IDataDirectory[0];
	}
	
	@Override
	public boolean exists()
	{
		return head(url) >= 0;
	}
	
	@Override
	public boolean mkdirs()
	{
		return false;
	}
	
	@Override
	public String abs()
	{
		return url;
	}
	
	@Override
	public String name()
	{
		return url.substring(url.lastIndexOf('/') + 1);
	}
	
	/**
	 * The content length the server reports for the URL (0 when unknown), or -1 when it is missing
	 * or cannot be reached.
	 */
	static long head(String url)
	{
		try
		{
			URLConnection c = new URL(url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(10000);
			if(c instanceof HttpURLConnection)
			{
				HttpURLConnection h = (HttpURLConnection) c;
				h.setRequestMethod("HEAD");
				int code = h.getResponseCode();
				h.disconnect();
				if(code >= 400) return -1L;
			}
			return Math.max(0L, c.getContentLengthLong());
		} catch(IOException e)
		{
			return -1L;
		}
	}
	
	static class Provider
			implements IDataProvider
	{
		final URLDirectory owner;
		final String url;
		
		Provider(URLDirectory owner, String url)
		{
			this.owner = owner;
			this.url = url;
		}
		
		@Override
		public boolean isInStreamable()
		{
			return true;
		}
		
		@Override
		public boolean isOutStreamable()
		{
			return false;
		}
		
		@Override
		public long size()
		{
			return Math.max(0L, head(url));
		}
		
		@Override
		public InputStream crInput() throws IOException
		{
			URLConnection c = new URL(url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(30000);
			return c.getInputStream();
		}
		
		@Override
		public OutputStream crOutput() throws IOException
		{
			throw new IOException("A remote file cannot be written: " + url);
		}
		
		@Override
		public IDataDirectory ownerDirectory()
		{
			return owner;
		}
		
		@Override
		public boolean exists()
		{
			return head(url) >= 0;
		}
		
		@Override
		public String abs()
		{
			return url;
		}
		
		@Override
		public String name()
		{
			return url.substring(url.lastIndexOf('/') + 1);
		}
	}
}
