/*
 * Runs the RGB frame loop. Device groups, shaders and bound hotkeys are registered under one lock.
 * update throttles calls to a frame rate, advances hotkeys and shader selection, then draws in two
 * passes, one per detail level number, sending each group's matching devices and that level's
 * shaders to the pipeline. Errors while posting the update event or drawing disable every device
 * group, while an exception during the advance only skips that frame's draw.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraftforge.fml.common.eventhandler.EventBus;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.compat.mccue.ChromaHotkeyPainter;

public class ChromaEngine
{
	private final ChromaPipeline pipeline      = new ChromaPipeline();
	private final ShaderSelector shaderSelector = new ShaderSelector();
	private final HotkeyCollection hotkeys = new HotkeyCollection();
	private final Map<String, RgbDeviceGroup> deviceGroups = new HashMap<String, RgbDeviceGroup>();
	/**
	 * Guards deviceGroups, the shader selector and hotkeys; update holds it while advancing state,
	 * and draw holds it for the whole render pass.
	 */
	private final Object updateLock = new Object();
	
	private float lastTime;
	
	public float    frameTimeInSeconds;
	public final EventBus onUpdate = new EventBus();
	
	public ChromaEngine()
	{
		this.pipeline.setHotkeys(this.hotkeys);
		// Minimum number of seconds between frames, which gives about 45 frames per second; the
		// field is public, so callers can change the rate.
		this.frameTimeInSeconds = 1.0f / 45.0f;
	}
	
	public void addDeviceGroup(final String name, final RgbDeviceGroup deviceGroup)
	{
		synchronized(this.updateLock)
		{
			this.deviceGroups.put(name, deviceGroup);
		}
	}
	
	public boolean hasDeviceGroup(final String name)
	{
		return this.deviceGroups.containsKey(name);
	}
	
	public void removeDeviceGroup(final String name)
	{
		final RgbDeviceGroup rgbDeviceGroup = this.deviceGroups.get(name);
		synchronized(this.updateLock)
		{
			if(rgbDeviceGroup.isEnabled()) rgbDeviceGroup.disable();
			this.deviceGroups.remove(name);
		}
	}
	
	public void enableDeviceGroup(final String name)
	{
		final RgbDeviceGroup rgbDeviceGroup = this.deviceGroups.get(name);
		synchronized(this.updateLock)
		{
			if(!rgbDeviceGroup.isEnabled()) rgbDeviceGroup.enable();
		}
	}
	
	public void disableDeviceGroup(final String name)
	{
		final RgbDeviceGroup rgbDeviceGroup = this.deviceGroups.get(name);
		synchronized(this.updateLock)
		{
			if(rgbDeviceGroup.isEnabled()) rgbDeviceGroup.disable();
		}
	}
	
	public void enableAllDeviceGroups()
	{
		synchronized(this.updateLock)
		{
			this.deviceGroups.values().stream().filter(g -> !g.isEnabled()).forEach(RgbDeviceGroup::enable);
		}
	}
	
	public void disableAllDeviceGroups()
	{
		synchronized(this.updateLock)
		{
			this.deviceGroups.values().stream().filter(RgbDeviceGroup::isEnabled).forEach(RgbDeviceGroup::disable);
		}
	}
	
	public boolean isDeviceGroupEnabled(final String name)
	{
		return this.deviceGroups.containsKey(name) && this.deviceGroups.get(name).isEnabled();
	}
	
	public void registerShader(final ChromaShader shader, final ChromaCondition condition, final ShaderLayer layer)
	{
		synchronized(this.updateLock)
		{
			this.shaderSelector.register(shader, condition, layer);
		}
	}
	
	public void unregisterShader(final ChromaShader shader)
	{
		synchronized(this.updateLock)
		{
			this.shaderSelector.unregister(shader);
		}
	}
	
	public RgbKey bindKey(final int key)
	{
		synchronized(this.updateLock)
		{
			return this.hotkeys.bindKey(key);
		}
	}
	
	public void unbindKey(final int key)
	{
		synchronized(this.updateLock)
		{
			this.hotkeys.unbindKey(key);
		}
	}
	
	/**
	 * Lets only one update run at a time; when tryAcquire fails, a concurrent call returns at once
	 * instead of waiting.
	 */
	public final Semaphore semaphore = new Semaphore(1);
	
	public void update(float totalTime)
	{
		if(this.deviceGroups.isEmpty()) return;
		// If the clock went backwards, restarting from totalTime makes elapsed zero, so the frame
		// is skipped rather than given a negative time.
		if(totalTime < this.lastTime) this.lastTime = totalTime;
		final float elapsed = totalTime - this.lastTime;
		// Example at the default rate of about 0.0222 s: with lastTime 10.00, a totalTime of 10.01
		// gives elapsed 0.01 and the call returns; a totalTime of 10.03 gives 0.03 and a frame
		// runs.
		if(elapsed < this.frameTimeInSeconds) return;
		if(semaphore.tryAcquire())
			try
			{
				if(onUpdate != null) onUpdate.post(new ChromaEngineUpdateEventArgs(this, elapsed));
				boolean draw = true;
				try
				{
					synchronized(this.updateLock)
					{
						ChromaHotkeyPainter.instance.update();
						this.hotkeys.updateAll(elapsed);
						this.shaderSelector.update(elapsed);
					}
					// Advanced only after a successful update, so after an exception the next call
					// sees the accumulated elapsed time and tries again.
					this.lastTime = totalTime;
				} catch(Exception e2)
				{
					TerrariaCraft.LOG.warn("Failed to update RGB peripheral grids.", e2);
					draw = false;
				}
				if(draw) draw();
			} catch(Throwable err)
			{
				TerrariaCraft.LOG.error("Failed to draw RGB peripherals.", err);
				disableAllDeviceGroups();
			} finally
			{
				semaphore.release();
			}
	}
	
	private void draw()
	{
		synchronized(this.updateLock)
		{
			int i = 0;
			try
			{
				// Passes i = 0 and 1 map to LOW and HIGH; MAX shares level number 1, so devices
				// that prefer MAX are drawn in the HIGH pass.
				while(i <= 1)
				{
					final EffectDetailLevel quality = EffectDetailLevel.of(i);
					final List<ShaderOperation> shaders = this.shaderSelector.atDetailLevel(quality);
					for(final RgbDeviceGroup group : this.deviceGroups.values())
						this.pipeline.process(StreamSupport.stream(group.spliterator(), false).filter(d -> d.preferredLevelOfDetail.level == quality.level).collect(Collectors.toList()), shaders, this.lastTime);
					++i;
				}
			} catch(Throwable err)
			{
				err.printStackTrace();
				disableAllDeviceGroups();
			}
		}
	}
}
