package org.evralor.terraria.init;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.utils.SoundObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.content.fluids.IFluid;

/**
 * The mod's finite fluids and their blocks. The blocks are registered by BlocksTC together with
 * its own; the mixes need the blocks they turn into, so they are added once BlocksTC is done.
 */
public class FluidsTC
{
	/**
	 * Must stay declared above the fluid constants. Static fields initialise in order, so if it
	 * came later, make would add to a null list. Init, the mixes and the client hooks all walk
	 * this list.
	 */
	private static final List<FluidTC> FLUIDS = new ArrayList<>();

	/**
	 * Water evaporates in the underworld.
	 */
	public static final FluidTC WATER = make("water", IFluid.WATER, (world, pos) -> WorldSize.get(world).getWorldLayer(pos) == EnumLayer.UNDERWORLD, null);
	/**
	 * Lava keeps the vanilla lava material. Luminosity 15 becomes a block light of 15 / 15 = 1.0
	 * in make.
	 */
	public static final FluidTC LAVA = make("lava", Material.field_151587_i, null, fluid -> fluid.setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300));
	/**
	 * Honey reuses water's material but has half of lava's density and viscosity.
	 */
	public static final FluidTC HONEY = make("honey", IFluid.WATER, null, fluid -> fluid.setDensity(1500).setViscosity(3000));

	/**
	 * The properties (none: water's) are set before the block is made, since the block reads them.
	 */
	private static FluidTC make(String name, Material material, BiPredicate<World, BlockPos> vaporize, Consumer<Fluid> properties)
	{
		FluidTC fluid = new FluidTC(name, vaporize);
		// The unlocalised name uses a dot while the registry name in FluidTC uses an underscore:
		// terraria.honey against terraria_honey.
		fluid.setUnlocalizedName("terraria." + name);
		if(properties != null)
			properties.accept(fluid);
		BlockFluidTC block = new BlockFluidTC(fluid, material, name);
		// Block light is a 0..1 fraction. Lava's 15 gives 1.0, and a fluid left at Forge's default
		// luminosity of 0 gives 0.
		block.func_149715_a(fluid.getLuminosity() / 15F);
		// block() casts this back, so only a BlockFluidTC may be set here.
		fluid.setBlock(block);
		FLUIDS.add(fluid);
		return fluid;
	}

	public static void init()
	{
		for(FluidTC fluid : FLUIDS)
			FluidRegistry.registerFluid(fluid);
	}

	/**
	 * Water and lava give obsidian, honey and water a honey block, honey and lava crispy honey;
	 * each pair both ways, with the sound of the pair.
	 */
	public static void initMixes()
	{
		mix(WATER, LAVA, BlocksTC.OBSIDIAN.func_176223_P(), SoundsTC.FLUIDS_WATER_LAVA);
		mix(HONEY, WATER, BlocksTC.HONEY_BLOCK.func_176223_P(), SoundsTC.FLUIDS_HONEY_WATER);
		mix(HONEY, LAVA, BlocksTC.CRISPY_HONEY_BLOCK.func_176223_P(), SoundsTC.FLUIDS_HONEY_LAVA);
	}

	private static void mix(FluidTC a, FluidTC b, IBlockState result, SoundObject sound)
	{
		// Both sides get the result and the sound, so the mix happens the same way whichever
		// fluid's block does the check.
		a.block().addMix(b, result);
		b.block().addMix(a, result);
		a.block().mixSounds.put(b, sound);
		b.block().mixSounds.put(a, sound);
	}

	/**
	 * A new list on each call, in the order the fluids were made.
	 */
	public static List<Block> getAllBlocks()
	{
		List<Block> blocks = new ArrayList<>();
		for(FluidTC fluid : FLUIDS)
			blocks.add(fluid.getBlock());
		return blocks;
	}

	/**
	 * The level decides only how full a block is drawn, so every level shares one model.
	 */
	@SideOnly(Side.CLIENT)
	public static void clientPreInit()
	{
		for(FluidTC fluid : FLUIDS)
			ModelLoader.setCustomStateMapper(fluid.getBlock(), new StateMap.Builder().func_178442_a(BlockFluidBase.LEVEL).func_178441_a());
	}

	/**
	 * Tints each fluid's blocks with the fluid's colour.
	 */
	@SideOnly(Side.CLIENT)
	public static void clientInit()
	{
		for(FluidTC fluid : FLUIDS)
			Minecraft.func_71410_x().getBlockColors().registerBlockColorHandler((state, world, pos, tint) -> fluid.getColor(), fluid.getBlock());
	}

	public static class FluidTC
			extends Fluid
			implements IFluid
	{
		private final BiPredicate<World, BlockPos> vaporize;

		public FluidTC(String name, BiPredicate<World, BlockPos> vaporize)
		{
			// For example, honey is registered as terraria_honey, with textures
			// terraria:blocks/fluids/honey_still and honey_flow.
			super("terraria_" + name, new ResourceLocation(InfoTC.MOD_ID, "blocks/fluids/" + name + "_still"), new ResourceLocation(InfoTC.MOD_ID, "blocks/fluids/" + name + "_flow"));
			this.vaporize = vaporize;
		}

		@Override
		public boolean shouldVaporizeAt(World world, BlockPos pos)
		{
			// A null predicate means the fluid never vaporises.
			return vaporize != null && vaporize.test(world, pos);
		}

		public BlockFluidTC block()
		{
			// Holds only for fluids whose block was set by make; any other block would throw
			// ClassCastException.
			return (BlockFluidTC) getBlock();
		}
	}

	/**
	 * A fluid block: its plain state is a full block (the 7 levels of FluidAPI), it has no item
	 * and plays the sound of a mix where one happens.
	 */
	public static class BlockFluidTC
			extends IFluid.BlockFiniteFluidMixing<FluidTC>
			implements INoItemBlock
	{
		/**
		 * Keyed by the partner fluid and filled by mix alongside the block's mixes.
		 */
		public final Map<Fluid, SoundObject> mixSounds = new HashMap<>();

		public BlockFluidTC(FluidTC fluid, Material material, String name)
		{
			super(fluid, material);
			// A placed block starts at FluidAPI.BUCKET_FLUID_LEVELS, so it is full rather than at
			// level 0.
			func_180632_j(func_176223_P().func_177226_a(LEVEL, FluidAPI.BUCKET_FLUID_LEVELS));
			func_149663_c(name);
			func_149672_a(SoundTypesTC.COMMON);
		}

		@Override
		public boolean checkForMixing(World world, BlockPos pos, IBlockState state)
		{
			// No sound plays unless the parent actually mixed.
			if(!super.checkForMixing(world, pos, state))
				return false;
			// Results are matched by identity against the state now at pos. Each block's mix
			// results differ, so the matching state identifies the partner fluid.
			IBlockState now = world.func_180495_p(pos);
			for(Map.Entry<Fluid, IBlockState> e : mixes.entrySet())
				if(e.getValue() == now && mixSounds.containsKey(e.getKey()))
				{
					mixSounds.get(e.getKey()).playAsBlock(world, pos, 1F, 1F);
					break;
				}
			return true;
		}
	}
}
