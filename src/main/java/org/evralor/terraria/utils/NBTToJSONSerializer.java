/*
 * Converts an NBT tree to JSON by recursion: compounds become JSONObjects keyed by tag name, lists
 * become JSONArrays in index order, and numeric and string tags become boxed Java values. The
 * NBTBase overload dispatches on the runtime tag type, and the two typed overloads call back into
 * it for every child, so the output nests as deeply as the input.
 */
package org.evralor.terraria.utils;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;
import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.nbt.NBTTagShort;
import net.minecraft.nbt.NBTTagString;

public class NBTToJSONSerializer
{
	public static JSONObject toJSON(NBTTagCompound tag) throws JSONException
	{
		JSONObject obj = new JSONObject();

		for(String key : tag.func_150296_c())
		{
			NBTBase base = tag.func_74781_a(key);
			obj.put(key, toJSON(base));
		}

		return obj;
	}

	public static JSONArray toJSON(NBTTagList tag) throws JSONException
	{
		JSONArray arr = new JSONArray();

		for(int i = 0; i < tag.func_74745_c(); ++i)
			arr.put(toJSON(tag.func_179238_g(i)));

		return arr;
	}

	public static Object toJSON(NBTBase tag) throws JSONException
	{
		// Container types are checked first so that they recurse; each primitive maps to its
		// matching boxed type, so a byte tag gives a Byte.
		if(tag instanceof NBTTagCompound)
			return toJSON((NBTTagCompound) tag);
		if(tag instanceof NBTTagList)
			return toJSON((NBTTagList) tag);
		if(tag instanceof NBTTagByte)
			return ((NBTTagByte) tag).func_150290_f();
		if(tag instanceof NBTTagShort)
			return ((NBTTagShort) tag).func_150289_e();
		if(tag instanceof NBTTagDouble)
			return ((NBTTagDouble) tag).func_150286_g();
		if(tag instanceof NBTTagFloat)
			return ((NBTTagFloat) tag).func_150288_h();
		if(tag instanceof NBTTagInt)
			return ((NBTTagInt) tag).func_150287_d();
		if(tag instanceof NBTTagLong)
			return ((NBTTagLong) tag).func_150291_c();
		if(tag instanceof NBTTagString)
			return ((NBTTagString) tag).func_150285_a_();
		// Tag types not listed here, such as array tags, yield null.
		return null;
	}

}
