// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.IResource (host class; only what the mod calls).
package net.minecraft.client.resources;

import java.io.Closeable;
import java.io.InputStream;

import net.minecraft.client.resources.data.IMetadataSection;

public interface IResource extends Closeable
{
	InputStream func_110527_b();

	<T extends IMetadataSection> T func_110526_a(String sectionName);
}
