/*
 * Times generation passes for one run. startProfiling resets everything, and each switchToPass
 * closes the running pass's timer and opens one for the new pass. endProfiling closes the last
 * timer and records the total. dumpTo then adds a finished run into a GenPassTimes, which sums
 * many runs.
 */
package org.evralor.terraria.world.api.passes;

import it.unimi.dsi.fastutil.objects.Object2LongArrayMap;

import java.util.concurrent.TimeUnit;

public class GenPassProfiler
{
	private final Object2LongArrayMap<CubeGenPass> finishedPasses = new Object2LongArrayMap<>();
	
	private long profilingStartNS;
	private long profilingDurationNS;
	
	private CubeGenPass activePass;
	private long activePassStartNS;
	
	private boolean finished;
	
	public void startProfiling()
	{
		finishedPasses.clear();
		profilingStartNS = System.nanoTime();
		profilingDurationNS = 0L;
		activePassStartNS = 0L;
		activePass = null;
		finished = false;
	}
	
	public void switchToPass(CubeGenPass pass)
	{
		// put overwrites, so when one pass is switched to twice in a run, only its last stretch is
		// kept.
		if(activePass != null)
			finishedPasses.put(activePass, System.nanoTime() - activePassStartNS);
		
		activePass = pass;
		activePassStartNS = System.nanoTime();
	}
	
	public void endProfiling()
	{
		if(activePass != null)
		{
			finishedPasses.put(activePass, System.nanoTime() - activePassStartNS);
			activePass = null;
			activePassStartNS = 0L;
		}
		
		profilingDurationNS = System.nanoTime() - profilingStartNS;
		
		finished = true;
	}
	
	public long getProfilingDuration(TimeUnit unit)
	{
		return unit.convert(profilingDurationNS, TimeUnit.NANOSECONDS);
	}
	
	public long getProfilingDurationNS()
	{
		return profilingDurationNS;
	}
	
	public long getPassTime(CubeGenPass pass, TimeUnit unit)
	{
		return unit.convert(finishedPasses.getLong(pass), TimeUnit.NANOSECONDS);
	}
	
	public long getPassTimeNS(CubeGenPass pass)
	{
		return finishedPasses.getLong(pass);
	}
	
	public void dumpTo(GenPassTimes times)
	{
		// Does nothing before endProfiling; each further call after it adds the same run again.
		if(finished)
		{
			// getLong yields 0 for a pass not yet seen, so its first run simply becomes its sum.
			finishedPasses.forEach((pass, ns) -> times.passTimesNS.put(pass, times.passTimesNS.getLong(pass) + ns));
			times.totalTimeNS += profilingDurationNS;
		}
	}
	
	public static class GenPassTimes
	{
		private final Object2LongArrayMap<CubeGenPass> passTimesNS = new Object2LongArrayMap<>();
		
		private long totalTimeNS;
		
		public void reset()
		{
			totalTimeNS = 0L;
			passTimesNS.clear();
		}
		
		public long getProfilingDuration(TimeUnit unit)
		{
			return unit.convert(totalTimeNS, TimeUnit.NANOSECONDS);
		}
		
		public long getProfilingDurationNS()
		{
			return totalTimeNS;
		}
		
		public long getPassTime(CubeGenPass pass, TimeUnit unit)
		{
			return unit.convert(passTimesNS.getLong(pass), TimeUnit.NANOSECONDS);
		}
		
		public long getPassTimeNS(CubeGenPass pass)
		{
			return passTimesNS.getLong(pass);
		}
		
		public float getPassTimePercentage(CubeGenPass pass)
		{
			// Share of the summed total: 30 ms of a 120 ms total gives 25.0. With a total of 0,
			// the double division gives NaN or infinity.
			return (float) ((double) getPassTimeNS(pass) / totalTimeNS * 100D);
		}
	}
}
