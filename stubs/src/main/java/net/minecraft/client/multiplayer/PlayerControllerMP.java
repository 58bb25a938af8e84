// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP (host class; only what the mod calls).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.GameType;

public class PlayerControllerMP
{
	private final Minecraft field_78776_a;
	private GameType field_78779_k = GameType.SURVIVAL;

	public PlayerControllerMP(Minecraft mc)
	{
		field_78776_a = mc;
	}

	// Creative pick-block: selects the given hotbar slot.
	public void func_187100_a(int slot)
	{
		if(field_78776_a.field_71439_g != null && slot >= 0 && slot < 9)
		{
			field_78776_a.field_71439_g.field_71071_by.field_70461_c = slot;
		}
	}

	public GameType func_178889_l()
	{
		return field_78779_k;
	}
}
