// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP (host class; only what the mod calls).
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketClientStatus;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.util.MovementInput;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer
{
	public final NetHandlerPlayClient field_71174_a;
	protected Minecraft field_71159_c;
	public MovementInput movementInput = new MovementInput();
	protected int field_71157_e;

	public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient connection)
	{
		super(world, connection.func_175105_e());
		field_71159_c = mc;
		field_71174_a = connection;
	}

	public void func_71004_bE()
	{
		field_71174_a.func_147297_a(new CPacketClientStatus(CPacketClientStatus.State.PERFORM_RESPAWN));
	}

	@Override
	public void func_70031_b(boolean sprinting)
	{
		super.func_70031_b(sprinting);
		field_71157_e = sprinting ? 600 : 0;
	}

	public void func_71165_d(String message)
	{
		field_71174_a.func_147297_a(new CPacketChatMessage(message));
	}

	public void func_71053_j()
	{
		// Sends the close packet, points the open container back at the player's own container and
		// closes the screen. Unlike Minecraft, it leaves any stack held on the cursor in place,
		// where Minecraft empties it.
		field_71174_a.func_147297_a(new CPacketCloseWindow(field_71070_bA != null ? field_71070_bA.field_75152_c : 0));
		field_71070_bA = field_71069_bz;
		field_71159_c.func_147108_a(null);
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		field_71159_c.field_71456_v.func_146158_b().func_146227_a(component);
	}

	@Override
	public void func_146105_b(ITextComponent component, boolean actionBar)
	{
		if(actionBar)
			field_71159_c.field_71456_v.func_175188_a(component, false);
		else
			func_145747_a(component);
	}
}
