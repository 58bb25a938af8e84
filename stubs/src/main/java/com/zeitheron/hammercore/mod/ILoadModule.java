// Stand-in for the library class com.zeitheron.hammercore.mod.ILoadModule (only what the mod uses).
package com.zeitheron.hammercore.mod;

/** A compat module called at each loading phase. */
public interface ILoadModule
{
	default void construct()
	{
	}

	default void preInit()
	{
	}

	default void init()
	{
	}
}
