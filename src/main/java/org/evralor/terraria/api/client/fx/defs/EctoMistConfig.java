/*
 * Spawns drifting mist particles near a player. applyWind must run before calculatePosition,
 * because the search steps against the velocity and gives up when velocity is null. newParticle in
 * turn returns nothing unless both pos and velocity are set, then picks a weighted random texture
 * entry to size and skin the particle.
 */
package org.evralor.terraria.api.client.fx.defs;

import java.util.List;
import java.util.Random;

import net.minecraft.client.particle.Particle;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.ParticleConfig;
import org.evralor.terraria.api.client.fx.ParticleConfigFactory;
import org.evralor.terraria.api.world.Wind;
import org.evralor.terraria.client.fx.ParticleEctoMist;
import org.evralor.terraria.common.content.data_sections.EctoMistDataSection;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.DataSectionsTC;
import org.evralor.terraria.init.ParticleTypesTC;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;

public class EctoMistConfig
		extends ParticleConfig<EctoMistConfig>
{
	public EctoMistConfig(World world)
	{
		super(world);
		maxAge = 200;
		// Starts in the range 0.3 to 0.7; newParticle halves the stored value in place, giving
		// 0.15 to 0.35.
		alpha = 0.3F + (world.field_73012_v.nextFloat() * 0.4F);
	}

	public EctoMistConfig applyWind(WorldDataTC data)
	{
		if(data == null)
			return this;

		Wind.WindVector wv = data.wind.getWindDirectionWithStrength();

		// Without noticeable wind, drift along the world line direction instead
		if(wv.strength() < 0.001)
		{
			// Converts degrees to radians; a yaw of 90 gives the vector (1, 0).
			double yaw = data.worldLineYaw * 0.017453292519943D;
			wv = new Wind.WindVector((float) Math.sin(yaw), (float) Math.cos(yaw), true);
		}

		// Normalised, so wind strength does not change speed; newParticle scales it to 0.04.
		this.velocity = wv.toVec3d(0).func_72432_b();
		return this;
	}

	@Override
	public ParticleConfigFactory getFactory()
	{
		return ParticleTypesTC.ECTO_MIST;
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected Particle newParticle()
	{
		// Null when calculatePosition found no spot or the velocity was never set.
		if(pos == null || velocity == null)
			return null;

		List<EctoMistDataSection.MistEntry> entries = DataSectionsTC.ECTO_MIST.get(InfoTC.tx("fx/ecto_mist")).getEntries();
		if(entries.isEmpty()) return null;

		EctoMistDataSection.MistEntry entry = WeightedRandomF.getRandomItem(new Random(), entries);

		int width = entry.width;
		int height = entry.height;
		ResourceLocation tex = InfoTC.tx("fx/ecto_mist/" + entry.name + ".png");

		// Raises the spawn point by a tenth of the entry height, so a height of 20 lifts it 2
		// blocks; this also modifies pos on the config itself.
		pos = pos.func_72441_c(0, height / 10F, 0);
		this.alpha *= 0.5F;

		return new ParticleEctoMist(world, pos, velocity.func_186678_a(0.04F), width, height, tex, true)
				.func_70541_f(2F);
	}

	public EctoMistConfig calculatePosition(PlayerDataTC pd)
	{
		this.pos = null;

		EntityPlayer ep = pd.getPlayer();
		if(ep == null || velocity == null) return this;

		Random rng = ep.func_70681_au();
		// Starts 12 blocks back along the velocity, so the mist spawns upwind and drifts toward
		// the player.
		Vec3d ppos = ep.func_174791_d().func_178787_e(velocity.func_186678_a(-12.0));
		// Removes the fractional part of Y, rounding toward zero to a whole block.
		ppos = ppos.func_178786_a(0D, ppos.field_72448_b % 1D, 0D);

		int attempts = 0;

		// Try random spots upwind of the player, searching vertically for an air block above a solid one
		do
		{
			// The difference of two Gaussians has a standard deviation of about 1.41, so the
			// horizontal spread is about 11 blocks.
			Vec3d pos = ppos.func_72441_c((rng.nextGaussian() - rng.nextGaussian()) * 8, 0, (rng.nextGaussian() - rng.nextGaussian()) * 8);

			if(isValidPosition(pos))
			{
				this.pos = pos;
				return this;
			}

			// Checks the nearest offsets first, alternating above and below, out to 11 blocks.
			for(int i = 1; i < 12; ++i)
			{
				Vec3d above = pos.func_72441_c(0, i, 0);
				if(isValidPosition(above))
				{
					this.pos = above;
					return this;
				}
				Vec3d below = pos.func_72441_c(0, -i, 0);
				if(isValidPosition(below))
				{
					this.pos = below;
					return this;
				}
			}
		} while(++attempts < 32);

		// After 32 failed attempts pos remains null, so newParticle will return null.
		return this;
	}

	protected boolean isValidPosition(Vec3d pos)
	{
		BlockPos blockPos = new BlockPos(pos);
		return !world.func_175665_u(blockPos) && world.func_175665_u(blockPos.func_177977_b());
	}

	public static class Factory
			extends ParticleConfigFactory
	{
		@Override
		public ParticleConfig<?> create(World world)
		{
			return new EctoMistConfig(world);
		}
	}
}
