package org.evralor.terraria.client.gui.api.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.client.gui.api.TerrariaGui;

/**
 * Posted when a {@link TerrariaGui} opens, to gather the widgets it shows.
 */
public class WidgetCollectEvent
		extends Event
{
	public final TerrariaGui<?> gui;
	private final List<WidgetBase> widgets = new ArrayList<>();
	
	public WidgetCollectEvent(TerrariaGui<?> gui)
	{
		this.gui = gui;
	}
	
	/**
	 * The id names the widget, so its place on screen is remembered between screens.
	 */
	public void addWidget(ResourceLocation id, WidgetBase widget)
	{
		// Overwrites any id the widget already had.
		widget.id = id;
		widgets.add(widget);
	}
	
	public List<WidgetBase> getWidgets()
	{
		// A read-only view; widgets are added only through addWidget.
		return Collections.unmodifiableList(widgets);
	}
}
