// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLLoadCompleteEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent extends FMLStateEvent
{
}
