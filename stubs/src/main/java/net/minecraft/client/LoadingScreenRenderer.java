// Stand-in for Minecraft 1.12.2's net.minecraft.client.LoadingScreenRenderer (host class; only what the mod calls).
package net.minecraft.client;

// Keeps the loading title, stage text and progress; draws nothing.
public class LoadingScreenRenderer
{
	private final Minecraft field_73725_b;
	private String field_73727_a = "";
	private String field_73726_c = "";
	private int progress;

	public LoadingScreenRenderer(Minecraft mc)
	{
		field_73725_b = mc;
	}

	public void func_73720_a(String message)
	{
		field_73726_c = message;
	}

	public void func_73719_c(String message)
	{
		field_73727_a = message;
	}

	public void func_73718_a(int progress)
	{
		this.progress = progress;
	}
}
