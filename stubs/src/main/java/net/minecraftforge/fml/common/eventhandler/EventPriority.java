// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventPriority (host class; only what the mod calls).
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST,
	HIGH,
	NORMAL,
	LOW,
	LOWEST
}
