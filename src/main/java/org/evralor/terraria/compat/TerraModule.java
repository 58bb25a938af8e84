/*
 * Empty implementation of the load-module lifecycle hooks; subclasses override only the phases
 * they use.
 */
package org.evralor.terraria.compat;

import com.zeitheron.hammercore.mod.ILoadModule;

public class TerraModule
		implements ILoadModule
{
	@Override
	public void construct()
	{
	}
	
	@Override
	public void preInit()
	{
	}
	
	@Override
	public void init()
	{
	}
}
