// Stand-in for the library class com.zeitheron.hammercore.api.inconnect.IBlockConnectable (only what the mod uses).
package com.zeitheron.hammercore.api.inconnect;

public interface IBlockConnectable
{
	EnumConnTexVersion getConnectTextureVersion();
}
