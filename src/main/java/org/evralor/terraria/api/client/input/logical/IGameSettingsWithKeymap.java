/*
 * Lets a settings object hand out its GameInputKeymap.
 */
package org.evralor.terraria.api.client.input.logical;

public interface IGameSettingsWithKeymap
{
	GameInputKeymap getKeymap();
}
