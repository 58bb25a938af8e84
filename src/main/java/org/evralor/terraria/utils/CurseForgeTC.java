/*
 * Caches a download count fetched over HTTP and refreshes it on a background thread at most about
 * once a minute.
 */
package org.evralor.terraria.utils;

import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.lib.zlib.web.HttpRequest;

public class CurseForgeTC
{
    /**
     * downloads stays null until a fetch succeeds.
     */
    private static Long downloads, time;
    private static final Runnable fetch = () ->
    {
        downloads = ((JSONObject) new JSONTokener(HttpRequest
                .get("https://launcher.gamemod.example/download_count")
                .userAgent("TerrariaCraft 12.6.2")
                .connectTimeout(4000)
                .body()).nextValue()).getLong("downloadCount");
        time = System.currentTimeMillis();
    };

    public static long getDownloads()
    {
        if(time == null || System.currentTimeMillis() - time > 60000L)
        {
            // The timestamp is set before the thread starts, so calls within the next 60000 ms
            // start no further fetches. A failed fetch leaves it unchanged, so the retry waits a
            // full minute.
            time = System.currentTimeMillis();
            new Thread(fetch).start();
        }
        // Never waits for the fetch: it returns the last known count, or 0 before any fetch has
        // succeeded.
        return downloads != null ? downloads : 0L;
    }
}
