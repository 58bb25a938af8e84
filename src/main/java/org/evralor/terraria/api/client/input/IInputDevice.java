/*
 * Physical input device that is polled for state and reports its connection status and buttons.
 */
package org.evralor.terraria.api.client.input;

import java.util.List;

import org.evralor.terraria.api.client.input.physical.IInputButton;

public interface IInputDevice
{
	void poll();

	boolean isConnected();

	List<IInputButton> getAllButtons();
}
