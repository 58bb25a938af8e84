// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.RandomPositionGenerator (host class; only what the mod calls).
package net.minecraft.entity.ai;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class RandomPositionGenerator
{
	@Nullable
	public static Vec3d func_75463_a(EntityCreature entitycreatureIn, int xz, int y)
	{
		return findRandomTarget(entitycreatureIn, xz, y, null);
	}

	@Nullable
	public static Vec3d func_75464_a(EntityCreature entitycreatureIn, int xz, int y, Vec3d targetVec3)
	{
		return findRandomTarget(entitycreatureIn, xz, y, targetVec3.func_178788_d(entitycreatureIn.func_174791_d()));
	}

	@Nullable
	public static Vec3d func_191377_b(EntityCreature entitycreatureIn, int xz, int y)
	{
		for(int i = 0; i < 10; ++i)
		{
			Vec3d v = func_75463_a(entitycreatureIn, xz, y);
			if(v == null || entitycreatureIn.field_70170_p.func_180495_p(new BlockPos(v)).func_185904_a() != Material.field_151586_h)
				return v;
		}
		return null;
	}

	@Nullable
	private static Vec3d findRandomTarget(EntityCreature entity, int xz, int y, @Nullable Vec3d direction)
	{
		Random random = entity.func_70681_au();
		boolean restricted = entity.func_110175_bO() && entity.func_180486_cf().func_177951_i(new BlockPos(entity)) < (entity.func_110174_bM() + xz + 1.0D) * (entity.func_110174_bM() + xz + 1.0D);
		boolean found = false;
		float bestWeight = -99999.0F;
		int bx = 0, by = 0, bz = 0;
		for(int i = 0; i < 10; ++i)
		{
			int dx = random.nextInt(2 * xz + 1) - xz;
			int dy = random.nextInt(2 * y + 1) - y;
			int dz = random.nextInt(2 * xz + 1) - xz;
			if(direction != null && dx * direction.field_72450_a + dz * direction.field_72449_c < 0.0D)
				continue;
			BlockPos pos = new BlockPos(entity.field_70165_t + dx, entity.field_70163_u + dy, entity.field_70161_v + dz);
			// Minecraft also drops positions the entity's navigator cannot stand on; this stub
			// weighs every position that passes the home check.
			if(restricted && !entity.func_180485_d(pos))
				continue;
			float weight = entity.func_180484_a(pos);
			if(weight > bestWeight)
			{
				bestWeight = weight;
				bx = dx;
				by = dy;
				bz = dz;
				found = true;
			}
		}
		return found ? new Vec3d(entity.field_70165_t + bx, entity.field_70163_u + by, entity.field_70161_v + bz) : null;
	}
}
