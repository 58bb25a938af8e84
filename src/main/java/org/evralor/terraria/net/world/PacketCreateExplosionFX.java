/*
 * Draws an explosion on the client from a center and radius that write and read pass as three
 * doubles followed by one float. The client handler spawns dust particles and then a quarter as
 * many glowing particles with light color (1, 1, 0.4) and strength 1.5. Every particle starts
 * inside a sphere of radius rad/8 around the center and gets a random velocity on each axis scaled
 * by the radius. Start positions come from genRandPosInSphere.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.fx.ParticleDust;
import org.evralor.terraria.client.fx.ParticleDustGlowing;

@MainThreaded
public class PacketCreateExplosionFX
		implements IPacket
{
	public Vec3d pos;
	public float rad;
	
	public PacketCreateExplosionFX(Vec3d pos, float radii)
	{
		this.pos = pos;
		rad = radii;
	}
	
	public PacketCreateExplosionFX()
	{
	}
	
	@Override
	public void write(PacketBuffer buf)
	{
		buf.writeDouble(pos.field_72450_a);
		buf.writeDouble(pos.field_72448_b);
		buf.writeDouble(pos.field_72449_c);
		buf.writeFloat(rad);
	}
	
	@Override
	public void read(PacketBuffer buf) throws IOException
	{
		pos = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
		rad = buf.readFloat();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext ctx)
	{
		EntityPlayer player = ColoredLightManager.getClientPlayer();
		
		Random rand = player.func_70681_au();
		
		// Particle count grows with the explosion volume, clamped to [16, 512]
		int smokeAmt = (int) Math.max(16, Math.min(512, Math.round((16d / 3d) * (0.75d + Math.random() * 0.5d) * Math.PI * rad * rad * rad)));
		for(int i = 0; i < smokeAmt; ++i)
		{
			Vec3d rpos = genRandPosInSphere(pos, rad * 0.125F);
			ParticleDust fx = new ParticleDust(player.field_70170_p, rpos, 0x1F).setScale(1F).setLightStrength(0).setAgeMax(20);
			// Subtracting two uniform doubles gives a value in (-1, 1) that is most likely near 0.
			// It is scaled by rad divided by the particle's field_70547_e, so larger explosions
			// throw particles faster.
			fx.field_187129_i = (rand.nextDouble() - rand.nextDouble()) * (rad / fx.field_70547_e);
			fx.field_187130_j = (rand.nextDouble() - rand.nextDouble()) * (rad / fx.field_70547_e);
			fx.field_187131_k = (rand.nextDouble() - rand.nextDouble()) * (rad / fx.field_70547_e);
			fx.spawn();
		}
		
		// Integer division by four, so 134 dust particles give 33 flames, and the minimum of 16
		// gives 4.
		int flameAmt = smokeAmt / 4;
		for(int i = 0; i < flameAmt; ++i)
		{
			Vec3d rpos = genRandPosInSphere(pos, rad * 0.125F);
			ParticleDustGlowing fx = new ParticleDustGlowing(player.field_70170_p, rpos, 0x06).setScale(0.5F).setAgeMax(20);
			fx.lightColor = new Vec3d(1, 1, 0.4F);
			fx.lightStrength = 1.5F;
			fx.field_187129_i = (rand.nextDouble() - rand.nextDouble()) * (rad / fx.field_70547_e);
			fx.field_187130_j = (rand.nextDouble() - rand.nextDouble()) * (rad / fx.field_70547_e);
			fx.field_187131_k = (rand.nextDouble() - rand.nextDouble()) * (rad / fx.field_70547_e);
			fx.spawn();
		}
	}
	
	/**
	 * Returns a point uniformly distributed inside a ball. A uniform theta and phi = acos(2v − 1)
	 * give a uniform direction. The cube root of a uniform radius spreads points evenly by volume,
	 * so half of them lie within cbrt(0.5) ≈ 0.794 of the radius.
	 */
	public static Vec3d genRandPosInSphere(Vec3d center, double radius)
	{
		final double u = Math.random();
		final double v = Math.random();
		final double theta = u * 2.0 * Math.PI;
		final double phi = Math.acos(2.0 * v - 1.0);
		final double r = Math.cbrt(Math.random());
		final double sinTheta = Math.sin(theta);
		final double cosTheta = Math.cos(theta);
		final double sinPhi = Math.sin(phi);
		final double cosPhi = Math.cos(phi);
		final double x = r * sinPhi * cosTheta;
		final double y = r * sinPhi * sinTheta;
		final double z = r * cosPhi;
		return center.func_72441_c(x * radius, y * radius, z * radius);
	}
}
