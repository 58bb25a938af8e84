/*
 * Removes entities by UUID from the client's loaded world. The server sends it when an entity the
 * client asked about is missing or dead there.
 */
package org.evralor.terraria.net.entity.existence;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Removes an entity (found by its UUID) from the client's world.
 */
public class PacketRemoveEntity
		implements IPacket
{
	UUID id;

	public PacketRemoveEntity(UUID id)
	{
		this.id = id;
	}

	public PacketRemoveEntity()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_186854_a("u", id);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		id = nbt.func_186857_a("u");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world == null || id == null) return;
		// Loops over a copy of loadedEntityList, so removal cannot disturb the iteration. Every
		// entity with a matching UUID is removed, not only the first.
		for(Entity e : new ArrayList<>(world.field_72996_f))
			if(id.equals(e.func_110124_au()))
				world.func_72900_e(e);
	}
}
