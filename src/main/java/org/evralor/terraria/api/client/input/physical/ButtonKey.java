/*
 * Holds a non-null resource id as the identity of a physical button. Equality, hash and text all
 * come from that id alone, so keys built from equal ids are interchangeable as map keys. The
 * builder only collects the id.
 */
package org.evralor.terraria.api.client.input.physical;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

/**
 * The id a physical button is bound by.
 */
public class ButtonKey
{
	private final ResourceLocation key;

	protected ButtonKey(ResourceLocation key)
	{
		// Throws NullPointerException with the message "key" when no id is given, including from a
		// builder whose key was never set.
		this.key = Objects.requireNonNull(key, "key");
	}

	public ResourceLocation getKey()
	{
		return key;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ButtonKey && key.equals(((ButtonKey) o).key);
	}

	@Override
	public int hashCode()
	{
		return key.hashCode();
	}

	@Override
	public String toString()
	{
		return key.toString();
	}

	public static class Builder
	{
		private ResourceLocation key;

		public Builder key(ResourceLocation key)
		{
			this.key = key;
			return this;
		}

		public ButtonKey build()
		{
			return new ButtonKey(key);
		}
	}
}
