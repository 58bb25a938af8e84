/*
 * Declares the mod's statue blocks as constants of one interface, built by the StatueHelper
 * factories create, createDrop and createFromStone or by the BlockStatueMushroom and
 * BlockStatueBoulder constructors, each with a registry name and, on most, an internal item id.
 * Statues that release entities get a spawner source: a lambda returning an entity type, an entity
 * tag, or a method reference to one of the static builders here. Each builder takes the statue's
 * TileEntity and returns a StatueSpawner whose setup hook randomises the new entity before handing
 * it to the base setup. Every statue that chains addRecipe registers a heavy work bench and mist
 * recipe of 50 stone plus 5 of the matching critter item or tag ingredient. Interface fields are
 * static and initialised in declaration order when the interface is first initialised, so every
 * block here is constructed at that moment.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;
import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.statues.BlockStatueBoulder;
import org.evralor.terraria.common.content.blocks.statues.BlockStatueMushroom;
import org.evralor.terraria.common.content.entity.ai.behaviors.ButterflyAI;
import org.evralor.terraria.common.content.entity.ai.behaviors.DragonflyAI;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityButterfly;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityDragonfly;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityGrasshopper;
import org.evralor.terraria.common.content.entity.creatures.critters.EntitySquirrel;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityWorm;
import org.evralor.terraria.common.content.items.consumables.critters.ItemButterflyCritter.EnumButterfly;
import org.evralor.terraria.common.content.items.consumables.critters.ItemDragonflyCritter.EnumDragonfly;
import org.evralor.terraria.common.content.items.consumables.critters.ItemSquirrelCritter.EnumSquirrel;
import org.evralor.terraria.common.content.tiles.statues.base.StatueSpawner;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;
import org.evralor.terraria.init.items.CrittersTC;

import static org.evralor.terraria.api.items.stack.IStackProvider.accessor;
import static org.evralor.terraria.common.content.blocks.statues.base.StatueHelper.create;
import static org.evralor.terraria.common.content.blocks.statues.base.StatueHelper.createDrop;
import static org.evralor.terraria.common.content.blocks.statues.base.StatueHelper.createFromStone;
import static org.evralor.terraria.common.content.items.consumables.critters.ItemButterflyCritter.EnumButterfly.*;
import static org.evralor.terraria.common.content.items.consumables.critters.ItemDragonflyCritter.EnumDragonfly.GOLD;
import static org.evralor.terraria.init.TagsTC.Entities.FIREFLIES;
import static org.evralor.terraria.init.TagsTC.Items.ANY_BIRD_NON_GOLD;
import static org.evralor.terraria.init.TagsTC.Items.ANY_BUTTERFLY_NON_GOLD;
import static org.evralor.terraria.init.TagsTC.Items.ANY_DRAGONFLY_NON_GOLD;
import static org.evralor.terraria.init.TagsTC.Items.ANY_JUNGLE_BUG;
import static org.evralor.terraria.init.TagsTC.Items.ANY_NORMAL_SQUIRREL;
import static org.evralor.terraria.init.TagsTC.Items.ANY_SCORPION;
import static org.evralor.terraria.init.TagsTC.Items.ANY_TURTLE;

/**
 * Every field below is implicitly public static final, and every method is static, so nothing here
 * needs an instance; the spawner builders are only reached through the method references passed to
 * create.
 */
