/*
 * Declares the artifact accessory items as constants of one interface, each tagged with a registry
 * name and an internal numeric id. Most are built by a no-argument item class. Interface fields
 * are implicitly public static final, so they are created in textual order when the interface is
 * first initialized. Recipes are attached by chaining addRecipe with a lambda that receives the
 * item and a recipe collector. Those lambda bodies run only when invoked later, so they may name
 * other artifacts, including ones declared further down. Several items share one class and differ
 * only in constructor arguments such as a factor, a buff predicate or a colour.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.client.model.artifacts.ModelCloudInABottle;
import org.evralor.terraria.client.model.artifacts.ModelHermesBoots;
import org.evralor.terraria.client.model.artifacts.ModelSailfishBoots;
import org.evralor.terraria.common.content.items.artifact.combat.ItemCrossNecklace;
import org.evralor.terraria.common.content.items.artifact.combat.ItemImmunityArtifact;
import org.evralor.terraria.common.content.items.artifact.combat.ItemMagmaSkull;
import org.evralor.terraria.common.content.items.artifact.combat.ItemMagmaStone;
import org.evralor.terraria.common.content.items.artifact.combat.ItemMoltenSkullRose;
import org.evralor.terraria.common.content.items.artifact.combat.ItemObsidianRose;
import org.evralor.terraria.common.content.items.artifact.combat.ItemObsidianSkull;
import org.evralor.terraria.common.content.items.artifact.combat.ItemObsidianSkullRose;
import org.evralor.terraria.common.content.items.artifact.combat.ItemPanicNecklace;
import org.evralor.terraria.common.content.items.artifact.combat.ItemShackle;
import org.evralor.terraria.common.content.items.artifact.combat.ItemSharkToothNecklace;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;
import org.evralor.terraria.common.content.items.artifact.expert.ItemRoyalGel;
import org.evralor.terraria.common.content.items.artifact.fishing.ItemAnglerEarring;
import org.evralor.terraria.common.content.items.artifact.fishing.ItemAnglerTackleBag;
import org.evralor.terraria.common.content.items.artifact.fishing.ItemHighTestFishingLine;
import org.evralor.terraria.common.content.items.artifact.fishing.ItemTackleBox;
import org.evralor.terraria.common.content.items.artifact.health.ItemCharmOfMyths;
import org.evralor.terraria.common.content.items.artifact.health.ItemPhilosopherStone;
import org.evralor.terraria.common.content.items.artifact.health.ItemRegenBand;
import org.evralor.terraria.common.content.items.artifact.mana.ItemCelestialCuffs;
import org.evralor.terraria.common.content.items.artifact.mana.ItemCelestialMagnet;
import org.evralor.terraria.common.content.items.artifact.mana.ItemMagicCuffs;
import org.evralor.terraria.common.content.items.artifact.mana.ItemNatureGift;
import org.evralor.terraria.common.content.items.artifact.mana.ItemStarpowerBand;
import org.evralor.terraria.common.content.items.artifact.misc.ItemAncientChisel;
import org.evralor.terraria.common.content.items.artifact.misc.ItemFlowerBoots;
import org.evralor.terraria.common.content.items.artifact.misc.ItemGuidePlantFiberCordage;
import org.evralor.terraria.common.content.items.artifact.misc.ItemJellyfishNecklace;
import org.evralor.terraria.common.content.items.artifact.misc.ItemLuckyCoin;
import org.evralor.terraria.common.content.items.artifact.movement.ItemAglet;
import org.evralor.terraria.common.content.items.artifact.movement.ItemAmphibianBoots;
import org.evralor.terraria.common.content.items.artifact.movement.ItemAnkletWind;
import org.evralor.terraria.common.content.items.artifact.movement.ItemCloundInBottle;
import org.evralor.terraria.common.content.items.artifact.movement.ItemFlipper;
import org.evralor.terraria.common.content.items.artifact.movement.ItemFrogFlipper;
import org.evralor.terraria.common.content.items.artifact.movement.ItemFrogLeg;
import org.evralor.terraria.common.content.items.artifact.movement.ItemHermesBoots;
import org.evralor.terraria.common.content.items.artifact.movement.ItemIceSkates;
import org.evralor.terraria.common.content.items.artifact.movement.ItemLavaCharm;
import org.evralor.terraria.common.content.items.artifact.movement.ItemLuckyHorseshoe;
import org.evralor.terraria.common.content.items.artifact.movement.ItemMoltenCharm;
import org.evralor.terraria.common.content.items.artifact.movement.ItemObsidianWaterWalkingBoots;
import org.evralor.terraria.common.content.items.artifact.movement.ItemTsunamiInBottle;
import org.evralor.terraria.common.content.items.artifact.movement.ItemWaterWalkingBoots;
import org.evralor.terraria.common.content.items.artifact.vanity.ItemJungleRose;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.items.artifacts.WingsTC;

/**
 * The annotation marks these fields for registration with the artifacts/ prefix. Extending WingsTC
 * makes the wing constants inherited members, so they are also reachable as ArtifactsTC fields. No
 * initializer below reads another field outside a recipe lambda, so reordering fields does not
 * change construction as long as that stays true.
 */
