// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.IFMLSidedHandler (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.util.List;

import net.minecraftforge.fml.relauncher.Side;

public interface IFMLSidedHandler
{
	List<String> getAdditionalBrandingInformation();

	Side getSide();
}
