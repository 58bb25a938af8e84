/*
 * Defines a crafting-station block whose client rendering adds a translucent water mesh and rising
 * bubble particles. spawnFX, called with the block's linkable tile, advances the
 * FXGroupIndependent held in that tile's client data on every call. When the tile's tick rate
 * allows, it also scatters bubbles at up to four hole positions that depend on the horizontal
 * facing. renderMultiblock draws the group kept in the origin tile's client data, then the water
 * model from the shared WaterRender instance. Collision goes through BoundingBoxGenerator first,
 * with the parent's boxes as the fallback.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.awt.Color;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IFXLinkableBlock;
import org.evralor.terraria.api.blocks.IRenderableMultiblock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.client.fx.core.FXGroupIndependent;
import org.evralor.terraria.client.model.api.OBJModelProvider;
import org.evralor.terraria.client.render.tile.TESRenderableLinkable;
import org.evralor.terraria.common.content.blocks.base.Block1x2x1;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.TileRenderableLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockFleshCloningVat
		extends Block1x2x1
		implements IRenderableMultiblock, IFXLinkableBlock
{
	public BlockFleshCloningVat()
	{
		// Uses iron material and a heightPx of 27.25. It registers with BoundingBoxGenerator so
		// the collision override below can look the block up.
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.COMMON);
		heightPx = 27.25F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		BoundingBoxGenerator.getInstance().register(this);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// A false return means the generator supplied no boxes, so the parent's collision applies
		// instead.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void renderMultiblock(TileRenderableLinkable origin, float partialTicks, ResourceLocation breakProgress)
	{
		// Bubble particles are drawn outside of the tile's local transform
		GlStateManager.func_179121_F();
		// The group is read from the tile's client data and created through its constructor when
		// absent; the null check covers a lookup that still returns nothing.
		FXGroupIndependent fxs = origin.getClientDataOfType(FXGroupIndependent.class, FXGroupIndependent::new);
		if(fxs != null) fxs.render();
		// Pushing again after the earlier pop keeps the matrix stack balanced for the caller, and
		// restoreLastTranslation puts the tile's offset back so the translate that follows is
		// relative to the vat.
		GlStateManager.func_179094_E();
		TESRenderableLinkable.restoreLastTranslation();
		// The water is centred on X, raised 1.0775 blocks and set just past centre on Z. It is
		// then turned 90 degrees about Y and drawn at scale 1 with blending enabled.
		GlStateManager.func_179109_b(0.5F, 1.0775F, 0.525F);
		GlStateManager.func_179147_l();
		UtilsFX.bindTexture("terraria", "textures/blocks/flesh_cloning_vat/water.png");
		GlStateManager.func_179114_b(90, 0, 1, 0);
		WaterRender.instance.model.func_78785_a(1F);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile)
	{
		// Only states whose OFFSET property is false go on to manage bubbles; all others return at
		// once.
		if(state.func_177229_b(OFFSET))
			return;

		EnumFacing face = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);

		FXGroupIndependent fxs = tile.getClientDataOfType(FXGroupIndependent.class, FXGroupIndependent::new);
		// update runs on every call before the tick-rate gate, so existing particles keep being
		// advanced even on calls that add none.
		fxs.update();

		// New bubbles are added only when atTickRate(14) holds for the tile.
		if(!tile.atTickRate(14))
			return;

		// Each particle lives only while the world still holds exactly this captured state at pos,
		// so breaking the block or changing any property, including its facing, ends the bubbles.
		BooleanSupplier canExist = () -> world.func_180495_p(pos) == state;

		Random r = tile.getRNG();

		// One colour object is shared by every bubble spawned in this call.
		Color color = new Color(0xFFFF00);

		// Each of the four holes may release a bubble; offsets are mirrored depending on facing
		if(face == EnumFacing.NORTH)
		{
			// Each hole spawns on its own chance of one half, so a call yields zero to four
			// bubbles. Offsets are in sixteenths of a block. For hole 0 facing north, x = pos.x +
			// (4 + r)/16 lies in [0.25, 0.3125) and z = pos.z + (4.5 + r)/16 in [0.28125,
			// 0.34375), each with its own random r.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
				{
					// Every hole uses the same particle settings: a height of 0.4515625 above pos,
					// zero velocity so only the negative gravity moves it, and a maximum age of
					// 31. It also has fixed alpha 0.6, scale 0.75, no shading, and is spawned into
					// fxs.
					if(hole == 0)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((4F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((4.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 1)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((4F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((11.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 2)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((11F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((4.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 3)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((11F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((11.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
				}
		} else if(face == EnumFacing.WEST)
		{
			// West swaps the north X and Z offsets for each hole. Hole 1, for instance, takes x
			// from 11.5 and z from 4 sixteenths, where north used x 4 and z 11.5.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
				{
					if(hole == 0)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((4.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((4F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 1)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((11.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((4F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 2)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((4.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((11F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 3)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + ((11.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + ((11F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
				}
		} else if(face == EnumFacing.SOUTH)
		{
			// South mirrors north through the block centre by subtracting each offset from 1. Hole
			// 0 gets x in (0.6875, 0.75] and z in (0.65625, 0.71875].
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
				{
					if(hole == 0)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((4F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((4.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 1)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((4F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((11.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 2)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((11F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((4.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 3)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((11F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((11.5F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
				}
		} else if(face == EnumFacing.EAST)
		{
			// East applies the same subtraction from 1 to the west offsets. Any other facing, such
			// as UP or DOWN, matches none of the four branches and spawns nothing.
			for(int hole = 0; hole < 4; ++hole)
				if(!r.nextBoolean())
				{
					if(hole == 0)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((4.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((4F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 1)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((11.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((4F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 2)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((4.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((11F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
					else if(hole == 3)
						FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1 - ((11.5F + r.nextFloat()) / 16F), pos.func_177956_o() + 0.4515625F, pos.func_177952_p() + 1 - ((11F + r.nextFloat()) / 16F)), "bubbles")
								.setGravity(-0.05F)
								.setFrameCount(1)
								.setMaxAge(31)
								.setVelocity(Vec3d.field_186680_a)
								.staticAlpha(0.6F)
								.setScale(0.75F)
								.setShaded(false)
								.setColor(color)
								.setExistCondition(canExist)
								.spawnInto(fxs);
				}
		}
	}

	/**
	 * Client-only holder for the water mesh. Its static instance is built when the class is first
	 * used, in renderMultiblock, so the OBJ is loaded once and shared by every vat.
	 */
	@SideOnly(Side.CLIENT)
	private static class WaterRender
			extends ModelBase
	{
		static final WaterRender instance = new WaterRender();

		/**
		 * The mesh is loaded through OBJModelProvider with argument 1 and centred, and
		 * renderMultiblock places it with its own translate and rotate.
		 */
		public final ModelRendererWavefront model = new ModelRendererWavefront(this, OBJModelProvider.getMeshProvider(InfoTC.tx("blocks/flesh_cloning_vat/flesh_cloning_vat_water.obj"), 1).centered());
	}
}
