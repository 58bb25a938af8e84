/*
 * Generates a getter for GuiCreateWorld's parent screen field so other code can read it.
 */
package org.evralor.terraria.asm.mixins.client.gui;

import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.client.gui.GuiScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GuiCreateWorld.class)
public interface GuiCreateWorldAccessor
{
	@Accessor
	GuiScreen getParentScreen();
}
