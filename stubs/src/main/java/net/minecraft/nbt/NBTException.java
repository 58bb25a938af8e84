// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTException (host class; only what the mod calls).
package net.minecraft.nbt;

public class NBTException extends Exception
{
	public NBTException(String message, String input, int cursor)
	{
		// Minecraft shows only the last 35 characters before the cursor, led by "..." when there
		// are more.
		super(message + " at: " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]");
	}
}
