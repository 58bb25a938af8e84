// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttribute (host class; only what the mod calls).
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public interface IAttribute
{
	String func_111108_a();

	double func_111109_a(double value);

	double func_111110_b();

	boolean func_111111_c();

	@Nullable
	IAttribute func_180372_d();
}
