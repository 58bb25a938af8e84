// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.error.JSONException (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.error;

public class JSONException
		extends RuntimeException
{
	public JSONException(String message)
	{
		super(message);
	}

	public JSONException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
