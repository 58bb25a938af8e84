/*
 * A list of key ids bound to one logical input, plus a flag marking that the user cleared it. get
 * expands the ids into the physical buttons the InputDeviceManager currently has for them. EMPTY
 * is a shared instance, returned for unbound ids, whose add, addAll and set calls do nothing.
 */
package org.evralor.terraria.api.client.input.logical;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.client.input.InputDeviceManager;
import org.evralor.terraria.api.client.input.physical.IInputButton;

public class KeyInput
		extends ArrayList<ResourceLocation>
{
	/**
	 * Tells a binding the user emptied apart from one never set; GameInputKeymap writes it as
	 * [null] and then skips the defaults.
	 */
	private boolean manuallyCleared;

	public KeyInput(int initialCapacity)
	{
		super(initialCapacity);
	}

	public KeyInput()
	{
	}

	public KeyInput(KeyInput c)
	{
		super(c);
	}

	public Stream<IInputButton> get()
	{
		// Each id may map to several buttons across devices; ids with no buttons contribute
		// nothing.
		return stream().flatMap(InputDeviceManager.get()::getButtons);
	}

	public boolean isManuallyCleared()
	{
		return manuallyCleared;
	}

	public void setManuallyCleared(boolean manuallyCleared)
	{
		this.manuallyCleared = manuallyCleared;
	}

	/**
	 * Because adds are ignored, GameInputKeymap copies it with the copy constructor before filling
	 * in keys.
	 */
	public static final KeyInput EMPTY = new KeyInput(0)
	{
		@Override
		public boolean addAll(Collection<? extends ResourceLocation> c)
		{
			return false;
		}

		@Override
		public boolean addAll(int index, Collection<? extends ResourceLocation> c)
		{
			return false;
		}

		@Override
		public boolean add(ResourceLocation location)
		{
			return false;
		}

		@Override
		public void add(int index, ResourceLocation element)
		{
		}

		@Override
		public ResourceLocation set(int index, ResourceLocation element)
		{
			return null;
		}
	};
}
