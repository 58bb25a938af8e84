// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiYesNo (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiYesNo extends GuiScreen
{
	protected GuiYesNoCallback field_146355_a;
	protected String field_146351_f;
	private final String field_146354_r;
	protected String field_146352_g;
	protected String field_146356_h;
	protected int field_146357_i;

	public GuiYesNo(GuiYesNoCallback parentScreen, String messageLine1, String messageLine2, int parentButtonClickedId)
	{
		// Button texts stay the keys gui.yes and gui.no here; Minecraft translates them with I18n.
		this(parentScreen, messageLine1, messageLine2, "gui.yes", "gui.no", parentButtonClickedId);
	}

	public GuiYesNo(GuiYesNoCallback parentScreen, String messageLine1, String messageLine2, String confirmButtonText, String cancelButtonText, int parentButtonClickedId)
	{
		field_146355_a = parentScreen;
		field_146351_f = messageLine1;
		field_146354_r = messageLine2;
		field_146352_g = confirmButtonText;
		field_146356_h = cancelButtonText;
		field_146357_i = parentButtonClickedId;
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, field_146352_g));
		field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 155 + 160, field_146295_m / 6 + 96, 150, 20, field_146356_h));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		field_146355_a.func_73878_a(button.field_146127_k == 0, field_146357_i);
	}
}
