// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.toasts.IToast (host class; only what the mod calls).
package net.minecraft.client.gui.toasts;

public interface IToast
{
	IToast.Visibility func_193653_a(GuiToast toastGui, long delta);

	enum Visibility
	{
		SHOW, HIDE
	}
}
