// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ProgressManager (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The loading progress bars; with no splash screen they only count their steps.
 */
public class ProgressManager
{
	private static final Deque<ProgressBar> bars = new ArrayDeque<>();

	public static ProgressBar push(String title, int steps)
	{
		ProgressBar bar = new ProgressBar(title, steps);
		synchronized(bars)
		{
			bars.push(bar);
		}
		return bar;
	}

	public static void pop(ProgressBar bar)
	{
		if(bar.getSteps() != bar.getStep())
			throw new IllegalStateException("can't pop unfinished ProgressBar " + bar.getTitle());
		synchronized(bars)
		{
			bars.remove(bar);
		}
	}

	public static class ProgressBar
	{
		private final String title;
		private final int steps;
		private volatile int step = 0;
		private volatile String message = "";

		private ProgressBar(String title, int steps)
		{
			this.title = title;
			this.steps = steps;
		}

		public void step(Class<?> classToName, String... extra)
		{
			// Nested classes lose their enclosing class name here, which Forge's short class name
			// keeps.
			step(classToName.getSimpleName() + String.join(" ", extra));
		}

		public synchronized void step(String message)
		{
			if(step >= steps)
				throw new IllegalStateException("too much steps for ProgressBar " + title);
			step++;
			this.message = message;
		}

		public String getTitle()
		{
			return title;
		}

		public String getMessage()
		{
			return message;
		}

		public int getStep()
		{
			return step;
		}

		public int getSteps()
		{
			return steps;
		}
	}
}
