// Stand-in for Forge 1.12.2's net.minecraftforge.client.settings.KeyConflictContext (host class; only what the mod calls).
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext
{
	/** Active everywhere; conflicts with every context. */
	UNIVERSAL
	{
		@Override
		public boolean isActive()
		{
			return true;
		}

		@Override
		public boolean conflicts(IKeyConflictContext other)
		{
			return true;
		}
	},

	/** Active while a screen is open. */
	GUI
	{
		@Override
		public boolean isActive()
		{
			return Minecraft.func_71410_x().field_71462_r != null;
		}

		@Override
		public boolean conflicts(IKeyConflictContext other)
		{
			return this == other;
		}
	},

	/** Active while no screen is open. */
	IN_GAME
	{
		@Override
		public boolean isActive()
		{
			return !GUI.isActive();
		}

		@Override
		public boolean conflicts(IKeyConflictContext other)
		{
			return this == other;
		}
	}
}
