// Stand-in for the library class com.zeitheron.hammercore.utils.IRegisterListener (only what the mod uses).
package com.zeitheron.hammercore.utils;

public interface IRegisterListener
{
	void onRegistered();
}
