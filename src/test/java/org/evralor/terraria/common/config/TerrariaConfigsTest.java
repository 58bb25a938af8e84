/*
 * Checks that TerrariaConfigs.reload writes a file of default values when none exists, and that it
 * later reads edited values back into its static fields. An out-of-range integer is clamped to its
 * bound. The gore toggle survives a reload because toggling writes it to the file.
 */
package org.evralor.terraria.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TerrariaConfigsTest
{
	@Test
	public void reloadWritesDefaultsThenReadsTheFile(@TempDir File dir) throws Exception
	{
		// The terraria subfolder does not exist yet in the fresh temp directory, so the first
		// reload has to create both it and the file.
		File file = new File(dir, "terraria/ModConfigs.cfg");
		TerrariaConfigs.reload(file);
		String cfg = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(cfg.contains("B:disableSprint=true") && cfg.contains("I:waterSplashDetailLevel=8") && cfg.contains("B:enableGore=true"), cfg);

		cfg = cfg.replace("B:disableSprint=true", "B:disableSprint=false").replace("I:waterSplashDetailLevel=8", "I:waterSplashDetailLevel=99").replace("B:targetCreative=false", "B:targetCreative=true");
		Files.write(file.toPath(), cfg.getBytes(StandardCharsets.UTF_8));
		TerrariaConfigs.reload(file);
		assertFalse(TerrariaConfigs.disableSprint);
		assertTrue(TerrariaConfigs.targetCreative);
		// Out of its range 1..32 the value is held at the bound.
		assertEquals(32, TerrariaConfigs.waterSplashDetailLevel);

		// Toggling gore is saved, so the next reload keeps it.
		TerrariaConfigs.toggleGore();
		// The field is set back by hand, so the false seen after the reload can only come from the
		// value saved in the file.
		TerrariaConfigs.enableGore = true;
		TerrariaConfigs.reload(file);
		assertFalse(TerrariaConfigs.enableGore);
	}
}
