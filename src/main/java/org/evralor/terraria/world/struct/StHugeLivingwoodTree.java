/*
 * Grows a giant living-wood tree by collecting positions into sets for wood, leaves, cleared space
 * and positions to skip, and only then writing blocks. generate traces a tapering trunk with
 * branches and a leafy crown, adds four leafy arms at the top and a shorter trunk below with
 * roots, and calls postGenHook. It then resolves overlaps, so cleared space beats wood and wood
 * beats leaves. pickSubStructure takes the plain tree one time in three. Otherwise the subclass
 * hook carves tunnels through the trunk and a hollow shaft that can hold a side cabin and a
 * platform.
 */
package org.evralor.terraria.world.struct;

import com.google.common.util.concurrent.AtomicDouble;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockPos.MutableBlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.furniture.BlockPlatform;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.blocks.furniture.PlatformsTC;
import org.evralor.terraria.utils.math.DoubleOp;
import org.evralor.terraria.world.struct.base.Structure;
import org.evralor.terraria.world.struct.base.SubStructure;
import org.evralor.terraria.world.struct.base.VariableStructure;
import org.evralor.terraria.world.util.LineGenerator;
import org.evralor.terraria.world.util.SphereGenerator;

public class StHugeLivingwoodTree
		extends VariableStructure
{
	public static final StHugeLivingwoodTree INSTANCE = new StHugeLivingwoodTree();
	
	@Override
	public SubStructure pickSubStructure(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		// One time in three the tree gets no tunnels.
		return rand.rand.nextInt(3) == 0 ? new LivingwoodTreeWithNoTunnels() : new LivingwoodTreeWithTunnels();
	}
	
	public static class LivingwoodTreeWithTunnels
			extends LivingwoodTreeWithNoTunnels
	{
		@Override
		protected void postGenHook(Consumer<MutableBlockPos> addClear, Consumer<MutableBlockPos> addWood, Consumer<MutableBlockPos> addLeaves)
		{
			BlockPos upos = pivot.func_177977_b();
			int chosen = rand.nextInt(1, 4);
			// The lambda below can only capture effectively final locals, so the once-only room
			// flag is held in an AtomicBoolean.
			AtomicBoolean roomGenerated = new AtomicBoolean();
			MutableBlockPos mpos = new MutableBlockPos();
			
			// Carve horizontal tunnels through the trunk until solid wood ends
			for(EnumFacing face : EnumFacing.field_176754_o)
			{
				if(rand.nextBoolean())
				{
					BlockPos local = pivot.func_177981_b(2);
					BlockPos rpos = local;
					tunnel:
					while(true)
					{
						for(int i = -1; i <= 1; i++)
						{
							BlockPos r = rpos.func_177981_b(i);
							// The walk stops at the first position of the three-block column that
							// is not in wood. wood still holds every collected position here,
							// since cleared is subtracted only after this hook returns.
							if(!wood.contains(r))
								break tunnel;
							
							// Each column position is cleared along with its two neighbours across
							// the tunnel, making it three wide.
							addClear.accept(mpos.func_189533_g(r));
							addClear.accept(mpos.func_189533_g(r.func_177972_a(face.func_176746_e())));
							addClear.accept(mpos.func_189533_g(r.func_177972_a(face.func_176735_f())));
						}
						rpos = rpos.func_177972_a(face);
					}
				}
			}
			
			// Hollow shaft going down below the trunk, with a side room in one of the sections
			for(int section = 0; section < 8; section++)
			{
				// A final copy of the loop index for the lambda.
				int finalSection = section;
				// upos appears twice in the arguments, and Java evaluates the first before the
				// assignment. Each section therefore runs from the previous end to a new end
				// offset −8 to −12 in y and up to 1.5 sideways.
				LineGenerator.generate(upos, upos = upos.func_177963_a(rand.nextDouble(-1.5, 1.5), rand.nextDouble(-8.0, -12.0), rand.nextDouble(-1.5, 1.5)), (pos, t) ->
				{
					// j = section/8 · (1 + t); section 2 at t 0.5 gives 0.375.
					double j = finalSection / 8.0F + t * (finalSection / 8.0F);
					// The radius never drops below 4. The inner max keeps the square root off
					// negative values, since j passes 1 in late sections (section 7 at t 1 gives
					// 1.75).
					double currentRadius = Math.max(thickness * DoubleOp.SQRT.op(Math.max(1.0 - j, 0.0)), 4.0);
					SphereGenerator.generate(pos, currentRadius, addWood);
					// A cleared sphere two smaller than the wood sphere leaves a two-block shell.
					SphereGenerator.generate(pos, currentRadius - 2.0, addClear);
					
					// platPos is local to each callback call, so the platform code below runs only
					// in the call that built the room.
					BlockPos platPos = null;
					
					// The room is tried only in the chosen section, only until one exists, and
					// only for 0.3 < t < 0.6 of that section's line.
					if(chosen == finalSection && !roomGenerated.get() && t > 0.3 && t < 0.6)
					{
						room:
						for(int k = 0; k < 8; k++)
						{
							BlockPos doorPos = pos.func_177967_a(EnumFacing.SOUTH, k + 1);
							// The doorway goes at the first of the next eight positions south
							// where doorPos and the positions from func_177984_a and func_177977_b
							// are all wood.
							if(wood.contains(doorPos) && wood.contains(doorPos.func_177984_a()) && wood.contains(doorPos.func_177977_b()))
							{
								addClear.accept(mpos.func_189533_g(doorPos));
								addClear.accept(mpos.func_189533_g(doorPos.func_177984_a()));
								BlockPos idoorPos = doorPos.func_185334_h();
								
								for(int l = 0; l < 4; l++)
								{
									doorPos = doorPos.func_177967_a(EnumFacing.SOUTH, 1);
									// The corridor advances up to four blocks. Where the next pair
									// is not wood, the cabin is built five further on, its placed
									// blocks join noAct, and the scan ends. Otherwise the pair is
									// cleared and walled with wood, and if all four steps hit wood
									// the scan tries the next k.
									if(!wood.contains(doorPos) && !wood.contains(doorPos.func_177984_a()))
									{
										StUndergroundCabinStructure.createLivingwood()
												.setContext(world, rotatePos(doorPos.func_177967_a(EnumFacing.SOUTH, 5).func_177984_a()), rotation)
												.generate()
												.peek(res -> noAct.addAll(res.placedBlocks))
												.includeInto(this);
										
										roomGenerated.set(true);
										if(platPos == null)
											platPos = idoorPos.func_177977_b().func_185334_h();
										break room;
									}
									
									addClear.accept(mpos.func_189533_g(doorPos));
									addClear.accept(mpos.func_189533_g(doorPos.func_177984_a()));
									addWood.accept(mpos.func_189533_g(doorPos.func_177981_b(2)));
									addWood.accept(mpos.func_189533_g(doorPos.func_177977_b()));
									addWood.accept(mpos.func_189533_g(doorPos.func_177972_a(EnumFacing.EAST)));
									addWood.accept(mpos.func_189533_g(doorPos.func_177972_a(EnumFacing.WEST)));
									addWood.accept(mpos.func_189533_g(doorPos.func_177984_a().func_177972_a(EnumFacing.EAST)));
									addWood.accept(mpos.func_189533_g(doorPos.func_177984_a().func_177972_a(EnumFacing.WEST)));
								}
							}
						}
					}
					
					if(roomGenerated.get() && platPos != null)
					{
						// platPos is moved with func_177968_d until it leaves cleared, then once
						// with func_177978_c, and is added to noAct.
						while(cleared.contains(platPos))
							platPos = platPos.func_177968_d();
						
						platPos = platPos.func_177978_c();
						noAct.add(platPos);
						// AXIS is 1 when the rotation's horizontal facing lies on the X axis, else
						// 0.
						setBlock(platPos, PlatformsTC.LIVINGWOOD_PLATFORM.func_176223_P().func_177226_a(BlockPlatform.AXIS, rotation.toHorizontal().func_176740_k() == EnumFacing.Axis.X ? 1 : 0));
					}
				});
			}
		}
	}
	
	public static class LivingwoodTreeWithNoTunnels
			extends SubStructure
	{
		/**
		 * thickness is the trunk radius at t 0; topThreshold is the line fraction where the crown
		 * starts.
		 */
		protected float thickness, topThreshold;
		protected Map<BlockPos, IBlockState> extraBlocks;
		
		/**
		 * noAct holds positions that the wood, leaf and clear passes leave unwritten.
		 */
		protected Set<BlockPos> cleared, wood, leaves, noAct;
		
		protected void generateBranch(BlockPos pos, int generation, float leafThreshold, double branchRadius, double leafRadius, Consumer<MutableBlockPos> addWood, Consumer<MutableBlockPos> addLeaves)
		{
			// Only generations 0 and 1 grow, and generation 1 goes ahead one time in seven. Its
			// points recurse into generation 2, which returns at once, so branches nest one level
			// at most.
			if(generation < 0 || generation >= 2) return;
			if(generation > 0 && rand.nextInt(7 * generation) != 0) return;
			
			Vec3d direction = new Vec3d(rand.nextFloat(-1F, 1F), rand.nextFloat(1F), rand.nextFloat(-1F, 1F)).func_72432_b();
			float branchLength = rand.nextFloat(10F, 16F);
			LineGenerator.generate(pos, pos.func_177971_a(new BlockPos(direction.func_186678_a(branchLength))), (bPos, t) ->
			{
				SphereGenerator.generate(bPos, branchRadius, addWood);
				// Leaves start past leafThreshold and widen along the branch, never below radius
				// 2; with leafRadius 3, t 0.5 gives 2 and t 1 gives 3.
				if(t > leafThreshold)
					SphereGenerator.generate(bPos, Math.max(t * leafRadius, 2.0), addLeaves);
				
				generateBranch(bPos, generation + 1, leafThreshold, branchRadius, leafRadius, addWood, addLeaves);
			});
		}
		
		protected void generateRoot(BlockPos pos, int generation, double rootRadius, AtomicDouble lastDegree, Consumer<MutableBlockPos> addWood)
		{
			if(rootRadius <= 0) return;
			if(generation < 0 || generation >= 2) return;
			// Child roots grow one time in three and are 0.5 thinner, e.g. 1.65 then 1.15; growth
			// stops at radius 0 or generation 2.
			if(generation > 0 && rand.nextInt(3 * generation) != 0) return;
			
			// Each root adds 65 to 90 to the shared heading in lastDegree, so successive roots fan
			// around the trunk. The y term from −1.25 to −0.15 tilts the root downward before
			// normalizing.
			Vec3d direction = Vec3d.func_189986_a(0F, (float) lastDegree.addAndGet(rand.nextDouble(65, 90))).func_72441_c(0, rand.nextFloat(-1.25F, -0.15F), 0).func_72432_b();
			float rootLength = rand.nextFloat(12F, 24F);
			// Children of one root share subDegree, which starts within 45 of the parent's
			// heading.
			AtomicDouble subDegree = new AtomicDouble(lastDegree.get() + rand.nextDouble(-45, 45));
			LineGenerator.generate(pos, pos.func_177971_a(new BlockPos(direction.func_186678_a(rootLength))), (bPos, t) ->
			{
				SphereGenerator.generate(bPos, rootRadius * DoubleOp.SQRT.op(1.0 - t), addWood);
				generateRoot(bPos, generation + 1, rootRadius - 0.5, subDegree, addWood);
			});
		}
		
		/**
		 * Called once every shape is collected and before overlaps are resolved, so positions an
		 * override adds are resolved like the rest.
		 */
		protected void postGenHook(Consumer<MutableBlockPos> addClear, Consumer<MutableBlockPos> addWood, Consumer<MutableBlockPos> addLeaves)
		{
		}
		
		protected void placeExtraBlocks()
		{
			extraBlocks.forEach(this::setBlock);
		}
		
		@Override
		public StructureGenerateResult generate()
		{
			cleared = new HashSet<>();
			wood = new HashSet<>();
			leaves = new HashSet<>();
			noAct = new HashSet<>();
			extraBlocks = new HashMap<>();
			
			// postGenHook refills one MutableBlockPos between calls, so each consumer stores the
			// func_185334_h result rather than the object it is given.
			Consumer<MutableBlockPos> addClear = p -> cleared.add(p.func_185334_h());
			Consumer<MutableBlockPos> addWood = p -> wood.add(p.func_185334_h());
			Consumer<MutableBlockPos> addLeaves = p -> leaves.add(p.func_185334_h());
			
			topThreshold = rand.nextFloat(0.8F, 0.9F);
			int height = rand.next(48, 64);
			
			// Height 48 gives thickness 4, 56 gives 4.5, and 64 gives 5.
			thickness = 4F + (height - 48) / 16F;
			
			BlockPos topPivot = pivot.func_177981_b(height);
			// The lower trunk is a quarter of the height; 56 gives 14.
			BlockPos bottomPivot = pivot.func_177979_c(height / 4);
			
			LineGenerator.generate(pivot, topPivot, (pos, t) ->
			{
				// Main trunk
				SphereGenerator.generate(pos, thickness * DoubleOp.SQRT.op(1.0 - t), addWood);
				
				int branchChance = 7;
				int branchGen = 0;
				float branchLeafThreshold = 0.25F;
				double branchRad = 1.0;
				double leafRad = 3.0;
				
				// No branches grow while pivot.func_177951_i(pos) is below 12.
				if(pivot.func_177951_i(pos) < 12.0)
					branchChance = -1;
				
				// On the upper half, branches are leafy along their whole length and get bigger
				// leaves.
				if(t >= 0.5)
				{
					branchLeafThreshold = 0;
					leafRad = 4.0;
				}
				
				// Leafy crown near the top
				if(t >= topThreshold)
				{
					double topVariation = t - topThreshold;
					double topVariationNorm = topVariation / (1F - topThreshold);
					
					// Every crown point tries a branch, since nextInt(1) is always 0. Generation 1
					// makes generateBranch apply its own one-in-seven roll and keeps the branch
					// from splitting.
					branchChance = 1;
					leafRad = 5.0;
					branchGen = 1;
					
					// The crown leaf sphere is the trunk radius plus 12 · leafTopThickMod, where
					// topVariationNorm runs from 0 at topThreshold to 1 at the top.
					double leafTopThickMod = 1.0 - DoubleOp.TO_SINE.op(topVariationNorm * 2);
					SphereGenerator.generate(pos, thickness * DoubleOp.SQRT.op(1.0 - t) + 12.0 * leafTopThickMod, addLeaves);
				}
				
				leafRad *= (double) rand.nextFloat(0.9F, 1.2F);
				
				if(branchChance > 0 && rand.nextInt(branchChance) == 0)
					generateBranch(pos, branchGen, branchLeafThreshold, branchRad, leafRad, addWood, addLeaves);
			});
			
			for(int i = 0; i < 4; i++)
			{
				// Four leafy arms spread from the top, nearly level (y within ±0.2 before
				// normalizing). They are 8 to 10 long and widen to radius 10 at their ends.
				Vec3d direction = new Vec3d(rand.nextFloat() - rand.nextFloat(), rand.nextFloat(-0.2F, 0.2F), rand.nextFloat() - rand.nextFloat()).func_72432_b();
				float branchLength = rand.nextFloat(8F, 10F);
				float thicc = 10F;
				
				LineGenerator.generate(topPivot, topPivot.func_177971_a(new BlockPos(direction.func_186678_a(branchLength))), (bPos, t) -> SphereGenerator.generate(bPos, Math.max(t * thicc, 2.0), addLeaves));
			}
			
			AtomicDouble lastDegree = new AtomicDouble(rand.nextDouble(360));
			
			LineGenerator.generate(pivot, bottomPivot, (pos, t) ->
			{
				// Trunk below the pivot, with roots
				SphereGenerator.generate(pos, thickness * DoubleOp.SQRT.op(1.0 - t), addWood);
				
				int branchChance = 2;
				int branchGen = 0;
				double branchRad = 1.65;
				
				// Roots grow only over the first quarter of the lower trunk, at half of its points
				// on average.
				if(t >= 0.25)
					branchChance = -1;
				
				if(branchChance > 0 && rand.nextInt(branchChance) == 0)
					generateRoot(pos, branchGen, branchRad, lastDegree, addWood);
			});
			
			postGenHook(addClear, addWood, addLeaves);
			
			// Cleared beats wood and leaves, and wood beats leaves, so each position ends up with
			// one kind.
			wood.removeAll(cleared);
			leaves.removeAll(cleared);
			leaves.removeAll(wood);
			
			for(BlockPos pos : wood)
			{
				// Wood and leaves are skipped when rotatePos of the position is in noAct.
				if(!noAct.contains(rotatePos(pos)))
					setBlock(pos, BlocksTC.LIVING_WOOD.func_176223_P());
			}
			
			Predicate<BlockPos> isLeafOrWood = ((Predicate<BlockPos>) leaves::contains).or(wood::contains);
			
			for(BlockPos pos : leaves)
				if(!noAct.contains(rotatePos(pos)))
				{
					// A leaf is inside when every neighbour from field_82609_l is leaf or wood. A
					// surface leaf is dropped when nextInt(16) is 0 to 3, one time in four.
					boolean inside = Arrays.stream(EnumFacing.field_82609_l).map(pos::func_177972_a).allMatch(isLeafOrWood);
					if(!inside && rand.nextInt(16) <= 3)
						continue;
					
					setBlock(pos, BlocksTC.LIVING_LEAF.func_176223_P());
					
					// A surface leaf with no leaf or wood at func_177977_b gets vines one time in
					// ten. growFrom is called 16 times with rotatePos(pos).
					if(!inside && !isLeafOrWood.test(pos.func_177977_b()))
						if(rand.nextInt(10) == 0)
						{
							for(int i = 0; i < 16; i++)
								BlocksTC.VINE_NORMAL.growFrom(world, rotatePos(pos));
						}
				}
			
			// Clearing runs after wood and leaves, and this pass checks noAct with pos itself.
			for(BlockPos pos : cleared)
				if(!noAct.contains(pos))
					clearBlock(pos);
			
			// Extra blocks go last, so they overwrite everything written before them.
			placeExtraBlocks();
			
			return finish(true);
		}
	}
}
