// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP (host class; only what the mod calls).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements net.minecraft.inventory.IContainerListener
{
	public NetHandlerPlayServer field_71135_a;
	public final MinecraftServer field_71133_b;
	public final PlayerInteractionManager field_71134_c;
	public int field_71139_cq;
	private final java.util.List<ITextComponent> messages = new java.util.ArrayList<>();

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile)
	{
		this(server, worldIn, profile, new PlayerInteractionManager(worldIn));
	}

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, GameProfile profile, PlayerInteractionManager interactionManager)
	{
		super(worldIn, profile);
		interactionManager.field_73090_b = this;
		field_71134_c = interactionManager;
		field_71133_b = server;
		field_70138_W = 1.0F;
		interactionManager.func_73076_a(worldIn.func_72912_H().func_76077_q());
	}

	@Override
	public void func_70071_h_()
	{
		field_71134_c.func_73075_a();
		super.func_70071_h_();
	}

	public WorldServer func_71121_q()
	{
		return (WorldServer) field_70170_p;
	}

	public void func_71117_bO()
	{
		field_71139_cq = field_71139_cq % 100 + 1;
	}

	public void func_71128_l()
	{
		field_71070_bA = field_71069_bz;
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		messages.add(component);
	}

	@Override
	public void func_146105_b(ITextComponent chatComponent, boolean actionBar)
	{
		messages.add(chatComponent);
	}
}
