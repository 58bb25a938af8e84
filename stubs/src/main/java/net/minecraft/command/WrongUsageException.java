// Stand-in for Minecraft 1.12.2's net.minecraft.command.WrongUsageException (host class; only what the mod calls).
package net.minecraft.command;

public class WrongUsageException extends CommandException
{
	public WrongUsageException(String message, Object... objects)
	{
		super(message, objects);
	}
}
