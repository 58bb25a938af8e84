// Stand-in for Minecraft 1.12.2's net.minecraft.command.NumberInvalidException (host class; only what the mod calls).
package net.minecraft.command;

public class NumberInvalidException extends CommandException
{
	public NumberInvalidException(String message, Object... objects)
	{
		super(message, objects);
	}
}
