// Stand-in for the library class com.zeitheron.hammercore.api.blocks.INoBlockstate (only what the mod uses).
package com.zeitheron.hammercore.api.blocks;

/** A block drawn without a blockstate model. */
public interface INoBlockstate
{
}
