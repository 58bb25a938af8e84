// Stand-in for the library class com.zeitheron.hammercore.utils.forge.ICustomRegistrar (only what the mod uses).
package com.zeitheron.hammercore.utils.forge;

import net.minecraft.util.ResourceLocation;

/** A field value that registers itself, once per registry event. */
public interface ICustomRegistrar
{
	void register(ResourceLocation id, RegisterEvent event);
}
