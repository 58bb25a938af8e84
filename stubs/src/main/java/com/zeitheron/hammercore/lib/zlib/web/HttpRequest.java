// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.web.HttpRequest (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.web;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.zeitheron.hammercore.lib.zlib.io.IOUtils;

/** An HTTP request: headers are set before sending; after it is sent, header(name) reads the response's. */
public class HttpRequest
{
	private final HttpURLConnection conn;
	private boolean sent;
	private String body;

	private HttpRequest(String url, String method)
	{
		try
		{
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static HttpRequest get(String url)
	{
		return new HttpRequest(url, "GET");
	}

	public static HttpRequest post(String url)
	{
		return new HttpRequest(url, "POST");
	}

	public static HttpRequest put(String url)
	{
		return new HttpRequest(url, "PUT");
	}

	public HttpRequest header(String name, String value)
	{
		conn.setRequestProperty(name, value);
		return this;
	}

	public HttpRequest userAgent(String agent)
	{
		return header("User-Agent", agent);
	}

	public HttpRequest connectTimeout(int millis)
	{
		conn.setConnectTimeout(millis);
		return this;
	}

	public String header(String name)
	{
		finish();
		return conn.getHeaderField(name);
	}

	public HttpRequest send(byte[] data)
	{
		try
		{
			conn.setDoOutput(true);
			try(OutputStream out = conn.getOutputStream())
			{
				out.write(data);
			}
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return this;
	}

	private void finish()
	{
		if(sent)
			return;
		sent = true;
		try
		{
			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			body = in != null ? new String(IOUtils.pipeOut(in), StandardCharsets.UTF_8) : "";
			IOUtils.closeQuietly(in);
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public int code()
	{
		finish();
		try
		{
			return conn.getResponseCode();
		} catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String body()
	{
		finish();
		return body;
	}
}
