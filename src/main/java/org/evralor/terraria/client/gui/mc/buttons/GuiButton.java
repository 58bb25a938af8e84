package org.evralor.terraria.client.gui.mc.buttons;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.SoundEvent;

/**
 * A button that runs its own callback when pressed, plays its own sound and runs a hover action
 * while the pointer is over it.
 */
public class GuiButton
		extends net.minecraft.client.gui.GuiButton
{
	protected Runnable callback, hover;
	protected SoundEvent sound;
	/**
	 * While it gives true the button looks hovered, e.g. to mark the chosen option of a row.
	 */
	protected BooleanSupplier renderAsHovered;
	
	public GuiButton(int buttonId, int x, int y, String buttonText)
	{
		super(buttonId, x, y, buttonText);
	}
	
	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText)
	{
		super(buttonId, x, y, widthIn, heightIn, buttonText);
	}
	
	public GuiButton withCallback(Runnable callback)
	{
		this.callback = callback;
		return this;
	}
	
	public GuiButton withSound(SoundEvent sound)
	{
		this.sound = sound;
		return this;
	}
	
	public GuiButton withHover(Runnable hover)
	{
		this.hover = hover;
		return this;
	}
	
	public GuiButton renderAsHovered(BooleanSupplier renderAsHovered)
	{
		this.renderAsHovered = renderAsHovered;
		return this;
	}
	
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		// The callback runs only when super reports a press, and the result is returned unchanged.
		boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
		if(pressed && callback != null)
			callback.run();
		return pressed;
	}
	
	@Override
	public void func_146113_a(SoundHandler soundHandler)
	{
		// A set sound replaces the default and plays at pitch 1.
		if(sound != null)
			soundHandler.func_147682_a(PositionedSoundRecord.func_184371_a(sound, 1F));
		else
			super.func_146113_a(soundHandler);
	}
	
	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
	{
		super.func_191745_a(mc, mouseX, mouseY, partialTicks);
		// Runs after super has drawn the button.
		applyHover();
	}
	
	/**
	 * Runs the hover action while the button is hovered, and marks it hovered while renderAsHovered
	 * gives true.
	 */
	protected void applyHover()
	{
		// The hover action needs both field_146125_m and field_146123_n set.
		if(field_146125_m && field_146123_n && hover != null)
			hover.run();
		if(renderAsHovered != null && renderAsHovered.getAsBoolean())
			field_146123_n = true;
	}
}
