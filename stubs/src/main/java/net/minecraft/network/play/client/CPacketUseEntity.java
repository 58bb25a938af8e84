// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.client.CPacketUseEntity (host class): a click on an entity.
package net.minecraft.network.play.client;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's packet, this stub has no hit-vector field, no constructor that sets
 * INTERACT_AT, and no PacketBuffer read or write.
 */
public class CPacketUseEntity implements Packet<INetHandlerPlayServer>
{
	private int entityId;
	private CPacketUseEntity.Action action;
	private EnumHand hand;

	public CPacketUseEntity()
	{
	}

	public CPacketUseEntity(Entity entityIn)
	{
		entityId = entityIn.func_145782_y();
		action = CPacketUseEntity.Action.ATTACK;
	}

	public CPacketUseEntity(Entity entityIn, EnumHand handIn)
	{
		entityId = entityIn.func_145782_y();
		action = CPacketUseEntity.Action.INTERACT;
		hand = handIn;
	}

	@Override
	public void func_148833_a(INetHandlerPlayServer handler)
	{
		handler.func_147340_a(this);
	}

	@Nullable
	public Entity func_149564_a(World worldIn)
	{
		return worldIn.func_73045_a(entityId);
	}

	public CPacketUseEntity.Action func_149565_c()
	{
		return action;
	}

	public EnumHand func_186994_b()
	{
		return hand;
	}

	public enum Action
	{
		INTERACT, ATTACK, INTERACT_AT
	}
}
