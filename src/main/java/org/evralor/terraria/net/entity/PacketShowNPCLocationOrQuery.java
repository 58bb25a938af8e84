/*
 * A client sends an NPC type name, or an empty name, and the server answers with an outline of
 * dust. With a name, the house recorded for that NPC is outlined. With an empty name, the room
 * around the sender is used: the registered house there, or one traced from inside. A valid room
 * is outlined, and an invalid one gets an action-bar message. The static highlight method draws
 * the outline for both paths.
 */
package org.evralor.terraria.net.entity;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;
import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.math.VoxelShape;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.TranslationKeysTC;
import org.evralor.terraria.utils.home.House;
import org.evralor.terraria.utils.home.HouseValidator;
import org.evralor.terraria.utils.math.Vector3;

/**
 * A client asks to see the house of an NPC outlined; with no NPC it queries the room it stands
 * in: a valid house is outlined, otherwise the player is told it is not one.
 */
public class PacketShowNPCLocationOrQuery
		implements IPacket
{
	String npc;

	public PacketShowNPCLocationOrQuery(@Nullable NPCType npc)
	{
		// A missing NPC is sent as the empty string, and the server reads that as a query of the
		// sender's room.
		this.npc = npc != null ? npc.getName() : "";
	}

	public PacketShowNPCLocationOrQuery()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74778_a("n", npc);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		npc = nbt.func_74779_i("n");
	}

	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		WorldDataTC wd = player != null ? WorldDataTC.get(player.field_70170_p) : null;
		if(wd == null) return;
		if(npc == null || npc.isEmpty())
		{
			BlockPos pos = new BlockPos(player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v);
			House h = wd.getNPCs().getHouseAt(pos);
			// An unregistered room is traced but not registered, so a query leaves the world's
			// house list unchanged.
			if(h == null) h = HouseValidator.defineHouseFromInside(player.field_70170_p, pos);
			if(h.isValid()) highlight(player, h, 75);
			else player.func_146105_b(TranslationKeysTC.HOUSE.toTextComponent(InfoTC.id("not_valid")), true);
			return;
		}
		NPCType t = NPCType.byName(npc);
		NPCType.NPCOccupation o = t != null ? wd.getNPCs().getNPC(t) : null;
		// An unknown name, an NPC without a house, or a missing house object shows nothing and
		// sends no message.
		if(o != null && o.hasHouse && o.theHouse != null)
			highlight(player, o.theHouse, 75);
	}

	/**
	 * Outlines the house's inside with dust, four per block of every edge.
	 */
	public static void highlight(EntityPlayerMP player, House h, int dust)
	{
		// A house with no traced blocks has nothing to outline.
		if(h.visited.isEmpty()) return;
		VoxelShape shape = VoxelShape.start();
		// Each visited entry is a packed long that is unpacked into a position and turned into a
		// unit box. The shape's asLines gives the edges that are drawn.
		h.visited.stream().map(BlockPos::func_177969_a).map(AxisAlignedBB::new).forEach(shape::add);
		for(AABBUtils.Line ln : shape.asLines())
		{
			// Four points per block of edge length, truncated. A 2.6-block edge gives (int) 10.4 =
			// 10 points at fractions 0, 0.1 up to 0.9, so the end point b itself is not drawn on
			// that edge. An edge shorter than 0.25 blocks gets no points.
			int count = (int) (ln.a.func_72438_d(ln.b) * 4D);
			for(int i = 0; i < count; ++i)
				new DustParticleConfig(player.field_70170_p)
						.setIdx(dust)
						.setShaded(false)
						.setFrameCount(1)
						.staticRotation(1F)
						.setMaxAge(200)
						.setVelocity(Vec3d.field_186680_a)
						.setScale(5F)
						.setPosition(Vector3.lerp(ln.a, ln.b, (float) i / (float) count))
						.spawn();
		}
	}
}
