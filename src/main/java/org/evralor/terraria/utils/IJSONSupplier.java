/*
 * Fetches JSON over HTTP from an ordered list of URLs, falling back to the next URL when one
 * fails. Builder collects the URLs. build returns a supplier whose get tries them in insertion
 * order and yields the first parsed value, paired with the raw body it came from.
 */
package org.evralor.terraria.utils;

import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.lib.zlib.web.HttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Tuple;

public interface IJSONSupplier<T>
{
    class Builder
    {
        private final List<String> fallbacks = new ArrayList<>();

        public Builder(String url)
        {
            // A null or empty url is skipped, which is how builder() starts with an empty list.
            if(url != null && !url.isEmpty()) fallbackUrl(url);
        }

        public Builder fallbackUrl(String fb)
        {
            fallbacks.add(fb);
            return this;
        }

        public <T> IJSONSupplier<Tuple<T, String>> build()
        {
            return () ->
            {
                // resp keeps the last body read. A failure is logged with that body, or with the
                // previous URL's body if the request itself threw.
                String resp = "";
                for(String s : fallbacks)
                    try
                    {
                        return new Tuple(new JSONTokener(resp = HttpRequest
                                .get(s)
                                .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.90 Safari/537.36")
                                .body()
                        ).nextValue(), resp);
                    } catch(Throwable err)
                    {
                        // Any Throwable, from the request or from the parse, is printed, and the
                        // loop moves on to the next URL.
                        System.out.println(err + "\nfor\n" + JSONObject.quote(resp));
                    }
                // Reached when every URL failed or none was added.
                throw new IOException("No urls match the required json type!");
            };
        }
    }

    T get()
            throws IOException;

    static Builder builder()
    {
        return new Builder(null);
    }
}
