package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.banners.BlockTerrariaBanner;
import org.evralor.terraria.common.content.blocks.banners.BlockTerrariaBannerTinted;
import org.evralor.terraria.common.content.entity.hostile.EntityDemonEye;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBlueSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityGreenSlime;

/**
 * One banner per hostile kind; each binds its item to the kind in BannerManager when registered.
 * Slime banners are the tinted form, in the slime's colour.
 */
@SimplyRegister(prefix = "banners/")
public interface BannersTC
{
	/**
	 * Each new hostile kind needs its own entry here, naming its own entity class, because banners
	 * are bound one per kind.
	 */
	@RegistryName("zombie")
	BlockTerrariaBanner ZOMBIE_BANNER = new BlockTerrariaBanner(32F, EntityZombie.class);
	
	@RegistryName("demon_eye")
	BlockTerrariaBanner DEMON_EYE_BANNER = new BlockTerrariaBanner(32F, EntityDemonEye.class);
	
	/**
	 * The tint is read from the slime's COLOR constant, so changing a slime's colour also changes
	 * its banner.
	 */
	@RegistryName("green_slime")
	BlockTerrariaBanner GREEN_SLIME_BANNER = new BlockTerrariaBannerTinted(32F, EntityGreenSlime.class, EntityGreenSlime.COLOR);
	
	@RegistryName("blue_slime")
	BlockTerrariaBanner BLUE_SLIME_BANNER = new BlockTerrariaBannerTinted(32F, EntityBlueSlime.class, EntityBlueSlime.COLOR);
}
