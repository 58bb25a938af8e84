package org.evralor.terraria.common.config;

import java.io.File;

/**
 * Configuration managed by the mod itself, not meant to be edited by hand.
 */
public class RemoteConfigs
{
	/**
	 * Null until something assigns it; this class never sets it.
	 */
	public static File REMOTE_CONFIG_FILE;
}
