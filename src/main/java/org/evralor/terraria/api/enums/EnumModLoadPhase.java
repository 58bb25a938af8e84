package org.evralor.terraria.api.enums;

/**
 * How far the mod has got in loading.
 */
public enum EnumModLoadPhase
{
	UNSTARTED(false),
	INSTANTIATED(false),
	CONSTRUCTED(false),
	PRE_INITIALIZED(false),
	INITIALIZED(false),
	POST_INITIALIZED(false),
	/**
	 * Constants are in load order, and only the last one counts as loaded.
	 */
	LOAD_COMPLETE(true);

	/**
	 * Whether loading has finished.
	 */
	public final boolean loaded;

	EnumModLoadPhase(boolean loaded)
	{
		this.loaded = loaded;
	}
}
