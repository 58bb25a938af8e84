/*
 * Holds the mod's item instances as public static final constants and registers them with the
 * Forge item registry in two ways. Every field declared here carries RegistryName, so the
 * reflective loop in init only registers constants inherited from the five implemented interfaces
 * that lack the annotation, naming each after its field. init then builds one item per addon
 * script gathered by ScriptItemMaterialAdapter and registers it under that script's own mod id.
 * Each field and each script gets its own try block, so one failure is logged and the others still
 * register.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.utils.IRegisterListener;
import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import java.lang.reflect.Field;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.asm.addons.AddonScript;
import org.evralor.terraria.asm.addons.adapters.ScriptItemMaterialAdapter;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;
import org.evralor.terraria.common.content.entity.bosses.KingSlime;
import org.evralor.terraria.common.content.items.ItemSimpleMaterial;
import org.evralor.terraria.common.content.items.ammo.ItemAmmo;
import org.evralor.terraria.common.content.items.ammo.ItemCoin;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemBomb;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemBombBouncy;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemBombSticky;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemDynamite;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemDynamiteBouncy;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemDynamiteSticky;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemGrenade;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemGrenadeBouncy;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemGrenadeSticky;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemHolyHandGrenade;
import org.evralor.terraria.common.content.items.consumables.summoning.boss.ItemAbeemination;
import org.evralor.terraria.common.content.items.consumables.summoning.boss.ItemSlimeCrown;
import org.evralor.terraria.common.content.items.consumables.summoning.boss.ItemSuspiciousLookingEye;
import org.evralor.terraria.common.content.items.consumables.summoning.event.ItemBloodyTear;
import org.evralor.terraria.common.content.items.consumables.summoning.event.ItemSolarTablet;
import org.evralor.terraria.common.content.items.consumables.tools.ItemGlowstick;
import org.evralor.terraria.common.content.items.consumables.tools.ItemGlowstickBouncy;
import org.evralor.terraria.common.content.items.consumables.tools.ItemGlowstickSticky;
import org.evralor.terraria.common.content.items.consumables.weapons.ItemBone;
import org.evralor.terraria.common.content.items.consumables.weapons.ItemPoisonedKnife;
import org.evralor.terraria.common.content.items.consumables.weapons.ItemRottenEgg;
import org.evralor.terraria.common.content.items.consumables.weapons.ItemShuriken;
import org.evralor.terraria.common.content.items.consumables.weapons.ItemThrowingKnife;
import org.evralor.terraria.common.content.items.dye.ItemDyeBase;
import org.evralor.terraria.common.content.items.grab_bags.ItemCanOfWorms;
import org.evralor.terraria.common.content.items.grab_bags.ItemHerbBag;
import org.evralor.terraria.common.content.items.grab_bags.ItemOyster;
import org.evralor.terraria.common.content.items.grab_bags.ItemTreasureBag;
import org.evralor.terraria.common.content.items.magic.ItemFlowerOfFire;
import org.evralor.terraria.common.content.items.magic.ItemSlimeStaff;
import org.evralor.terraria.common.content.items.magic.ItemWandOfSparking;
import org.evralor.terraria.common.content.items.pickups.ItemPickup;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaShortsword;
import org.evralor.terraria.common.content.items.tools.misc.ItemMoneyTrough;
import org.evralor.terraria.init.items.ArtifactsTC;
import org.evralor.terraria.init.items.FoodTC;
import org.evralor.terraria.init.items.MaterialsTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.init.items.ToolsTC;

/**
 * Implementing the item interfaces puts their constants in scope as ItemsTC.NAME. Fields carrying a
 * RegistryName are registered through SimplyRegister; init registers the rest.
 */
