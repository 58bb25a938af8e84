// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.AbstractClientPlayer (host class; only what the mod calls).
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.GameType;

public abstract class AbstractClientPlayer extends EntityPlayer
{
	private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");
	private static final ResourceLocation ALEX = new ResourceLocation("textures/entity/alex.png");
	protected GameType gameType = GameType.SURVIVAL;

	public AbstractClientPlayer(World world, GameProfile profile)
	{
		super(world, profile);
	}

	// The default skin model follows the profile id as the host's default skins do.
	public String func_175154_l()
	{
		return (func_110124_au().hashCode() & 1) == 1 ? "slim" : "default";
	}

	/**
	 * Always a default skin, unlike the host, which prefers a downloaded one.
	 */
	public ResourceLocation func_110306_p()
	{
		return "slim".equals(func_175154_l()) ? ALEX : STEVE;
	}

	@Override
	public boolean func_175149_v()
	{
		return gameType == GameType.SPECTATOR;
	}

	@Override
	public boolean func_184812_l_()
	{
		return gameType == GameType.CREATIVE;
	}
}
