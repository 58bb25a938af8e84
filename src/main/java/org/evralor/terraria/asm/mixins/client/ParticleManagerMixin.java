/*
 * Adds one method to the vanilla particle manager, reached through IMCParticleManagerExt, that
 * spawns a single particle just outside a chosen face of a block. The IMC$ prefix binds the method
 * to that interface. The shadowed world, random source and particle-adding method are the target
 * class's own members.
 */
package org.evralor.terraria.asm.mixins.client;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.terraria.api.client.IMCParticleManagerExt;

@SideOnly(Side.CLIENT)
@Mixin(ParticleManager.class)
@Implements(@Interface(iface = IMCParticleManagerExt.class, prefix = "IMC$"))
public abstract class ParticleManagerMixin
{
	/**
	 * Implementation of {@link IMCParticleManagerExt}: spawns a single digging particle of the given state
	 * on the given side of the block at the given position.
	 */
	public void IMC$addBlockHitEffects(IBlockState state, BlockPos pos, EnumFacing side)
	{
		// Visibility and the bounding box come from the state currently in the world at pos. The
		// passed state only feeds the particle itself, so the two may differ.
		IBlockState iblockstate = field_78878_a.func_180495_p(pos);

		// Blocks whose render type is INVISIBLE get no particle at all.
		if(iblockstate.func_185901_i() != EnumBlockRenderType.INVISIBLE)
		{
			int i = pos.func_177958_n();
			int j = pos.func_177956_o();
			int k = pos.func_177952_p();
			float f = 0.1F;
			AxisAlignedBB axisalignedbb = iblockstate.func_185900_c(field_78878_a, pos);
			// Each axis picks a random point inside the box, inset by f on both ends. For a box
			// spanning 0 to 1 with f = 0.1, d0 falls between i + 0.1 and i + 0.9.
			double d0 = i + field_78875_d.nextDouble() * (axisalignedbb.field_72336_d - axisalignedbb.field_72340_a - (double) (f * 2.0F)) + (double) f + axisalignedbb.field_72340_a;
			double d1 = j + field_78875_d.nextDouble() * (axisalignedbb.field_72337_e - axisalignedbb.field_72338_b - (double) (f * 2.0F)) + (double) f + axisalignedbb.field_72338_b;
			double d2 = k + field_78875_d.nextDouble() * (axisalignedbb.field_72334_f - axisalignedbb.field_72339_c - (double) (f * 2.0F)) + (double) f + axisalignedbb.field_72339_c;

			// At most one of these overrides applies. It pushes that axis f past the matching
			// face, so UP on a 0 to 1 box gives d1 = j + 1.1. A null side leaves the random
			// interior point unchanged.
			if(side == EnumFacing.DOWN)
				d1 = j + axisalignedbb.field_72338_b - (double) f;

			if(side == EnumFacing.UP)
				d1 = j + axisalignedbb.field_72337_e + (double) f;

			if(side == EnumFacing.NORTH)
				d2 = k + axisalignedbb.field_72339_c - (double) f;

			if(side == EnumFacing.SOUTH)
				d2 = k + axisalignedbb.field_72334_f + (double) f;

			if(side == EnumFacing.WEST)
				d0 = i + axisalignedbb.field_72340_a - (double) f;

			if(side == EnumFacing.EAST)
				d0 = i + axisalignedbb.field_72336_d + (double) f;

			// The particle starts with zero velocity and is handed to the target's own add method,
			// so the manager owns it from then on.
			Particle p = ParticleDiggingAccessor.createParticleDigging(field_78878_a, d0, d1, d2, 0D, 0D, 0D, state).func_174846_a(pos).func_70543_e(0.2F)
					.func_70541_f(0.6F);
			func_78873_a(p);
		}
	}

	/**
	 * These shadows resolve to the target instance's world and random source, so they are live for
	 * each call.
	 */
	@Shadow
	protected World field_78878_a;
	@Shadow
	@Final
	private Random field_78875_d;

	@Shadow
	public abstract void func_78873_a(Particle effect);
}
