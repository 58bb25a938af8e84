// Stand-in for the library class com.zeitheron.hammercore.utils.base.SideLocal (only what the mod uses).
package com.zeitheron.hammercore.utils.base;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/** One value per logical side. */
public class SideLocal<T>
{
	private T client, server;

	public SideLocal(T client, T server)
	{
		this.client = client;
		this.server = server;
	}

	public static <T> SideLocal<T> withInitial(T client, T server)
	{
		return new SideLocal<>(client, server);
	}

	public static <T> SideLocal<T> initializeForBoth(Supplier<T> factory)
	{
		return new SideLocal<>(factory.get(), factory.get());
	}

	public static <T> SideLocal<T> initializeForBothF(Function<Side, T> factory)
	{
		return new SideLocal<>(factory.apply(Side.CLIENT), factory.apply(Side.SERVER));
	}

	public Side getCurrentSide()
	{
		return FMLCommonHandler.instance().getEffectiveSide();
	}

	public T get(Side side)
	{
		return side == Side.CLIENT ? client : server;
	}

	public T get()
	{
		return get(getCurrentSide());
	}

	public void set(Side side, T value)
	{
		if(side == Side.CLIENT)
			client = value;
		else
			server = value;
	}

	public void set(T value)
	{
		set(getCurrentSide(), value);
	}
}