@SimplyRegister(prefix = "statues/")
public interface StatuesTC
{
	/**
	 * Builds a tag-driven spawner for the buggy statue; the tag decides which entity appears, so
	 * the setup hook has to work on a plain Entity and discover its kind at run time.
	 */
	static StatueSpawner buggySpawner(TileEntity tile)
	{
		// An anonymous subclass is used so that each spawner carries its own override of the setup
		// hook while reusing the tag spawning of EntityTagSpawner.
		return new StatueSpawner.EntityTagSpawner(tile, TagsTC.Entities.BUGGIES)
		{
			// Receives the untyped entity the tag spawner produced; entities that are not
			// EntityBaseCreature, or whose ai is not a PassiveWormAI, skip the custom part and
			// only get the base setup.
			@Override
			protected void setupEntity(@Nonnull Entity e)
			{
				if(e instanceof EntityBaseCreature)
				{
					EntityBaseCreature<?> c = (EntityBaseCreature<?>) e;
					// Only creatures driven by PassiveWormAI are adjusted here; any other AI falls
					// through untouched to super.setupEntity.
					if(c.ai instanceof PassiveWormAI)
					{
						PassiveWormAI pwai = (PassiveWormAI) c.ai;
						// nextInt(200) yields 0 to 199, so the direction length lands between 200
						// and 399; a roll of 57 gives 257.
						pwai.directionLength = 200 + e.field_70170_p.field_73012_v.nextInt(200);
						// Seeds the AI's direction from the entity's field_70159_w and
						// field_70179_y values, so the AI starts from whatever those hold when the
						// hook runs.
						pwai.setDirection(new Vec2D(e.field_70159_w, e.field_70179_y));
					}
				}
				// Called after the AI tweaks so the base setup sees the entity with its direction
				// fields already set.
				super.setupEntity(e);
			}
		};
	}

	/**
	 * Builds the butterfly statue's spawner, giving each spawned butterfly one of eight listed
	 * variants.
	 */
	static StatueSpawner butterflySpawner(TileEntity tile)
	{
		// Created once per call, so each tile's spawner captures its own copy; EnumButterfly
		// constants absent from this array are never chosen.
		EnumButterfly[] butterflies = { JULIA, MONARCH, PURPLE_EMPEROR, RED_ADMIRAL, SULPHUR, TREE_NYMPH, ULYSSES, ZEBRA_SWALLOWTAIL };

		return new StatueSpawner.EntitySpawner<EntityButterfly>(tile, FriendlyEntityTypesTC.BUTTERFLY)
		{
			// The cast below requires the spawned butterfly's ai to be a ButterflyAI; any other AI
			// type would raise ClassCastException.
			@Override
			protected void setupEntityT(@Nonnull EntityButterfly e)
			{
				// The same Random drives both the variant pick and the countdown, so their values
				// come from one sequence.
				Random rng = e.field_70170_p.field_73012_v;
				// nextInt(8) returns an index 0 to 7, matching the eight entries, so each variant
				// has an equal share; an index of 3 picks RED_ADMIRAL.
				e.setType(butterflies[rng.nextInt(butterflies.length)]);
				((ButterflyAI) e.ai).swapDirectionCD = 200 + rng.nextInt(200);
				// Direction is seeded from field_70159_w and field_70179_y, as in the other
				// spawners.
				e.ai.setDirection(new Vec2D(e.field_70159_w, e.field_70179_y));
				// The base setup runs last, after type, countdown and direction are in place.
				super.setupEntityT(e);
			}
		};
	}

	/**
	 * Builds the dragonfly statue's spawner, choosing among every EnumDragonfly value except GOLD.
	 */
	static StatueSpawner dragonflySpawner(TileEntity tile)
	{
		// The list is copied into an ArrayList because a list from Arrays.asList is fixed-size and
		// would throw UnsupportedOperationException on remove; copying also leaves VALUES itself
		// unchanged.
		List<EnumDragonfly> dragonflies = new ArrayList<>(Arrays.asList(EnumDragonfly.VALUES));
		// GOLD is an enum constant, so this resolves to remove(Object) and drops its first
		// occurrence rather than removing by index.
		dragonflies.remove(GOLD);

		// The filtered list is built once per spawner and captured by the subclass, so the removal
		// is not repeated on each spawn.
		return new StatueSpawner.EntitySpawner<EntityDragonfly>(tile, FriendlyEntityTypesTC.DRAGONFLY)
		{
			// The cast below requires the dragonfly's ai to be a DragonflyAI, as the butterfly
			// spawner does with ButterflyAI.
			@Override
			protected void setupEntityT(@Nonnull EntityDragonfly e)
			{
				Random rng = e.field_70170_p.field_73012_v;
				// ListUtils.random receives the filtered list and the entity's rng, so GOLD cannot
				// come out here.
				e.setType(ListUtils.random(dragonflies, rng));
				((DragonflyAI) e.ai).swapDirectionCD = 200 + rng.nextInt(200);
				// Direction is seeded from field_70159_w and field_70179_y before the base setup
				// runs.
				e.ai.setDirection(new Vec2D(e.field_70159_w, e.field_70179_y));
				// The base setup is deferred until the variant and AI fields are set.
				super.setupEntityT(e);
			}
		};
	}

