// Stand-in for Forge 1.12.2's net.minecraftforge.client.settings.IKeyConflictContext (host class; only what the mod calls).
package net.minecraftforge.client.settings;

public interface IKeyConflictContext
{
	boolean isActive();

	boolean conflicts(IKeyConflictContext other);
}
