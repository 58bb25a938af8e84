// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelPlayer (host class; only what the mod calls).
package net.minecraft.client.model;

public class ModelPlayer extends ModelBiped
{
	private final boolean field_178735_y;

	public ModelPlayer(float modelSize, boolean smallArms)
	{
		// Adds no arm or wear parts, unlike the host's model.
		super(modelSize, 0.0F, 64, 64);
		field_178735_y = smallArms;
	}
}
