/*
 * Caches an owner's drawing in one display list, compiled on the first render and recompiled
 * whenever the dirty test returns true. After onUnload the element no longer counts as alive, is
 * pruned from the shared list, and its display list is freed.
 */
package org.evralor.terraria.client.render.td.base;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.renderer.GLAllocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.world.IUnloadHook;

/**
 * Draws what its owner draws through a display list, rebuilt while the owner reports it dirty,
 * until the owner is unloaded.
 */
public class RenderableList<T>
		extends Element3D
		implements IUnloadHook
{
	public final T owner;
	protected final Consumer<T> draw;
	protected final Predicate<T> dirty;
	private int list = -1;
	private boolean unloaded;
	
	public RenderableList(T owner, Consumer<T> draw, Predicate<T> dirty)
	{
		this.owner = owner;
		this.draw = draw;
		this.dirty = dirty;
	}
	
	@Override
	protected void render(float partialTicks)
	{
		if(list == -1 || dirty.test(owner))
		{
			// The list name is allocated only once and reused for every rebuild.
			if(list == -1) list = GLAllocation.func_74526_a(1);
			GL11.glNewList(list, GL11.GL_COMPILE);
			draw.accept(owner);
			GL11.glEndList();
		}
		GL11.glCallList(list);
	}
	
	@Override
	protected boolean isAlive()
	{
		return !unloaded;
	}
	
	@Override
	public void onUnload()
	{
		unloaded = true;
		if(list != -1)
		{
			GL11.glDeleteLists(list, 1);
			list = -1;
		}
	}
}
