/*
 * Replaces the atlas's sprite-loading pass. func_110571_b starts one loadTextureSMT future per
 * registered sprite, then joins them in order. While joining it keeps the smallest reported size
 * and runs each returned Runnable, which adds the sprite to the shared Stitcher on the joining
 * thread. loadTextureSMT reads sprite data on the calling thread, loading dependencies first, and
 * runs only func_184397_a on FastBootSubsystem.SYSTEM_EXECUTOR. loadedSprites skips repeats, a
 * per-thread stack catches cycles, and finishLoading comes after every join.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import com.google.common.base.Joiner;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.PngSizeInfo;
import net.minecraft.client.renderer.texture.Stitcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.ProgressManager;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.evralor.fastboot.FastBootSubsystem;

@Mixin(value = TextureMap.class, priority = 900)
public abstract class TextureMapMixin
{
	/**
	 * Locations being resolved on this thread, newest last; meeting a location that is already
	 * here means a dependency cycle.
	 */
	@Unique
	private final ThreadLocal<Deque<ResourceLocation>> tc$loadingSpritesSMT = ThreadLocal.withInitial(ArrayDeque::new);
	
	@Shadow
	@Final
	public Map<String, TextureAtlasSprite> field_94252_e;
	
	@Shadow
	@Final
	private List<TextureAtlasSprite> field_94258_i;
	
	@Shadow
	private int field_147636_j;
	
	@Shadow
	@Final
	private Set<ResourceLocation> loadedSprites;
	
	@Shadow
	protected abstract ResourceLocation func_184396_a(TextureAtlasSprite sprite);
	
	@Shadow
	@Final
	private static Logger field_147635_d;
	
	@Shadow
	public abstract TextureAtlasSprite func_174942_a(ResourceLocation location);
	
	@Shadow
	protected abstract boolean func_184397_a(IResourceManager resourceManager, TextureAtlasSprite sprite);
	
	@Shadow
	@Final
	public Map<String, TextureAtlasSprite> field_110574_e;
	
	@Shadow
	protected abstract void finishLoading(Stitcher stitcher, ProgressManager.ProgressBar bar, int minSize, int mipSize);
	
	@Overwrite
	public void func_110571_b(IResourceManager resourceManager)
	{
		int i = Minecraft.func_71369_N();
		Stitcher stitcher = new Stitcher(i, i, 0, this.field_147636_j);
		this.field_94252_e.clear();
		this.field_94258_i.clear();
		// Turns the mip level count into a size factor (4 levels give 1 << 4 = 16), which goes to
		// finishLoading along with the minimum side j.
		int k = 1 << this.field_147636_j;
		FMLLog.log.info("Max texture size: {}", i);
		ProgressManager.ProgressBar bar = ProgressManager.push("Texture stitching (SMT)", this.field_110574_e.size());
		this.loadedSprites.clear();
		int j = Integer.MAX_VALUE;
		
		List<CompletableFuture<Tuple<Integer, Runnable>>> tasks = new ArrayList<>();
		// Iterates a copy so the loop is unaffected if func_174942_a, called for dependencies
		// missing from field_110574_e, changes that map.
		for(Map.Entry<String, TextureAtlasSprite> entry : Maps.newHashMap(this.field_110574_e).entrySet())
		{
			ResourceLocation location = new ResourceLocation(entry.getKey());
			// Each sprite starts from Integer.MAX_VALUE; the bar steps when the future completes,
			// which may happen on an executor thread.
			tasks.add(loadTextureSMT(stitcher, resourceManager, location, entry.getValue(), bar, Integer.MAX_VALUE, 0).thenApply(in ->
			{
				bar.step(location.toString());
				return in;
			}));
		}
		
		// Running the Runnables while joining keeps Stitcher additions on this thread, one at a
		// time.
		for(CompletableFuture<Tuple<Integer, Runnable>> task : tasks)
		{
			Tuple<Integer, Runnable> result = task.join();
			Integer minJ = result.func_76341_a();
			Runnable resTask = result.func_76340_b();
			if(minJ != null) j = Math.min(j, minJ);
			if(resTask != null) resTask.run();
		}
		tasks.clear();
		
		while(bar.getStep() < bar.getSteps()) bar.step("-- SMT FIX --");
		
		this.finishLoading(stitcher, bar, j, k);
	}
	
	private CompletableFuture<Tuple<Integer, Runnable>> loadTextureSMT(Stitcher stitcher, IResourceManager resourceManager, ResourceLocation location, TextureAtlasSprite sprite, ProgressManager.ProgressBar bar, int j, int k)
	{
		// def passes j through unchanged with a no-op action; every early exit returns it, so
		// skipped or failed sprites never reach the stitcher.
		Tuple<Integer, Runnable> def = new Tuple<>(j, () ->
		{
		});
		if(this.loadedSprites.contains(location)) return CompletableFuture.completedFuture(def);
		
		ResourceLocation resourcelocation = func_184396_a(sprite);
		IResource iresource = null;
		
		Deque<ResourceLocation> loadingSprites = tc$loadingSpritesSMT.get();
		for(ResourceLocation loading : loadingSprites)
		{
			if(location.equals(loading))
			{
				// Returns before the push and the try, so this location is neither popped nor
				// marked loaded.
				String error = "circular texture dependencies, stack: [" + Joiner.on(", ").join(loadingSprites) + "]";
				FMLClientHandler.instance().trackBrokenTexture(resourcelocation, error);
				return CompletableFuture.completedFuture(def);
			}
		}
		loadingSprites.addLast(location);
		
		try
		{
			// Dependencies load first and synchronously: each join returns the running minimum,
			// and its action runs at once, so a dependency is stitched before the sprite that
			// needs it.
			for(ResourceLocation dependency : sprite.getDependencies())
			{
				if(!this.field_110574_e.containsKey(dependency.toString()))
					this.func_174942_a(dependency);
				TextureAtlasSprite depSprite = this.field_110574_e.get(dependency.toString());
				Tuple<Integer, Runnable> depResult = loadTextureSMT(stitcher, resourceManager, dependency, depSprite, bar, j, k).join();
				j = depResult.func_76341_a();
				depResult.func_76340_b().run();
			}
			
			if(!sprite.getDependencies().isEmpty())
				def = new Tuple<>(j, () ->
				{
				});
			
			try
			{
				if(!sprite.hasCustomLoader(resourceManager, resourcelocation))
				{
					PngSizeInfo pngsizeinfo = PngSizeInfo.func_188532_a(resourceManager.func_110536_a(resourcelocation));
					iresource = resourceManager.func_110536_a(resourcelocation);
					boolean flag = iresource.func_110526_a("animation") != null;
					sprite.func_188538_a(pngsizeinfo, flag);
				} else
				{
					// When a custom loader's load returns true, the call ends with def and the
					// sprite is not stitched.
					if(sprite.load(resourceManager, resourcelocation, (l) -> this.field_110574_e.get(l.toString())))
					{
						return CompletableFuture.completedFuture(def);
					}
				}
			} catch(RuntimeException runtimeexception)
			{
				FMLClientHandler.instance().trackBrokenTexture(resourcelocation, runtimeexception.getMessage());
				return CompletableFuture.completedFuture(def);
			} catch(IOException ioexception)
			{
				FMLClientHandler.instance().trackMissingTexture(resourcelocation);
				return CompletableFuture.completedFuture(def);
			} finally
			{
				IOUtils.closeQuietly(iresource);
			}
			
			// Example: incoming j 64 and a 48x32 sprite give j 32; j1 is the largest power of two
			// dividing both sides, min(16, 32) = 16.
			j = Math.min(j, Math.min(sprite.func_94211_a(), sprite.func_94216_b()));
			int j1 = Math.min(Integer.lowestOneBit(sprite.func_94211_a()), Integer.lowestOneBit(sprite.func_94216_b()));
			
			if(j1 < k)
			{
				field_147635_d.warn("Texture {} with size {}x{} will have visual artifacts at mip level {}, it can only support level {}. Please report to the mod author that the texture should be some multiple of 16x16.", resourcelocation, sprite.func_94211_a(), sprite.func_94216_b(), MathHelper.func_151239_c(k), MathHelper.func_151239_c(j1));
			}
			
			// jf is a final copy for the lambda; only when func_184397_a returns true does the
			// result carry an action that adds the sprite.
			int jf = j;
			return CompletableFuture.supplyAsync(() -> new Tuple<>(jf, this.func_184397_a(resourceManager, sprite) ? (Runnable) () ->
			{
				stitcher.func_110934_a(sprite);
			} : (Runnable) () ->
			{
			}), FastBootSubsystem.SYSTEM_EXECUTOR);
		} finally
		{
			loadingSprites.removeLast();
			this.loadedSprites.add(location);
		}
	}
}
