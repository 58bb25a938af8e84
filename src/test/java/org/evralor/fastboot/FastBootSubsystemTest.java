/*
 * Tests three helpers of FastBootSubsystem: parallel runs, unwrapped rethrows and ordered results.
 */
package org.evralor.fastboot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

public class FastBootSubsystemTest
{
	@Test
	public void tasksRunSideBySide() throws Exception
	{
		// Each task waits for all the others: only tasks running at once get through the barrier.
		CyclicBarrier barrier = new CyclicBarrier(3);
		// If the subsystem ran the tasks one at a time, the first await would time out after ten
		// seconds instead of passing, so passed would stay below 3.
		AtomicInteger passed = new AtomicInteger();
		Runnable task = () ->
		{
			try
			{
				barrier.await(10, TimeUnit.SECONDS);
				passed.incrementAndGet();
			} catch(Exception e)
			{
				throw new RuntimeException(e);
			}
		};
		FastBootSubsystem.runAllTasksInParallel(task, task, task).get(20, TimeUnit.SECONDS);
		assertEquals(3, passed.get());
	}
	
	@Test
	public void completeAllRethrowsTheTasksExceptionUnwrapped()
	{
		IllegalStateException thrown = new IllegalStateException("boom");
		IllegalStateException caught = assertThrows(IllegalStateException.class, () -> FastBootSubsystem.completeAll(Stream.of(1, 2, 3), i -> () ->
		{
			if(i == 2)
				throw thrown;
		}));
		// assertSame checks identity, so the very instance thrown for input 2 must come out, not a
		// wrapper holding it.
		assertSame(thrown, caught);
	}
	
	@Test
	public void supplyAllKeepsTheInputOrder()
	{
		// The squares of 1, 2 and 3 joined by commas give 1,4,9, and any reordering of the results
		// would change the string.
		assertEquals("1,4,9", FastBootSubsystem.supplyAll(Stream.of(1, 2, 3), i -> () -> i * i).map(String::valueOf).collect(Collectors.joining(",")));
	}
}
