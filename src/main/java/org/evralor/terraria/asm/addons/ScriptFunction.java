/*
 * Empty class whose only member is a no-argument constructor.
 */
package org.evralor.terraria.asm.addons;

public class ScriptFunction
{
	
	public ScriptFunction()
	{
	}
}
