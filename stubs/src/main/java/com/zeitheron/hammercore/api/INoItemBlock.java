// Stand-in for the library class com.zeitheron.hammercore.api.INoItemBlock (only what the mod uses).
package com.zeitheron.hammercore.api;

/** A block that gets no item when registered. */
public interface INoItemBlock
{
}
