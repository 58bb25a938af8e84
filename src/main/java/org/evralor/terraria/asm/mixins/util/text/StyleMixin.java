/*
 * Gives text styles an optional integer hex color alongside the formatting color. The color is
 * kept in terrariaCraft$hexColor. When it is unset, it is resolved through the style returned by
 * func_150224_n, and the chain ends at the root style, which reports null. Copies carry the color
 * over, a set color makes the style count as non-empty, and the formatting-code string gains a
 * modifier built by TextComponentColor.
 */
package org.evralor.terraria.asm.mixins.util.text;

import com.zeitheron.hammercore.utils.base.Cast;

import javax.annotation.Nullable;

import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.api.resource.IStyleTc;
import org.evralor.terraria.utils.forge.TextComponentColor;

@Mixin(Style.class)
@Implements(@Interface(iface = IStyleTc.class, prefix = "istc$"))
public abstract class StyleMixin
		implements IStyleTc
{
	@Shadow
	private TextFormatting field_150247_b;
	
	/**
	 * Null means this style has no color of its own, and getHexColor then asks func_150224_n's
	 * style instead.
	 */
	@Unique
	protected Integer terrariaCraft$hexColor;
	
	@Shadow
	protected abstract Style func_150224_n();
	
	@Inject(method = "isEmpty",
			at = @At("HEAD"),
			cancellable = true)
	private void TerrariaCraft_isEmpty_hexColor(CallbackInfoReturnable<Boolean> cir)
	{
		// Forces a non-empty result whenever this style has its own hex color, skipping the
		// original checks.
		if(terrariaCraft$hexColor != null)
			cir.setReturnValue(false);
	}
	
	/**
	 * The deep copy receives the resolved color from getHexColor, so a color inherited through
	 * func_150224_n is stored directly on the copy.
	 */
	@ModifyVariable(method = "createDeepCopy",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/util/text/Style;setBold(Ljava/lang/Boolean;)Lnet/minecraft/util/text/Style;"),
			index = 1)
	private Style TerrariaCraft_createDeepCopy_hexColor(Style value)
	{
		((IStyleTc) value).setColor(getHexColor());
		return value;
	}
	
	/**
	 * The shallow copy receives only this style's own field, null included, unlike the deep copy.
	 */
	@ModifyVariable(method = "createShallowCopy",
			at = @At("TAIL"),
			index = 1)
	private Style TerrariaCraft_createShallowCopy_hexColor(Style value)
	{
		((IStyleTc) value).setColor(terrariaCraft$hexColor);
		return value;
	}
	
	/**
	 * The modifier is appended just before the first getColor call, so it comes ahead of whatever
	 * the original method adds after that point.
	 */
	@ModifyVariable(method = "getFormattingCode",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/util/text/Style;getColor()Lnet/minecraft/util/text/TextFormatting;",
					ordinal = 0),
			index = 1)
	private StringBuilder TerrariaCraft_getFormattingCode_hexColor(StringBuilder builder)
	{
		// Uses the resolved color, so an inherited hex color is also written into the formatting
		// code.
		Integer hexColor = getHexColor();
		if(hexColor != null)
			builder.append(TextComponentColor.hexColorModifier(hexColor));
		return builder;
	}
	
	@Nullable
	public Integer istc$getHexColor()
	{
		return terrariaCraft$hexColor == null ? ((IStyleTc) func_150224_n()).getHexColor() : terrariaCraft$hexColor;
	}
	
	public <T extends Style & IStyleTc> T istc$setColor(Integer color)
	{
		// Clearing field_150247_b when a color is set leaves the style with one color source;
		// passing null only clears the hex color and keeps the other field as it is.
		if(color != null)
			this.field_150247_b = null;
		terrariaCraft$hexColor = color;
		return (T) Cast.cast(this);
	}
}
