/*
 * Creates or refreshes ripple simulations on a fluid surface. newParticle first looks for an
 * existing splash at the same floored height whose area contains the point; if one is found it
 * ripples that splash and returns nothing. Otherwise it flood-fills the connected tiles of the
 * configured fluid and builds a new splash over their bounding rectangle.
 * postSetupParticleDefaults then zeroes the motion and floors Y, which keeps the height comparison
 * in the reuse search working. The fluid, speed, damping and viscosity are carried through NBT
 * alongside the parent's data.
 */
package org.evralor.terraria.api.client.fx.defs;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.ParticleConfig;
import org.evralor.terraria.api.client.fx.ParticleConfigFactory;
import org.evralor.terraria.client.fx.ParticleWaterSplash;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroup;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ParticleTypesTC;

public class WaterSplashConfig
		extends ParticleConfig<WaterSplashConfig>
{
	public Fluid fluid = FluidsTC.WATER;
	/**
	 * Passed to createRipple as the ripple strength and saved under the key "Strength".
	 */
	public float speed = 1F;
	public float damping = 1F;
	public float viscosity = 1F;

	public WaterSplashConfig(World world)
	{
		super(world);
	}

	public WaterSplashConfig setFluid(Fluid fluid)
	{
		this.fluid = fluid;
		return this;
	}

	public WaterSplashConfig setSpeed(float speed)
	{
		this.speed = speed;
		return this;
	}

	public WaterSplashConfig setDamping(float damping)
	{
		this.damping = damping;
		return this;
	}

	public WaterSplashConfig setViscosity(float viscosity)
	{
		this.viscosity = viscosity;
		return this;
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected Particle newParticle()
	{
		FXGroup group = FXGroupRenderer.INSTANCE.getGroup(FXGroupRenderer.WATER_SPLASH);

		// Without the splash render group, nothing is spawned.
		if(group == null)
			return null;

		List<FX> fx = group.getFX();

		// Reuse an existing splash on the same level if the point lies within it
		try
		{

			// Floors to the block level so it can be compared with splashes whose Y was floored in
			// postSetupParticleDefaults.
			float y = (int) Math.floor(this.pos.field_72448_b);

			for(int i = 0; i < fx.size(); i++)
			{
				ParticleWaterSplash p = (ParticleWaterSplash) Cast.cast(fx.get(i), ParticleWaterSplash.class);

				if(p != null)
					if(Math.abs(p.field_187127_g - y) < 0.01)
					{
						// Covers tileWidth by tileHeight blocks in X and Z from the splash's
						// corner and is only 0.02 tall.
						AxisAlignedBB bounds = new AxisAlignedBB(p.field_187126_f, p.field_187127_g - 0.01, p.field_187128_h, p.field_187126_f + p.sim.tileWidth, p.field_187127_g + 0.01, p.field_187128_h + p.sim.tileHeight);

						if(bounds.func_72318_a(new Vec3d(this.pos.field_72450_a, y, this.pos.field_72449_c)))
						{
							p.field_70546_d = 0;
							p.sim.createRipple(this.pos.field_72450_a, this.pos.field_72449_c, speed);
							// Returning null after rippling the existing splash means no new
							// particle is created for this hit.
							return null;
						}
					}
			}
		} catch(Exception err)
		{
		}

		// Reached when nothing matched or the search threw. The extremes make the first min and
		// max take the origin's coordinates.
		int minX = Integer.MAX_VALUE;
		int minZ = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE;
		int maxZ = Integer.MIN_VALUE;

		List<BlockPos> positions = new ArrayList<>();
		BlockPos origin = new BlockPos(this.pos);
		// The origin is always included, even if it does not hold the fluid.
		positions.add(origin);

		minX = Math.min(minX, origin.func_177958_n());
		minZ = Math.min(minZ, origin.func_177952_p());
		maxX = Math.max(maxX, origin.func_177958_n());
		maxZ = Math.max(maxZ, origin.func_177952_p());

		// Flood-fill horizontally connected tiles of the same fluid within 16 blocks of the origin
		for(int i = 0; i < positions.size(); i++)
		{
			BlockPos current = positions.get(i);

			for(EnumFacing horizontal : EnumFacing.field_176754_o)
			{
				BlockPos offset = current.func_177972_a(horizontal);

				// A squared distance of 256 is 16 blocks; contains on a list is a linear scan, so
				// the fill slows as the area grows.
				if(positions.contains(offset) || origin.func_177951_i(offset) > 256)
					continue;

				if(FluidAPI.getFluid(world, offset) == this.fluid)
				{
					positions.add(offset);
					minX = Math.min(minX, offset.func_177958_n());
					minZ = Math.min(minZ, offset.func_177952_p());
					maxX = Math.max(maxX, offset.func_177958_n());
					maxZ = Math.max(maxZ, offset.func_177952_p());
				}
			}
		}

		// Tiles spanning X from 3 to 7 give a width of 7 − 3 + 1 = 5.
		ParticleWaterSplash splash = new ParticleWaterSplash(world, minX, this.pos.field_72448_b, minZ, maxX - minX + 1, maxZ - minZ + 1);
		splash.fluid = this.fluid;
		splash.sim.damping = this.damping;
		splash.sim.viscosity = this.viscosity;
		// The rectangle can include cells without the fluid; tiles records only the cells that
		// were filled.
		splash.tiles = new HashSet<>(positions);

		splash.sim.createRipple(this.pos.field_72450_a, this.pos.field_72449_c, speed);
		return splash;
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected void postSetupParticleDefaults(Particle particle)
	{
		// The splash must stay still for the reuse bounds to remain valid.
		particle.field_187129_i = particle.field_187130_j = particle.field_187131_k = 0;
		// generateParticle moved the splash to the raw Y; the reuse check in newParticle compares
		// the floored Y.
		particle.field_187127_g = Math.floor(particle.field_187127_g);
		super.postSetupParticleDefaults(particle);
	}

	@Override
	protected void writeToNBT(NBTTagCompound nbt)
	{
		// Stored by registry name, and readFromNBT looks the fluid up by that name.
		nbt.func_74778_a("Fluid", FluidRegistry.getFluidName(fluid));
		nbt.func_74776_a("Strength", speed);
		nbt.func_74776_a("Damping", damping);
		// The lowercase key has to match the one in readFromNBT.
		nbt.func_74776_a("viscosity", viscosity);
		super.writeToNBT(nbt);
	}

	@Override
	protected void readFromNBT(NBTTagCompound nbt)
	{
		fluid = FluidRegistry.getFluid(nbt.func_74779_i("Fluid"));
		speed = nbt.func_74760_g("Strength");
		damping = nbt.func_74760_g("Damping");
		viscosity = nbt.func_74760_g("viscosity");
		super.readFromNBT(nbt);
	}

	public static class Factory
			extends ParticleConfigFactory
	{
		@Override
		public ParticleConfig<?> create(World world)
		{
			return new WaterSplashConfig(world);
		}
	}

	@Override
	public ParticleConfigFactory getFactory()
	{
		return ParticleTypesTC.WATER_SPLASH;
	}
}
