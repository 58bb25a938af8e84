// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.LoaderException (host class; only what the mod calls).
package net.minecraftforge.fml.common;

public class LoaderException extends RuntimeException
{
	public LoaderException(Throwable cause)
	{
		super(cause);
	}

	public LoaderException(String message)
	{
		super(message);
	}
}
