/*
 * Client-only contract for a group of FX: read its list and add a particle to it.
 */
package org.evralor.terraria.client.fx.core;

import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IFXGroup
{
	@SideOnly(Side.CLIENT)
	List<FX> getFX();
	
	@SideOnly(Side.CLIENT)
	void addFXToGroup(FX particle);
}
