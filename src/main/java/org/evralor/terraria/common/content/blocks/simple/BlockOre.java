/*
 * Generic ore configured entirely through its constructor; each optional part (sparkle, collide
 * listener, achievement) is skipped while null. On the server, living entities walking on it go to
 * the collide listener and the harvesting player completes the achievement. On the client, the
 * display tick spawns coloured flash particles, but only while some face is visible.
 * explosionProof raises the minimum explosive power to infinity.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.achievements.Achievement;
import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.client.fx.ParticleFlash;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * An ore. It may sparkle on the client, hurt what walks on it, award an achievement to the player
 * who mines it, and resist explosions entirely.
 */
public class BlockOre
		extends BlockBaseTC
		implements ISpelunkable
{
	@Nullable
	public final SparkleInfo sparkle;
	public final boolean spelunkable;
	@Nullable
	protected final ICollideListener collideListener;
	@Nullable
	protected final Achievement achievement;
	public final boolean explosionProof;
	
	public BlockOre(@Nullable SparkleInfo sparkle, boolean spelunkable, @Nullable ICollideListener collideListener, @Nullable Achievement achievement, int minToolPower, float toolMineModifier, boolean explosionProof)
	{
		super(Material.field_151576_e);
		this.sparkle = sparkle;
		this.spelunkable = spelunkable;
		this.collideListener = collideListener;
		this.achievement = achievement;
		this.explosionProof = explosionProof;
		// The int tool power is widened to float.
		this.minToolPower = minToolPower;
		this.toolMineModifier = toolMineModifier;
		// Hardness 3 for every ore, whatever the tool settings.
		func_149711_c(3F);
		inTab(ItemTabsTC.TI_ORES);
	}
	
	public BlockBaseTC setLuminance(int level)
	{
		// Takes 0 to 15 and divides by 15, so 15 gives full light 1.0.
		func_149715_a(level / 15F);
		return this;
	}
	
	/**
	 * The state world generation places for this ore.
	 */
	public IBlockState getWorldgenState()
	{
		return func_176223_P();
	}
	
	@Override
	public float getMinExplosivePower(IBlockState state)
	{
		// Infinity means no explosion is strong enough; otherwise the inherited threshold applies.
		return explosionProof ? Float.POSITIVE_INFINITY : super.getMinExplosivePower(state);
	}
	
	@Override
	public void func_176199_a(World worldIn, BlockPos pos, Entity entityIn)
	{
		// Server side and living entities only, since the listener takes EntityLivingBase; items
		// and other entities are ignored.
		if(collideListener != null && !worldIn.field_72995_K && entityIn instanceof EntityLivingBase)
			collideListener.onCollide((EntityLivingBase) entityIn);
	}
	
	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack)
	{
		super.func_180657_a(worldIn, player, pos, state, te, stack);
		// Super runs first, so drops happen as usual; the achievement is then completed on the
		// server each time a player mines one.
		if(achievement != null && !worldIn.field_72995_K) achievement.complete(player);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Passes when a float in [0, 2.5) is at most under, so under 0.5 gives a 20% chance per
		// display tick; 2.5 or more always passes.
		if(sparkle == null || rand.nextFloat() * 2.5F > sparkle.under) return;
		boolean visible = false;
		// An ore buried on all six sides spawns nothing.
		for(EnumFacing face : EnumFacing.field_82609_l)
			if(stateIn.func_185894_c(worldIn, pos, face))
			{
				visible = true;
				break;
			}
		if(!visible) return;
		// nextInt needs maxAmt above 0 and yields 0 to maxAmt minus 1 flashes, so maxAmt 1 never
		// spawns any.
		int amt = rand.nextInt(sparkle.maxAmt);
		int color = sparkle.color;
		for(int i = 0; i < amt; ++i)
		{
			// The difference of two doubles lies in (-1, 1), so each coordinate lands within half
			// a block of the centre, clustered toward it.
			double x = pos.func_177958_n() + .5 + (rand.nextDouble() - rand.nextDouble()) * .5;
			double y = pos.func_177956_o() + .5 + (rand.nextDouble() - rand.nextDouble()) * .5;
			double z = pos.func_177952_p() + .5 + (rand.nextDouble() - rand.nextDouble()) * .5;
			// color is split as 0xRRGGBB into red, green and blue bytes; each flash lives 30
			// ticks.
			new ParticleFlash(worldIn, new Vec3d(x, y, z), new Vec3i(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF)).setAgeMax(30).spawn();
		}
	}
	
	/**
	 * How an ore sparkles: the per-tick chance (under), the flash colour and the flash count cap.
	 */
	public static class SparkleInfo
	{
		/**
		 * Compared with a random float in [0, 2.5) each display tick.
		 */
		public final float under;
		/**
		 * Packed RGB, one byte per channel.
		 */
		public final int color;
		/**
		 * Exclusive bound on flashes per tick; must be positive.
		 */
		public final int maxAmt;
		
		public SparkleInfo(float under, int color, int maxAmt)
		{
			this.under = under;
			this.color = color;
			this.maxAmt = maxAmt;
		}
	}
	
	/**
	 * Called for a living thing that walks on the ore.
	 */
	@FunctionalInterface
	public interface ICollideListener
	{
		void onCollide(EntityLivingBase entity);
	}
}
