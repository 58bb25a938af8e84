// Stand-in for Minecraft 1.12.2's net.minecraft.client.util.ITooltipFlag (host class; only what the mod calls).
package net.minecraft.client.util;

public interface ITooltipFlag
{
	enum TooltipFlags implements ITooltipFlag
	{
		NORMAL(false), ADVANCED(true);

		final boolean isAdvanced;

		TooltipFlags(boolean advanced)
		{
			isAdvanced = advanced;
		}
	}
}
