// Stand-in for Minecraft 1.12.2's net.minecraft.client.LoadingScreenRenderer (host class; only what the mod calls).
package net.minecraft.client;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

// Keeps the fields the mod's mixin reads and writes; draws nothing.
public class LoadingScreenRenderer
{
	private final Minecraft field_73725_b;
	private String field_73727_a = "";
	private long field_73723_d = Minecraft.func_71386_F();

	public LoadingScreenRenderer(Minecraft mc)
	{
		field_73725_b = mc;
	}

	public void func_73719_c(String message)
	{
		field_73723_d = 0L;
		field_73727_a = message;
		func_73718_a(-1);
		field_73723_d = 0L;
	}

	// The background, then the bar when there is progress; drawn through a tessellator that draws nothing.
	public void func_73718_a(int progress)
	{
		long now = Minecraft.func_71386_F();
		if(now - field_73723_d < 100L)
			return;
		field_73723_d = now;
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
		tessellator.func_78381_a();
		if(progress >= 0)
		{
			buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
			tessellator.func_78381_a();
		}
	}
}
