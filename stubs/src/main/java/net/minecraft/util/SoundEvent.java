// Stand-in for Minecraft 1.12.2's net.minecraft.util.SoundEvent (host class; only what the mod calls).
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent>
{
	public final ResourceLocation field_187506_b;

	public SoundEvent(ResourceLocation soundName)
	{
		this.field_187506_b = soundName;
	}

	public ResourceLocation func_187503_a()
	{
		return field_187506_b;
	}
}
