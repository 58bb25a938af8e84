package org.evralor.terraria.client.util;

import net.minecraftforge.client.settings.IKeyConflictContext;

/**
 * Active whenever the wrapped context is, but never conflicts, so the key can share its code with
 * other bindings.
 */
public class NotConflictingKeyContext
		implements IKeyConflictContext
{
	public final IKeyConflictContext parent;
	
	public NotConflictingKeyContext(IKeyConflictContext parent)
	{
		this.parent = parent;
	}
	
	@Override
	public boolean isActive()
	{
		// parent must not be null; every isActive call reads it.
		return parent.isActive();
	}
	
	@Override
	public boolean conflicts(IKeyConflictContext other)
	{
		// Always false, so a key sharing a code with other bindings is never reported as a
		// conflict.
		return false;
	}
}
