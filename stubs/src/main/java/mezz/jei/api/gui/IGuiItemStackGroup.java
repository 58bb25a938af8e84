// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.gui.IGuiItemStackGroup (other mod's API; only what this mod calls).
package mezz.jei.api.gui;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup
{
	void init(int slotIndex, boolean input, int xPosition, int yPosition);

	void set(int slotIndex, @Nullable List<ItemStack> ingredients);

	void set(int slotIndex, @Nullable ItemStack ingredient);
}
