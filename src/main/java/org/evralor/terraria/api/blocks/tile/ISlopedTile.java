/*
 * Stores a position's real block state inside a tile entity when the placed block is a slab or
 * slope, and converts positions into those forms. get and set go through such a tile when one is
 * present, and through the world directly otherwise. SlopeRegistry keeps named converters in
 * registration order, and transform runs the one named by its target. next walks that order: each
 * tile hands off to the following converter, and after the last one the tile is removed and its
 * stored state is put back as a plain block.
 */
package org.evralor.terraria.api.blocks.tile;

import com.zeitheron.hammercore.lib.zlib.tuple.TwoTuple;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IHarvestPrevention;
import org.evralor.terraria.common.content.tiles.misc.TileSlab;
import org.evralor.terraria.common.content.tiles.misc.TileSlope;
import org.evralor.terraria.init.BlocksTC;

public interface ISlopedTile
{
	IBlockState getSlopedState();
	
	void setSlopedState(IBlockState state);
	
	String slopeId();
	
	static IBlockState get(World world, BlockPos pos)
	{
		ISlopedTile sloped = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
		
		if(sloped != null)
			return sloped.getSlopedState();
		
		return world.func_180495_p(pos);
	}
	
	static void set(World world, BlockPos pos, IBlockState state)
	{
		ISlopedTile sloped = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
		
		if(sloped != null)
		{
			sloped.setSlopedState(state);
			return;
		}
		
		// Flag 3 both notifies neighbours and sends the change to clients, as in the converters
		// below.
		world.func_180501_a(pos, state, 3);
	}
	
	default boolean next(SlopeCreateContext ctx)
	{
		if(this instanceof TileEntity)
		{
			// With slab at index 0 and slope at 1, a slab tile gets idx 1 and runs the slope
			// converter. A slope tile gets idx 2, which equals the size, so it falls through to
			// the restore. An unknown id gives size + 1 and also restores.
			int idx = SlopeRegistry.indexOf(slopeId()) + 1;
			
			if(idx < SlopeRegistry.CONVERTERS.size())
				return SlopeRegistry.CONVERTERS.get(idx).get2().test(ctx);
			
			// The tile is cleared first, then the state it held is written back as an ordinary
			// block.
			ctx.world.func_175690_a(ctx.pos, null);
			ctx.world.func_180501_a(ctx.pos, getSlopedState(), 3);
			return true;
		}
		
		return false;
	}
	
	class SlopeRegistry
	{
		public static final List<TwoTuple<String, Predicate<SlopeCreateContext>>> CONVERTERS = new ArrayList<>();
		/**
		 * Mirrors CONVERTERS by id. A repeated id replaces the map entry, while the list keeps
		 * both entries and indexOf finds the first.
		 */
		private static final Map<String, Predicate<SlopeCreateContext>> CONVERTER_DICTIONARY = new HashMap<>();
		
		public static final String SLAB_ID = "slab";
		public static final String SLOPE_ID = "slope";
		
		static
		{
			createConverter(SLAB_ID, ctx ->
			{
				if(!IHarvestPrevention.canBeHarvested(ctx.world, ctx.pos))
					return false;
				
				// A vertical face has no horizontal index (-1), so it is replaced by north.
				if(ctx.face.func_176736_b() == -1)
					ctx.face = EnumFacing.NORTH;
				
				ctx.world.func_180501_a(ctx.pos, BlocksTC.SLAB.func_176223_P(), 3);
				// Reuses the tile that placing the block created if it is a TileSlab, and
				// otherwise attaches a new one, then stores the original state in it.
				TileSlab ts = Cast.optionally(ctx.world.func_175625_s(ctx.pos), TileSlab.class).orElseGet(() ->
				{
					TileSlab slope = new TileSlab();
					ctx.world.func_175690_a(ctx.pos, slope);
					return slope;
				});
				ts.setSlopedState(ctx.origin);
				return true;
			});
			
			createConverter(SLOPE_ID, ctx ->
			{
				if(!IHarvestPrevention.canBeHarvested(ctx.world, ctx.pos))
					return false;
				
				if(ctx.face.func_176736_b() == -1)
					ctx.face = EnumFacing.NORTH;
				
				ctx.world.func_180501_a(ctx.pos, BlocksTC.SLOPE.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, ctx.face), 3);
				TileSlope ts = Cast.optionally(ctx.world.func_175625_s(ctx.pos), TileSlope.class).orElseGet(() ->
				{
					TileSlope slope = new TileSlope();
					ctx.world.func_175690_a(ctx.pos, slope);
					return slope;
				});
				ts.setSlopedState(ctx.origin);
				return true;
			});
		}
		
		/**
		 * Returns the list size when the id is absent, so next treats it as past the last
		 * converter.
		 */
		public static int indexOf(String type)
		{
			for(int i = 0; i < CONVERTERS.size(); ++i)
			{
				TwoTuple<String, Predicate<SlopeCreateContext>> converter = CONVERTERS.get(i);
				if(Objects.equals(converter.get1(), type))
					return i;
			}
			return CONVERTERS.size();
		}
		
		public static void createConverter(String id, Predicate<SlopeCreateContext> transformer)
		{
			CONVERTERS.add(new TwoTuple<>(id, transformer));
			CONVERTER_DICTIONARY.put(id, transformer);
		}
		
		public static boolean transform(World world, BlockPos pos, String target, EnumFacing face, @Nullable EntityLivingBase sloper)
		{
			// Read through get so that an existing slab or slope passes on its stored original
			// state, not the slab or slope block itself.
			IBlockState state = ISlopedTile.get(world, pos);
			if(CONVERTER_DICTIONARY.containsKey(target))
				return CONVERTER_DICTIONARY.get(target).test(new SlopeCreateContext(world, pos, face, state, sloper));
			return false;
		}
	}
	
	class SlopeCreateContext
	{
		public final World world;
		public final BlockPos pos;
		/**
		 * Not final because converters replace a vertical face with north.
		 */
		public EnumFacing face;
		public final IBlockState origin;
		@Nullable
		public final EntityLivingBase sloper;
		
		public SlopeCreateContext(World world, BlockPos pos, EnumFacing face, IBlockState state, @Nullable EntityLivingBase sloper)
		{
			this.world = world;
			this.pos = pos;
			this.face = face;
			this.origin = state;
			this.sloper = sloper;
		}
	}
}
