/*
 * Registers the critter entity types, each as a constant built by chaining calls onto the builder
 * that $ returns for an entity class and its constructor. Every entry sets a size and a renderer,
 * and some also join an entity tag. The mouse alone adds spawn rules, two of them, both for the
 * forest biome. Renderers come either from bedrock geometry or from RenderLivingSimple.gen with a
 * model constructor, a number and a texture, which is either a fixed tx path or a per-entity
 * texture method. Because the fields live in an interface they are implicitly public static final
 * and are built when the interface is initialized.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.client.model.entity.critters.ModelBird;
import org.evralor.terraria.client.model.entity.critters.ModelBuggy;
import org.evralor.terraria.client.model.entity.critters.ModelBunny;
import org.evralor.terraria.client.model.entity.critters.ModelButterfly;
import org.evralor.terraria.client.model.entity.critters.ModelDragonfly;
import org.evralor.terraria.client.model.entity.critters.ModelExplosiveBunny;
import org.evralor.terraria.client.model.entity.critters.ModelFirefly;
import org.evralor.terraria.client.model.entity.critters.ModelFrog;
import org.evralor.terraria.client.model.entity.critters.ModelGrasshopper;
import org.evralor.terraria.client.model.entity.critters.ModelGrubby;
import org.evralor.terraria.client.model.entity.critters.ModelLadybug;
import org.evralor.terraria.client.model.entity.critters.ModelMaggot;
import org.evralor.terraria.client.model.entity.critters.ModelMouse;
import org.evralor.terraria.client.model.entity.critters.ModelOwl;
import org.evralor.terraria.client.model.entity.critters.ModelPenguin;
import org.evralor.terraria.client.model.entity.critters.ModelRat;
import org.evralor.terraria.client.model.entity.critters.ModelScorpion;
import org.evralor.terraria.client.model.entity.critters.ModelSluggy;
import org.evralor.terraria.client.model.entity.critters.ModelSquirrel;
import org.evralor.terraria.client.model.entity.critters.ModelTurtle;
import org.evralor.terraria.client.model.entity.critters.ModelWorm;
import org.evralor.terraria.client.render.entity.creatures.RenderLivingSimple;
import org.evralor.terraria.common.content.biome.impl.LayeredBiomeEntity;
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
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.hammeranims.geometry.CreatureGeomTC;

import static org.evralor.terraria.InfoTC.tx;
import static org.evralor.terraria.init.EntityTypesTC.*;

@SimplyRegister(prefix = "creatures/")
public interface FriendlyEntityTypesTC
{
	/**
	 * Faeling is the one critter here drawn through bedrock geometry from CreatureGeomTC instead
	 * of a hand-written model class; bedrock is given that geometry and 0.05F.
	 */
	@RegistryName("faeling")
	EntityType<EntityFaeling> FAELING = $(EntityFaeling.class, EntityFaeling::new)
			.size(0.25F, 0.25F)
			.withRenderer(bedrock(CreatureGeomTC.FAELING, 0.05F));
	
	/**
	 * The renderer is a supplier of a function from id to renderer, so nothing inside the outer
	 * lambda, ModelBunny::new included, runs until the supplier is called. The id argument is not
	 * read here or in any other entry. EntityBunny::getEntityTexture lets each bunny pick its own
	 * texture.
	 */
	@RegistryName("bunny")
	EntityType<EntityBunny> BUNNY = $(EntityBunny.class, EntityBunny::new)
			.size(0.6F, 0.75F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelBunny::new, 0.3F, EntityBunny::getEntityTexture));
	
	/**
	 * Same size and number as the plain bunny, but with a separate model and one fixed texture
	 * path built by tx.
	 */
	@RegistryName("bunny_explosive")
	EntityType<EntityExplosiveBunny> BUNNY_EXPLOSIVE = $(EntityExplosiveBunny.class, EntityExplosiveBunny::new)
			.size(0.6F, 0.75F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelExplosiveBunny::new, 0.3F, tx("entity/creatures/bunny_explosive.png")));
	
	/**
	 * Firefly is added to the FIREFLIES tag; the lavafly below shares its model but is not added
	 * to that tag.
	 */
	@RegistryName("firefly")
	EntityType<EntityFirefly> FIREFLY = $(EntityFirefly.class, EntityFirefly::new)
			.size(0.25F, 0.25F)
			.addToTag(TagsTC.Entities.FIREFLIES)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelFirefly::new, 0.05F, EntityFirefly::getEntityTexture));
	
	/**
	 * Reuses ModelFirefly with its own texture method, so a change to that model alters how both
	 * flies are drawn.
	 */
	@RegistryName("lavafly")
	EntityType<EntityLavafly> LAVAFLY = $(EntityLavafly.class, EntityLavafly::new)
			.size(0.25F, 0.25F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelFirefly::new, 0.05F, EntityLavafly::getEntityTexture));
	
	/**
	 * At 0.375F wide by 0.125F tall, this is the flattest box in this file, shared with the
	 * enchanted nightcrawler.
	 */
	@RegistryName("worm")
	EntityType<EntityWorm> WORM = $(EntityWorm.class, EntityWorm::new)
			.size(0.375F, 0.125F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelWorm::new, 0.15F, EntityWorm::getEntityTexture));
	
	/**
	 * Shares the worm's size and ModelWorm but always draws the same texture, where the worm picks
	 * one per entity.
	 */
	@RegistryName("enchanted_nightcrawler")
	EntityType<EntityEnchantedNightcrawler> ENCHANTED_NIGHTCRAWLER = $(EntityEnchantedNightcrawler.class, EntityEnchantedNightcrawler::new)
			.size(0.375F, 0.125F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelWorm::new, 0.15F, tx("entity/creatures/enchanted_nightcrawler.png")));
	
	/**
	 * Buggy, grubby and sluggy share one size, one number and the BUGGIES tag, and differ only in
	 * model and texture.
	 */
	@RegistryName("buggy")
	EntityType<EntityBuggy> BUGGY = $(EntityBuggy.class, EntityBuggy::new)
			.size(0.375F, 0.275F)
			.addToTag(TagsTC.Entities.BUGGIES)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelBuggy::new, 0.15F, tx("entity/creatures/buggy.png")));
	
	@RegistryName("grubby")
	EntityType<EntityGrubby> GRUBBY = $(EntityGrubby.class, EntityGrubby::new)
			.size(0.375F, 0.275F)
			.addToTag(TagsTC.Entities.BUGGIES)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelGrubby::new, 0.15F, tx("entity/creatures/grubby.png")));
	
	@RegistryName("sluggy")
	EntityType<EntitySluggy> SLUGGY = $(EntitySluggy.class, EntitySluggy::new)
			.size(0.375F, 0.275F)
			.addToTag(TagsTC.Entities.BUGGIES)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelSluggy::new, 0.15F, tx("entity/creatures/sluggy.png")));
	
	/**
	 * Maggot has the same box as the buggies but is not added to the BUGGIES tag.
	 */
	@RegistryName("maggot")
	EntityType<EntityMaggot> MAGGOT = $(EntityMaggot.class, EntityMaggot::new)
			.size(0.375F, 0.275F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelMaggot::new, 0.15F, tx("entity/creatures/maggot.png")));
	
	@RegistryName("grasshopper")
	EntityType<EntityGrasshopper> GRASSHOPPER = $(EntityGrasshopper.class, EntityGrasshopper::new)
			.size(0.375F, 0.275F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelGrasshopper::new, 0.15F, EntityGrasshopper::getEntityTexture));
	
	/**
	 * Each withSpawn call adds one rule, and its lambda builds a LayeredBiomeEntity from whatever
	 * f the builder supplies. The two rules differ only in layer, UNDERGROUND and CAVERNS. Both
	 * pass 0.1F, the shared SPAWN_ON_SURFACE value, f and false, and each is narrowed to
	 * BiomesTC.FOREST through setBiome.
	 */
	@RegistryName("mouse")
	EntityType<EntityMouse> MOUSE = $(EntityMouse.class, EntityMouse::new)
			.size(0.6F, 0.5F)
			.withSpawn(f -> new LayeredBiomeEntity(EnumLayer.UNDERGROUND, 0.1F, SPAWN_ON_SURFACE, f, false).setBiome(BiomesTC.FOREST))
			.withSpawn(f -> new LayeredBiomeEntity(EnumLayer.CAVERNS, 0.1F, SPAWN_ON_SURFACE, f, false).setBiome(BiomesTC.FOREST))
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelMouse::new, 0.15F, EntityMouse::getEntityTexture));
	
	/**
	 * Rat takes the mouse's size but uses a fixed texture and declares no spawn rules.
	 */
	@RegistryName("rat")
	EntityType<EntityRat> RAT = $(EntityRat.class, EntityRat::new)
			.size(0.6F, 0.5F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelRat::new, 0.15F, tx("entity/creatures/rat.png")));
	
	/**
	 * Butterfly and the dragonfly below use the same 0.5F box and number, each with a per-entity
	 * texture.
	 */
	@RegistryName("butterfly")
	EntityType<EntityButterfly> BUTTERFLY = $(EntityButterfly.class, EntityButterfly::new)
			.size(0.5F, 0.5F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelButterfly::new, 0.15F, EntityButterfly::getEntityTexture));
	
	@RegistryName("dragonfly")
	EntityType<EntityDragonfly> DRAGONFLY = $(EntityDragonfly.class, EntityDragonfly::new)
			.size(0.5F, 0.5F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelDragonfly::new, 0.15F, EntityDragonfly::getEntityTexture));
	
	@RegistryName("bird")
	EntityType<EntityBird> BIRD = $(EntityBird.class, EntityBird::new)
			.size(0.6F, 0.5F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelBird::new, 0.25F, EntityBird::getEntityTexture));
	
	@RegistryName("scorpion")
	EntityType<EntityScorpion> SCORPION = $(EntityScorpion.class, EntityScorpion::new)
			.size(0.6F, 0.75F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelScorpion::new, 0.125F, EntityScorpion::getEntityTexture));
	
	@RegistryName("squirrel")
	EntityType<EntitySquirrel> SQUIRREL = $(EntitySquirrel.class, EntitySquirrel::new)
			.size(0.6F, 0.75F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelSquirrel::new, 0.25F, EntitySquirrel::getEntityTexture));
	
	/**
	 * Penguin has the tallest box here at 1.25F and the largest number passed to gen, 0.4F.
	 */
	@RegistryName("penguin")
	EntityType<EntityPenguin> PENGUIN = $(EntityPenguin.class, EntityPenguin::new)
			.size(0.6F, 1.25F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelPenguin::new, 0.4F, EntityPenguin::getEntityTexture));
	
	/**
	 * The owl, 1.15F tall, draws one fixed texture, unlike the bird entry, which picks one per
	 * entity.
	 */
	@RegistryName("owl")
	EntityType<EntityOwl> OWL = $(EntityOwl.class, EntityOwl::new)
			.size(0.6F, 1.15F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelOwl::new, 0.25F, tx("entity/creatures/owl.png")));
	
	/**
	 * The turtle texture sits in a turtles/ subfolder as normal.png, unlike the flat paths of the
	 * other fixed textures.
	 */
	@RegistryName("turtle")
	EntityType<EntityTurtle> TURTLE = $(EntityTurtle.class, EntityTurtle::new)
			.size(0.6F, 0.6F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelTurtle::new, 0.25F, tx("entity/creatures/turtles/normal.png")));
	
	@RegistryName("frog")
	EntityType<EntityFrog> FROG = $(EntityFrog.class, EntityFrog::new)
			.size(0.5F, 0.5F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelFrog::new, 0.15F, EntityFrog::getEntityTexture));
	
	/**
	 * At 0.33F by 0.25F, the ladybug box is narrower than the 0.375F insects above but as tall as
	 * the flies.
	 */
	@RegistryName("ladybug")
	EntityType<EntityLadybug> LADYBUG = $(EntityLadybug.class, EntityLadybug::new)
			.size(0.33F, 0.25F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelLadybug::new, 0.15F, EntityLadybug::getEntityTexture));
}
