/*
 * Declares the gun items as interface constants, each built once when the interface is first
 * initialized and then shared by every reader of the field. The class annotation supplies a
 * "guns/" prefix and each field carries its own registry name. Thirteen of the fields also carry
 * an internal item id number. The code holds no logic beyond constructing the items and labelling
 * them through annotations.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.tools.weapons.guns.DevDegehArchilles;
import org.evralor.terraria.common.content.items.tools.weapons.guns.DevJarGlock;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemBoomstick;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemCandyCornRifle;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemHandgun;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemMegashark;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemMinishark;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemMusket;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemRevolver;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemSandGun;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemShotgun;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemSpaceGun;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemStarCannon;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemUndertaker;
import org.evralor.terraria.common.content.items.tools.weapons.guns.ItemVortexBeater;

/**
 * Every field below is implicitly public, static and final, so each gun is a single shared
 * instance. A constructor that throws here would stop the whole interface from initializing,
 * taking every other gun with it.
 */
@SimplyRegister(prefix = "guns/")
public interface GunsTC
{
	/**
	 * Most guns are declared as ItemBaseTC, so code reading these fields sees only that type's
	 * members and needs a cast to reach anything specific to a gun class.
	 */
	@InternalItemId(964)
	@RegistryName("boomstick")
	ItemBaseTC BOOMSTICK = new ItemBoomstick();

	@InternalItemId(1782)
	@RegistryName("candy_corn_rifle")
	ItemBaseTC CANDY_CORN_RIFLE = new ItemCandyCornRifle();

	@InternalItemId(266)
	@RegistryName("sandgun")
	ItemBaseTC SAND_GUN = new ItemSandGun();

	@InternalItemId(98)
	@RegistryName("minishark")
	ItemBaseTC MINISHARK = new ItemMinishark();

	@InternalItemId(127)
	@RegistryName("space_gun")
	ItemBaseTC SPACE_GUN = new ItemSpaceGun();

	@InternalItemId(96)
	@RegistryName("musket")
	ItemBaseTC MUSKET = new ItemMusket();

	@InternalItemId(800)
	@RegistryName("undertaker")
	ItemBaseTC UNDERTAKER = new ItemUndertaker();

	@InternalItemId(2269)
	@RegistryName("revolver")
	ItemBaseTC REVOLVER = new ItemRevolver();

	@InternalItemId(164)
	@RegistryName("handgun")
	ItemBaseTC HANDGUN = new ItemHandgun();

	@InternalItemId(197)
	@RegistryName("star_cannon")
	ItemBaseTC STAR_CANNON = new ItemStarCannon();

	@InternalItemId(533)
	@RegistryName("megashark")
	ItemBaseTC MEGASHARK = new ItemMegashark();

	@InternalItemId(534)
	@RegistryName("shotgun")
	ItemBaseTC SHOTGUN = new ItemShotgun();

	@InternalItemId(3475)
	@RegistryName("vortex_beater")
	ItemBaseTC VORTEX_BEATER = new ItemVortexBeater();

	/**
	 * The two dev items carry no internal item id and keep their own concrete types, so callers
	 * can reach members of those classes without a cast.
	 */
	@RegistryName("dev_jar_glock")
	DevJarGlock DEV_JAR_GLOCK = new DevJarGlock();

	@RegistryName("dev_degeh_archilles")
	DevDegehArchilles DEV_DEGEH_ARCHILLES = new DevDegehArchilles();
}
