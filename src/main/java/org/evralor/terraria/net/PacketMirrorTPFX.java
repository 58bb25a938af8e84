/*
 * Carries a position and an opaque colour from the sender to a client, which draws a ring of dust
 * there. The two-argument constructor fills the fields before sending. The empty constructor lets
 * the network layer create an instance that readFromNBT then fills.
 */
package org.evralor.terraria.net;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.utils.math.IVectorizable4;

/**
 * Shows the teleport effect (a rising ring of coloured dust) at a position.
 */
public class PacketMirrorTPFX
		implements IPacket
{
	Vec3d pos;
	int rgb;

	public PacketMirrorTPFX(Vec3d pos, IVectorizable4 color)
	{
		this.pos = pos;
		// Masking with 0xFFFFFF keeps only the RGB bits and drops alpha, so new Color(rgb) on the
		// client gives an opaque colour.
		this.rgb = color.getRGB() & 0xFFFFFF;
	}

	public PacketMirrorTPFX()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		IPacket.Helper.setVec3d(nbt, "p", pos);
		nbt.func_74768_a("c", rgb);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		pos = IPacket.Helper.getVec3d(nbt, "p");
		rgb = nbt.func_74762_e("c");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		// Nothing is drawn while no client world is loaded.
		if(world == null) return;
		Color color = new Color(rgb);
		for(int i = 0; i < 32; ++i)
		{
			// The 32 points are spaced 2π/32 apart on a circle of radius 0.6. The value of i % 8
			// sets heights from -0.9 to +0.85 in steps of 0.25, so the height pattern repeats four
			// times around the ring. For example, i = 9 sits at -0.65.
			double angle = i * Math.PI * 2D / 32D;
			Vec3d at = pos.func_72441_c(Math.cos(angle) * 0.6D, -0.9D + (i % 8) * 0.25D, Math.sin(angle) * 0.6D);
			new DustParticleConfig(world)
					.setIdx(75)
					.setPosition(at)
					.setVelocity(new Vec3d(0, 0.05D, 0))
					.setColor(color)
					.setMaxAge(30)
					.setScale(2F)
					.spawn();
		}
	}
}
