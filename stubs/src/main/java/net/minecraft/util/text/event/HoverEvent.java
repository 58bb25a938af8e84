// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.event.HoverEvent (host class; only what the mod calls).
package net.minecraft.util.text.event;

import java.util.Objects;

import net.minecraft.util.text.ITextComponent;

/**
 * No toString is declared, so Object's is used; Minecraft's HoverEvent prints its action and
 * value.
 */
public class HoverEvent
{
	private final HoverEvent.Action action;
	private final ITextComponent value;

	public HoverEvent(HoverEvent.Action action, ITextComponent value)
	{
		this.action = action;
		this.value = value;
	}

	public HoverEvent.Action func_150701_a()
	{
		return action;
	}

	public ITextComponent func_150702_b()
	{
		return value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof HoverEvent && action == ((HoverEvent) o).action && Objects.equals(value, ((HoverEvent) o).value);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(action, value);
	}

	public static enum Action
	{
		SHOW_TEXT("show_text"), SHOW_ACHIEVEMENT("show_achievement"), SHOW_ITEM("show_item"), SHOW_ENTITY("show_entity");

		private final String canonicalName;

		Action(String name)
		{
			canonicalName = name;
		}

		public String func_150685_b()
		{
			return canonicalName;
		}

		public static HoverEvent.Action func_150684_a(String name)
		{
			for(Action a : values())
				if(a.canonicalName.equals(name))
					return a;
			return null;
		}
	}
}
