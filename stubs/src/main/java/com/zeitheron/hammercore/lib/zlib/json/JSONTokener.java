// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.json.JSONTokener (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.json;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;

/** Reads JSON values (objects, arrays, strings, numbers, true/false/null) from text. */
public class JSONTokener
{
	private final String src;
	private int pos;

	public JSONTokener(String s)
	{
		this.src = s == null ? "" : s;
	}

	public JSONTokener(Reader reader)
	{
		this(readAll(reader));
	}

	public JSONTokener(InputStream in)
	{
		this(new InputStreamReader(in, StandardCharsets.UTF_8));
	}

	private static String readAll(Reader r)
	{
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		try
		{
			int n;
			while((n = r.read(buf)) > 0)
				sb.append(buf, 0, n);
		} catch(IOException e)
		{
			throw new JSONException("Unable to read JSON", e);
		}
		return sb.toString();
	}

	private JSONException error(String msg)
	{
		return new JSONException(msg + " at " + pos);
	}

	private char nextClean()
	{
		while(pos < src.length())
		{
			char c = src.charAt(pos++);
			if(c == '/' && pos < src.length() && src.charAt(pos) == '/')
			{
				while(pos < src.length() && src.charAt(pos) != '\n')
					++pos;
			} else if(c == '/' && pos < src.length() && src.charAt(pos) == '*')
			{
				int end = src.indexOf("*/", pos + 1);
				pos = end < 0 ? src.length() : end + 2;
			} else if(!Character.isWhitespace(c))
				return c;
		}
		return 0;
	}

	public Object nextValue()
	{
		char c = nextClean();
		switch(c)
		{
		case 0:
			throw error("Unexpected end of JSON");
		case '"':
		case '\'':
			return nextString(c);
		case '{':
			return readObject();
		case '[':
			return readArray();
		default:
			--pos;
			int start = pos;
			while(pos < src.length() && ",:]}/\"'[{".indexOf(src.charAt(pos)) < 0 && !Character.isWhitespace(src.charAt(pos)))
				++pos;
			String s = src.substring(start, pos);
			if(s.isEmpty())
				throw error("Missing value");
			if(s.equals("true"))
				return Boolean.TRUE;
			if(s.equals("false"))
				return Boolean.FALSE;
			if(s.equals("null"))
				return JSONObject.NULL;
			try
			{
				if(s.contains(".") || s.contains("e") || s.contains("E"))
					return Double.valueOf(s);
				long l = Long.parseLong(s);
				return l == (int) l ? (Object) (int) l : (Object) l;
			} catch(NumberFormatException e)
			{
				return s;
			}
		}
	}

	public Optional<JSONObject> nextValueOBJ()
	{
		Object o = nextValue();
		return o instanceof JSONObject ? Optional.of((JSONObject) o) : Optional.empty();
	}

	public Optional<JSONArray> nextValueARR()
	{
		Object o = nextValue();
		return o instanceof JSONArray ? Optional.of((JSONArray) o) : Optional.empty();
	}

	private String nextString(char quote)
	{
		StringBuilder sb = new StringBuilder();
		while(true)
		{
			if(pos >= src.length())
				throw error("Unterminated string");
			char c = src.charAt(pos++);
			if(c == quote)
				return sb.toString();
			if(c == '\\')
			{
				char e = src.charAt(pos++);
				switch(e)
				{
				case 'b':
					sb.append('\b');
					break;
				case 't':
					sb.append('\t');
					break;
				case 'n':
					sb.append('\n');
					break;
				case 'f':
					sb.append('\f');
					break;
				case 'r':
					sb.append('\r');
					break;
				case 'u':
					sb.append((char) Integer.parseInt(src.substring(pos, pos + 4), 16));
					pos += 4;
					break;
				default:
					sb.append(e);
				}
			} else
				sb.append(c);
		}
	}

	private JSONObject readObject()
	{
		JSONObject o = new JSONObject();
		if(nextClean() == '}')
			return o;
		--pos;
		while(true)
		{
			char c = nextClean();
			String key;
			if(c == '"' || c == '\'')
				key = nextString(c);
			else
			{
				--pos;
				key = String.valueOf(nextValue());
			}
			if(nextClean() != ':')
				throw error("Expected ':' after key");
			o.put(key, nextValue());
			c = nextClean();
			if(c == '}')
				return o;
			if(c != ',' && c != ';')
				throw error("Expected ',' or '}'");
			if(nextClean() == '}')
				return o;
			--pos;
		}
	}

	private JSONArray readArray()
	{
		JSONArray a = new JSONArray();
		if(nextClean() == ']')
			return a;
		--pos;
		while(true)
		{
			a.put(nextValue());
			char c = nextClean();
			if(c == ']')
				return a;
			if(c != ',')
				throw error("Expected ',' or ']'");
			if(nextClean() == ']')
				return a;
			--pos;
		}
	}
}
