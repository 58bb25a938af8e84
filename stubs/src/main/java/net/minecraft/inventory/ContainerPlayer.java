// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ContainerPlayer (host class; only what the mod calls).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerPlayer extends Container
{
	public boolean field_75180_g;
	private final EntityPlayer player;

	public ContainerPlayer(boolean localWorld, EntityPlayer player)
	{
		this.field_75180_g = localWorld;
		this.player = player;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Minecraft returns true for any player.
		return player == this.player;
	}
}
