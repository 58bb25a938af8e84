// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.json.JSONObject (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.json;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;

public class JSONObject
{
	/** The JSON null value. */
	public static final Object NULL = new Object()
	{
		@Override
		public String toString()
		{
			return "null";
		}
	};

	private final Map<String, Object> map = new LinkedHashMap<>();

	public JSONObject()
	{
	}

	public JSONObject(String json)
	{
		JSONObject o = new JSONTokener(json).nextValueOBJ().orElseThrow(() -> new JSONException("Not a JSON object"));
		map.putAll(o.map);
	}

	public JSONObject put(String key, Object value)
	{
		if(value == null)
			map.remove(key);
		else
			map.put(key, value);
		return this;
	}

	public Object remove(String key)
	{
		return map.remove(key);
	}

	public boolean has(String key)
	{
		return map.containsKey(key);
	}

	public Set<String> keySet()
	{
		return map.keySet();
	}

	public int length()
	{
		return map.size();
	}

	public Object opt(String key)
	{
		return map.get(key);
	}

	public Object get(String key)
	{
		Object o = map.get(key);
		if(o == null)
			throw new JSONException("JSONObject[" + quote(key) + "] not found.");
		return o;
	}

	public JSONObject getJSONObject(String key)
	{
		Object o = get(key);
		if(o instanceof JSONObject)
			return (JSONObject) o;
		throw new JSONException("JSONObject[" + quote(key) + "] is not a JSONObject.");
	}

	public JSONArray getJSONArray(String key)
	{
		Object o = get(key);
		if(o instanceof JSONArray)
			return (JSONArray) o;
		throw new JSONException("JSONObject[" + quote(key) + "] is not a JSONArray.");
	}

	public JSONObject optJSONObject(String key)
	{
		Object o = opt(key);
		return o instanceof JSONObject ? (JSONObject) o : null;
	}

	public JSONArray optJSONArray(String key)
	{
		Object o = opt(key);
		return o instanceof JSONArray ? (JSONArray) o : null;
	}

	public String getString(String key)
	{
		return String.valueOf(get(key));
	}

	public String optString(String key, String def)
	{
		Object o = opt(key);
		return o == null || o == NULL ? def : String.valueOf(o);
	}

	public String optString(String key)
	{
		return optString(key, "");
	}

	public boolean optBoolean(String key)
	{
		return optBoolean(key, false);
	}

	public boolean optBoolean(String key, boolean def)
	{
		Object o = opt(key);
		if(o instanceof Boolean)
			return (Boolean) o;
		String s = String.valueOf(o);
		return "true".equalsIgnoreCase(s) ? true : "false".equalsIgnoreCase(s) ? false : def;
	}

	public double optDouble(String key, double def)
	{
		Object o = opt(key);
		if(o instanceof Number)
			return ((Number) o).doubleValue();
		try
		{
			return o == null || o == NULL ? def : Double.parseDouble(String.valueOf(o));
		} catch(NumberFormatException e)
		{
			return def;
		}
	}

	public java.util.stream.Stream<String> keyStream()
	{
		return keySet().stream();
	}

	public double getDouble(String key)
	{
		return toNumber(key, get(key)).doubleValue();
	}

	public int getInt(String key)
	{
		return toNumber(key, get(key)).intValue();
	}

	public long getLong(String key)
	{
		return toNumber(key, get(key)).longValue();
	}

	static Number toNumber(Object key, Object o)
	{
		if(o instanceof Number)
			return (Number) o;
		try
		{
			return Double.valueOf(String.valueOf(o));
		} catch(NumberFormatException e)
		{
			throw new JSONException("[" + key + "] is not a number.");
		}
	}

	public static String quote(String s)
	{
		if(s == null)
			return "\"\"";
		StringBuilder sb = new StringBuilder("\"");
		for(char c : s.toCharArray())
			switch(c)
			{
			case '"':
			case '\\':
				sb.append('\\').append(c);
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			case '\b':
				sb.append("\\b");
				break;
			case '\f':
				sb.append("\\f");
				break;
			default:
				if(c < ' ')
					sb.append(String.format("\\u%04x", (int) c));
				else
					sb.append(c);
			}
		return sb.append('"').toString();
	}

	static String valueToString(Object o)
	{
		if(o == null || o == NULL)
			return "null";
		if(o instanceof String)
			return quote((String) o);
		if(o instanceof Double || o instanceof Float)
		{
			double d = ((Number) o).doubleValue();
			if(d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
				return Long.toString((long) d);
		}
		return o.toString();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("{");
		for(Map.Entry<String, Object> e : map.entrySet())
		{
			if(sb.length() > 1)
				sb.append(',');
			sb.append(quote(e.getKey())).append(':').append(valueToString(e.getValue()));
		}
		return sb.append('}').toString();
	}
}
