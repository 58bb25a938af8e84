// Stand-in for JEI 4 (1.12.2)'s mezz.jei.Internal (other mod): holds the runtime the plugins were given.
package mezz.jei;

import javax.annotation.Nullable;

import mezz.jei.api.IJeiRuntime;

public final class Internal
{
	@Nullable
	private static IJeiRuntime runtime;

	private Internal()
	{
	}

	@Nullable
	public static IJeiRuntime getRuntime()
	{
		return runtime;
	}

	public static void setRuntime(IJeiRuntime jeiRuntime)
	{
		runtime = jeiRuntime;
	}
}
