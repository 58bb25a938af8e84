package org.evralor.terraria.api.enums;

/**
 * How far the mod has got in loading.
 */
public enum EnumModLoadPhase
{
	UNSTARTED,
	INSTANTIATED,
	CONSTRUCTED,
	PRE_INITIALIZED,
	INITIALIZED,
	POST_INITIALIZED,
	LOAD_COMPLETE;
}
