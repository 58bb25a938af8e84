/*
 * Approximates slanted collision surfaces with many small axis-aligned boxes, so the game's box
 * collision can handle them. A ComplexCollisionBox passes each of its Plane3D surfaces in turn to
 * one handler. Each plane cuts its span into detailLevel squared boxes. generateCollisions moves
 * every box to the block position and keeps those that overlap the entity box.
 */
package org.evralor.terraria.api.world;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class BlockCollisionHelper
{
	public static void generateCollisions(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, ComplexCollisionBox box, int detailLevel)
	{
		box.toVanilla(detailLevel, aabb -> addCollisionBoxToList(pos, entityBox, collidingBoxes, aabb));
	}
	
	protected static void addCollisionBoxToList(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB aabb)
	{
		if(aabb != null)
		{
			// The box is shifted from block-local to world coordinates by pos before it is tested
			// against the entity box.
			AxisAlignedBB axisalignedbb = aabb.func_186670_a(pos);
			
			if(entityBox.func_72326_a(axisalignedbb))
			{
				collidingBoxes.add(axisalignedbb);
			}
		}
	}
	
	public static class Plane3D
	{
		/**
		 * a and b are opposite corners. axialDir is b minus a with the component along axis set to
		 * zero, so stepping along it moves only the other two coordinates.
		 */
		final Vec3d a, b, axialDir;
		final EnumFacing.Axis axis;
		
		public Plane3D(Vec3d a, Vec3d b, EnumFacing.Axis axis)
		{
			this.a = a;
			this.b = b;
			this.axis = axis;
			switch(axis)
			{
				case X:
					axialDir = new Vec3d(0, b.field_72448_b - a.field_72448_b, b.field_72449_c - a.field_72449_c);
					break;
				case Y:
					axialDir = new Vec3d(b.field_72450_a - a.field_72450_a, 0, b.field_72449_c - a.field_72449_c);
					break;
				case Z:
					axialDir = new Vec3d(b.field_72450_a - a.field_72450_a, b.field_72448_b - a.field_72448_b, 0);
					break;
				default:
					axialDir = new Vec3d(0, 0, 0);
			}
		}
		
		public void toVanilla(int detailLevel, Consumer<AxisAlignedBB> handler)
		{
			// A detail level of zero or less yields no boxes.
			if(detailLevel <= 0)
				return;
			
			double wx, wy, wz;
			wx = Math.abs(b.field_72450_a - a.field_72450_a) / (float) detailLevel;
			wy = Math.abs(b.field_72448_b - a.field_72448_b) / (float) detailLevel;
			wz = Math.abs(b.field_72449_c - a.field_72449_c) / (float) detailLevel;
			
			for(int root = 0; root < detailLevel; ++root)
			{
				// subv steps diagonally from a toward b across the two non-axis coordinates, which
				// forms a staircase, and sub slices each step along the axis. For axis Y,
				// a=(0,0,0), b=(1,1,1) and detail 2, the steps start at (0,0,0) and (0.5,0,0.5),
				// each 0.5 wide, and each is cut into y 0 to 0.5 and 0.5 to 1, giving four boxes.
				Vec3d subv = a.func_178787_e(axialDir.func_186678_a((float) root / (float) (detailLevel)));
				for(int sub = 0; sub < detailLevel; ++sub)
				{
					switch(axis)
					{
						case X:
							handler.accept(new AxisAlignedBB(a.field_72450_a + wx * sub, subv.field_72448_b, subv.field_72449_c, a.field_72450_a + wx * (sub + 1), subv.field_72448_b + wy, subv.field_72449_c + wz));
							break;
						case Y:
							handler.accept(new AxisAlignedBB(subv.field_72450_a, a.field_72448_b + wy * sub, subv.field_72449_c, subv.field_72450_a + wx, a.field_72448_b + wy * (sub + 1), subv.field_72449_c + wz));
							break;
						case Z:
							handler.accept(new AxisAlignedBB(subv.field_72450_a, subv.field_72448_b, a.field_72449_c + wz * sub, subv.field_72450_a + wx, subv.field_72448_b + wy, a.field_72449_c + wz * (sub + 1)));
							break;
						default:
					}
				}
			}
		}
	}
	
	public static class ComplexCollisionBox
	{
		final Plane3D[] plane3DS;
		
		public ComplexCollisionBox(Plane3D... planes)
		{
			this.plane3DS = planes;
		}
		
		public void toVanilla(int detailLevel, Consumer<AxisAlignedBB> handler)
		{
			for(Plane3D plane : plane3DS)
				plane.toVanilla(detailLevel, handler);
		}
	}
}
