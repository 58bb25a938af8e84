/*
 * Stores text, or an NBT compound as text, in one record of the public JSON Blob API, identified
 * by id. create POSTs a new record and builds an instance from the returned Location header. get,
 * edit, save and getNBT then read or replace that record. The NBT helpers store the compound's
 * toString() as a quoted JSON string.
 */
package org.evralor.terraria.utils;

import com.zeitheron.hammercore.lib.zlib.error.JSONException;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.lib.zlib.web.HttpRequest;

import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

public class JSONBlob
{
    final String id;

    public JSONBlob(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public static JSONBlob create(NBTTagCompound nbt)
    {
        // The NBT text is quoted, so the record holds a JSON string: {a:1} is sent as "{a:1}" with
        // the quotes.
        return create(JSONObject.quote(nbt.toString()));
    }

    public static JSONBlob create(String json)
    {
        String b = HttpRequest.post("https://jsonblob.com/api/jsonBlob")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .send(json.getBytes())
                .header("Location");
        // The id is whatever follows the last '/' in Location; if there is no '/', the whole
        // header is used.
        return new JSONBlob(b.substring(b.lastIndexOf('/') + 1));
    }

    public String get()
    {
        return HttpRequest.get("https://jsonblob.com/api/jsonBlob/" + id)
                .body();
    }

    public boolean edit(String json)
    {
        // Only status 200 counts as success; any other code returns false.
        return HttpRequest.put("https://jsonblob.com/api/jsonBlob/" + id)
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .send(json.getBytes())
                .code() == 200;
    }

    public boolean save(NBTTagCompound nbt)
    {
        return edit(JSONObject.quote(nbt.toString()));
    }

    public NBTTagCompound getNBT()
    {
        try
        {
            // For a record written by save, nextValue yields the quoted string, and its toString
            // gives back the NBT text for JsonToNBT.
            return JsonToNBT.func_180713_a(new JSONTokener(get()).nextValue()
                    .toString());
        } catch(NBTException | JSONException e)
        {
        }
        // Parse failures are swallowed, so a bad record and a truly empty compound look the same.
        return new NBTTagCompound();
    }
}
