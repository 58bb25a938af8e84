/*
 * Maps a relative data path to two candidate folders, one under the mod's data folder and one
 * under the world save's terraria folder.
 */
package org.evralor.terraria.api.core;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.data.DataLoaderTC;

public class DataLoading
{
	/**
	 * Joins the parts with the platform separator, so ("a", "b") becomes a/b on Unix.
	 */
	public static List<File> dataSubPath(String... name)
	{
		return dataSubPath(String.join(File.separator, name));
	}

	public static List<File> dataSubPath(String name)
	{
		return Arrays.asList(
				new File(TerrariaCraft.MOD_FOLDER, "data" + File.separator + name),
				new File(DataLoaderTC.worldSaveFile, "terraria" + File.separator + name)
		);
	}
}
