/*
 * Builds a meteorite crater: shouldGenerateHere screens a candidate spot, and generate places a
 * shell of meteorite ore around the pivot and then hollows it out. The shell is made of several
 * overlapping spheres, each filled with a lower chance than the one inside it, so the rim gets
 * thinner and more ragged toward the outside. Clearing runs after all ore is placed, so the core
 * and a trail of four offset spheres cut through the fresh shell. All writes go through the
 * inherited setBlock and clearBlock, and finish builds the result.
 */
package org.evralor.terraria.world.struct.big;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.IFluidBlock;

import org.evralor.terraria.api.blocks.tile.IPreventsMeteoriteSpawn;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.api.world.gen.StructureGenerationResult;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.common.content.blocks.simple.BlockCloud;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;
import org.evralor.terraria.world.util.SphereGenerator;

public class MeteoriteGenerator
		extends BigStructure
{
	/**
	 * Radius of the cleared core; ore spheres reach out to radius + 9.
	 */
	protected final int radius;

	public MeteoriteGenerator(StructurePreps preps, BlockPos pivot, TerrariaCubeGenerator gen, int radius)
	{
		super(preps, pivot, gen);
		this.radius = radius;
	}

	public void placeWall(BlockPos pos)
	{
		World world = gen.getWorld();
		// The world is fetched on every call; a null world skips the position without placing
		// anything.
		if(world == null) return;
		if(world.func_175665_u(pos))
			setBlock(pos, BlocksTC.METEORITE_ORE.func_176223_P());
	}

	public static boolean shouldGenerateHere(WorldServer world, BlockPos worldPos, int searchRadius)
	{
		WorldSize worldSize = WorldSize.get(world);
		if(worldSize != null)
		{
			// Height and distance limits apply only when a WorldSize exists; spots within 64
			// blocks of the top of the SPACE layer are rejected.
			if(worldPos.func_177956_o() > worldSize.getLayerSpread(EnumLayer.SPACE).maxY - 64)
				return false;

			// Only X and Z count here. For example, with a world radius of 1000, spots closer than
			// 160 or farther than 936 from the axis are rejected.
			double distanceFromCenter = new Vec3d(worldPos.func_177958_n(), 0, worldPos.func_177952_p()).func_72433_c();

			if(distanceFromCenter < worldSize.getWorldRadius() * 0.16F) return false;
			if(distanceFromCenter > worldSize.getWorldRadius() - 64) return false;

			if(!world.func_72872_a(EntityNPC.class, new AxisAlignedBB(worldPos).func_186662_g(searchRadius * 2)).isEmpty())
				return false;
		}

		// This lookup runs even without a WorldSize, and any non-null result within 250 blocks
		// rejects the spot.
		if(world.func_184137_a(worldPos.func_177958_n(), worldPos.func_177956_o(), worldPos.func_177952_p(), 250, false) != null)
			return false;

		Predicate<Block> tag = TagHelper.tester(TagsTC.Blocks.PREVENT_METEORITE_SPAWN, world);

		int solid = 0;

		BlockPos center = worldPos.func_185334_h();
		// Scans a cube with sides of 2 * searchRadius + 1 around the snapped center; one tagged
		// block or one IPreventsMeteoriteSpawn tile entity anywhere in it rejects the spot at
		// once.
		for(BlockPos.MutableBlockPos pos : BlockPos.func_177975_b(center.func_177982_a(-searchRadius, -searchRadius, -searchRadius), center.func_177982_a(searchRadius, searchRadius, searchRadius)))
		{
			IBlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();

			if(tag.test(block) || world.func_175625_s(pos) instanceof IPreventsMeteoriteSpawn)
				return false;

			// Only positions under the 225 threshold add to the score: each passing state check
			// adds 1, sunplate or cloud subtracts 100, and a fluid subtracts 50. For example, 620
			// solid blocks plus one fluid block gives 570, which fails the test below.
			if(pos.func_177951_i(worldPos) < 225)
			{
				if(block == BlocksTC.SUNPLATE_BLOCK || block instanceof BlockCloud)
					solid -= 100;

				if(state.func_185913_b()) solid++;

				if(block instanceof IFluidBlock)
					solid -= 50;
			}
		}
		return solid > 600;
	}

	@Override
	public StructureGenerationResult generate()
	{
		// Random X and Z in (-1, 1) with Y fixed at -0.7, then normalized, so the direction always
		// points downward.
		Vec3d direction = new Vec3d(rand.nextDouble() - rand.nextDouble(), -0.7, rand.nextDouble() - rand.nextDouble()).func_72432_b();

		Consumer<BlockPos.MutableBlockPos> lessOfMeteor = placeWithChance(this::placeWall, 1 / 2F);
		Consumer<BlockPos.MutableBlockPos> uncommonMeteor = placeWithChance(this::placeWall, 2 / 7F);
		Consumer<BlockPos.MutableBlockPos> rareMeteor = placeWithChance(this::placeWall, 1 / 5F);

		// The ore spheres overlap, so positions near the middle get several independent rolls,
		// while the radius + 3 sphere has no chance check at all.
		SphereGenerator.generate(pivot, radius + 2, placeWithChance(this::placeWall, 1 / 3F));
		SphereGenerator.generate(pivot, radius + 4, placeWithChance(this::placeWall, 1 / 5F));

		SphereGenerator.generate(pivot, radius + 3, this::placeWall);
		SphereGenerator.generate(pivot, radius + 5, lessOfMeteor);
		SphereGenerator.generate(pivot, radius + 7, uncommonMeteor);
		SphereGenerator.generate(pivot, radius + 9, rareMeteor);

		// Must follow the ore spheres, or ore would be placed back into the hollow. Each extra
		// sphere is offset by -radius/3 * k for k = 1 to 4 against the downward direction, so with
		// radius 9 the trail steps 3, 6, 9 and 12 blocks back up the path of fall.
		SphereGenerator.generate(pivot, radius, this::clearBlock);
		SphereGenerator.generate(pivot.func_177971_a(new BlockPos(direction.func_186678_a(-radius / 3F))), radius, this::clearBlock);
		SphereGenerator.generate(pivot.func_177971_a(new BlockPos(direction.func_186678_a(-radius / 3F * 2F))), radius, this::clearBlock);
		SphereGenerator.generate(pivot.func_177971_a(new BlockPos(direction.func_186678_a(-radius / 3F * 3F))), radius, this::clearBlock);
		SphereGenerator.generate(pivot.func_177971_a(new BlockPos(direction.func_186678_a(-radius / 3F * 4F))), radius, this::clearBlock);

		return finish(true);
	}
}
