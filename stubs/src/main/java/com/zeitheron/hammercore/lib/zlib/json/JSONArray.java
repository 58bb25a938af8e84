// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.json.JSONArray (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;

public class JSONArray
		implements Iterable<Object>
{
	private final List<Object> list = new ArrayList<>();

	public JSONArray()
	{
	}

	public JSONArray(String json)
	{
		list.addAll(new JSONTokener(json).nextValueARR().orElseThrow(() -> new JSONException("Not a JSON array")).list);
	}

	public JSONArray put(Object value)
	{
		list.add(value == null ? JSONObject.NULL : value);
		return this;
	}

	public int length()
	{
		return list.size();
	}

	public Object opt(int i)
	{
		return i >= 0 && i < list.size() ? list.get(i) : null;
	}

	public Object get(int i)
	{
		Object o = opt(i);
		if(o == null)
			throw new JSONException("JSONArray[" + i + "] not found.");
		return o;
	}

	public JSONObject getJSONObject(int i)
	{
		Object o = get(i);
		if(o instanceof JSONObject)
			return (JSONObject) o;
		throw new JSONException("JSONArray[" + i + "] is not a JSONObject.");
	}

	public JSONObject optJSONObject(int i)
	{
		Object o = opt(i);
		return o instanceof JSONObject ? (JSONObject) o : null;
	}

	public String getString(int i)
	{
		return String.valueOf(get(i));
	}

	public double getDouble(int i)
	{
		return JSONObject.toNumber(i, get(i)).doubleValue();
	}

	public int getInt(int i)
	{
		return JSONObject.toNumber(i, get(i)).intValue();
	}

	@Override
	public Iterator<Object> iterator()
	{
		return list.iterator();
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("[");
		for(Object o : list)
		{
			if(sb.length() > 1)
				sb.append(',');
			sb.append(JSONObject.valueToString(o));
		}
		return sb.append(']').toString();
	}
}
