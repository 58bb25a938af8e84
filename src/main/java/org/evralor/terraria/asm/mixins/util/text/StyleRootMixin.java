/*
 * Root style for the hex-color interface: it reports no color, which ends the lookup chain in
 * StyleMixin, and it refuses to store a color by throwing UnsupportedOperationException.
 */
package org.evralor.terraria.asm.mixins.util.text;

import javax.annotation.Nullable;

import net.minecraft.util.text.Style;

import org.spongepowered.asm.mixin.Mixin;
import org.evralor.terraria.api.resource.IStyleTc;

@Mixin(targets = "net.minecraft.util.text.Style$1")
public class StyleRootMixin
		implements IStyleTc
{
	@Override
	public <T extends Style & IStyleTc> T setColor(Integer hexColor)
	{
		throw new UnsupportedOperationException();
	}
	
	@Nullable
	@Override
	public Integer getHexColor()
	{
		return null;
	}
}
