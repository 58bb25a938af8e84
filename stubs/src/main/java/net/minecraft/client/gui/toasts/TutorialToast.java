// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.toasts.TutorialToast (host class; only what the mod calls).
package net.minecraft.client.gui.toasts;

import net.minecraft.util.text.ITextComponent;

public class TutorialToast implements IToast
{
	private final ITextComponent field_193671_d;
	private final ITextComponent field_193672_e;
	private IToast.Visibility field_193673_f = IToast.Visibility.SHOW;

	public TutorialToast(ITextComponent title, ITextComponent subtitle)
	{
		field_193671_d = title;
		field_193672_e = subtitle;
	}

	@Override
	public IToast.Visibility func_193653_a(GuiToast toastGui, long delta)
	{
		// Always SHOW here; Minecraft's hides once its hide method is called.
		return field_193673_f;
	}
}
