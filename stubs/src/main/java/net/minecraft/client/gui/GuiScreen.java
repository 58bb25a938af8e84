// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

// Keeps its size and widgets and calls the overrides as the screen's life goes; draws nothing.
public abstract class GuiScreen extends Gui implements GuiYesNoCallback
{
	public Minecraft field_146297_k;
	protected RenderItem field_146296_j;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	public boolean field_146291_p;
	protected FontRenderer field_146289_q;
	protected GuiButton field_146290_a;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(GuiButton button : field_146292_n)
		{
			button.func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if(keyCode == 1)
		{
			field_146297_k.func_147108_a(null);
			if(field_146297_k.field_71462_r == null)
			{
				field_146297_k.func_71381_h();
			}
		}
	}

	protected <T extends GuiButton> T func_189646_b(T button)
	{
		field_146292_n.add(button);
		return button;
	}

	protected void func_175272_a(net.minecraft.util.text.ITextComponent component, int x, int y)
	{
	}

	/**
	 * Posts no ActionPerformedEvent here; Forge posts a Pre that can cancel or replace the click,
	 * and a Post after.
	 */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if(mouseButton == 0)
		{
			for(GuiButton button : new ArrayList<>(field_146292_n))
			{
				if(button.func_146116_c(field_146297_k, mouseX, mouseY))
				{
					field_146290_a = button;
					button.func_146113_a(field_146297_k.func_147118_V());
					func_146284_a(button);
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if(field_146290_a != null && state == 0)
		{
			field_146290_a.func_146118_a(mouseX, mouseY);
			field_146290_a = null;
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
	}

	protected void func_146284_a(GuiButton button) throws IOException
	{
	}

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		field_146297_k = mc;
		field_146296_j = mc.func_175599_af();
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		// Forge first posts InitGuiEvent.Pre and skips clearing and func_73866_w_ when it is
		// cancelled; this stub does not.
		field_146292_n.clear();
		func_73866_w_();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	public void func_183500_a(int width, int height)
	{
		field_146294_l = width;
		field_146295_m = height;
	}

	public void func_73866_w_()
	{
	}

	public void func_146269_k() throws IOException
	{
		while(Mouse.next())
		{
			if(MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Pre(this)))
				continue;
			func_146274_d();
		}
		// Keys go through without the KeyboardInputEvent Pre and Post that Forge posts around each
		// one.
		while(Keyboard.next())
			func_146282_l();
	}

	public void func_146274_d() throws IOException
	{
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		// Movement with a button held never reaches func_146273_a here, as it does in Minecraft.
		if(Mouse.getEventButtonState())
			func_73864_a(x, y, button);
		else if(button != -1)
			func_146286_b(x, y, button);
	}

	public void func_146282_l() throws IOException
	{
		if(Keyboard.getEventKeyState())
			func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void func_73876_c()
	{
	}

	public void func_146281_b()
	{
	}

	public void func_146276_q_()
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	@Override
	public void func_73878_a(boolean result, int id)
	{
	}

	public static boolean func_146271_m()
	{
		return Keyboard.isCreated() && (Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157));
	}

	public static boolean func_146272_n()
	{
		return Keyboard.isCreated() && (Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54));
	}

	public static boolean func_175283_s()
	{
		return Keyboard.isCreated() && (Keyboard.isKeyDown(56) || Keyboard.isKeyDown(184));
	}

	public static void func_146275_d(String text)
	{
		try
		{
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		} catch(Exception e)
		{
			// No clipboard (headless): nothing to copy to.
		}
	}
}
