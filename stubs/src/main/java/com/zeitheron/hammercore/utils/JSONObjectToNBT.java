// Stand-in for the library class com.zeitheron.hammercore.utils.JSONObjectToNBT (only what the mod uses).
package com.zeitheron.hammercore.utils;

import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagString;

public class JSONObjectToNBT
{
	public static NBTTagCompound convert(JSONObject json)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(String key : json.keySet())
		{
			NBTBase b = convertToBase(json.opt(key));
			if(b != null)
				nbt.func_74782_a(key, b);
		}
		return nbt;
	}

	/** A JSON value as an NBT tag (objects, arrays, numbers, booleans as bytes, strings); null for JSON null. */
	public static NBTBase convertToBase(Object o)
	{
		if(o instanceof JSONObject)
			return convert((JSONObject) o);
		if(o instanceof JSONArray)
		{
			NBTTagList list = new NBTTagList();
			for(Object e : (JSONArray) o)
			{
				NBTBase b = convertToBase(e);
				if(b != null)
					list.func_74742_a(b);
			}
			return list;
		}
		if(o instanceof Boolean)
			return new NBTTagByte((byte) ((Boolean) o ? 1 : 0));
		if(o instanceof Integer)
			return new NBTTagInt((Integer) o);
		if(o instanceof Long)
			return new NBTTagLong((Long) o);
		if(o instanceof Number)
			return new NBTTagDouble(((Number) o).doubleValue());
		if(o == null || o == JSONObject.NULL)
			return null;
		return new NBTTagString(o.toString());
	}
}
