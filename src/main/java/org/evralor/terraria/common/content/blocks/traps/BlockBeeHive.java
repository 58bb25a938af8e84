/*
 * Defines a hanging hive trap block that, when disturbed, turns into a falling EntityBoulder
 * carrying bees. A player breaking it, a dart harvest, a block hit or a touching projectile all
 * lead to awake. awake reads the block state, spawns a boulder with a BeeHiveBoulderBehavior and
 * clears the block. The nested behavior watches for fluid contact while the boulder moves. When
 * the boulder is killed outside water, it spawns a random group of bees where it stopped, and
 * checkState removes the hive whenever its support rule fails.
 */
package org.evralor.terraria.common.content.blocks.traps;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IBlockHitListener;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.FlyingAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.hostile.EntityBee;
import org.evralor.terraria.common.content.entity.hostile.EntityBeeSmol;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockBeeHive
		extends BlockBaseTC
		implements IDartHarvestable, IBlockHitListener, IFloodableBlock
{
	static
	{
		// Registering the behavior class and its constructor under the bee_hive id lets
		// EntityBoulder build a BeeHiveBoulderBehavior from that id; the static block runs this
		// once, when the class loads.
		EntityBoulder.registerBehavior(InfoTC.id("bee_hive"), BeeHiveBoulderBehavior.class, BeeHiveBoulderBehavior::new);
	}
	
	public BlockBeeHive()
	{
		super(Material.field_151576_e);
		toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		toolMineModifier = 1000F;
		func_149672_a(SoundTypesTC.FLESH);
		inTab(ItemTabsTC.TI_TRAPS);
	}
	
	@Override
	public boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		// Fluids at temperature 333 or above flood the hive; any cooler fluid leaves it in place.
		return fluid.getTemperature() < 333;
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery craftery)
	{
		craftery.addHeavyWorkBenchAndMistRecipe(stack(), BlocksTC.HIVE_BLOCK.stack(5));
		super.addRecipes(craftery);
	}
	
	public void awake(World world, BlockPos pos)
	{
		// Only the server spawns the boulder; client calls and null arguments do nothing.
		if(world == null || pos == null || world.field_72995_K)
			return;
		
		IBlockState state = world.func_180495_p(pos);
		
		// Air is accepted as well as the hive itself, so a call after the block is already gone
		// still spawns a boulder; any other block aborts.
		if(state.func_177230_c() != this && state.func_177230_c() != Blocks.field_150350_a)
			return;
		
		// The hive falls as a boulder that releases bees when it breaks
		EntityBoulder boulder = new EntityBoulder(world);
		boulder.setup(state, new BeeHiveBoulderBehavior());
		// Centres the boulder on the block and raises it 0.0625 above the block's floor.
		boulder.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.0625F, pos.func_177952_p() + 0.5D);
		TerrariaCraft.proxy.spawn(boulder);
		
		// The block is cleared last, after its state has been passed into the boulder's setup.
		world.func_175698_g(pos);
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// Runs before the superclass removal so awake still finds the hive state at pos.
		awake(world, pos);
		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}
	
	@Override
	public void harvestWithDart(World world, BlockPos pos, IBlockState state, @Nullable Entity harvester)
	{
		awake(world, pos);
	}
	
	/**
	 * Adds no drops; together with a quantity of 0 the broken hive yields no item, and the boulder
	 * is its only result.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
	}
	
	@Override
	public void onBlockHit(EntityPlayerMP playerIn, WorldServer worldIn, BlockPos pos, IBlockState stateIn, float amount)
	{
		awake(worldIn, pos);
	}
	
	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Only projectiles touching the hive wake it; other entities are ignored.
		if(entityIn instanceof IProjectile)
		{
			awake(worldIn, pos);
		}
	}
	
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	public void checkState(World world, BlockPos pos)
	{
		// The hive is destroyed without drops when the block above has no solid downward face,
		// unless another hive sits directly below it.
		if(!world.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN) && world.func_180495_p(pos.func_177977_b()).func_177230_c() != this)
		{
			world.func_175655_b(pos, false);
		}
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		checkState(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		checkState(worldIn, pos);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Placement is allowed only against the underside of a block whose bottom face is solid.
		return side == EnumFacing.DOWN && worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN);
	}
	
	public int func_149745_a(Random random)
	{
		return 0;
	}
	
	public static class BeeHiveBoulderBehavior
			extends EntityBoulder.BoulderBehavior
	{
		/**
		 * Set once the boulder touches this mod's water and never reset; it stops the bee spawn in
		 * onKilled.
		 */
		public boolean isInWater = false;
		
		public BeeHiveBoulderBehavior()
		{
			// The falling hive does not harvest plants it passes.
			this.harvestPlants = false;
		}
		
		@Override
		public void handleBlockCollision(EntityBoulder boulder, BlockPos pos)
		{
			Fluid fluid = FluidAPI.getFluid(boulder.func_130014_f_(), pos);
			
			if(fluid == FluidsTC.WATER) isInWater = true;
			
			// Any fluid ends the boulder; water has already been flagged above, so a water landing
			// releases no bees.
			if(fluid != null) boulder.killBoulder();
			
			super.handleBlockCollision(boulder, pos);
		}
		
		@Override
		public boolean onKilled(EntityBoulder base)
		{
			// A hive that landed in water releases no bees
			if(isInWater) return false;
			
			World world = base.field_70170_p;
			Random rand = base.func_70681_au();
			// nextInt(4) yields 0 to 3, so 2 to 5 bees spawn; for example, a roll of 3 gives 5
			// bees.
			int beeCount = 2 + base.func_70681_au().nextInt(4);
			
			for(int i = 0; i < beeCount; ++i)
			{
				// Each bee is a coin flip between the small and the regular bee type.
				EntityGenericTerrariaMob<FlyingAI> bee = rand.nextBoolean() ? new EntityBeeSmol(world) : new EntityBee(world);
				bee.setPositionAndUpdate(base.func_174791_d());
				// Every bee starts with its first local AI value at 60 and is flagged for a
				// network update before spawning.
				bee.localAI[0] = 60;
				bee.netUpdate = true;
				TerrariaCraft.proxy.spawn(bee);
			}
			return false;
		}
	}
}
