/*
 * Callback run when a GUI button is activated; its action may throw IOException.
 */
package org.evralor.terraria.api.client.gui;

import java.io.IOException;

public interface IButtonCallback
{
	void actionPerformed() throws IOException;
}
