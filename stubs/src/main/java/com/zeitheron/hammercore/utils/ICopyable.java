// Stand-in for the library class com.zeitheron.hammercore.utils.ICopyable (only what the mod uses).
package com.zeitheron.hammercore.utils;

public interface ICopyable<T>
{
	T copy();
}
