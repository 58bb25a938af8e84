package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import org.evralor.hammeranims.api.geometry.IGeometryContainer;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.client.render.entity.creatures.RenderBedrockSimple;
import org.evralor.terraria.client.render.entity.creatures.RenderNPC;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.init.entities.BossEntityTypesTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;
import org.evralor.terraria.init.entities.GlowingPetTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;
import org.evralor.terraria.init.entities.MinionEntityTypesTC;
import org.evralor.terraria.init.entities.MiscEntityTypesTC;

/**
 * The mod's entity types. The groups are interfaces, so their constants (such as ZOMBIE) can be
 * read through this class; each group registers its own fields.
 */
@SimplyRegister
public class EntityTypesTC
		implements HostileEntityTypesTC, FriendlyEntityTypesTC, BossEntityTypesTC, MinionEntityTypesTC, GlowingPetTypesTC, MiscEntityTypesTC
{
	/**
	 * The sheet of boss and NPC head icons (15x15 cells).
	 */
	public static final ResourceLocation NPC_HEADS_TEX = InfoTC.tx("gui/npc_heads.png");
	
	/**
	 * Solid ground below and room for the entity's head above.
	 */
	public static final BiPredicate<World, BlockPos> SPAWN_ON_SURFACE = (world, pos) -> world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && world.func_175623_d(pos.func_177984_a());
	
	/**
	 * The renderer is a supplier of a function of the entity's id, so nothing client-side is built
	 * until the supplier is called.
	 */
	@RegistryName("npc")
	public static final EntityType<EntityNPC> NPC = $(EntityNPC.class, EntityNPC::new)
			.size(0.75F, 2.25F)
			.withRenderer(() -> id -> RenderNPC::new);
	
	/**
	 * Shorthand for new EntityType, so a type can be declared as one chained expression, as NPC
	 * is.
	 */
	public static <T extends Entity> EntityType<T> $(Class<T> type, Function<World, T> factory)
	{
		return new EntityType<>(type, factory);
	}
	
	/**
	 * A renderer drawing the geometry with the texture named after the entity's id: the entity
	 * "terraria:hostile/bee" uses textures/entity/hostile/bee.png.
	 */
	public static <T extends Entity> Supplier<Function<ResourceLocation, IRenderFactory<? super T>>> bedrock(IGeometryContainer geometry, float shadowSize)
	{
		return () -> id ->
		{
			// Built once per id, outside the per-entity function, so every entity of the type
			// shares this one location; the namespace is kept and only the path is moved under
			// textures/entity/.
			ResourceLocation texture = new ResourceLocation(id.func_110624_b(), "textures/entity/" + id.func_110623_a() + ".png");
			return bedrockRenderer(geometry, shadowSize, e -> texture);
		};
	}
	
	/**
	 * The id is unused here: the given function picks the texture for each entity instance.
	 */
	public static <T extends Entity> Supplier<Function<ResourceLocation, IRenderFactory<? super T>>> bedrock(IGeometryContainer geometry, float shadowSize, Function<T, ResourceLocation> texture)
	{
		return () -> id -> bedrockRenderer(geometry, shadowSize, texture);
	}
	
	/**
	 * The raw casts drop the compiler's check that T fits what RenderBedrockSimple.gen accepts, so
	 * that rule rests on the callers.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T extends Entity> IRenderFactory<? super T> bedrockRenderer(IGeometryContainer geometry, float shadowSize, Function<T, ResourceLocation> texture)
	{
		// The bedrock renderer needs an animated living entity; every type given a geometry is one.
		IRenderFactory factory = RenderBedrockSimple.gen(geometry, shadowSize, (Function) texture);
		return factory;
	}
}
