/*
 * Before each block is rendered, looks up fluid data at its position through CubeDataTC, falling
 * back to the client world when the given block access yields none. If the fluid state there is an
 * IFluidBlock and draws successfully through a local copy of the dispatcher's rendering path, the
 * original call is cancelled with true unless the block renders in the translucent layer. In every
 * other case the original render continues. The copy checks the current render layer, skips
 * invisible render types, resolves the actual state when the world type differs from
 * WorldType.field_180272_g, and then draws MODEL types with the model renderer and LIQUID types
 * with the fluid renderer.
 */
package org.evralor.terraria.asm.mixins.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.ReportedException;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeFluidData;

@SideOnly(Side.CLIENT)
@Mixin(BlockRendererDispatcher.class)
public abstract class BlockRenderDispatcherMixin
{
	/**
	 * Draws LIQUID render types in the copied render path.
	 */
	@Shadow
	@Final
	private BlockFluidRenderer field_175025_e;
	
	/**
	 * Draws MODEL render types in the copied render path.
	 */
	@Shadow
	@Final
	private BlockModelRenderer field_175027_c;
	
	@Shadow
	public abstract IBakedModel func_184389_a(IBlockState state);
	
	/**
	 * Setting a return value on this cancellable head injection skips the original renderBlock
	 * body, so the block itself is not drawn.
	 */
	@Inject(method = "renderBlock", at = @At("HEAD"), cancellable = true)
	public void TerrariaCraft_renderBlock_FluidLogging(IBlockState blockStateIn, BlockPos posIn, IBlockAccess blockAccessIn, BufferBuilder bufferBuilderIn, CallbackInfoReturnable<Boolean> info)
	{
		CubeDataTC cube = CubeDataTC.get(blockAccessIn, posIn);
		
		// If the given access returns no data, the client world (field_71441_e) is queried at the
		// same position.
		if(cube == null)
			cube = CubeDataTC.get(Minecraft.func_71410_x().field_71441_e, posIn);
		
		CubeFluidData fluids;
		if(cube != null && (fluids = cube.fluids()) != null)
		{
			IBlockState fluidState = fluids.getFluidState(posIn);
			// The fluid is drawn as a side effect of the second operand. It is therefore drawn
			// even for translucent blocks, and in that case the original render still runs as
			// well.
			if(fluidState.func_177230_c() instanceof IFluidBlock && TerrariaCraft_renderBlock_Dup(fluidState, posIn, blockAccessIn, bufferBuilderIn))
				if(blockStateIn.func_177230_c().func_180664_k() != BlockRenderLayer.TRANSLUCENT)
					info.setReturnValue(true);
		}
	}

	@Unique
	private boolean TerrariaCraft_renderBlock_Dup(IBlockState state, BlockPos pos, IBlockAccess blockAccess, BufferBuilder bufferBuilderIn)
	{
		// iblockstate may be replaced by the actual state and then the extended state, while state
		// keeps the input value.
		IBlockState iblockstate = state;
		
		// Returns false when the fluid's block cannot draw in the layer currently being rendered,
		// which leaves the original call uncancelled.
		if(!state.func_177230_c().canRenderInLayer(state, MinecraftForgeClient.getRenderLayer())) return false;
		
		try
		{
			EnumBlockRenderType enumblockrendertype = iblockstate.func_185901_i();
			
			if(enumblockrendertype == EnumBlockRenderType.INVISIBLE)
				return false;
			else
			{
				if(blockAccess.func_175624_G() != WorldType.field_180272_g)
				{
					// Any exception while resolving the actual state is ignored, and the
					// unresolved state is used instead.
					try
					{
						iblockstate = iblockstate.func_185899_b(blockAccess, pos);
					} catch(Exception e)
					{
					}
				}
				
				// The switch uses the render type read before the state was resolved.
				switch(enumblockrendertype)
				{
					case MODEL:
						// The model is looked up from the actual state before the extended state
						// is applied.
						IBakedModel model = this.func_184389_a(iblockstate);
						iblockstate = iblockstate.func_177230_c().getExtendedState(iblockstate, blockAccess, pos);
						return this.field_175027_c.func_178267_a(blockAccess, model, iblockstate, pos, bufferBuilderIn, true);
					case LIQUID:
						return this.field_175025_e.func_178270_a(blockAccess, iblockstate, pos, bufferBuilderIn);
					default:
						return false;
				}
			}
		} catch(Throwable throwable)
		{
			// Any throwable, including one from either renderer, is wrapped in a crash report that
			// records the position and block state, then rethrown as ReportedException.
			CrashReport crashreport = CrashReport.func_85055_a(throwable, "Tesselating custom block in world");
			CrashReportCategory crashreportcategory = crashreport.func_85058_a("Custom block being tesselated");
			CrashReportCategory.func_180523_a(crashreportcategory, pos, iblockstate.func_177230_c(), iblockstate.func_177230_c().func_176201_c(iblockstate));
			throw new ReportedException(crashreport);
		}
	}
}
