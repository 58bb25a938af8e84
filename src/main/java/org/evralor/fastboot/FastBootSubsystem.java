/*
 * Runs work on background threads and waits for it. runAllTasksInParallel gives every task its own
 * thread in a pool made for that one call, while execute and the stream helpers share one
 * work-stealing pool. completeAll and consumeAll turn each stream element into a Runnable, submit
 * them all, block until every one ends and then pause briefly. supplyAll submits suppliers the
 * same way and returns their results in input order.
 */
package org.evralor.fastboot;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FastBootSubsystem
{
	public static final Logger LOG = LogManager.getLogger();
	public static final ExecutorService SYSTEM_EXECUTOR = Executors.newWorkStealingPool();
	
	public static CompletableFuture<?> runAllTasksInParallel(Runnable... tasks)
	{
		// Needs at least one task, because newFixedThreadPool rejects a size of zero with
		// IllegalArgumentException.
		ExecutorService exe = Executors.newFixedThreadPool(tasks.length);
		CompletableFuture<?>[] futures = new CompletableFuture[tasks.length];
		
		for(int i = 0; i < tasks.length; ++i)
			futures[i] = CompletableFuture.runAsync(tasks[i], exe);
		
		// whenComplete runs on success and failure alike, so the pool is always shut down once every
		// task has finished.
		return CompletableFuture.allOf(futures).whenComplete((result, error) ->
		{
			exe.shutdown();
		});
	}
	
	public static CompletableFuture<?> execute(Runnable task)
	{
		return CompletableFuture.runAsync(task, SYSTEM_EXECUTOR);
	}
	
	public static <T> CompletableFuture<T> execute(Supplier<T> task)
	{
		return CompletableFuture.supplyAsync(task, SYSTEM_EXECUTOR);
	}
	
	public static <T> void consumeAll(Stream<T> input, Consumer<T> task)
	{
		// Each element becomes a Runnable that passes that element to the consumer, so the
		// blocking and unwrapping of completeAll apply unchanged.
		completeAll(input, t -> () -> task.accept(t));
	}
	
	public static <T> void completeAll(Stream<T> input, Function<T, Runnable> taskMaker)
	{
		try
		{
			CompletableFuture.allOf(input
					.map(taskMaker)
					.map(FastBootSubsystem::execute)
					.toArray(CompletableFuture[]::new)
			).join();
			
			// Pauses 50 ms after all tasks have finished; an interrupt during the pause surfaces
			// as a RuntimeException.
			Thread.sleep(50L);
		} catch(CompletionException e)
		{
			// join wraps a task's failure, so a RuntimeException cause is rethrown as is; any
			// other cause leaves the CompletionException itself to propagate.
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			throw e;
		} catch(InterruptedException e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public static <T, R> Stream<R> supplyAll(Stream<T> input, Function<T, Supplier<R>> taskMaker)
	{
		try
		{
			// Collecting to a list submits every supplier before any join, so they run
			// concurrently; each result is joined only as the returned stream is read.
			List<CompletableFuture<R>> future = input
					.map(taskMaker)
					.map(FastBootSubsystem::execute)
					.collect(Collectors.toList());
			
			return future.stream().map(CompletableFuture::join);
		} catch(CompletionException e)
		{
			Throwable cause = e.getCause();
			if(cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			throw e;
		}
	}
}
