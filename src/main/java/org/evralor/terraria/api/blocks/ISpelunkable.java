package org.evralor.terraria.api.blocks;

/**
 * A treasure block (ore, pot, chest, crystal) that spelunker vision highlights.
 */
public interface ISpelunkable
{
}
