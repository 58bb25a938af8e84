// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import java.io.File;
import java.util.Collections;
import java.util.Set;

public class FMLFingerprintViolationEvent extends FMLEvent
{
	public final boolean isDirectory;
	public final Set<String> fingerprints;
	public final File source;
	public final String expectedFingerprint;

	public FMLFingerprintViolationEvent(boolean isDirectory, File source, Set<String> fingerprints, String expectedFingerprint)
	{
		this.isDirectory = isDirectory;
		this.source = source;
		// A view that shows later changes to the passed set, where Forge keeps an immutable set.
		this.fingerprints = Collections.unmodifiableSet(fingerprints);
		this.expectedFingerprint = expectedFingerprint;
	}

	public boolean isDirectory()
	{
		return isDirectory;
	}
}
