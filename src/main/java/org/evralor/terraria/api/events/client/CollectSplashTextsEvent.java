/*
 * Forge event whose listeners add splash-text suppliers to a list owned by the code that posts it.
 * Each add overload ends in that list. Plain strings become shadowed TooltipLines with the color
 * 0xFFFFFF00, and a font can optionally be given.
 */
package org.evralor.terraria.api.events.client;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.utils.Offer;

public class CollectSplashTextsEvent
		extends Event
{
	public static final Function<String, TooltipLine> STRING_TO_SPLASH = text -> new StringTooltipElement(text)
			.withShadow(true)
			.setColor(0xFFFFFF00)
			.asLine();
	
	public static final BiFunction<String, ResourceLocation, TooltipLine> STRING_TO_SPLASH_WITH_FONT = (text, font) -> new StringTooltipElement(text)
			.withShadow(true)
			.withFont(font)
			.setColor(0xFFFFFF00)
			.asLine();
	
	private final List<Supplier<TooltipLine>> repository;
	
	public CollectSplashTextsEvent(List<Supplier<TooltipLine>> repository)
	{
		this.repository = repository;
	}
	
	public List<Supplier<TooltipLine>> getRepository()
	{
		return repository;
	}
	
	/**
	 * The line is not built here; key and function are stored together in an Offer, which is added
	 * as a supplier.
	 */
	public <T> void offer(T key, Function<T, TooltipLine> exchange)
	{
		add(new Offer(key, exchange));
	}
	
	public void add(Supplier<TooltipLine> line)
	{
		// Writes straight into the list passed to the constructor, so the poster sees every entry
		// that listeners add.
		repository.add(line);
	}
	
	public void add(String text)
	{
		offer(text, STRING_TO_SPLASH);
	}
	
	public void add(String text, ResourceLocation font)
	{
		// Built lazily: the lambda captures text and font and applies STRING_TO_SPLASH_WITH_FONT
		// each time the supplier is called.
		add(() -> STRING_TO_SPLASH_WITH_FONT.apply(text, font));
	}
}
