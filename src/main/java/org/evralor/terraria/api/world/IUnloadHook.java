/*
 * A one-method callback that implementers use to react to unloading.
 */
package org.evralor.terraria.api.world;

public interface IUnloadHook
{
	void onUnload();
}
