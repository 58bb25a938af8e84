/*
 * Builds a bee hive out of overlapping spheres: a main hive shell around the pivot, a random
 * number of offset shells, and a honey sphere two blocks smaller inside each shell. It then stacks
 * rings of hive blocks under a random point inside the honey and places a larva block beside that
 * point. The two position sets are shared by the placement callbacks during one generate call.
 * They keep overlapping spheres from writing the same position twice.
 */
package org.evralor.terraria.world.struct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.world.struct.base.Structure;
import org.evralor.terraria.world.util.SphereGenerator;

public class StBeeHive
		extends Structure
{
	/**
	 * Each thread gets its own instance, so the hives and honey sets of one generation are never
	 * shared between threads.
	 */
	public static final ThreadLocal<StBeeHive> INSTANCE = ThreadLocal.withInitial(StBeeHive::new);
	
	protected Set<BlockPos> hives = new HashSet<>();
	protected Set<BlockPos> honey = new HashSet<>();
	
	protected void placeHive(BlockPos pos)
	{
		pos = pos.func_185334_h();
		// A position already in the set is skipped, so overlapping spheres place each hive block
		// once.
		if(hives.add(pos))
		{
			setBlock(pos, BlocksTC.HIVE_BLOCK.getWorldgenState());
		}
	}
	
	protected void placeHoney(BlockPos pos)
	{
		pos = pos.func_185334_h();
		// Positions above pivot y − 8 become air instead of honey but still join the honey set;
		// with pivot y 40, y 33 is cleared and y 32 gets honey.
		if(pos.func_177956_o() > pivot.func_177956_o() - 8)
		{
			clearBlock(pos);
			honey.add(pos);
			return;
		}
		
		if(honey.add(pos))
		{
			setBlock(pos, FluidsTC.HONEY.getBlock().func_176223_P());
		}
	}
	
	@Override
	public StructureGenerateResult generate()
	{
		hives.clear();
		honey.clear();
		
		List<BlockPos> hiveCenters = new ArrayList<>();
		SphereGenerator.generate(pivot, 17, this::placeHive);
		
		int extras = rand.next(2, 5);
		
		boolean hasGeneratedHorizontally = false;
		
		for(int i = 0; i < extras; i++)
		{
			// The first extra shell is moved 4 to 10 blocks in y, negatively one time in three;
			// once hasGeneratedHorizontally is set, later shells only vary by about two blocks in
			// y.
			BlockPos offset = pivot.func_177982_a(rand.next(4, 10) * (rand.nextInt(2) * 2 - 1), hasGeneratedHorizontally ? rand.next(-2, 2) : rand.next(4, 10) * (rand.nextInt(3) == 0 ? -1 : 1), rand.next(4, 10) * (rand.nextInt(2) * 2 - 1));
			hiveCenters.add(offset.func_185334_h());
			SphereGenerator.generate(offset, 15, this::placeHive);
			hasGeneratedHorizontally = true;
		}
		
		// Honey runs after every shell and is two blocks smaller than the shell it fills (17 and
		// 15, 15 and 13), so a wall of hive remains.
		SphereGenerator.generate(pivot, 15, this::placeHoney);
		
		for(BlockPos pos : hiveCenters) SphereGenerator.generate(pos, 13, this::placeHoney);
		
		BlockPos honeyPlatform = pivot.func_185334_h().func_177982_a(rand.next(-6, 6), rand.next(-7, -5), rand.next(-6, 6));
		BlockPos down = honeyPlatform;
		
		// Dropping honey positions from hives lets placeHive write hive blocks again where honey
		// or air was placed.
		hives.removeAll(honey);
		
		// The loop steps from the random point for as long as it stays inside the honey set. At
		// each step, off moves along f and f turns, so four hive blocks trace a small ring.
		while(honey.contains(honeyPlatform))
		{
			honeyPlatform = honeyPlatform.func_177977_b();
			
			BlockPos off = honeyPlatform;
			EnumFacing f = rotation.toHorizontal();
			for(int i = 0; i < 4; i++)
			{
				off = off.func_177972_a(f);
				f = f.func_176735_f();
				placeHive(off);
			}
			
		}
		
		// The larva goes at the first of up to four ring positions around the starting point for
		// which setBlock returns true.
		EnumFacing f = rotation.toHorizontal();
		for(int i = 0; i < 4; i++)
		{
			down = down.func_177972_a(f);
			if(setBlock(down, BlocksTC.LARVA.func_176223_P()))
				break;
			f = f.func_176735_f();
		}
		
		hives.clear();
		honey.clear();
		
		return finish(true);
	}
}
