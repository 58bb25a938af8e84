// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP (host class; only what the mod calls).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer
{
	public final NetHandlerPlayClient field_71174_a;
	protected Minecraft field_71159_c;
	public MovementInput movementInput = new MovementInput();

	public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient connection)
	{
		super(world, connection.func_175105_e());
		field_71159_c = mc;
		field_71174_a = connection;
	}

	// The respawn request would go to the server; with no connection it is only recorded.
	public boolean respawnRequested;

	public void func_71004_bE()
	{
		respawnRequested = true;
	}
}
