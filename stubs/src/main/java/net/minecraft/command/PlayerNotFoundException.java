// Stand-in for Minecraft 1.12.2's net.minecraft.command.PlayerNotFoundException (host class; only what the mod calls).
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException
{
	public PlayerNotFoundException(String message, Object... objects)
	{
		super(message, objects);
	}
}
