// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ModMetadata (host class; only what the mod calls).
package net.minecraftforge.fml.common;

public class ModMetadata
{
	public String modId;
	public String name;
	public String url = "";
	public String version = "";
}
