package org.evralor.terraria.api.explosion;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IExplosiveResistantBlock;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.PacketCreateExplosionFX;

/**
 * The mod's explosions: they hurt entities in their radius and break blocks their power can break.
 */
public class ExplosionAPI
{
	/**
	 * An explosion of a thrown projectile, on behalf of its thrower.
	 */
	public static void fromProjectile(EntityThrowable projectile, double radius, float damage, EnumDamageType type, boolean harmThrower, Vec3d pos, boolean damageEntities, boolean dropBlocks, boolean destroyBlocks, float power)
	{
		// The projectile's thrower, possibly null, is the attacker credited with the damage.
		fromProjectile(projectile, projectile.func_85052_h(), radius, damage, type, harmThrower, pos, damageEntities, dropBlocks, destroyBlocks, power);
	}

	/**
	 * @param harmThrower    whether the thrower is hurt as well.
	 * @param damageEntities whether living entities in the radius are hurt (and pushed away).
	 * @param dropBlocks     whether broken blocks drop their items.
	 * @param destroyBlocks  whether blocks in the radius are broken.
	 * @param power          the explosive power; blocks needing more resist, and a negative power
	 *                       breaks nothing.
	 */
	public static void fromProjectile(Entity source, @Nullable EntityLivingBase thrower, double radius, float damage, EnumDamageType type, boolean harmThrower, Vec3d pos, boolean damageEntities, boolean dropBlocks, boolean destroyBlocks, float power)
	{
		World world = source.field_70170_p;
		// Only the server hurts and breaks; clients see the blast through the packet below.
		if(world.field_72995_K)
			return;

		// Clients within 64 blocks get the effect, even when nothing is hurt or broken.
		Net.sendToAllAround(new PacketCreateExplosionFX(pos, (float) radius), Net.point(world, pos, 64D));

		// Squared radius, so distances are compared without square roots.
		double r2 = radius * radius;
		if(damageEntities)
		{
			AxisAlignedBB box = new AxisAlignedBB(pos.field_72450_a - radius, pos.field_72448_b - radius, pos.field_72449_c - radius, pos.field_72450_a + radius, pos.field_72448_b + radius, pos.field_72449_c + radius);
			// The box is a cube; the distance check below trims it to a sphere.
			for(EntityLivingBase e : world.func_72872_a(EntityLivingBase.class, box))
			{
				// The exploding entity itself is never hurt.
				if(e == source || (e == thrower && !harmThrower))
					continue;
				Vec3d at = e.func_174791_d();
				double d2 = at.func_72436_e(pos);
				if(d2 > r2)
					continue;
				// Entities are pushed only when the hit landed.
				if(type.attackEntity(e, thrower, source, damage, ItemStack.field_190927_a))
				{
					Vec3d push = at.func_178788_d(pos);
					// Floor of 0.001 keeps an entity at the very centre from dividing by zero.
					double len = Math.max(0.001D, push.func_72433_c());
					// Falls from 0.8 at the centre to 0 at the edge; at half the radius it is 0.4,
					// with a lift of 0.2 + 0.4 * 0.3 = 0.32.
					double strength = (1D - Math.sqrt(d2) / radius) * 0.8D;
					e.func_70024_g(push.field_72450_a / len * strength, 0.2D + strength * 0.3D, push.field_72449_c / len * strength);
				}
			}
		}

		if(destroyBlocks && power >= 0F)
		{
			BlockPos center = new BlockPos(pos);
			// Rounded up: a radius of 2.5 scans -3 to 3, and the sphere check drops the corners.
			int ir = (int) Math.ceil(radius);
			for(int x = -ir; x <= ir; ++x)
				for(int y = -ir; y <= ir; ++y)
					for(int z = -ir; z <= ir; ++z)
					{
						if(x * x + y * y + z * z > r2)
							continue;
						BlockPos p = center.func_177982_a(x, y, z);
						IBlockState state = world.func_180495_p(p);
						if(state.func_177230_c().isAir(state, world, p))
							continue;
						// A negative hardness marks an unbreakable block, which is left standing.
						if(state.func_185887_b(world, p) < 0F)
							continue;
						if(state.func_177230_c() instanceof IExplosiveResistantBlock && ((IExplosiveResistantBlock) state.func_177230_c()).getMinExplosivePower(state) > power)
							continue;
						world.func_175655_b(p, dropBlocks);
					}
		}
	}
}
