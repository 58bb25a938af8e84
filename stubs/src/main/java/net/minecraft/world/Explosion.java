// Stand-in for Minecraft 1.12.2's net.minecraft.world.Explosion (host class; only what the mod calls).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Explosion
{
	private final World world;
	private final Entity exploder;
	private final double x, y, z;
	private final float size;
	private final boolean causesFire, damagesTerrain;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

	public Explosion(World world, @Nullable Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain)
	{
		this.world = world;
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.causesFire = causesFire;
		this.damagesTerrain = damagesTerrain;
	}

	public void func_77278_a()
	{
		// A sphere with a resistance cutoff replaces Minecraft's randomly fading rays, and no
		// entity is hurt.
		int r = (int) Math.ceil(size);
		BlockPos center = new BlockPos(x, y, z);
		for(BlockPos p : BlockPos.func_177980_a(center.func_177982_a(-r, -r, -r), center.func_177982_a(r, r, r)))
		{
			if(p.func_177954_c(x, y, z) > size * size)
				continue;
			IBlockState s = world.func_180495_p(p);
			if(s.func_185904_a() != Material.field_151579_a && s.func_177230_c().getExplosionResistance(world, p, exploder, this) < size * 4F)
				affectedBlockPositions.add(p.func_185334_h());
		}
	}

	public void func_77279_a(boolean spawnParticles)
	{
		// Only clears blocks here; Minecraft's fire, drops, sounds and particles are skipped.
		if(!damagesTerrain || world.field_72995_K)
			return;
		for(BlockPos p : affectedBlockPositions)
			world.func_175698_g(p);
	}
}
