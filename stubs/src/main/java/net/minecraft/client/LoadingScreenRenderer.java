// Stand-in for Minecraft 1.12.2's net.minecraft.client.LoadingScreenRenderer (host class; only what the mod calls).
package net.minecraft.client;

// Keeps the loading title, stage text and progress; draws nothing.
public class LoadingScreenRenderer
{
	private final Minecraft field_73725_b;
	private String field_73727_a = "";
	private int progress;

	public LoadingScreenRenderer(Minecraft mc)
	{
		field_73725_b = mc;
	}
}