	/**
	 * Builds the grasshopper statue's spawner, which only sets the AI's look vector.
	 */
	static StatueSpawner grasshopperSpawner(TileEntity tile)
	{
		return new StatueSpawner.EntitySpawner<EntityGrasshopper>(tile, FriendlyEntityTypesTC.GRASSHOPPER)
		{
			@Override
			protected void setupEntityT(@Nonnull EntityGrasshopper e)
			{
				// The middle component is fixed at 0D, so randomLook stays in the horizontal plane
				// whatever the entity's field_70159_w and field_70179_y values are.
				e.ai.randomLook = new Vec3d(e.field_70159_w, 0D, e.field_70179_y);
				// The base setup runs after randomLook is assigned.
				super.setupEntityT(e);
			}
		};
	}

	/**
	 * Builds the worm statue's spawner; unlike the buggy spawner it is typed to EntityWorm, so the
	 * ai is used without an instanceof check.
	 */
	static StatueSpawner wormSpawner(TileEntity tile)
	{
		return new StatueSpawner.EntitySpawner<EntityWorm>(tile, FriendlyEntityTypesTC.WORM)
		{
			@Override
			protected void setupEntityT(@Nonnull EntityWorm e)
			{
				Random rng = e.field_70170_p.field_73012_v;
				// nextInt(200) gives 0 to 199, so directionLength falls in 200 to 399; a roll of
				// 199 gives the top value 399.
				e.ai.directionLength = 200 + rng.nextInt(200);
				// Direction is seeded from the entity's field_70159_w and field_70179_y values.
				e.ai.setDirection(new Vec2D(e.field_70159_w, e.field_70179_y));
				// The base setup follows the AI adjustments.
				super.setupEntityT(e);
			}
		};
	}

	/**
	 * Builds the squirrel statue's spawner, which only picks the squirrel variant.
	 */
	static StatueSpawner squirrelSpawner(TileEntity tile)
	{
		return new StatueSpawner.EntitySpawner<EntitySquirrel>(tile, FriendlyEntityTypesTC.SQUIRREL)
		{
			@Override
			protected void setupEntityT(@Nonnull EntitySquirrel e)
			{
				Random rng = e.field_70170_p.field_73012_v;
				// nextInt(3) returns 0, 1 or 2, and only 0 selects RED, so about one spawn in
				// three is RED and two in three are NORMAL.
				e.setType(rng.nextInt(3) == 0 ? EnumSquirrel.RED : EnumSquirrel.NORMAL);
				// The base setup runs after the variant is chosen.
				super.setupEntityT(e);
			}
		};
	}

	// 3719
	@InternalItemId(3719)
	@RegistryName("armed_zombie")
	BlockBaseTC STATUE_ARMED_ZOMBIE = create(25.8462f, () -> HostileEntityTypesTC.ZOMBIE);

	// 3720
	@InternalItemId(3720)
	@RegistryName("blood_zombie")
	BlockBaseTC STATUE_BLOOD_ZOMBIE = create(32, () -> HostileEntityTypesTC.BLOOD_ZOMBIE);

	// 466
	@InternalItemId(466)
	@RegistryName("corrupt")
	BlockBaseTC STATUE_CORRUPT = create(23.9547f, () -> HostileEntityTypesTC.EATER_OF_SOULS);

