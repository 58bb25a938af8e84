package org.evralor.terraria.common.content.blocks.tree;

import com.zeitheron.hammercore.api.INoItemBlock;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * A tree grown as a whole: a trunk column with roots at its foot, branches along it and a leaf
 * crown on top. Each part needs the one it grows from and breaks (with drops) once that is gone,
 * so felling the trunk brings down everything above. Entities pass through trees.
 */
public class BlockTerrariaTree
		extends BlockBaseTC
		implements INoItemBlock
{
	/**
	 * Saved as block metadata through the part's ordinal, so EnumTreePart must keep at most 16
	 * values in a fixed order.
	 */
	public static final PropertyEnum<EnumTreePart> TREE_PART = PropertyEnum.func_177709_a("part", EnumTreePart.class);
	
	public final TreeConfiguration configuration;
	
	public BlockTerrariaTree(TreeConfiguration configuration)
	{
		super(Material.field_151575_d);
		this.configuration = configuration;
		this.toolType = BlockHarvestManager.ToolTypeBase.AXE;
		this.minToolPower = 0F;
		this.canCollide = false;
		func_149711_c(configuration.hardness);
		func_149672_a(configuration.sound);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(TREE_PART, EnumTreePart.TRUNK));
	}
	
	/**
	 * Whether the state belongs to this kind of tree; a part only holds on to such states.
	 */
	protected boolean thisTree(IBlockState state)
	{
		return state.func_177230_c() == this;
	}
	
	/**
	 * The state placed for the given part while growing a tree rooted at origin.
	 */
	protected IBlockState getTreePart(World world, BlockPos origin, BlockPos placePos, EnumTreePart part, Random rand)
	{
		// Subclasses may override this to pick a state by position or chance. This one depends
		// only on the part.
		return func_176223_P().func_177226_a(TREE_PART, part);
	}
	
	/**
	 * Grows a tree whose lowest trunk block is at pos. Nothing is placed unless the soil below
	 * suits the configuration and the whole column (trunk and crown) is free.
	 */
	public boolean generate(World world, BlockPos pos, Random rand)
	{
		pos = pos.func_185334_h();
		BlockPos below = pos.func_177977_b();
		// Both tests look at the block under the lowest trunk block: the soil predicate, which
		// accepts anything by default, and a solid top face.
		if(!configuration.soil.test(world.func_180495_p(below)) || !world.isSideSolid(below, EnumFacing.UP))
			return false;
		
		// With min 5 and max 12, nextInt(8) gives 0..7, so the trunk is 5..12 blocks tall. A max
		// below min would give nextInt a bound of zero or less, and nextInt throws; height()
		// prevents that.
		int height = configuration.minHeight + rand.nextInt(configuration.maxHeight - configuration.minHeight + 1);
		// The test goes up to height inclusive, so the crown's spot must be free too. Returning
		// here leaves the world untouched, since nothing has been placed yet.
		for(int i = 0; i <= height; ++i)
			if(!isFree(world, pos.func_177981_b(i)))
				return false;
		
		// The trunk goes in from the bottom up, then the crown, so each part already has what it
		// grows from when it is set.
		for(int i = 0; i < height; ++i)
			place(world, pos, pos.func_177981_b(i), EnumTreePart.TRUNK, rand);
		place(world, pos, pos.func_177981_b(height), EnumTreePart.LEAF, rand);
		
		// Each horizontal side of the lowest trunk block rolls rootChance on its own. A root also
		// needs solid ground under it, but canStay does not check that ground later.
		for(EnumFacing side : EnumFacing.field_176754_o)
		{
			BlockPos root = pos.func_177972_a(side);
			if(rand.nextInt(100) < configuration.rootChance && isFree(world, root) && world.isSideSolid(root.func_177977_b(), EnumFacing.UP))
				place(world, pos, root, EnumTreePart.root(side), rand);
		}
		
		// Branches keep clear of the two lowest trunk blocks and of the block under the crown.
		for(int i = 2; i < height - 1; ++i)
			if(rand.nextInt(100) < configuration.branchChance)
			{
				// One random side per eligible level, so there is at most one branch per level. A
				// taken spot is skipped, not rolled again.
				EnumFacing side = EnumFacing.field_176754_o[rand.nextInt(4)];
				BlockPos branch = pos.func_177981_b(i).func_177972_a(side);
				if(isFree(world, branch))
					place(world, pos, branch, EnumTreePart.branch(side), rand);
			}
		
		// True once trunk and crown are placed, even if no root or branch grew.
		return true;
	}
	
	protected boolean isFree(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// A spot is free when its block reports itself replaceable and is not already a part of
		// this same tree block.
		return !thisTree(state) && state.func_177230_c().func_176200_f(world, pos);
	}
	
	protected void place(World world, BlockPos origin, BlockPos pos, EnumTreePart part, Random rand)
	{
		// Flag 2 sends the change to clients without neighbour updates while the tree is being
		// built.
		world.func_180501_a(pos, getTreePart(world, origin, pos, part, rand), 2);
	}
	
	/**
	 * Whether the part at pos still has what it grows from: the trunk stands on more trunk or on
	 * solid ground, the crown on the trunk, roots and branches beside a trunk block.
	 */
	public boolean canStay(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		EnumTreePart part = state.func_177229_b(TREE_PART);
		if(part == EnumTreePart.TRUNK)
		{
			IBlockState below = world.func_180495_p(pos.func_177977_b());
			// The solid-face test uses the block below's own state and position.
			return isTrunk(below) || below.func_177230_c().isSideSolid(below, world, pos.func_177977_b(), EnumFacing.UP);
		}
		if(part == EnumTreePart.LEAF)
			return isTrunk(world.func_180495_p(pos.func_177977_b()));
		// A root's or branch's side points away from the trunk, so the opposite side leads back to
		// it.
		return isTrunk(world.func_180495_p(pos.func_177972_a(part.side.func_176734_d())));
	}
	
	protected boolean isTrunk(IBlockState state)
	{
		// Only a trunk of this same block counts. Another tree kind's trunk holds nothing.
		return thisTree(state) && state.func_177229_b(TREE_PART) == EnumTreePart.TRUNK;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// A part that lost its support breaks with drops, which notifies its own neighbours in
		// turn, so a felled trunk cascades through the rest of the tree.
		if(!canStay(worldIn, pos, state))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Without a full World a fresh Random is used, so the drop rolls still happen.
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		EnumTreePart part = state.func_177229_b(TREE_PART);
		if(part == EnumTreePart.LEAF)
		{
			// The crown never drops wood, only leafDrop: with a chance of 33, about a third of
			// crowns drop it.
			if(configuration.leafDrop != null && rand.nextInt(100) < configuration.leafDropChance)
				drops.add(configuration.leafDrop.stack());
		} else if(configuration.wood != null && (!part.isBranch() || rand.nextBoolean()))
			drops.add(configuration.wood.stack());
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Trees without wood give an empty stack.
		return configuration.wood != null ? configuration.wood.stack() : ItemStack.field_190927_a;
	}
	
	/**
	 * The box (relative to the crown's position) in which falling leaves appear, either now and
	 * then (randomEvent) or all at once when the crown is broken; null for none.
	 */
	protected AxisAlignedBB getDustSpreadAABB(boolean randomEvent)
	{
		// The box spans -1 to 2 on x and z (three blocks centred on the crown) and 0 to 1.5
		// upward.
		return new AxisAlignedBB(-1, 0, -1, 2, 1.5, 2);
	}
	
	@SideOnly(Side.CLIENT)
	protected void createLeafFX(World worldIn, Vec3d pos, Vec3d velocity, Random rand, String dust, int time)
	{
		FXDispatcher.INSTANCE.createDust(worldIn, pos, dust)
				.setMaxAge(time)
				.noClip(false)
				.setVelocity(velocity)
				.setGravity3D(0, 0.05F, 0)
				.addWindToGravity(0.075F)
				.spawn();
	}
	
	@SideOnly(Side.CLIENT)
	protected void spawnLeaves(World world, BlockPos pos, Random rand, boolean randomEvent, int count)
	{
		AxisAlignedBB box = getDustSpreadAABB(randomEvent);
		// With no box or no dust name, no leaves are shown.
		if(box == null || configuration.leafDust == null) return;
		for(int i = 0; i < count; ++i)
		{
			// A uniform point inside the box, offset to the crown's block position.
			Vec3d at = new Vec3d(pos.func_177958_n() + box.field_72340_a + rand.nextDouble() * (box.field_72336_d - box.field_72340_a), pos.func_177956_o() + box.field_72338_b + rand.nextDouble() * (box.field_72337_e - box.field_72338_b), pos.func_177952_p() + box.field_72339_c + rand.nextDouble() * (box.field_72334_f - box.field_72339_c));
			// Sideways drift stays under 0.02 each way, with a slow fall of 0.01.
			Vec3d velocity = new Vec3d((rand.nextFloat() - rand.nextFloat()) * 0.02F, -0.01F, (rand.nextFloat() - rand.nextFloat()) * 0.02F);
			// Each leaf lives 120 to 199 ticks.
			createLeafFX(world, at, velocity, rand, configuration.leafDust, 120 + rand.nextInt(80));
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand)
	{
		// On about one display tick in 24, a crown sheds a single leaf.
		if(state.func_177229_b(TREE_PART) == EnumTreePart.LEAF && rand.nextInt(24) == 0)
			spawnLeaves(worldIn, pos, rand, true, 1);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
	{
		IBlockState state = world.func_180495_p(pos);
		if(thisTree(state) && state.func_177229_b(TREE_PART) == EnumTreePart.LEAF)
			spawnLeaves(world, pos, world.field_73012_v, false, 8 + world.field_73012_v.nextInt(5));
		// Returning false keeps the usual break particles as well.
		return false;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * No side is solid, so a trunk standing on a tree block of another kind cannot stay, and no
	 * root is placed on top of one.
	 */
	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, TREE_PART);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(TREE_PART).ordinal();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		EnumTreePart[] parts = EnumTreePart.values();
		// The % wraps any meta into a valid part: 12 with ten parts gives ordinal 2, ROOT_SOUTH.
		return func_176223_P().func_177226_a(TREE_PART, parts[meta % parts.length]);
	}
}
