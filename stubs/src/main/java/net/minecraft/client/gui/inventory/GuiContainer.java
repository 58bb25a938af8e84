// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer (host class; only what the mod calls).
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;
	protected ItemStack field_147012_x = ItemStack.field_190927_a;

	public GuiContainer(Container inventorySlots)
	{
		field_147002_h = inventorySlots;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_146979_b(mouseX, mouseY);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Only closes here; Minecraft also handles hotbar number keys and the drop and pick-block
		// keys over a slot.
		if(keyCode == 1 || keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i())
			field_146297_k.field_71439_g.func_71053_j();
	}
}