	// 454
	@InternalItemId(454)
	@RegistryName("crab")
	BlockBaseTC STATUE_CRAB = create(10.9f, () -> null);

	// 3710
	@InternalItemId(3710)
	@RegistryName("drippler")
	BlockBaseTC STATUE_DRIPPLER = create(16, () -> HostileEntityTypesTC.DRIPPLER);

	// 471
	@InternalItemId(471)
	@RegistryName("eyeball")
	BlockBaseTC STATUE_EYEBALL = create(23.75f, () -> HostileEntityTypesTC.DEMON_EYE);

	// 3717
	@InternalItemId(3717)
	@RegistryName("hoplite")
	BlockBaseTC STATUE_HOPLITE = create(20.75f, () -> null);

	// 452
	@InternalItemId(452)
	@RegistryName("hornet")
	BlockBaseTC STATUE_HORNET = create(22.1351f, () -> HostileEntityTypesTC.HORNET);

	// 473
	@InternalItemId(473)
	@RegistryName("heart")
	BlockBaseTC STATUE_HEART = createDrop(19.25f, accessor(() -> ItemsTC.HEART));

	// 438
	@InternalItemId(438)
	@RegistryName("star")
	BlockBaseTC STATUE_STAR = createDrop(19.25f, accessor(() -> ItemsTC.MANA_STAR));

	// 453
	@InternalItemId(453)
	@RegistryName("bomb")
	BlockBaseTC STATUE_BOMB = createDrop(19.25f, accessor(() -> ItemsTC.BOMB));

	// 440
	@InternalItemId(440)
	@RegistryName("slime")
	BlockBaseTC STATUE_SLIME = create(15.25f, () -> HostileEntityTypesTC.BLUE_SLIME);

