/*
 * Declares particle config factories as static fields annotated with registry names, one factory
 * instance per particle type, for registration by the HammerCore annotations.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.client.fx.ParticleConfigFactory;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.client.fx.defs.EctoMistConfig;
import org.evralor.terraria.api.client.fx.defs.WaterSplashConfig;

@SimplyRegister
public class ParticleTypesTC
{
	/**
	 * Each factory is a nested Factory class of its particle config definition.
	 */
	@RegistryName("dust")
	public static final ParticleConfigFactory DUST = new DustParticleConfig.Factory();

	@RegistryName("ecto_mist")
	public static final ParticleConfigFactory ECTO_MIST = new EctoMistConfig.Factory();

	@RegistryName("water_splash")
	public static final ParticleConfigFactory WATER_SPLASH = new WaterSplashConfig.Factory();
}