@SimplyRegister
public class ItemsTC
		implements MaterialsTC, ToolsTC, ArtifactsTC, FoodTC, PotionsTC
{
	/**
	 * The coin constructor arguments rise by a factor of 100 per tier: copper 1, silver 100, gold
	 * 10 000, platinum 1 000 000, so each tier's argument is exactly 100 times the one below it.
	 */
	@InternalItemId(71)
	@RegistryName("coins/copper")
	public static final ItemCoin COPPER_COIN = new ItemCoin(1L);
	@InternalItemId(72)
	@RegistryName("coins/silver")
	public static final ItemCoin SILVER_COIN = new ItemCoin(100L);
	@InternalItemId(73)
	@RegistryName("coins/gold")
	public static final ItemCoin GOLD_COIN = new ItemCoin(10000L);
	@InternalItemId(74)
	@RegistryName("coins/platinum")
	public static final ItemCoin PLATINUM_COIN = new ItemCoin(1000000L);
	/**
	 * All ammo shares ItemAmmo and differs only in its AmmoType and the two float arguments; ARROW
	 * and BULLET are the only types used in this class.
	 */
	@InternalItemId(40)
	@RegistryName("ammo/wooden_arrow")
	public static final ItemAmmo WOODEN_ARROW = new ItemAmmo(AmmoType.ARROW, 5F, 3F);
	@InternalItemId(47)
	@RegistryName("ammo/unholy_arrow")
	public static final ItemAmmo UNHOLY_ARROW = new ItemAmmo(AmmoType.ARROW, 12F, 3.4F);
	@InternalItemId(265)
	@RegistryName("ammo/hellfire_arrow")
	public static final ItemAmmo HELLFIRE_ARROW = new ItemAmmo(AmmoType.ARROW, 13F, 6.5F);
	@InternalItemId(97)
	@RegistryName("ammo/musket_ball")
	public static final ItemAmmo MUSKET_BALL = new ItemAmmo(AmmoType.BULLET, 7F, 4F);
	@InternalItemId(278)
	@RegistryName("ammo/silver_bullet")
	public static final ItemAmmo SILVER_BULLET = new ItemAmmo(AmmoType.BULLET, 9F, 4.5F);
	/**
	 * Like the other fields here without InternalItemId, this one is still registered through its
	 * RegistryName; TagsTC binds it to ARMS_DEALER_ATTACTOR together with MUSKET_BALL and
	 * SILVER_BULLET.
	 */
	@RegistryName("ammo/tungsten_bullet")
	public static final ItemAmmo TUNGSTEN_BULLET = new ItemAmmo(AmmoType.BULLET, 10F, 4.5F);
	/**
	 * Explosives and the thrown items below are typed as ItemBaseTC, so callers see only the base
	 * type while the constructor picks the concrete class; sticky and bouncy variants are separate
	 * subclasses, not options passed to one class.
	 */
	@InternalItemId(166)
	@RegistryName("explosives/bomb")
	public static final ItemBaseTC BOMB = new ItemBomb();
	@InternalItemId(167)
	@RegistryName("explosives/dynamite")
	public static final ItemBaseTC DYNAMITE = new ItemDynamite();
	@InternalItemId(168)
	@RegistryName("explosives/grenade")
	public static final ItemBaseTC GRENADE = new ItemGrenade();
	@InternalItemId(235)
	@RegistryName("explosives/sticky_bomb")
	public static final ItemBaseTC STICKY_BOMB = new ItemBombSticky();
	@RegistryName("explosives/bouncy_bomb")
	public static final ItemBaseTC BOUNCY_BOMB = new ItemBombBouncy();
	@RegistryName("explosives/sticky_dynamite")
	public static final ItemBaseTC STICKY_DYNAMITE = new ItemDynamiteSticky();
	@RegistryName("explosives/bouncy_dynamite")
	public static final ItemBaseTC BOUNCY_DYNAMITE = new ItemDynamiteBouncy();
	@RegistryName("explosives/sticky_grenade")
	public static final ItemBaseTC STICKY_GRENADE = new ItemGrenadeSticky();
	@RegistryName("explosives/bouncy_grenade")
	public static final ItemBaseTC BOUNCY_GRENADE = new ItemGrenadeBouncy();
	@RegistryName("explosives/holy_hand_grenade")
	public static final ItemBaseTC HOLY_HAND_GRENADE = new ItemHolyHandGrenade();
	@InternalItemId(42)
	@RegistryName("weapons/shuriken")
	public static final ItemBaseTC SHURIKEN = new ItemShuriken();
	@InternalItemId(279)
	@RegistryName("weapons/throwing_knife")
	public static final ItemBaseTC THROWING_KNIFE = new ItemThrowingKnife();
	@InternalItemId(154)
	@RegistryName("weapons/bone")
	public static final ItemBaseTC BONE = new ItemBone();
	@InternalItemId(287)
	@RegistryName("weapons/poisoned_knife")
	public static final ItemBaseTC POISONED_KNIFE = new ItemPoisonedKnife();
	@RegistryName("weapons/rotten_egg")
	public static final ItemBaseTC ROTTEN_EGG = new ItemRottenEgg();
	@InternalItemId(282)
	@RegistryName("tools/glowstick")
	public static final ItemBaseTC GLOWSTICK = new ItemGlowstick();
	@InternalItemId(286)
	@RegistryName("tools/sticky_glowstick")
	public static final ItemBaseTC STICKY_GLOWSTICK = new ItemGlowstickSticky();
	@RegistryName("tools/bouncy_glowstick")
	public static final ItemBaseTC BOUNCY_GLOWSTICK = new ItemGlowstickBouncy();
	@InternalItemId(1309)
	@RegistryName("magic/slime_staff")
	public static final ItemBaseTC SLIME_STAFF = new ItemSlimeStaff();
	@InternalItemId(112)
	@RegistryName("magic/flower_of_fire")
	public static final ItemBaseTC FLOWER_OF_FIRE = new ItemFlowerOfFire();
	@RegistryName("magic/wand_of_sparking")
	public static final ItemBaseTC WAND_OF_SPARKING = new ItemWandOfSparking();
	@InternalItemId(4271)
	@RegistryName("summoning/bloody_tear")
	public static final ItemBaseTC BLOODY_TEAR = new ItemBloodyTear();
	@InternalItemId(43)
	@RegistryName("summoning/suspicious_looking_eye")
	public static final ItemBaseTC SUSPICIOUS_LOOKING_EYE = new ItemSuspiciousLookingEye();
	@InternalItemId(560)
	@RegistryName("summoning/slime_crown")
	public static final ItemBaseTC SLIME_CROWN = new ItemSlimeCrown();
	@InternalItemId(1133)
	@RegistryName("summoning/abeemination")
	public static final ItemBaseTC ABEEMINATION = new ItemAbeemination();
	@InternalItemId(1293)
	@RegistryName("summoning/solar_tablet")
	public static final ItemBaseTC SOLAR_TABLET = new ItemSolarTablet();
	@InternalItemId(4354)
	@RegistryName("grab_bags/oyster")
	public static final ItemBaseTC OYSTER = new ItemOyster();
	@RegistryName("grab_bags/can_of_worms")
	public static final ItemBaseTC CAN_OF_WORMS = new ItemCanOfWorms();
	@InternalItemId(3093)
	@RegistryName("grab_bags/herb_bag")
	public static final ItemBaseTC HERB_BAG = new ItemHerbBag();
	/**
	 * Both treasure bags use ItemTreasureBag and differ only in the method reference handed in,
	 * KingSlime::createBagDrop or EyeOfCthulhu::createBagDrop; another boss bag follows the same
	 * pattern with its own reference.
	 */
	@InternalItemId(3318)
	@RegistryName("grab_bags/treasure_bag_king_slime")
	public static final ItemBaseTC TREASURE_BAG_KING_SLIME = new ItemTreasureBag(KingSlime::createBagDrop);
	@InternalItemId(3319)
	@RegistryName("grab_bags/treasure_bag_eye_of_cthulhu")
	public static final ItemBaseTC TREASURE_BAG_EYE_OF_CTHULHU = new ItemTreasureBag(EyeOfCthulhu::createBagDrop);
	/**
	 * The lambda receives the pickup's player data as pd; HEART passes 20F to the health object's
	 * heal method, so any upper limit is left to that method.
	 */
	@InternalItemId(58)
	@RegistryName("pickups/heart")
	public static final ItemPickup HEART = new ItemPickup(pd -> pd.health().heal(20F));
	/**
	 * Mana rises by 100F and is clamped to maxMana with Math.min: with mana 50 and maxMana 200 the
	 * result is 150, with mana 150 it is min(200, 250) = 200.
	 */
	@InternalItemId(184)
	@RegistryName("pickups/mana_star")
	public static final ItemPickup MANA_STAR = new ItemPickup(pd -> pd.mana().mana = Math.min(pd.mana().maxMana, pd.mana().mana + 100F));
	/**
	 * MANA_CRYSTAL and MONEY_TROUGH use registry names without a category folder, unlike most
	 * fields in this class.
	 */
	@InternalItemId(109)
	@RegistryName("mana_crystal")
	public static final ItemSimpleMaterial MANA_CRYSTAL = new ItemSimpleMaterial();
	@InternalItemId(3213)
	@RegistryName("money_trough")
	public static final ItemBaseTC MONEY_TROUGH = new ItemMoneyTrough();
	@InternalItemId(1304)
	@RegistryName("weapons/zombie_arm")
	public static final ItemTerrariaShortsword ZOMBIE_ARM = new ItemTerrariaShortsword(12, 23, "zombie");
	@InternalItemId(1783)
	@RegistryName("ammo/candy_corn")
	public static final ItemSimpleMaterial CANDY_CORN = new ItemSimpleMaterial();
	/**
	 * The seed and powder entries are plain ItemSimpleMaterial objects built with no arguments, so
	 * in this class only their registry names tell them apart.
	 */
	@InternalItemId(27)
	@RegistryName("seeds/acorn")
	public static final ItemSimpleMaterial ACORN = new ItemSimpleMaterial();
	@InternalItemId(62)
	@RegistryName("seeds/grass")
	public static final ItemSimpleMaterial GRASS_SEEDS = new ItemSimpleMaterial();
	@InternalItemId(59)
	@RegistryName("seeds/corrupt_grass")
	public static final ItemSimpleMaterial CORRUPT_GRASS_SEEDS = new ItemSimpleMaterial();
	@InternalItemId(2171)
	@RegistryName("seeds/crimson_grass")
	public static final ItemSimpleMaterial CRIMSON_GRASS_SEEDS = new ItemSimpleMaterial();
	@InternalItemId(194)
	@RegistryName("seeds/mushroom_grass")
	public static final ItemSimpleMaterial MUSHROOM_GRASS_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/tall_grass")
	public static final ItemSimpleMaterial TALL_GRASS_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/wild_flower")
	public static final ItemSimpleMaterial WILD_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/red_flower")
	public static final ItemSimpleMaterial RED_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/yellow_flower")
	public static final ItemSimpleMaterial YELLOW_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/blue_flower")
	public static final ItemSimpleMaterial BLUE_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/pink_flower")
	public static final ItemSimpleMaterial PINK_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/magenta_flower")
	public static final ItemSimpleMaterial MAGENTA_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/violet_flower")
	public static final ItemSimpleMaterial VIOLET_FLOWER_SEEDS = new ItemSimpleMaterial();
	@RegistryName("seeds/white_flower")
	public static final ItemSimpleMaterial WHITE_FLOWER_SEEDS = new ItemSimpleMaterial();
	@InternalItemId(66)
	@RegistryName("powders/purification")
	public static final ItemSimpleMaterial PURIFICATION_POWDER = new ItemSimpleMaterial();
	/**
	 * TagsTC binds VILE_POWDER and VICIOUS_POWDER, but not PURIFICATION_POWDER, to its
	 * EVIL_POWDERS item tag.
	 */
	@InternalItemId(67)
	@RegistryName("powders/vile")
	public static final ItemSimpleMaterial VILE_POWDER = new ItemSimpleMaterial();
	@InternalItemId(2886)
	@RegistryName("powders/vicious")
	public static final ItemSimpleMaterial VICIOUS_POWDER = new ItemSimpleMaterial();
	/**
	 * Each dye is given InfoTC.id of a .fsh fragment shader path under shaders/dyes; the three
	 * dyes differ only in that path.
	 */
	@RegistryName("dyes/brown")
	public static final ItemDyeBase DYE_BROWN = new ItemDyeBase(InfoTC.id("shaders/dyes/brown.fsh"));
	@RegistryName("dyes/negative")
	public static final ItemDyeBase DYE_NEGATIVE = new ItemDyeBase(InfoTC.id("shaders/dyes/negative.fsh"));
	@RegistryName("dyes/rainbow")
	public static final ItemDyeBase DYE_RAINBOW = new ItemDyeBase(InfoTC.id("shaders/dyes/rainbow.fsh"));
	
	public static void init()
	{
		// Class.getFields returns the public fields of the class and of its superinterfaces, so
		// the constants of MaterialsTC, ToolsTC, ArtifactsTC, FoodTC and PotionsTC are visited;
		// the filter keeps fields typed as Item or a subclass that have no RegistryName, leaving
		// annotated ones to SimplyRegister.
		for(Field f : ItemsTC.class.getFields())
			if(Item.class.isAssignableFrom(f.getType()) && !f.isAnnotationPresent(RegistryName.class))
				try
				{
					// get(null) reads a static value; interface constants are implicitly static,
					// so a null receiver works for every field this loop can reach.
					Item item = (Item) f.get(null);
					// A null field is skipped, and so is an item whose registry name is already
					// set, so a repeated call does not rename or register the same item again.
					if(item != null && item.getRegistryName() == null)
					{
						// The name is the field name lowercased in the InfoTC.MOD_ID namespace, so
						// a field named COPPER_BAR would become copper_bar; setRegistryName
						// returns the item, which is why its result goes straight into register.
						ForgeRegistries.ITEMS.register(item.setRegistryName(InfoTC.MOD_ID, f.getName().toLowerCase()));
						// The listener hook runs only after register returns normally, so it never
						// fires for an item whose registration threw.
						if(item instanceof IRegisterListener) ((IRegisterListener) item).onRegistered();
					}
				} catch(Throwable err)
				{
					// Catching Throwable means errors as well as exceptions from one field are
					// logged along with that field, and the loop continues with the next one.
					TerrariaCraft.LOG.error("Failed to register item at field {}", f, err);
				}
		
		// getInstance may return null, in which case no scripted items are registered at all.
		ScriptItemMaterialAdapter scripted = ScriptItemMaterialAdapter.getInstance();
		if(scripted != null)
			for(AddonScript script : scripted.getGathered())
				try
				{
					ScriptItemMaterialAdapter.ScriptedItemTC item = scripted.adapt(script);
					// The namespace comes from the mod that owns the script, not from
					// InfoTC.MOD_ID, and the path is the toString of the annotation's name value.
					ForgeRegistries.ITEMS.register(item.setRegistryName(script.getMod().getMod().getModId(), script.getAnnotation().<Object>get("name").toString()));
					// registered() is reached only when adapt, naming and register all succeed; a
					// failure in any of them skips it and logs the script's path instead.
					item.registered();
				} catch(Throwable err)
				{
					TerrariaCraft.LOG.error("Failed to register scripted item {}", script.getPath(), err);
				}
	}
}
