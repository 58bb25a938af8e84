// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.util.IntRange (other mod; only what world types return).
package io.github.opencubicchunks.cubicchunks.api.util;

public class IntRange
{
	private final int min, max;

	public IntRange(int min, int max)
	{
		this.min = min;
		this.max = max;
	}
}
