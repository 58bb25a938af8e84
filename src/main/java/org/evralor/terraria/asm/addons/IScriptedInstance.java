/*
 * Implemented by objects built from an addon script, which return the AddonScript behind them.
 */
package org.evralor.terraria.asm.addons;

public interface IScriptedInstance
{
	AddonScript getScript();
}
