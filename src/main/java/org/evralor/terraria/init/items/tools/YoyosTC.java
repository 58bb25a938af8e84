/*
 * Declares the yoyo items as interface constants, so each one is built when the interface is first
 * initialized. @SimplyRegister with the "yoyos/" prefix hands every constant to HammerCore's
 * registration under that prefix plus its @RegistryName, for example "yoyos/rally". Three
 * constants use the base class with numeric arguments, and the rest use their own subclasses. Each
 * constant except the last also carries a numeric @InternalItemId.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegisterIf;
import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemAmarok;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemCascade;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemDevEvralorThrow;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemHelFire;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemTerrarian;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemTerrariaYoyo;

@SimplyRegister(prefix = "yoyos/")
public interface YoyosTC
{
	@InternalItemId(3285)
	@RegistryName("rally")
	ItemTerrariaYoyo RALLY_YOYO = new ItemTerrariaYoyo(false, 14, 10.5F, 7, 2.5F, 4);
	
	@InternalItemId(3282)
	@RegistryName("cascade")
	ItemTerrariaYoyo CASCADE_YOYO = new ItemCascade();
	
	@InternalItemId(3291)
	@RegistryName("hel_fire")
	ItemTerrariaYoyo HEL_FIRE_YOYO = new ItemHelFire();
	
	@InternalItemId(3289)
	@RegistryName("amarok")
	ItemTerrariaYoyo AMAROK_YOYO = new ItemAmarok();
	
	@InternalItemId(3290)
	@RegistryName("yelets")
	ItemTerrariaYoyo YELETS_YOYO = new ItemTerrariaYoyo(false, 43, 14.7F, 14, 3F, 4);
	
	/**
	 * The fourth argument is -1 here, while RALLY and YELETS pass positive values in that
	 * position.
	 */
	@InternalItemId(3288)
	@RegistryName("kraken")
	ItemTerrariaYoyo KRAKEN_YOYO = new ItemTerrariaYoyo(false, 95, 21F, -1, 3F, 4);
	
	@InternalItemId(3389)
	@RegistryName("terrarian")
	ItemTerrariaYoyo TERRARIAN_YOYO = new ItemTerrarian();
	
	@RegisterIf("org.evralor.terraria.common.config.TerrariaConfigs.registerAuthorContent")
	@RegistryName("dev_evralor_throw")
	ItemTerrariaYoyo DEV_EVRALOR_THROW = new ItemDevEvralorThrow();
}
