// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.event.ClickEvent (host class; only what the mod calls).
package net.minecraft.util.text.event;

import java.util.Objects;

public class ClickEvent
{
	private final ClickEvent.Action action;
	private final String value;

	public ClickEvent(ClickEvent.Action action, String value)
	{
		this.action = action;
		this.value = value;
	}

	public ClickEvent.Action func_150669_a()
	{
		return action;
	}

	public String func_150668_b()
	{
		return value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ClickEvent && action == ((ClickEvent) o).action && Objects.equals(value, ((ClickEvent) o).value);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(action, value);
	}

	@Override
	public String toString()
	{
		return "ClickEvent{action=" + action + ", value='" + value + "'}";
	}

	public static enum Action
	{
		/**
		 * These actions have no allowed-in-chat flag; in Minecraft OPEN_FILE has it off, so chat
		 * JSON drops it.
		 */
		OPEN_URL("open_url"), OPEN_FILE("open_file"), RUN_COMMAND("run_command"), SUGGEST_COMMAND("suggest_command"), CHANGE_PAGE("change_page");

		private final String canonicalName;

		Action(String name)
		{
			canonicalName = name;
		}

		public String func_150673_b()
		{
			return canonicalName;
		}

		public static ClickEvent.Action func_150672_a(String name)
		{
			for(Action a : values())
				if(a.canonicalName.equals(name))
					return a;
			return null;
		}
	}
}
