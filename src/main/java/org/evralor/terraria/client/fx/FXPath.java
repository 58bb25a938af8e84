/*
 * Debug line effect that draws a chain of stored world points as one line strip, colored from red
 * at the first node toward green at the last. Nodes come from addI, which centers integer block
 * positions, or addD, which takes exact vectors; both call func_187114_a(20) and return this for
 * chaining. Vertices are drawn relative to the effect's own position after translating to the
 * given render coordinates.
 */
package org.evralor.terraria.client.fx;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;

public class FXPath
		extends FX
{
	public FXPath(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
	}

	public FXPath(World worldIn, double posXIn, double posYIn, double posZIn)
	{
		super(worldIn, posXIn, posYIn, posZIn);
	}

	/**
	 * Ordered list of nodes; the order of additions is the order of the drawn line.
	 */
	public final List<Vec3d> pathNodes = new ArrayList<>();

	public FXPath addI(Iterable<? extends Vec3i> positions)
	{
		// Adds 0.5 on every axis so the line passes through block centers: (3, 4, 5) becomes (3.5,
		// 4.5, 5.5).
		positions.forEach(pos -> pathNodes.add(new Vec3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5)));
		this.func_187114_a(20);
		return this;
	}

	public FXPath addD(Iterable<? extends Vec3d> positions)
	{
		positions.forEach(pathNodes::add);
		this.func_187114_a(20);
		return this;
	}

	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.LIT_GROUP;
	}

	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		GlStateManager.func_179094_E();

		GlStateManager.func_179137_b(x, y, z);

		// Texturing is switched off so plain vertex colors show, and switched back on after the
		// strip.
		GlStateManager.func_179090_x();
		GL11.glBegin(GL11.GL_LINE_STRIP);

		int count = pathNodes.size();

		for(int i = 0; i < count; ++i)
		{
			// progress is i / count, so with 4 nodes the colors step 0, 0.25, 0.5, 0.75 and the
			// last node never reaches pure green; with no nodes the loop and the division never
			// run.
			float progress = ((float) i) / count;
			Vec3d node = pathNodes.get(i);
			GL11.glColor4f(1F - progress, progress, 0, 1);
			// Node coordinates minus field_187126_f, field_187127_g and field_187128_h make each
			// vertex relative to the translated origin.
			GL11.glVertex3d(
					node.field_72450_a - this.field_187126_f,
					node.field_72448_b - this.field_187127_g,
					node.field_72449_c - this.field_187128_h
			);
		}

		GL11.glEnd();

		GlStateManager.func_179098_w();

		GlStateManager.func_179121_F();
	}
}
