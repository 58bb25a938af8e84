/*
 * Defines a multiblock campfire with an ENABLED state that players, wire signals and incoming
 * fluids switch through toggle. toggle resolves the main block through TileLinkable and flips its
 * flag. It then copies the new flag to each linked part around it while keeping their tile
 * entities, and clears the light cache. While enabled, the main block gives coloured light scaled
 * by TerrariaConfigs.torchFlash, and its tick applies the cozy fire buff nearby.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.base.IBlockEnableable;

import javax.annotation.Nonnull;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialLogic;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IBlockTC;
import org.evralor.terraria.api.blocks.ITickableMultiBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.blocks.base.Block2x1x2;
import org.evralor.terraria.common.content.blocks.base.IGlowingMultiblock;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;

public class BlockCampfire
		extends Block2x1x2
		implements IBlockTC, IBlockEnableable, ICustomDescriptor, IWireNetAcceptor, IGlowingMultiblock, ITickableMultiBlock, IFloodableBlock
{
	/**
	 * Built in the constructor, it ignores world and state and uses the constructor's colour, with
	 * a radius of brightness times torchFlash at the position.
	 */
	protected final IGlowingBlock fireColor;
	/**
	 * Default material for the one-argument-pair constructor: a MaterialLogic whose func_76218_k
	 * returns false and whose initializer calls func_76219_n.
	 */
	public static final Material CAMPFIRE_UNPROTECTED = new MaterialLogic(MapColor.field_151645_D)
	{
		{
			func_76219_n();
		}

		@Override
		public boolean func_76218_k()
		{
			return false;
		}
	};

	public BlockCampfire(int lightColor, float brightness)
	{
		this(CAMPFIRE_UNPROTECTED, lightColor, brightness);
	}
	
	public BlockCampfire(Material material, int lightColor, float brightness)
	{
		super(material);
		func_149672_a(SoundTypesTC.COMMON);
		func_180632_j(func_176223_P().func_177226_a(BlockProperties.ENABLED, true));
		inTab(ItemTabsTC.TI_CAMPFIRES);
		this.fireColor = (world, pos, state, partialTicks) -> ColoredLight.builder().pos(pos).radius(brightness * TerrariaConfigs.torchFlash(pos)).color(lightColor, false).build();
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		// Returns false for fluids at temperature 1000 or above, and true for cooler ones.
		return fluid.getTemperature() < 1000;
	}
	
	@Override
	public void onFluidFlowInto(World world, BlockPos pos, @Nonnull IBlockState fluid)
	{
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c() == this && state.func_177229_b(BlockProperties.ENABLED))
			toggle(world, pos);
	}

	/**
	 * One shared box covers the full footprint and is 7/16 (0.4375) high.
	 */
	protected final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, 7 / 16F, 1);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Server side only: toggles, plays the tick sound and gives the player a 14 cooldown,
		// while true is returned on both sides.
		if(!worldIn.field_72995_K)
		{
			toggle(worldIn, pos);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.MENU_TICK, worldIn, pos, 1.0F, 1.0F, SoundCategory.BLOCKS);
			PlayerDataTC.get(playerIn).cooldown(14);
		}
		return true;
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		// Wire signals toggle with no sound and no cooldown, and add no side check of their own.
		toggle(worldIn, pos);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING, OFFSET, BlockProperties.ENABLED);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Packs ENABLED as +8 on top of the parent's meta, so the parent must stay below 8; for
		// example, parent meta 3 with ENABLED true gives 11.
		return super.func_176201_c(state) + ((state.func_177229_b(BlockProperties.ENABLED)) ? 8 : 0);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// This is the inverse of func_176201_c: 11 gives parent meta 3 with ENABLED true, and 5
		// gives 5 with ENABLED false.
		return super.func_176203_a(meta % 8).func_177226_a(BlockProperties.ENABLED, meta >= 8);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Newly placed campfires always start lit, whatever the parent state holds.
		return super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand).func_177226_a(BlockProperties.ENABLED, true);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(Translator.tooltipE("campfire"));
	}
	
	/**
	 * Returns null when fireColor is null, and otherwise passes the current state and partialTicks
	 * to the light producer.
	 */
	public ColoredLight generateLight(World world, BlockPos pos, float partialTicks)
	{
		if(fireColor != null)
			return fireColor.produceColoredLight(world, pos, world.func_180495_p(pos), partialTicks);
		return null;
	}
	
	public void toggle(World world, BlockPos pos)
	{
		// Works from the main block, so a click on any part toggles the whole campfire; it returns
		// early if that position holds another block.
		pos = TileLinkable.getBlockPosition(world, pos);
		IBlockState state = world.func_180495_p(pos);
		if(state.func_177230_c() != this)
			return;
		state = state.func_177226_a(BlockProperties.ENABLED, !state.func_177229_b(BlockProperties.ENABLED));
		
		// Re-attach the tile entity after the state change so it is not replaced
		TileEntity tile = world.func_175625_s(pos);
		// The main block uses flags 2|8|1, while parts below use 2|16, which leaves out neighbour
		// notification (flag 1) for them.
		world.func_180501_a(pos, state, 2 | 8 | 1);
		tile.func_145829_t();
		world.func_175690_a(pos, tile);
		
		// Scans the 3x3 square on the same level around the main block; only positions that link
		// back to it and hold this block get the new ENABLED value, so an adjacent campfire is not
		// switched.
		for(BlockPos.MutableBlockPos mp : BlockPos.func_177975_b(pos.func_177982_a(-1, 0, -1), pos.func_177982_a(1, 0, 1)))
		{
			if(TileLinkable.getBlockPosition(world, mp).equals(pos))
			{
				IBlockState ms = world.func_180495_p(mp);
				if(ms.func_177230_c() == this)
				{
					TileEntity mt = world.func_175625_s(mp);
					world.func_180501_a(mp, ms.func_177226_a(BlockProperties.ENABLED, state.func_177229_b(BlockProperties.ENABLED)), 2 | 16);
					mt.func_145829_t();
					world.func_175690_a(mp, mt);
				}
			}
		}
		
		// Clears cached light so the light shown follows the new ENABLED state.
		TileLinkable.resetLightCache(world, pos);
	}
	
	@Override
	public ColoredLight produceLight(Vec3d pos, TileLinkable tile)
	{
		// Reads ENABLED at the tile's own position: an unlit campfire gives null, and a lit one
		// gives generateLight with partialTicks 1.
		return tile.func_145831_w().func_180495_p(tile.func_174877_v()).func_177229_b(BlockProperties.ENABLED) ? generateLight(tile.func_145831_w(), tile.func_174877_v(), 1) : null;
	}
	
	@Override
	public void tick(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Only the main block of an enabled campfire passes this check, so each multiblock applies
		// the buff once per tick rather than once per part; 10, 0 and 32 go to applyToNearby
		// unchanged.
		if(state.func_177230_c() instanceof BlockCampfire && state.func_177229_b(BlockProperties.ENABLED) && pos.equals(TileLinkable.getBlockPosition(world, pos)))
			BuffsTC.COZY_FIRE.applyToNearby(world, pos, 10, 0, 32);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
}
