// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandException (host class; only what the mod calls).
package net.minecraft.command;

public class CommandException extends Exception
{
	private final Object[] errorObjects;

	public CommandException(String message, Object... objects)
	{
		super(message);
		errorObjects = objects;
	}

	public Object[] func_74844_a()
	{
		return errorObjects;
	}

	/**
	 * Keeps no stack trace, unlike Minecraft.
	 */
	@Override
	public synchronized Throwable fillInStackTrace()
	{
		return this;
	}
}
