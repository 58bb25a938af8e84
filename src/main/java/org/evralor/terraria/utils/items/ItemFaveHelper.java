/*
 * Stores a favourite flag on an item stack as the boolean "Faved" inside the stack's "display"
 * compound. isFaved reads the flag, and setFaved writes or removes it and returns the same stack.
 */
package org.evralor.terraria.utils.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemFaveHelper
{
    public static boolean isFaved(ItemStack stack)
    {
        NBTTagCompound display = stack.func_179543_a("display");
        if(display != null)
            return display.func_74767_n("Faved");
        return false;
    }

    public static ItemStack setFaved(ItemStack stack, boolean faved)
    {
        if(faved)
            stack.func_190925_c("display").func_74757_a("Faved", true);
        else
        {
            NBTTagCompound display = stack.func_179543_a("display");
            if(display != null)
            {
                display.func_82580_o("Faved");
                // Unfaving cleans up in two steps: a display compound left empty is dropped, then
                // a root tag left empty is cleared, so no empty compounds remain.
                if(display.func_82582_d())
                    stack.func_190919_e("display");
            }
            display = stack.func_77978_p();
            if(display != null && display.func_82582_d())
                stack.func_77982_d(null);
        }
        return stack;
    }
}