	// 464
	@InternalItemId(464)
	@RegistryName("bird")
	BlockBaseTC STATUE_BIRD = create(10.4f, () -> FriendlyEntityTypesTC.BIRD)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_BIRD_NON_GOLD.ingredient(5)
			));

	// 3662
	@InternalItemId(3662)
	@RegistryName("buggy")
	BlockBaseTC STATUE_BUGGY = create(9.0156f, StatuesTC::buggySpawner)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_JUNGLE_BUG.ingredient(5)
			));

	// 445
	@InternalItemId(445)
	@RegistryName("bunny")
	BlockBaseTC STATUE_BUNNY = create(16.5f, () -> FriendlyEntityTypesTC.BUNNY)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.BUNNY.stack(5)
			));

	// 3652
	@InternalItemId(3652)
	@RegistryName("butterfly")
	BlockBaseTC STATUE_BUTTERFLY = create(14.4833f, StatuesTC::butterflySpawner)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_BUTTERFLY_NON_GOLD.ingredient(5)
			));

	// 4342
	@InternalItemId(4342)
	@RegistryName("dragonfly")
	BlockBaseTC STATUE_DRAGONFLY = create(11.75f, StatuesTC::dragonflySpawner)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_DRAGONFLY_NON_GOLD.ingredient(5)
			));

	// 3661
	@InternalItemId(3661)
	@RegistryName("frog")
	BlockBaseTC STATUE_FROG = create(14, () -> FriendlyEntityTypesTC.FROG)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.FROG.stack(5)
			));

	// 3657
	@InternalItemId(3657)
	@RegistryName("grasshopper")
	BlockBaseTC STATUE_GRASSHOPPER = create(7.5f, StatuesTC::grasshopperSpawner)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.GRASSHOPPER.stack(5)
			));

	// 3658
	@InternalItemId(3658)
	@RegistryName("mouse")
	BlockBaseTC STATUE_MOUSE = create(11.9f, () -> FriendlyEntityTypesTC.MOUSE)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.MOUSE.stack(5)
			));

	// 4397
	@InternalItemId(4397)
	@RegistryName("owl")
	BlockBaseTC STATUE_OWL = create(23.375f, () -> FriendlyEntityTypesTC.OWL)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.OWL.stack(5)
			));

	// 3660
	@InternalItemId(3660)
	@RegistryName("penguin")
	BlockBaseTC STATUE_PENGUIN = create(23.0926f, () -> FriendlyEntityTypesTC.PENGUIN)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.PENGUIN.stack(5)
			));

	// 3655
	@InternalItemId(3655)
	@RegistryName("scorpion")
	BlockBaseTC STATUE_SCORPION = create(8.85f, () -> FriendlyEntityTypesTC.SCORPION)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_SCORPION.ingredient(5)
			));

	// 3651
	@InternalItemId(3651)
	@RegistryName("squirrel")
	BlockBaseTC STATUE_SQUIRREL = create(13, StatuesTC::squirrelSpawner)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_NORMAL_SQUIRREL.ingredient(5)
			));

	// 4466
	@InternalItemId(4466)
	@RegistryName("turtle")
	BlockBaseTC STATUE_TURTLE = create(13.25f, () -> FriendlyEntityTypesTC.TURTLE)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					ANY_TURTLE.ingredient(5)
			));

	// 463
	@InternalItemId(463)
	@RegistryName("chest")
	BlockBaseTC STATUE_CHEST = create(18.25f, () -> null);

	// 3654
	@InternalItemId(3654)
	@RegistryName("firefly")
	BlockBaseTC STATUE_FIREFLY = create(13.25f, FIREFLIES)
	        .addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(), BlocksTC.STONE.stack(50), CrittersTC.FIREFLY.stack(5)));

	// 3656
	@InternalItemId(3656)
	@RegistryName("snail")
	BlockBaseTC STATUE_SNAIL = create(8, () -> null);

	// 3653
	@InternalItemId(3653)
	@RegistryName("worm")
	BlockBaseTC STATUE_WORM = create(8.25f, StatuesTC::wormSpawner)
			.addRecipe((p, c) -> c.addHeavyWorkBenchAndMistRecipe(p.stack(),
					BlocksTC.STONE.stack(50),
					CrittersTC.WORM.stack(5)
			));

	// 470
	@InternalItemId(470)
	@RegistryName("mushroom/0")
	BlockBaseTC STATUE_MUSHROOM = new BlockStatueMushroom(0);

	/**
	 * Mushroom variants 1 to 6 carry a registry name but no InternalItemId, unlike variant 0
	 * above; each passes its own index to BlockStatueMushroom.
	 */
	@RegistryName("mushroom/1")
	BlockBaseTC STATUE_MUSHROOM_1 = new BlockStatueMushroom(1);

	/**
	 * Same pattern as variant 1, with index 2 passed to the constructor.
	 */
	@RegistryName("mushroom/2")
	BlockBaseTC STATUE_MUSHROOM_2 = new BlockStatueMushroom(2);

	/**
	 * Same pattern, index 3.
	 */
	@RegistryName("mushroom/3")
	BlockBaseTC STATUE_MUSHROOM_3 = new BlockStatueMushroom(3);

	/**
	 * Same pattern, index 4.
	 */
	@RegistryName("mushroom/4")
	BlockBaseTC STATUE_MUSHROOM_4 = new BlockStatueMushroom(4);

	/**
	 * Same pattern, index 5.
	 */
	@RegistryName("mushroom/5")
	BlockBaseTC STATUE_MUSHROOM_5 = new BlockStatueMushroom(5);

	/**
	 * Last mushroom variant, index 6.
	 */
	@RegistryName("mushroom/6")
	BlockBaseTC STATUE_MUSHROOM_6 = new BlockStatueMushroom(6);

	// 4355
	@InternalItemId(4355)
	@RegistryName("boulder")
	BlockBaseTC STATUE_BOULDER = new BlockStatueBoulder();

	// 52
	@InternalItemId(52)
	@RegistryName("angel")
	BlockBaseTC STATUE_ANGEL = create(18.25f);

	// 468
	@InternalItemId(468)
	@RegistryName("anvil")
	BlockBaseTC STATUE_ANVIL = create(15.25f);

	// 465
	@InternalItemId(465)
	@RegistryName("axe")
	BlockBaseTC STATUE_AXE = create(15.25f);

	// 461
	@InternalItemId(461)
	@RegistryName("boomerang")
	BlockBaseTC STATUE_BOOMERANG = create(19.25f);

	// 462
	@InternalItemId(462)
	@RegistryName("boot")
	BlockBaseTC STATUE_BOOT = create(16.75f);

	// 460
	@InternalItemId(460)
	@RegistryName("bow")
	BlockBaseTC STATUE_BOW = create(19.25f);

	// 458
	@InternalItemId(458)
	@RegistryName("cross")
	BlockBaseTC STATUE_CROSS = create(20.25f);

	// 450
	@InternalItemId(450)
	@RegistryName("gargoyle")
	BlockBaseTC STATUE_GARGOYLE = create(20.3833f);

	// 451
	@InternalItemId(451)
	@RegistryName("gloom")
	BlockBaseTC STATUE_GLOOM = create(19.25f);

	// 455
	@InternalItemId(455)
	@RegistryName("hammer")
	BlockBaseTC STATUE_HAMMER = create(16.25f);

	// 469
	@InternalItemId(469)
	@RegistryName("pickaxe")
	BlockBaseTC STATUE_PICKAXE = create(16);

	// 472
	@InternalItemId(472)
	@RegistryName("pillar")
	BlockBaseTC STATUE_PILLAR = create(28);

	// 474
	@InternalItemId(474)
	@RegistryName("pot")
	BlockBaseTC STATUE_POT = create(15.25f);

	// 456
	@InternalItemId(456)
	@RegistryName("potion")
	BlockBaseTC STATUE_POTION = create(16);

	// 447
	@InternalItemId(447)
	@RegistryName("reaper")
	BlockBaseTC STATUE_REAPER = create(21.25f);

	// 442
	@InternalItemId(442)
	@RegistryName("shield")
	BlockBaseTC STATUE_SHIELD = create(17.25f);

	// 457
	@InternalItemId(457)
	@RegistryName("spear")
	BlockBaseTC STATUE_SPEAR = create(16);

	// 475
	@InternalItemId(475)
	@RegistryName("sunflower")
	BlockBaseTC STATUE_SUNFLOWER = create(22);

	// 439
	@InternalItemId(439)
	@RegistryName("sword")
	BlockBaseTC STATUE_SWORD = create(18.25f);

	// 467
	@InternalItemId(467)
	@RegistryName("tree")
	BlockBaseTC STATUE_TREE = create(20.25f);

	// 448
	@InternalItemId(448)
	@RegistryName("woman")
	BlockBaseTC STATUE_WOMAN = create(21.25f);

	// 2712
	@InternalItemId(2712)
	@RegistryName("a")
	BlockBaseTC STATUE_A = createFromStone(21.25f);

	// 2713
	@InternalItemId(2713)
	@RegistryName("b")
	BlockBaseTC STATUE_B = createFromStone(21.25f);

	// 2714
	@InternalItemId(2714)
	@RegistryName("c")
	BlockBaseTC STATUE_C = createFromStone(22.25f);

	// 2715
	@InternalItemId(2715)
	@RegistryName("d")
	BlockBaseTC STATUE_D = createFromStone(21.25f);

	// 2716
	@InternalItemId(2716)
	@RegistryName("e")
	BlockBaseTC STATUE_E = createFromStone(21.25f);

	// 2717
	@InternalItemId(2717)
	@RegistryName("f")
	BlockBaseTC STATUE_F = createFromStone(21.25f);

	// 2718
	@InternalItemId(2718)
	@RegistryName("g")
	BlockBaseTC STATUE_G = createFromStone(21.25f);

	// 2719
	@InternalItemId(2719)
	@RegistryName("h")
	BlockBaseTC STATUE_H = createFromStone(21.25f);

	// 2720
	@InternalItemId(2720)
	@RegistryName("i")
	BlockBaseTC STATUE_I = createFromStone(21.25f);

	// 2721
	@InternalItemId(2721)
	@RegistryName("j")
	BlockBaseTC STATUE_J = createFromStone(21.25f);

	// 2722
	@InternalItemId(2722)
	@RegistryName("k")
	BlockBaseTC STATUE_K = createFromStone(22.25f);

	// 2723
	@InternalItemId(2723)
	@RegistryName("l")
	BlockBaseTC STATUE_L = createFromStone(21.25f);

	// 2724
	@InternalItemId(2724)
	@RegistryName("m")
	BlockBaseTC STATUE_M = createFromStone(22.25f);

	// 2725
	@InternalItemId(2725)
	@RegistryName("n")
	BlockBaseTC STATUE_N = createFromStone(22.25f);

	// 2726
	@InternalItemId(2726)
	@RegistryName("o")
	BlockBaseTC STATUE_O = createFromStone(21.25f);

	// 2727
	@InternalItemId(2727)
	@RegistryName("p")
	BlockBaseTC STATUE_P = createFromStone(21.25f);

	// 2728
	@InternalItemId(2728)
	@RegistryName("q")
	BlockBaseTC STATUE_Q = createFromStone(21.25f);

	// 2729
	@InternalItemId(2729)
	@RegistryName("r")
	BlockBaseTC STATUE_R = createFromStone(21.25f);

	// 2730
	@InternalItemId(2730)
	@RegistryName("s")
	BlockBaseTC STATUE_S = createFromStone(21.25f);

	// 2731
	@InternalItemId(2731)
	@RegistryName("t")
	BlockBaseTC STATUE_T = createFromStone(21.25f);

	// 2732
	@InternalItemId(2732)
	@RegistryName("u")
	BlockBaseTC STATUE_U = createFromStone(21.25f);

	// 2733
	@InternalItemId(2733)
	@RegistryName("v")
	BlockBaseTC STATUE_V = createFromStone(21.25f);

	// 2734
	@InternalItemId(2734)
	@RegistryName("w")
	BlockBaseTC STATUE_W = createFromStone(22.25f);

	// 2735
	@InternalItemId(2735)
	@RegistryName("x")
	BlockBaseTC STATUE_X = createFromStone(21.25f);

	// 2736
	@InternalItemId(2736)
	@RegistryName("y")
	BlockBaseTC STATUE_Y = createFromStone(21.25f);

	// 2737
	@InternalItemId(2737)
	@RegistryName("z")
	BlockBaseTC STATUE_Z = createFromStone(21.25f);

	// 2702
	@InternalItemId(2702)
	@RegistryName("0")
	BlockBaseTC STATUE_0 = createFromStone(22.25f);

	// 2703
	@InternalItemId(2703)
	@RegistryName("1")
	BlockBaseTC STATUE_1 = createFromStone(21.25f);

	// 2704
	@InternalItemId(2704)
	@RegistryName("2")
	BlockBaseTC STATUE_2 = createFromStone(21.25f);

	// 2705
	@InternalItemId(2705)
	@RegistryName("3")
	BlockBaseTC STATUE_3 = createFromStone(21.25f);

	// 2706
	@InternalItemId(2706)
	@RegistryName("4")
	BlockBaseTC STATUE_4 = createFromStone(22.25f);

	// 2707
	@InternalItemId(2707)
	@RegistryName("5")
	BlockBaseTC STATUE_5 = createFromStone(21.25f);

	// 2708
	@InternalItemId(2708)
	@RegistryName("6")
	BlockBaseTC STATUE_6 = createFromStone(21.25f);

	// 2709
	@InternalItemId(2709)
	@RegistryName("7")
	BlockBaseTC STATUE_7 = createFromStone(21.25f);

	// 2710
	@InternalItemId(2710)
	@RegistryName("8")
	BlockBaseTC STATUE_8 = createFromStone(21.25f);

	// 2711
	@InternalItemId(2711)
	@RegistryName("9")
	BlockBaseTC STATUE_9 = createFromStone(21.25f);
}
