// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityOtherPlayerMP (host class; only what the mod calls).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer
{
	public EntityOtherPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
	}
}
