/*
 * Declares the critter items and, for each, the CritterEntity descriptor it is built from, then
 * binds tags and fishing bait values to some of those items. The CRITTER_ fields come first
 * because every item constructor takes one of them, and Java runs static initializers in
 * declaration order, so an item placed above its descriptor would receive null. A descriptor turns
 * a live entity back into an item stack, and for multi-variant critters it also copies a variant
 * from an item stack onto an entity. The drop and accept lambdas name item fields declared further
 * down and read them only when they run. init() then attaches tags and bait to the finished items;
 * calling it first completes class initialization, so every field it reads is already set.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.FieldReference;
import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.api.fishing.IFishingBaitItem;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBird;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBuggy;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityButterfly;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityDragonfly;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityEnchantedNightcrawler;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityExplosiveBunny;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityFaeling;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityFirefly;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityFrog;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityGrasshopper;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityGrubby;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityLadybug;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityLavafly;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityMaggot;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityMouse;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityOwl;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityPenguin;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityRat;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityScorpion;
import org.evralor.terraria.common.content.entity.creatures.critters.EntitySluggy;
import org.evralor.terraria.common.content.entity.creatures.critters.EntitySquirrel;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityTurtle;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityWorm;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBirdCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBunnyCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemButterflyCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemDragonflyCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemExplosiveBunnyCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemScorpionCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemSquirrelCritter;
import org.evralor.terraria.common.content.items.consumables.critters.ItemTurtleCritter;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;

@SimplyRegister(prefix = "critters/", creativeTab = @FieldReference(clazz = ItemTabsTC.class, field = "TAB_CRITTERS"))
public class CrittersTC
{
	/**
	 * Bunny items are produced by the entity's own asStack method. In the other direction,
	 * stagedApply pairs ItemBunnyCritter::getType with EntityBunny::setType, so the EnumBunny held
	 * by an item (NORMAL, a gem kind or GOLD) is the value handed to the entity setter. No
	 * catchLevel is set on this descriptor, unlike the butterfly, dragonfly, bird and scorpion
	 * ones.
	 */
	public static final CritterEntity<EntityBunny> CRITTER_BUNNY = CritterEntity.builder(FriendlyEntityTypesTC.BUNNY)
			.drop(EntityBunny::asStack)
			.stagedApply(ItemBunnyCritter::getType, EntityBunny::setType)
			.build();
	
	/**
	 * Worm and golden worm are two separate ItemCritter instances sharing this one descriptor, so
	 * the entity's golden flag is the only thing telling them apart. Drop picks GOLDEN_WORM when
	 * isGolden() is true and WORM otherwise. Accept reverses this by comparing the stack's
	 * func_77973_b() result to GOLDEN_WORM by reference: a GOLDEN_WORM stack sets golden to true,
	 * and a WORM stack or any other item sets it to false. The CrittersTC. qualifier is needed
	 * because these fields are declared further down.
	 */
	public static final CritterEntity<EntityWorm> CRITTER_WORM = CritterEntity.builder(FriendlyEntityTypesTC.WORM)
			.drop(ent -> (ent.isGolden() ? CrittersTC.GOLDEN_WORM : CrittersTC.WORM).stack())
			.accept((stack, ent) -> ent.setGolden(stack.func_77973_b() == CrittersTC.GOLDEN_WORM))
			.build();
	
	/**
	 * Uses the same golden-flag round trip as worms. A GOLDEN_GRASSHOPPER stack yields a golden
	 * entity, and catching that entity gives back a GOLDEN_GRASSHOPPER stack.
	 */
	public static final CritterEntity<EntityGrasshopper> CRITTER_GRASSHOPPER = CritterEntity.builder(FriendlyEntityTypesTC.GRASSHOPPER)
			.drop(ent -> (ent.isGolden() ? CrittersTC.GOLDEN_GRASSHOPPER : CrittersTC.GRASSHOPPER).stack())
			.accept((stack, ent) -> ent.setGolden(stack.func_77973_b() == CrittersTC.GOLDEN_GRASSHOPPER))
			.build();
	
	/**
	 * Mice use the same two-item golden pattern, keyed on GOLDEN_MOUSE. If a third mouse item were
	 * given this descriptor, it would come back as MOUSE, because only the GOLDEN_MOUSE identity
	 * check sets the flag.
	 */
	public static final CritterEntity<EntityMouse> CRITTER_MOUSE = CritterEntity.builder(FriendlyEntityTypesTC.MOUSE)
			.drop(ent -> (ent.isGolden() ? CrittersTC.GOLDEN_MOUSE : CrittersTC.MOUSE).stack())
			.accept((stack, ent) -> ent.setGolden(stack.func_77973_b() == CrittersTC.GOLDEN_MOUSE))
			.build();
	
	/**
	 * The item is chosen through the entity's type, whose stack() gives that variant's own item.
	 * Example: a GOLD squirrel yields a GOLDEN_SQUIRREL stack, and releasing that item passes
	 * EnumSquirrel.GOLD back through setType.
	 */
	public static final CritterEntity<EntitySquirrel> CRITTER_SQUIRREL = CritterEntity.builder(FriendlyEntityTypesTC.SQUIRREL)
			.drop(ent -> ent.getType().stack())
			.stagedApply(ItemSquirrelCritter::getType, EntitySquirrel::setType)
			.build();
	
	/**
	 * catchLevel is read per entity from its type's catchLevel field rather than fixed for the
	 * whole descriptor. This lets one shared butterfly descriptor give each EnumButterfly kind,
	 * HELL and GOLD included, its own level.
	 */
	public static final CritterEntity<EntityButterfly> CRITTER_BUTTERFLY = CritterEntity.builder(FriendlyEntityTypesTC.BUTTERFLY)
			.drop(ent -> ent.getType().stack())
			.stagedApply(ItemButterflyCritter::getType, EntityButterfly::setType)
			.catchLevel(e -> e.getType().catchLevel)
			.build();
	
	/**
	 * Dragonflies follow the butterfly shape: drop through the type's stack(), variant through
	 * stagedApply, and catch level from the entity's type.
	 */
	public static final CritterEntity<EntityDragonfly> CRITTER_DRAGONFLY = CritterEntity.builder(FriendlyEntityTypesTC.DRAGONFLY)
			.drop(ent -> ent.getType().stack())
			.stagedApply(ItemDragonflyCritter::getType, EntityDragonfly::setType)
			.catchLevel(e -> e.getType().catchLevel)
			.build();
	
	/**
	 * BIRD, BLUE_JAY, CARDINAL and GOLDEN_BIRD all share this descriptor, and each gets its catch
	 * level from its own EnumBird value.
	 */
	public static final CritterEntity<EntityBird> CRITTER_BIRD = CritterEntity.builder(FriendlyEntityTypesTC.BIRD)
			.drop(ent -> ent.getType().stack())
			.stagedApply(ItemBirdCritter::getType, EntityBird::setType)
			.catchLevel(e -> e.getType().catchLevel)
			.build();
	
	/**
	 * SCORPION and BLACK_SCORPION both resolve through this one descriptor, and the per-type
	 * catchLevel can set them apart.
	 */
	public static final CritterEntity<EntityScorpion> CRITTER_SCORPION = CritterEntity.builder(FriendlyEntityTypesTC.SCORPION)
			.drop(ent -> ent.getType().stack())
			.stagedApply(ItemScorpionCritter::getType, EntityScorpion::setType)
			.catchLevel(e -> e.getType().catchLevel)
			.build();
	
	/**
	 * Turtles read the type through ItemTurtleCritter::getType, but their items are built from
	 * EntityTurtle.EnumTurtle rather than an enum nested in the item class. No catchLevel is set,
	 * as with bunnies and squirrels.
	 */
	public static final CritterEntity<EntityTurtle> CRITTER_TURTLE = CritterEntity.builder(FriendlyEntityTypesTC.TURTLE)
			.drop(ent -> ent.getType().stack())
			.stagedApply(ItemTurtleCritter::getType, EntityTurtle::setType)
			.build();
	
	/**
	 * The frog uses the golden-flag pattern, with GOLDEN_FROG as the only item that sets the flag.
	 */
	public static final CritterEntity<EntityFrog> CRITTER_FROG = CritterEntity.builder(FriendlyEntityTypesTC.FROG)
			.drop(ent -> (ent.isGolden() ? CrittersTC.GOLDEN_FROG : CrittersTC.FROG).stack())
			.accept((stack, ent) -> ent.setGolden(stack.func_77973_b() == CrittersTC.GOLDEN_FROG))
			.build();
	
	/**
	 * The ladybug uses the golden-flag pattern, keyed on GOLDEN_LADYBUG.
	 */
	public static final CritterEntity<EntityLadybug> CRITTER_LADYBUG = CritterEntity.builder(FriendlyEntityTypesTC.LADYBUG)
			.drop(ent -> (ent.isGolden() ? CrittersTC.GOLDEN_LADYBUG : CrittersTC.LADYBUG).stack())
			.accept((stack, ent) -> ent.setGolden(stack.func_77973_b() == CrittersTC.GOLDEN_LADYBUG))
			.build();
	
	/**
	 * The two-argument create form gives only an entity-to-stack function and no accept or
	 * stagedApply step. Catching therefore always yields ENCHANTED_NIGHTCRAWLER, whatever the
	 * entity's state.
	 */
	public static final CritterEntity<EntityEnchantedNightcrawler> CRITTER_ENCHANTED_NIGHTCRAWLER = CritterEntity.create(FriendlyEntityTypesTC.ENCHANTED_NIGHTCRAWLER, ent -> CrittersTC.ENCHANTED_NIGHTCRAWLER.stack());
	
	/**
	 * A single-item critter: every firefly maps to one FIREFLY stack.
	 */
	public static final CritterEntity<EntityFirefly> CRITTER_FIREFLY = CritterEntity.create(FriendlyEntityTypesTC.FIREFLY, ent -> CrittersTC.FIREFLY.stack());
	/**
	 * The only descriptor in this class that passes a BugNetLevel, LAVAPROOF, through the
	 * three-argument create. The explicit Function cast gives the lambda a fixed target type next
	 * to that extra argument.
	 */
	public static final CritterEntity<EntityLavafly> CRITTER_LAVAFLY = CritterEntity.create(FriendlyEntityTypesTC.LAVAFLY, (Function<EntityLavafly, ItemStack>) ent -> CrittersTC.LAVAFLY.stack(), BugNetLevel.LAVAPROOF);
	
	/**
	 * BUGGY, GRUBBY and SLUGGY each get their own descriptor and item, even though
	 * initItemMaterials later groups the three items under the same two tags.
	 */
	public static final CritterEntity<EntityBuggy> CRITTER_BUGGY = CritterEntity.create(FriendlyEntityTypesTC.BUGGY, ent -> CrittersTC.BUGGY.stack());
	public static final CritterEntity<EntityGrubby> CRITTER_GRUBBY = CritterEntity.create(FriendlyEntityTypesTC.GRUBBY, ent -> CrittersTC.GRUBBY.stack());
	public static final CritterEntity<EntitySluggy> CRITTER_SLUGGY = CritterEntity.create(FriendlyEntityTypesTC.SLUGGY, ent -> CrittersTC.SLUGGY.stack());
	public static final CritterEntity<EntityMaggot> CRITTER_MAGGOT = CritterEntity.create(FriendlyEntityTypesTC.MAGGOT, ent -> CrittersTC.MAGGOT.stack());
	
	public static final CritterEntity<EntityPenguin> CRITTER_PENGUIN = CritterEntity.create(FriendlyEntityTypesTC.PENGUIN, ent -> CrittersTC.PENGUIN.stack());
	public static final CritterEntity<EntityRat> CRITTER_RAT = CritterEntity.create(FriendlyEntityTypesTC.RAT, ent -> CrittersTC.RAT.stack());
	/**
	 * The explosive bunny has its own entity type and descriptor, separate from CRITTER_BUNNY. Its
	 * item is therefore never produced by EntityBunny::asStack or affected by the EnumBunny
	 * variants.
	 */
	public static final CritterEntity<EntityExplosiveBunny> CRITTER_BUNNY_EXPLOSIVE = CritterEntity.create(FriendlyEntityTypesTC.BUNNY_EXPLOSIVE, ent -> CrittersTC.BUNNY_EXPLOSIVE.stack());
	public static final CritterEntity<EntityOwl> CRITTER_OWL = CritterEntity.create(FriendlyEntityTypesTC.OWL, ent -> CrittersTC.OWL.stack());
	
	/**
	 * Uses the same fixed single-item mapping as the other create-built critters.
	 */
	public static final CritterEntity<EntityFaeling> CRITTER_FAELING = CritterEntity.create(FriendlyEntityTypesTC.FAELING, ent -> CrittersTC.FAELING.stack());
	
	// INFO: Normal Bunny begins
	
	@InternalItemId(2019)
	@RegistryName("bunny")
	public static final ItemCritter BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.NORMAL);
	
	/**
	 * Each gem bunny is its own item but shares CRITTER_BUNNY, so the EnumBunny constant passed
	 * here is the only thing that sets it apart from the other bunny items.
	 */
	@InternalItemId(4838)
	@RegistryName("bunnies/amethyst")
	public static final ItemCritter AMETHYST_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.AMETHYST);
	
	@InternalItemId(4839)
	@RegistryName("bunnies/topaz")
	public static final ItemCritter TOPAZ_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.TOPAZ);
	
	@InternalItemId(4840)
	@RegistryName("bunnies/sapphire")
	public static final ItemCritter SAPPHIRE_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.SAPPHIRE);
	
	@InternalItemId(4841)
	@RegistryName("bunnies/emerald")
	public static final ItemCritter EMERALD_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.EMERALD);
	
	@InternalItemId(4842)
	@RegistryName("bunnies/ruby")
	public static final ItemCritter RUBY_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.RUBY);
	
	@InternalItemId(4843)
	@RegistryName("bunnies/diamond")
	public static final ItemCritter DIAMOND_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.DIAMOND);
	
	/**
	 * AMBER is the last gem bunny. Adding another variant takes a new EnumBunny constant as well
	 * as a field here, because the descriptor reads the variant from the item.
	 */
	@InternalItemId(4844)
	@RegistryName("bunnies/amber")
	public static final ItemCritter AMBER_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.AMBER);
	
	// INFO: Normal Bunny ends
	// INFO: Squirrel begins
	
	@InternalItemId(2018)
	@RegistryName("squirrel")
	public static final ItemCritter SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.NORMAL);
	
	/**
	 * RED is the one squirrel variant besides NORMAL and the gem kinds, and it still goes through
	 * the shared CRITTER_SQUIRREL descriptor.
	 */
	@InternalItemId(3563)
	@RegistryName("squirrels/red")
	public static final ItemCritter RED_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.RED);
	
	/**
	 * The gem squirrels mirror the gem bunnies: one item per EnumSquirrel constant, all built on
	 * CRITTER_SQUIRREL.
	 */
	@InternalItemId(4831)
	@RegistryName("squirrels/amethyst")
	public static final ItemCritter AMETHYST_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.AMETHYST);
	
	@InternalItemId(4832)
	@RegistryName("squirrels/topaz")
	public static final ItemCritter TOPAZ_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.TOPAZ);
	
	@InternalItemId(4833)
	@RegistryName("squirrels/sapphire")
	public static final ItemCritter SAPPHIRE_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.SAPPHIRE);
	
	@InternalItemId(4834)
	@RegistryName("squirrels/emerald")
	public static final ItemCritter EMERALD_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.EMERALD);
	
	@InternalItemId(4835)
	@RegistryName("squirrels/ruby")
	public static final ItemCritter RUBY_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.RUBY);
	
	@InternalItemId(4836)
	@RegistryName("squirrels/diamond")
	public static final ItemCritter DIAMOND_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.DIAMOND);
	
	/**
	 * AMBER closes the gem squirrel set. GOLDEN_SQUIRREL is declared further down with
	 * EnumSquirrel.GOLD.
	 */
	@InternalItemId(4837)
	@RegistryName("squirrels/amber")
	public static final ItemCritter AMBER_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.AMBER);
	
	// INFO: Squirrel ends
	// INFO: Bird begins
	
	@InternalItemId(2015)
	@RegistryName("birds/bird")
	public static final ItemCritter BIRD = new ItemBirdCritter(CRITTER_BIRD, ItemBirdCritter.EnumBird.NORMAL);
	
	/**
	 * BLUE_JAY shares CRITTER_BIRD with BIRD and differs only in its EnumBird constant.
	 */
	@InternalItemId(2016)
	@RegistryName("birds/blue_jay")
	public static final ItemCritter BLUE_JAY = new ItemBirdCritter(CRITTER_BIRD, ItemBirdCritter.EnumBird.BLUE_JAY);
	
	/**
	 * CARDINAL also shares CRITTER_BIRD. Its catch level comes from EnumBird.CARDINAL through the
	 * descriptor's catchLevel function.
	 */
	@InternalItemId(2017)
	@RegistryName("birds/cardinal")
	public static final ItemCritter CARDINAL = new ItemBirdCritter(CRITTER_BIRD, ItemBirdCritter.EnumBird.CARDINAL);
	
	// INFO: Bird ends
	// INFO: Scorpion begins
	
	@InternalItemId(2157)
	@RegistryName("scorpion")
	public static final ItemCritter SCORPION = new ItemScorpionCritter(CRITTER_SCORPION, ItemScorpionCritter.EnumScorpion.NORMAL).addToTag(TagsTC.Items.ANY_SCORPION);
	
	/**
	 * addToTag is chained onto the constructor, so the field holds whatever addToTag returns. Both
	 * scorpions join ANY_SCORPION here, not in initItemMaterials.
	 */
	@InternalItemId(2156)
	@RegistryName("black_scorpion")
	public static final ItemCritter BLACK_SCORPION = new ItemScorpionCritter(CRITTER_SCORPION, ItemScorpionCritter.EnumScorpion.BLACK).addToTag(TagsTC.Items.ANY_SCORPION);
	
	// INFO: Scorpion ends
	// INFO: Turtle begins
	
	@InternalItemId(4464)
	@RegistryName("turtles/normal")
	public static final ItemCritter TURTLE = new ItemTurtleCritter(CRITTER_TURTLE, EntityTurtle.EnumTurtle.NORMAL).addToTag(TagsTC.Items.ANY_TURTLE);
	
	/**
	 * Both turtle items join ANY_TURTLE when the field is initialized, so this tag membership does
	 * not depend on init() running.
	 */
	@InternalItemId(4465)
	@RegistryName("turtles/jungle")
	public static final ItemCritter JUNGLE_TURTLE = new ItemTurtleCritter(CRITTER_TURTLE, EntityTurtle.EnumTurtle.JUNGLE).addToTag(TagsTC.Items.ANY_TURTLE);
	
	// INFO: Turtle ends
	// INFO: Worm begins
	
	@InternalItemId(2002)
	@RegistryName("worm")
	public static final ItemCritter WORM = new ItemCritter(CRITTER_WORM);
	
	// INFO: Worm ends
	// INFO: Grasshopper begins
	
	@InternalItemId(2740)
	@RegistryName("grasshopper")
	public static final ItemCritter GRASSHOPPER = new ItemCritter(CRITTER_GRASSHOPPER);
	
	// INFO: Grasshopper ends
	// INFO: Mouse begins
	
	@InternalItemId(2003)
	@RegistryName("mouse")
	public static final ItemCritter MOUSE = new ItemCritter(CRITTER_MOUSE);
	
	// INFO: Mouse ends
	// INFO: Enchanted Nightcrawler begins
	
	@InternalItemId(3191)
	@RegistryName("enchanted_nightcrawler")
	public static final ItemCritter ENCHANTED_NIGHTCRAWLER = new ItemCritter(CRITTER_ENCHANTED_NIGHTCRAWLER);
	
	// INFO: Enchanted Nightcrawler ends
	// INFO: Firefly begins
	
	@InternalItemId(1992)
	@RegistryName("firefly")
	public static final ItemCritter FIREFLY = new ItemCritter(CRITTER_FIREFLY);
	
	// INFO: Firefly ends
	// INFO: Lavafly begins
	
	@InternalItemId(4847)
	@RegistryName("lavafly")
	public static final ItemCritter LAVAFLY = new ItemCritter(CRITTER_LAVAFLY);
	
	// INFO: Lavafly ends
	// INFO: Buggy begins
	
	@InternalItemId(3194)
	@RegistryName("buggy")
	public static final ItemCritter BUGGY = new ItemCritter(CRITTER_BUGGY);
	
	// INFO: Buggy ends
	// INFO: Grubby begins
	
	@InternalItemId(3192)
	@RegistryName("grubby")
	public static final ItemCritter GRUBBY = new ItemCritter(CRITTER_GRUBBY);
	
	// INFO: Grubby ends
	// INFO: Sluggy begins
	
	@InternalItemId(3193)
	@RegistryName("sluggy")
	public static final ItemCritter SLUGGY = new ItemCritter(CRITTER_SLUGGY);
	
	// INFO: Sluggy ends
	// INFO: Maggot begins
	
	@InternalItemId(4363)
	@RegistryName("maggot")
	public static final ItemCritter MAGGOT = new ItemCritter(CRITTER_MAGGOT);
	
	// INFO: Maggot ends
	// INFO: Penguin begins
	
	@InternalItemId(2205)
	@RegistryName("penguin")
	public static final ItemCritter PENGUIN = new ItemCritter(CRITTER_PENGUIN);
	
	// INFO: Penguin ends
	// INFO: Rat begins
	
	@InternalItemId(4375)
	@RegistryName("rat")
	public static final ItemCritter RAT = new ItemCritter(CRITTER_RAT);
	
	// INFO: Rat ends
	// INFO: Explosive Bunny begins
	
	@InternalItemId(1338)
	@RegistryName("bunny_explosive")
	public static final ItemCritter BUNNY_EXPLOSIVE = new ItemExplosiveBunnyCritter(CRITTER_BUNNY_EXPLOSIVE);
	
	// INFO: Explosive Bunny ends
	// INFO: Owl begins
	
	@InternalItemId(4395)
	@RegistryName("owl")
	public static final ItemCritter OWL = new ItemCritter(CRITTER_OWL);
	
	// INFO: Owl ends
	// INFO: Frog begins
	
	@InternalItemId(2121)
	@RegistryName("frog")
	public static final ItemCritter FROG = new ItemCritter(CRITTER_FROG);
	
	// INFO: Frog ends
	// INFO: Ladybug begins
	
	@InternalItemId(4361)
	@RegistryName("ladybug")
	public static final ItemCritter LADYBUG = new ItemCritter(CRITTER_LADYBUG);
	
	// INFO: Ladybug ends
	// INFO: Faeling begins
	
	@InternalItemId(5350)
	@RegistryName("faeling")
	public static final ItemCritter FAELING = new ItemCritter(CRITTER_FAELING);
	
	// INFO: Faeling ends
	// INFO: Julia begins
	
	@InternalItemId(2001)
	@RegistryName("butterflies/julia")
	public static final ItemCritter JULIA_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.JULIA);
	
	// INFO: Julia ends
	// INFO: Monarch begins
	
	@InternalItemId(1994)
	@RegistryName("butterflies/monarch")
	public static final ItemCritter MONARCH_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.MONARCH);
	
	// INFO: Monarch ends
	// INFO: Purple Emperor begins
	
	@InternalItemId(1995)
	@RegistryName("butterflies/purple_emperor")
	public static final ItemCritter PURPLE_EMPEROR_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.PURPLE_EMPEROR);
	
	// INFO: Purple Emperor ends
	// INFO: Red Admiral begins
	
	@InternalItemId(1996)
	@RegistryName("butterflies/red_admiral")
	public static final ItemCritter RED_ADMIRAL_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.RED_ADMIRAL);
	
	// INFO: Red Admiral ends
	// INFO: Sulphur begins
	
	@InternalItemId(1998)
	@RegistryName("butterflies/sulphur")
	public static final ItemCritter SULPHUR_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.SULPHUR);
	
	// INFO: Sulphur ends
	// INFO: Tree Nymph begins
	
	@InternalItemId(1999)
	@RegistryName("butterflies/tree_nymph")
	public static final ItemCritter TREE_NYMPH_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.TREE_NYMPH);
	
	// INFO: Tree Nymph ends
	// INFO: Ulysses begins
	
	@InternalItemId(1997)
	@RegistryName("butterflies/ulysses")
	public static final ItemCritter ULYSSES_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.ULYSSES);
	
	// INFO: Ulysses ends
	// INFO: Zebra Swallowtail begins
	
	@InternalItemId(2000)
	@RegistryName("butterflies/zebra_swallowtail")
	public static final ItemCritter ZEBRA_SWALLOWTAIL_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.ZEBRA_SWALLOWTAIL);
	
	// INFO: Zebra Swallowtail ends
	// INFO: Hell Butterfly begins
	
	@InternalItemId(4845)
	@RegistryName("butterflies/hell")
	public static final ItemCritter HELL_BUTTEFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.HELL);
	
	// INFO: Hell Butterfly ends
	// INFO: Black Dragonfly begins
	
	@InternalItemId(4334)
	@RegistryName("dragonflies/black")
	public static final ItemCritter BLACK_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.BLACK);
	
	// INFO: Black Dragonfly ends
	// INFO: Blue Dragonfly begins
	
	@InternalItemId(4335)
	@RegistryName("dragonflies/blue")
	public static final ItemCritter BLUE_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.BLUE);
	
	// INFO: Blue Dragonfly ends
	// INFO: Green Dragonfly begins
	
	@InternalItemId(4336)
	@RegistryName("dragonflies/green")
	public static final ItemCritter GREEN_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.GREEN);
	
	// INFO: Green Dragonfly ends
	// INFO: Orange Dragonfly begins
	
	@InternalItemId(4337)
	@RegistryName("dragonflies/orange")
	public static final ItemCritter ORANGE_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.ORANGE);
	
	// INFO: Orange Dragonfly ends
	// INFO: Red Dragonfly begins
	
	@InternalItemId(4338)
	@RegistryName("dragonflies/red")
	public static final ItemCritter RED_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.RED);
	
	// INFO: Red Dragonfly ends
	// INFO: Yellow Dragonfly begins
	
	@InternalItemId(4339)
	@RegistryName("dragonflies/yellow")
	public static final ItemCritter YELLOW_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.YELLOW);
	
	// INFO: Yellow Dragonfly ends
	// INFO: Golden Bunny begins
	
	@InternalItemId(2890)
	@RegistryName("golden/bunny")
	public static final ItemCritter GOLDEN_BUNNY = new ItemBunnyCritter(CRITTER_BUNNY, ItemBunnyCritter.EnumBunny.GOLD);
	
	// INFO: Golden Bunny ends
	// INFO: Golden Worm begins
	
	@InternalItemId(2895)
	@RegistryName("golden/worm")
	public static final ItemCritter GOLDEN_WORM = new ItemCritter(CRITTER_WORM);
	
	// INFO: Golden Worm ends
	// INFO: Golden Grasshopper begins
	
	@InternalItemId(2893)
	@RegistryName("golden/grasshopper")
	public static final ItemCritter GOLDEN_GRASSHOPPER = new ItemCritter(CRITTER_GRASSHOPPER);
	
	// INFO: Golden Grasshopper ends
	// INFO: Golden Mouse begins
	
	@InternalItemId(2894)
	@RegistryName("golden/mouse")
	public static final ItemCritter GOLDEN_MOUSE = new ItemCritter(CRITTER_MOUSE);
	
	// INFO: Golden Mouse ends
	// INFO: Golden Squirrel begins
	
	@InternalItemId(3564)
	@RegistryName("golden/squirrel")
	public static final ItemCritter GOLDEN_SQUIRREL = new ItemSquirrelCritter(CRITTER_SQUIRREL, ItemSquirrelCritter.EnumSquirrel.GOLD);
	
	// INFO: Golden Squirrel ends
	// INFO: Golden Butterfly begins
	
	@InternalItemId(2891)
	@RegistryName("golden/butterfly")
	public static final ItemCritter GOLDEN_BUTTERFLY = new ItemButterflyCritter(CRITTER_BUTTERFLY, ItemButterflyCritter.EnumButterfly.GOLD);
	
	// INFO: Golden Butterfly ends
	// INFO: Golden Dragonfly begins
	
	@InternalItemId(4340)
	@RegistryName("golden/dragonfly")
	public static final ItemCritter GOLDEN_DRAGONFLY = new ItemDragonflyCritter(CRITTER_DRAGONFLY, ItemDragonflyCritter.EnumDragonfly.GOLD);
	
	// INFO: Golden Dragonfly ends
	// INFO: Golden Bird begins
	
	@InternalItemId(2889)
	@RegistryName("golden/bird")
	public static final ItemCritter GOLDEN_BIRD = new ItemBirdCritter(CRITTER_BIRD, ItemBirdCritter.EnumBird.GOLD);
	
	// INFO: Golden Bird ends
	// INFO: Golden Frog begins
	
	@InternalItemId(2892)
	@RegistryName("golden/frog")
	public static final ItemCritter GOLDEN_FROG = new ItemCritter(CRITTER_FROG);
	
	// INFO: Golden Frog ends
	// INFO: Golden Ladybug begins
	
	@InternalItemId(4362)
	@RegistryName("golden/ladybug")
	public static final ItemCritter GOLDEN_LADYBUG = new ItemCritter(CRITTER_LADYBUG);
	
	// INFO: Golden Ladybug ends
	
	public static void init()
	{
		// Bait values are bound before tags. The two calls share no state shown here, so neither
		// relies on the other having run.
		initBait();
		// Tag groupings for items that do not call addToTag in their own initializer.
		initItemMaterials();
	}
	
	/**
	 * Each bind passes a fixed-size Arrays.asList. The same item may appear under several tags, as
	 * BUGGY, GRUBBY and SLUGGY do below.
	 */
	private static void initItemMaterials()
	{
		// Ten entries, one for each golden field declared above. A new golden critter has to be
		// added here to join GOLDEN_CRITTERS.
		StaticallyLinkedTagRegistry.bind(TagsTC.Items.GOLDEN_CRITTERS, Arrays.asList(
				GOLDEN_BUNNY,
				GOLDEN_WORM,
				GOLDEN_GRASSHOPPER,
				GOLDEN_MOUSE,
				GOLDEN_SQUIRREL,
				GOLDEN_BUTTERFLY,
				GOLDEN_DRAGONFLY,
				GOLDEN_BIRD,
				GOLDEN_FROG,
				GOLDEN_LADYBUG
		));
		
		// BUG_CRITTERS and ANY_JUNGLE_BUG receive identical three-item lists, so a change to one
		// list needs the same change to the other to keep them matching.
		StaticallyLinkedTagRegistry.bind(TagsTC.Items.BUG_CRITTERS, Arrays.asList(
				BUGGY,
				GRUBBY,
				SLUGGY
		));
		
		// The same three items as BUG_CRITTERS, bound under a second tag.
		StaticallyLinkedTagRegistry.bind(TagsTC.Items.ANY_JUNGLE_BUG, Arrays.asList(
				BUGGY,
				GRUBBY,
				SLUGGY
		));
		
		// PENGUIN is the only item bound to ANY_BIRD in this method. The EnumBird items are not
		// listed here.
		StaticallyLinkedTagRegistry.bind(TagsTC.Items.ANY_BIRD, Arrays.asList(PENGUIN));
		
		// ANY_NORMAL_BIRD is also given only PENGUIN, the same single-item list as ANY_BIRD.
		StaticallyLinkedTagRegistry.bind(TagsTC.Items.ANY_NORMAL_BIRD, Arrays.asList(PENGUIN));
	}
	
	/**
	 * Binds a float to each bait item. Items not listed, such as MOUSE or the butterflies, get no
	 * bait binding from this method. Across the calls the values range from 0.15 to 0.5.
	 */
	private static void initBait()
	{
		// FIREFLY is bound at 0.2, just below LAVAFLY's 0.25.
		IFishingBaitItem.bind(FIREFLY, 0.2F);
		IFishingBaitItem.bind(LAVAFLY, 0.25F);
		
		// WORM at 0.25 is half of GOLDEN_WORM's 0.5.
		IFishingBaitItem.bind(WORM, 0.25F);
		// GRASSHOPPER at 0.15 ties with GRUBBY for the lowest value bound here.
		IFishingBaitItem.bind(GRASSHOPPER, 0.15F);
		// GOLDEN_WORM, GOLDEN_GRASSHOPPER and GOLDEN_LADYBUG all share 0.5, the highest value in
		// this method. GOLDEN_WORM's 0.5 is twice WORM's 0.25.
		IFishingBaitItem.bind(GOLDEN_WORM, 0.5F);
		// GOLDEN_GRASSHOPPER at 0.5 is about three times GRASSHOPPER's 0.15 (0.5 / 0.15 ≈ 3.33).
		IFishingBaitItem.bind(GOLDEN_GRASSHOPPER, 0.5F);
		// GOLDEN_LADYBUG at 0.5 compares with LADYBUG's 0.17, bound at the end of this method. It
		// is the only golden critter besides the worm and grasshopper that gets a bait value.
		IFishingBaitItem.bind(GOLDEN_LADYBUG, 0.5F);
		// ENCHANTED_NIGHTCRAWLER at 0.35 sits between the plain bait items and the golden ones.
		IFishingBaitItem.bind(ENCHANTED_NIGHTCRAWLER, 0.35F);
		
		// Among the three jungle bugs grouped in initItemMaterials, BUGGY's 0.4 is the highest.
		IFishingBaitItem.bind(BUGGY, 0.4F);
		// GRUBBY at 0.15 is the lowest of the three jungle bugs, tying with GRASSHOPPER.
		IFishingBaitItem.bind(GRUBBY, 0.15F);
		// SLUGGY at 0.25 matches WORM and LAVAFLY.
		IFishingBaitItem.bind(SLUGGY, 0.25F);
		// MAGGOT is bound at 0.22, although no tag in initItemMaterials includes it.
		IFishingBaitItem.bind(MAGGOT, 0.22F);
		
		// LADYBUG at 0.17 is the last binding. Its golden counterpart was bound earlier at 0.5.
		IFishingBaitItem.bind(LADYBUG, 0.17F);
	}
}
