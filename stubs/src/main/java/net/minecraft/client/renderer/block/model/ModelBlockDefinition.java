// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelBlockDefinition (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.block.model.multipart.Multipart;

public class ModelBlockDefinition
{
	private final Multipart field_188005_b;

	public ModelBlockDefinition(Multipart multipart)
	{
		field_188005_b = multipart;
	}

	public boolean func_188002_b()
	{
		return field_188005_b != null;
	}

	public Multipart func_188001_c()
	{
		return field_188005_b;
	}
}
