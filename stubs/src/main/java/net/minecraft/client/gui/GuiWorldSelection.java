// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiWorldSelection (host class): a button per world in the saves folder, which plays it, and Create New World.
package net.minecraft.client.gui;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.storage.WorldInfo;

public class GuiWorldSelection extends GuiScreen
{
	protected GuiScreen field_184864_a;
	private final List<String> folders = new ArrayList<>();

	public GuiWorldSelection(GuiScreen parentScreen)
	{
		field_184864_a = parentScreen;
	}

	@Override
	public void func_73866_w_()
	{
		folders.clear();
		File[] saves = new File(field_146297_k.gameDir, "saves").listFiles(File::isDirectory);
		if(saves != null)
		{
			// Sorted by folder here; Minecraft lists worlds newest played first, with Play
			// Selected, Edit, Delete and Re-Create buttons.
			Arrays.sort(saves);
			for(File dir : saves)
			{
				WorldInfo info = field_146297_k.func_71359_d().func_75803_c(dir.getName());
				if(info != null)
				{
					func_189646_b(new GuiButton(10 + folders.size(), field_146294_l / 2 - 100, 32 + 24 * folders.size(), info.func_76065_j() + " (" + dir.getName() + ")"));
					folders.add(dir.getName());
				}
			}
		}
		func_189646_b(new GuiButton(3, field_146294_l / 2 - 154, field_146295_m - 52, 150, 20, "Create New World"));
		func_189646_b(new GuiButton(0, field_146294_l / 2 + 4, field_146295_m - 52, 150, 20, "Cancel"));
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if(button.field_146127_k == 0)
			field_146297_k.func_147108_a(field_184864_a);
		else if(button.field_146127_k == 3)
			field_146297_k.func_147108_a(new GuiCreateWorld(this));
		else if(button.field_146127_k >= 10)
		{
			String folder = folders.get(button.field_146127_k - 10);
			field_146297_k.func_71371_a(folder, field_146297_k.func_71359_d().func_75803_c(folder).func_76065_j(), null);
		}
	}
}
