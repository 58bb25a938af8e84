/*
 * Lets callers ask a create-world screen for a WorldInfo, which may be null.
 */
package org.evralor.terraria.api.client.gui;

import javax.annotation.Nullable;

import net.minecraft.world.storage.WorldInfo;

public interface IVanillaCreateWorldGui
{
	@Nullable
	WorldInfo getOriginal();
}
