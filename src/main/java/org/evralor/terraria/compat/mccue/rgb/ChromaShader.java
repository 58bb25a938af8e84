/*
 * Base class for lighting effects that register one processor and one transparency flag per detail
 * level number. addLevel also fills neighbouring levels that are still empty, so a shader that
 * defines one level still runs at both. process and isTransparentAt look up entries by the
 * quality's level number.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.util.HashMap;
import java.util.Map;

public abstract class ChromaShader
{
	private final Map<Integer, BoundProcessor> processors;
	public final   boolean                     transparentAtAnyDetailLevel;
	
	public ChromaShader()
	{
		this.processors = new HashMap<Integer, BoundProcessor>();
		// initLevels runs from this base constructor, before subclass field initializers, so
		// overrides must not depend on subclass fields.
		this.initLevels();
		this.transparentAtAnyDetailLevel = this.processors.values().stream().anyMatch(p -> p.processor != null && p.isTransparent);
	}
	
	protected abstract void initLevels();
	
	public void update(final float elapsedTime)
	{
	}
	
	protected void addLevel(final EffectDetailLevel level, final boolean isTransparent, final IDetailProcessor processor)
	{
		this.processors.put(level.level, new BoundProcessor(processor, isTransparent));
		// Example: addLevel(LOW) alone stores entry 0, then fills entry 1 from LOW's next, HIGH;
		// LOW's prev is LOW itself, which is already present. A later addLevel(HIGH) or
		// addLevel(MAX) replaces entry 1.
		if(!this.processors.containsKey(level.getNext().level))
			this.processors.put(level.getNext().level, new BoundProcessor(processor, isTransparent));
		if(!this.processors.containsKey(level.getPrev().level))
			this.processors.put(level.getPrev().level, new BoundProcessor(processor, isTransparent));
	}
	
	public final void process(final RgbDevice device, final Fragment fragment, final EffectDetailLevel quality, final float time)
	{
		final BoundProcessor proc = this.processors.get(quality.level);
		if(proc != null) proc.processor.process(device, fragment, quality, time);
	}
	
	public boolean isTransparentAt(final EffectDetailLevel quality)
	{
		final BoundProcessor p = this.processors.get(quality.level);
		return p != null && p.isTransparent;
	}
	
	@FunctionalInterface
	public interface IDetailProcessor
	{
		void process(RgbDevice p0, Fragment p1, EffectDetailLevel p2, float p3);
	}
	
	private static class BoundProcessor
	{
		public final IDetailProcessor processor;
		public final boolean          isTransparent;
		
		public BoundProcessor(final IDetailProcessor handler, final boolean isTransparent)
		{
			this.processor = handler;
			this.isTransparent = isTransparent;
		}
	}
}
