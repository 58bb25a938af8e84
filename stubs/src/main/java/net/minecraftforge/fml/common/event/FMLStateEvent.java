// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLStateEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

public abstract class FMLStateEvent extends FMLEvent
{
}
