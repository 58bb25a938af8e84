// Stand-in for Minecraft 1.12.2's net.minecraft.network.ThreadQuickExitException (host class; only what the mod calls).
package net.minecraft.network;

public final class ThreadQuickExitException extends RuntimeException
{
	public static final ThreadQuickExitException field_179886_a = new ThreadQuickExitException();

	private ThreadQuickExitException()
	{
		setStackTrace(new StackTraceElement[0]);
	}

	@Override
	public synchronized Throwable fillInStackTrace()
	{
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
