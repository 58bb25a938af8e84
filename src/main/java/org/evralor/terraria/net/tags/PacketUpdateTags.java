/*
 * Sends a whole TagManager to the client. write hands the encoding to the manager's toNetwork, and
 * read builds a fresh manager from the buffer. On the client the packet is passed to
 * TagAccessor.handle, and getTags exposes the decoded manager.
 */
package org.evralor.terraria.net.tags;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;

import org.evralor.terraria.api.tags.TagAccessor;
import org.evralor.terraria.api.tags.TagManager;

@MainThreaded
public class PacketUpdateTags
        implements IPacket
{
    /**
     * Null in an instance made with the no-argument constructor until read runs.
     */
    TagManager tags;

    public PacketUpdateTags(TagManager tags)
    {
        this.tags = tags;
    }

    public PacketUpdateTags()
    {
    }

    @Override
    public void write(PacketBuffer buf)
    {
        tags.toNetwork(buf);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        tags = new TagManager(buf);
    }

    @Override
    public void executeOnClient2(PacketContext context)
    {
        TagAccessor.handle(context, this);
    }

    public TagManager getTags()
    {
        return tags;
    }
}
