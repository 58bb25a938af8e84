// Stand-in for Minecraft 1.12.2's net.minecraft.client.LoadingScreenRenderer (host class; only what the mod calls).
package net.minecraft.client;

// Keeps the fields the mod's mixin reads and writes; draws nothing.
public class LoadingScreenRenderer
{
	private final Minecraft field_73725_b;
	private String field_73727_a = "";

	public LoadingScreenRenderer(Minecraft mc)
	{
		field_73725_b = mc;
	}
}