@SimplyRegister(prefix = "artifacts/")
public interface ArtifactsTC
		extends WingsTC
{
	/**
	 * Plain entries like this one carry all their behaviour in their own item class; the field
	 * only picks the class and attaches the name and id annotations.
	 */
	@InternalItemId(285)
	@RegistryName("aglet")
	ItemBaseArtifactTC AGLET = new ItemAglet();
	@InternalItemId(3990)
	@RegistryName("amphibian_boots")
	ItemBaseArtifactTC AMPHIBIAN_BOOTS = new ItemAmphibianBoots();
	@InternalItemId(212)
	@RegistryName("anklet_wind")
	ItemBaseArtifactTC ANKLET_WIND = new ItemAnkletWind();
	/**
	 * The nested supplier delays model creation: the outer lambda returns a factory, and a
	 * ModelCloudInABottle with this texture is constructed only when that factory is called, never
	 * during field initialization. withCustomFx receives 32 and this item's effect constant from
	 * ItemCloundInBottle, and its result is still assignable to ItemBaseArtifactTC, which lets the
	 * chain continue.
	 */
	@InternalItemId(53)
	@RegistryName("cloud_in_a_bottle")
	ItemBaseArtifactTC CLOUD_IN_A_BOTTLE = new ItemCloundInBottle(0.75, () -> () -> new ModelCloudInABottle(InfoTC.tx("models/artifacts/cloud_in_a_bottle.png")))
			.withCustomFx(32, ItemCloundInBottle.CLOUD_IN_A_BOTTLE);
	/**
	 * Built exactly like the cloud entry, with the same class and 0.75, except for its texture
	 * path and its effect constant.
	 */
	@InternalItemId(1724)
	@RegistryName("fart_in_a_jar")
	ItemBaseArtifactTC FART_IN_A_JAR = new ItemCloundInBottle(0.75, () -> () -> new ModelCloudInABottle(InfoTC.tx("models/artifacts/fart_in_a_jar.png")))
			.withCustomFx(32, ItemCloundInBottle.FART_IN_A_JAR);
	/**
	 * Passes 0.9 where the cloud and jar pass 0.75. Its recipe yields this item at the crystal
	 * ball from a Cloud in a Bottle and a Frost Core, both read as stacks when the lambda runs.
	 */
	@InternalItemId(987)
	@RegistryName("blizzard_in_a_bottle")
	ItemBaseArtifactTC BLIZZARD_IN_A_BOTTLE = new ItemCloundInBottle(0.9, () -> () -> new ModelCloudInABottle(InfoTC.tx("models/artifacts/blizzard_in_a_bottle.png")))
			.withCustomFx(32, ItemCloundInBottle.BLIZZARD_IN_A_BOTTLE)
			.addRecipe((s, c) -> c.addCrystalBallRecipe(s.stack(), CLOUD_IN_A_BOTTLE.stack(), ItemsTC.FROST_CORE.stack()));
	@InternalItemId(187)
	@RegistryName("flipper")
	ItemBaseArtifactTC FLIPPER = new ItemFlipper();
	/**
	 * Flurry, Hermes and Sailfish boots all use ItemHermesBoots and differ only in the supplied
	 * model. Flurry and Hermes share ModelHermesBoots with different textures, while Sailfish
	 * passes ModelSailfishBoots.
	 */
	@InternalItemId(1579)
	@RegistryName("flurry_boots")
	ItemBaseArtifactTC FLURRY_BOOTS = new ItemHermesBoots(() -> () -> new ModelHermesBoots(InfoTC.tx("models/artifacts/flurry_boots.png")));
	@InternalItemId(3994)
	@RegistryName("frog_flipper")
	ItemBaseArtifactTC FROG_FLIPPER = new ItemFrogFlipper();
	@InternalItemId(2423)
	@RegistryName("frog_leg")
	ItemBaseArtifactTC FROG_LEG = new ItemFrogLeg();
	@InternalItemId(54)
	@RegistryName("hermes_boots")
	ItemBaseArtifactTC HERMES_BOOTS = new ItemHermesBoots(() -> () -> new ModelHermesBoots(InfoTC.tx("models/artifacts/hermes_boots.png")));
	@InternalItemId(950)
	@RegistryName("ice_skates")
	ItemBaseArtifactTC ICE_SKATES = new ItemIceSkates();
	@InternalItemId(906)
	@RegistryName("lava_charm")
	ItemBaseArtifactTC LAVA_CHARM = new ItemLavaCharm();
	@InternalItemId(158)
	@RegistryName("lucky_horseshoe")
	ItemBaseArtifactTC LUCKY_HORSESHOE = new ItemLuckyHorseshoe();
	@InternalItemId(4038)
	@RegistryName("molten_charm")
	ItemBaseArtifactTC MOLTEN_CHARM = new ItemMoltenCharm();
	@InternalItemId(907)
	@RegistryName("obsidian_water_walking_boots")
	ItemBaseArtifactTC OBSIDIAN_WATER_WALKING_BOOTS = new ItemObsidianWaterWalkingBoots();
	@InternalItemId(3200)
	@RegistryName("sailfish_boots")
	ItemBaseArtifactTC SAILFISH_BOOTS = new ItemHermesBoots(() -> () -> new ModelSailfishBoots(InfoTC.tx("models/artifacts/sailfish_boots.png")));
	/**
	 * Mirrors the blizzard entry: the factor is 0.9, it has its own effect constant, and its
	 * crystal ball recipe combines a Cloud in a Bottle with a Forbidden Fragment.
	 */
	@InternalItemId(857)
	@RegistryName("sandstorm_in_a_bottle")
	ItemBaseArtifactTC SANDSTORM_IN_A_BOTTLE = new ItemCloundInBottle(0.9, () -> () -> new ModelCloudInABottle(InfoTC.tx("models/artifacts/sandstorm_in_a_bottle.png")))
			.withCustomFx(32, ItemCloundInBottle.SANDSTORM_IN_A_BOTTLE)
			.addRecipe((s, c) -> c.addCrystalBallRecipe(s.stack(), CLOUD_IN_A_BOTTLE.stack(), ItemsTC.FORBIDDEN_FRAGMENT.stack()));
	/**
	 * Has its own class but reuses the cloud model type with a tsunami texture; no factor, custom
	 * effect or recipe is chained here.
	 */
	@InternalItemId(3201)
	@RegistryName("tsunami_in_a_bottle")
	ItemBaseArtifactTC TSUNAMI_IN_A_BOTTLE = new ItemTsunamiInBottle(() -> () -> new ModelCloudInABottle(InfoTC.tx("models/artifacts/tsunami_in_a_bottle.png")));
	@InternalItemId(863)
	@RegistryName("water_walking_boots")
	ItemBaseArtifactTC WATER_WALKING_BOOTS = new ItemWaterWalkingBoots();

	@InternalItemId(49)
	@RegistryName("band_regen")
	ItemBaseArtifactTC BAND_REGEN = new ItemRegenBand();
	/**
	 * PANIC_NECKLACE is qualified with ArtifactsTC because that field is declared further down.
	 * Java rejects a forward reference by simple name inside a field initializer, lambda bodies
	 * included, while the qualified form compiles and is read only when the lambda runs. This
	 * recipe passes the items themselves rather than their stacks.
	 */
	@InternalItemId(111)
	@RegistryName("band_starpower")
	ItemBaseArtifactTC BAND_OF_STARPOWER = new ItemStarpowerBand(0F).addRecipe((s, c) -> c.addHeavyWorkBenchAndMistRecipe(s.stack(), ArtifactsTC.PANIC_NECKLACE, ItemsTC.MANA_CRYSTAL));
	/**
	 * Shares ItemStarpowerBand with the starpower band above; only the float differs, 25F here
	 * against 0F there, and no recipe is attached to this one.
	 */
	@InternalItemId(982)
	@RegistryName("band_mana_regen")
	ItemBaseArtifactTC BAND_OF_MANA_REGEN = new ItemStarpowerBand(25F);
	@InternalItemId(223)
	@RegistryName("nature_gift")
	ItemBaseArtifactTC NATURE_GIFT = new ItemNatureGift();
	@InternalItemId(535)
	@RegistryName("philosopher_stone")
	ItemBaseArtifactTC PHILOSOPHER_STONE = new ItemPhilosopherStone();

	@InternalItemId(1595)
	@RegistryName("magic_cuffs")
	ItemBaseArtifactTC MAGIC_CUFFS = new ItemMagicCuffs();
	@InternalItemId(2219)
	@RegistryName("celestial_magnet")
	ItemBaseArtifactTC CELESTIAL_MAGNET = new ItemCelestialMagnet();
	@InternalItemId(2221)
	@RegistryName("celestial_cuffs")
	ItemBaseArtifactTC CELESTIAL_CUFFS = new ItemCelestialCuffs();

	@InternalItemId(860)
	@RegistryName("charm_of_myths")
	ItemBaseArtifactTC CHARM_OF_MYTHS = new ItemCharmOfMyths();
	@InternalItemId(1290)
	@RegistryName("panic_necklace")
	ItemBaseArtifactTC PANIC_NECKLACE = new ItemPanicNecklace();

	/**
	 * Each ItemImmunityArtifact gets a predicate over buffs. The test uses == on references, so it
	 * matches only the exact BuffsTC constant and not some other instance that might compare
	 * equal.
	 */
	@InternalItemId(887)
	@RegistryName("bezoar")
	ItemBaseArtifactTC BEZOAR = new ItemImmunityArtifact(b -> b == BuffsTC.POISONED);
	/**
	 * The two shimmer calls pass the same pair in swapped order, giving one transmutation in each
	 * direction between bandage and bezoar; dropping either makes the swap one-way. The same
	 * pairing repeats for vitamins with armor polish, fast clock with trifold map, megaphone with
	 * nazar, and pocket mirror with blindfold.
	 */
	@InternalItemId(885)
	@RegistryName("adhesive_bandage")
	ItemBaseArtifactTC ADHESIVE_BANDAGE = new ItemImmunityArtifact(b -> b == BuffsTC.BLEEDING)
			.addRecipe((s, c) -> c.addShimmerTransmutation(s.stack(), BEZOAR.stack()))
			.addRecipe((s, c) -> c.addShimmerTransmutation(BEZOAR.stack(), s.stack()));
	@InternalItemId(886)
	@RegistryName("armor_polish")
	ItemBaseArtifactTC ARMOR_POLISH = new ItemImmunityArtifact(b -> b == BuffsTC.BROKEN_ARMOR);
	@InternalItemId(892)
	@RegistryName("vitamins")
	ItemBaseArtifactTC VITAMINS = new ItemImmunityArtifact(b -> b == BuffsTC.WEAK)
			.addRecipe((s, c) -> c.addShimmerTransmutation(s.stack(), ARMOR_POLISH.stack()))
			.addRecipe((s, c) -> c.addShimmerTransmutation(ARMOR_POLISH.stack(), s.stack()));
	/**
	 * Combined immunities OR their parts' predicates. For example, BROKEN_ARMOR passes the first
	 * test and WEAK the second, and any other buff fails both. The tinker workshop recipe consumes
	 * exactly those two part items; medicated bandage, the plan, countercurse mantra and
	 * reflective shades follow the same rule.
	 */
	@InternalItemId(901)
	@RegistryName("armor_bracing")
	ItemBaseArtifactTC ARMOR_BRACING = new ItemImmunityArtifact(b -> b == BuffsTC.BROKEN_ARMOR || b == BuffsTC.WEAK)
			.addRecipe((s, c) -> c.addTinkerWorkshopRecipe(s.stack(), ARMOR_POLISH.stack(), VITAMINS.stack()));
	@InternalItemId(902)
	@RegistryName("medicated_bandage")
	ItemBaseArtifactTC MEDICATED_BANDAGE = new ItemImmunityArtifact(b -> b == BuffsTC.BLEEDING || b == BuffsTC.POISONED)
			.addRecipe((s, c) -> c.addTinkerWorkshopRecipe(s.stack(), BEZOAR.stack(), ADHESIVE_BANDAGE.stack()));
	@InternalItemId(893)
	@RegistryName("trifold_map")
	ItemBaseArtifactTC TRIFOLD_MAP = new ItemImmunityArtifact(b -> b == BuffsTC.CONFUSED);
	@InternalItemId(889)
	@RegistryName("fast_clock")
	ItemBaseArtifactTC FAST_CLOCK = new ItemImmunityArtifact(b -> b == BuffsTC.SLOW)
			.addRecipe((s, c) -> c.addShimmerTransmutation(s.stack(), TRIFOLD_MAP.stack()))
			.addRecipe((s, c) -> c.addShimmerTransmutation(TRIFOLD_MAP.stack(), s.stack()));
	@InternalItemId(903)
	@RegistryName("the_plan")
	ItemBaseArtifactTC THE_PLAN = new ItemImmunityArtifact(b -> b == BuffsTC.SLOW || b == BuffsTC.CONFUSED)
			.addRecipe((s, c) -> c.addTinkerWorkshopRecipe(s.stack(), FAST_CLOCK.stack(), TRIFOLD_MAP.stack()));
	@InternalItemId(891)
	@RegistryName("nazar")
	ItemBaseArtifactTC NAZAR = new ItemImmunityArtifact(b -> b == BuffsTC.CURSED);
	@InternalItemId(890)
	@RegistryName("megaphone")
	ItemBaseArtifactTC MEGAPHONE = new ItemImmunityArtifact(b -> b == BuffsTC.SILENCED)
			.addRecipe((s, c) -> c.addShimmerTransmutation(s.stack(), NAZAR.stack()))
			.addRecipe((s, c) -> c.addShimmerTransmutation(NAZAR.stack(), s.stack()));
	/**
	 * Like reflective shades and the ankh charm, this tinker workshop recipe receives the part
	 * items directly instead of calling stack() on them, as the bandage and plan recipes do.
	 */
	@InternalItemId(904)
	@RegistryName("countercurse_mantra")
	ItemBaseArtifactTC COUNTERCURSE_MANTRA = new ItemImmunityArtifact(b -> b == BuffsTC.SILENCED || b == BuffsTC.CURSED)
			.addRecipe((s, c) -> c.addTinkerWorkshopRecipe(s.stack(), MEGAPHONE, NAZAR));
	@InternalItemId(888)
	@RegistryName("blindfold")
	ItemBaseArtifactTC BLINDFOLD = new ItemImmunityArtifact(b -> b == BuffsTC.DARKNESS);
	@InternalItemId(3781)
	@RegistryName("pocket_mirror")
	ItemBaseArtifactTC POCKET_MIRROR = new ItemImmunityArtifact(b -> b == BuffsTC.STONED)
			.addRecipe((s, c) -> c.addShimmerTransmutation(s.stack(), BLINDFOLD.stack()))
			.addRecipe((s, c) -> c.addShimmerTransmutation(BLINDFOLD.stack(), s.stack()));
	@InternalItemId(5354)
	@RegistryName("reflective_shades")
	ItemBaseArtifactTC REFLECTIVE_SHADES = new ItemImmunityArtifact(b -> b == BuffsTC.DARKNESS || b == BuffsTC.STONED)
			.addRecipe((s, c) -> c.addTinkerWorkshopRecipe(s.stack(), BLINDFOLD, POCKET_MIRROR));

	/**
	 * Takes a buff tag from TagsTC instead of a predicate, so the buffs it blocks are set by that
	 * tag's contents, not by code in this interface. Its recipe consumes all five combined
	 * immunity items declared above.
	 */
	@InternalItemId(1612)
	@RegistryName("ankh_charm")
	ItemBaseArtifactTC ANKH_CHARM = new ItemImmunityArtifact(TagsTC.Buffs.ANKH_CHARM_TARGET)
			.addRecipe((s, c) -> c.addTinkerWorkshopRecipe(s.stack(), ARMOR_BRACING, MEDICATED_BANDAGE, THE_PLAN, COUNTERCURSE_MANTRA, REFLECTIVE_SHADES));

	/**
	 * The combat accessories from here to the chisel are each built by their own no-argument class
	 * with no recipe attached in this interface.
	 */
	@InternalItemId(3999)
	@RegistryName("magma_skull")
	ItemBaseArtifactTC MAGMA_SKULL = new ItemMagmaSkull();
	@InternalItemId(1322)
	@RegistryName("magma_stone")
	ItemBaseArtifactTC MAGMA_STONE = new ItemMagmaStone();
	@InternalItemId(4003)
	@RegistryName("molten_skull_rose")
	ItemBaseArtifactTC MOLTEN_SKULL_ROSE = new ItemMoltenSkullRose();
	@InternalItemId(1323)
	@RegistryName("obsidian_rose")
	ItemBaseArtifactTC OBSIDIAN_ROSE = new ItemObsidianRose();
	@InternalItemId(193)
	@RegistryName("obsidian_skull")
	ItemBaseArtifactTC OBSIDIAN_SKULL = new ItemObsidianSkull();
	@InternalItemId(4004)
	@RegistryName("obsidian_skull_rose")
	ItemBaseArtifactTC OBSIDIAN_SKULL_ROSE = new ItemObsidianSkullRose();
	@InternalItemId(216)
	@RegistryName("shackle")
	ItemBaseArtifactTC SHACKLE = new ItemShackle();
	@InternalItemId(3212)
	@RegistryName("shark_tooth_necklace")
	ItemBaseArtifactTC SHARK_TOOTH_NECKLACE = new ItemSharkToothNecklace();
	@InternalItemId(554)
	@RegistryName("cross_necklace")
	ItemBaseArtifactTC CROSS_NECKLACE = new ItemCrossNecklace();
	@InternalItemId(4056)
	@RegistryName("ancient_chisel")
	ItemBaseArtifactTC ANCIENT_CHISEL = new ItemAncientChisel();

	/**
	 * The four fishing accessories likewise use separate classes and add no recipes here.
	 */
	@InternalItemId(2373)
	@RegistryName("high_test_fishing_line")
	ItemBaseArtifactTC HIGH_TEST_FISHING_LINE = new ItemHighTestFishingLine();
	@InternalItemId(2374)
	@RegistryName("angler_earring")
	ItemBaseArtifactTC ANGLER_EARRING = new ItemAnglerEarring();
	@InternalItemId(2375)
	@RegistryName("tackle_box")
	ItemBaseArtifactTC TACKLE_BOX = new ItemTackleBox();
	@InternalItemId(3721)
	@RegistryName("angler_tackle_bag")
	ItemBaseArtifactTC ANGLER_TACKLE_BAG = new ItemAnglerTackleBag();

	//String!!

	@InternalItemId(3308)
	@RegistryName("strings/black")
	ItemBaseArtifactTC BLACK_STRING = new ItemString(0x3B3B3B);
	/**
	 * Every colour string shares ItemString and differs only by the int passed. RAINBOW_STRING
	 * instead passes ItemString.StringColor.RAINBOW, so ItemString has a constructor for each
	 * form.
	 */
	@InternalItemId(3301)
	@RegistryName("strings/blue")
	ItemBaseArtifactTC BLUE_STRING = new ItemString(0x093EFF);
	@InternalItemId(3305)
	@RegistryName("strings/brown")
	ItemBaseArtifactTC BROWN_STRING = new ItemString(0x68422F);
	@InternalItemId(3299)
	@RegistryName("strings/cyan")
	ItemBaseArtifactTC CYAN_STRING = new ItemString(0x09FFFD);
	@InternalItemId(3297)
	@RegistryName("strings/green")
	ItemBaseArtifactTC GREEN_STRING = new ItemString(0x22FF09);
	@InternalItemId(3296)
	@RegistryName("strings/lime")
	ItemBaseArtifactTC LIME_STRING = new ItemString(0xC7FF09);
	@InternalItemId(3294)
	@RegistryName("strings/orange")
	ItemBaseArtifactTC ORANGE_STRING = new ItemString(0xFF9309);
	@InternalItemId(3304)
	@RegistryName("strings/pink")
	ItemBaseArtifactTC PINK_STRING = new ItemString(0xFF0994);
	@InternalItemId(3302)
	@RegistryName("strings/purple")
	ItemBaseArtifactTC PURPLE_STRING = new ItemString(0x7A09FF);
	@InternalItemId(3307)
	@RegistryName("strings/rainbow")
	ItemBaseArtifactTC RAINBOW_STRING = new ItemString(ItemString.StringColor.RAINBOW);
	@InternalItemId(3293)
	@RegistryName("strings/red")
	ItemBaseArtifactTC RED_STRING = new ItemString(0xFF093B);
	@InternalItemId(3300)
	@RegistryName("strings/sky_blue")
	ItemBaseArtifactTC SKY_BLUE_STRING = new ItemString(0x09C1FF);
	@InternalItemId(3298)
	@RegistryName("strings/teal")
	ItemBaseArtifactTC TEAL_STRING = new ItemString(0x09FFC7);
	@InternalItemId(3303)
	@RegistryName("strings/violet")
	ItemBaseArtifactTC VIOLET_STRING = new ItemString(0xB909FF);
	@InternalItemId(3295)
	@RegistryName("strings/yellow")
	ItemBaseArtifactTC YELLOW_STRING = new ItemString(0xF7FF09);
	@InternalItemId(3306)
	@RegistryName("strings/white")
	ItemBaseArtifactTC WHITE_STRING = new ItemString(0xFFFFFF);

	/**
	 * The remaining misc and vanity items follow the plain pattern: one class each and no chained
	 * recipes.
	 */
	@InternalItemId(3017)
	@RegistryName("flower_boots")
	ItemBaseArtifactTC FLOWER_BOOTS = new ItemFlowerBoots();
	@InternalItemId(3068)
	@RegistryName("guide_to_plant_fiber_cordage")
	ItemBaseArtifactTC GUIDE_TO_PLANT_FIBER_CORDAGE = new ItemGuidePlantFiberCordage();
	@InternalItemId(1303)
	@RegistryName("jellyfish_necklace")
	ItemBaseArtifactTC JELLYFISH_NECKLACE = new ItemJellyfishNecklace();
	@InternalItemId(855)
	@RegistryName("lucky_coin")
	ItemBaseArtifactTC LUCKY_COIN = new ItemLuckyCoin();
	@InternalItemId(208)
	@RegistryName("jungle_rose")
	ItemBaseArtifactTC JUNGLE_ROSE = new ItemJungleRose();

	/**
	 * Only the strings/ group and this expert/ entry put a sub-path inside the registry name;
	 * every other name here is a single segment.
	 */
	@InternalItemId(3090)
	@RegistryName("expert/royal_gel")
	ItemBaseArtifactTC ROYAL_GEL = new ItemRoyalGel();
}
