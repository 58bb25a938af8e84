// Stand-in for the library class com.zeitheron.hammercore.api.inconnect.EnumConnTexVersion (only what the mod uses).
package com.zeitheron.hammercore.api.inconnect;

/** Layout versions of connected textures. */
public enum EnumConnTexVersion
{
	V1, V2, V3
}
