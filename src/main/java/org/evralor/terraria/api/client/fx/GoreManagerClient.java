/*
 * Loads and spawns per-entity gore pieces on the client: when a living entity renders, its
 * registry name is mapped to a gore folder, and a handler for that folder is created once and
 * loaded on a background thread. Loading reads "gore.json" from the folder, building one part per
 * entry from a Wavefront model, a texture rule, spawn conditions and a scale rule. Spawning turns
 * each part whose conditions match the entity's properties into a ParticleGore. The handler map is
 * shared static state, and each handler's part list is guarded by its own lock because loading
 * runs off the render thread. A model resource reload unloads every handler, so each one loads
 * again the next time a matching entity renders.
 */
package org.evralor.terraria.api.client.fx;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.api.events.RenderEntityEvent;
import com.zeitheron.hammercore.api.events.ResourceManagerReloadEvent;
import com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront;
import com.zeitheron.hammercore.client.utils.rendering.WavefrontLoader;
import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.math.ExpressionEvaluator;
import com.zeitheron.hammercore.utils.math.functions.ExpressionFunction;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.resource.VanillaResourceType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Contract;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.client.fx.ParticleGore;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class GoreManagerClient
{
	/**
	 * Keyed by gore folder path; entries are created lazily in getHandler and never removed, only
	 * emptied by unload.
	 */
	private static final Map<ResourceLocation, EntityGoreHandler> HANDLERS = new HashMap<>();
	/**
	 * A single low-priority worker, so queued loads run one at a time in the order they were
	 * submitted.
	 */
	private static final Executor PRELOADER = Executors.newFixedThreadPool(1, r ->
	{
		Thread thread = new Thread(r, "GoreModelPreloader");
		thread.setPriority(Thread.MIN_PRIORITY);
		return thread;
	});

	static
	{
		// Turns on the render event this class listens to in renderEntity.
		RenderEntityEvent.enable();
	}

	@SubscribeEvent
	public static void resourcesReload(ResourceManagerReloadEvent e)
	{
		// Only model reloads matter here; handlers stay in the map and reload lazily on the next
		// render.
		if(e.isType(VanillaResourceType.MODELS))
			unloadGore();
	}

	public static void unloadGore()
	{
		for(EntityGoreHandler handler : HANDLERS.values())
			if(handler != null)
				handler.unload();
	}

	@SubscribeEvent
	public static void renderEntity(RenderEntityEvent e)
	{
		Profiler pr = Minecraft.func_71410_x().field_71424_I;
		// Wraps the preload check in its own profiler section named "preloadGore".
		pr.func_76320_a("preloadGore");
		preload(e.getEntity());
		pr.func_76319_b();
	}

	public static void preload(Entity ent)
	{
		if(ent instanceof EntityLivingBase)
		{
			ResourceLocation res = getEntityGorePath(ent);
			if(res != null && GoreManager.isGoreEnabledFor(res.func_110624_b()))
			{
				// A known handler that was unloaded has its flag raised before queuing, so later
				// frames do not queue the same load again.
				if(HANDLERS.containsKey(res))
				{
					EntityGoreHandler handler = HANDLERS.get(res);
					if(!handler.loaded)
					{
						handler.loaded = true;
						PRELOADER.execute(handler::load);
					}
				} else
				{
					// A new handler is queued for loading straight away.
					EntityGoreHandler handler = getHandler(res, ent.getClass());
					PRELOADER.execute(handler::load);
				}
			}
		}
	}

	/**
	 * Obtains a gore folder path.
	 * Ex. "terraria:models/gore/pirate"
	 */
	@Nullable
	public static ResourceLocation getEntityGorePath(Entity ent)
	{
		// For a registry name "terraria:pirate" this yields "terraria:models/gore/pirate";
		// entities without a registry name get null.
		ResourceLocation entry = ent != null ? EntityList.func_191301_a(ent) : null;
		if(entry != null)
			return new ResourceLocation(entry.func_110624_b(), "models/gore/" + entry.func_110623_a());
		return null;
	}

	@Contract("null -> null; _ -> _")
	public static EntityGoreHandler getHandler(Entity entity)
	{
		if(entity == null) return null;
		ResourceLocation res = getEntityGorePath(entity);
		return getHandler(res, entity.getClass());
	}

	@Contract("null, _ -> null; _, _ -> _")
	public static EntityGoreHandler getHandler(ResourceLocation res, Class<? extends Entity> type)
	{
		if(res != null)
			return HANDLERS.computeIfAbsent(res, id -> new EntityGoreHandler(id, type));
		return null;
	}

	@SideOnly(Side.CLIENT)
	public static class EntityGoreHandler
	{
		public final ResourceLocation id;
		public final Class<? extends Entity> type;

		/**
		 * Set by preload before it queues a load and cleared by unload; isLoaded reports on the
		 * part list instead.
		 */
		private boolean loaded = false;
		private final List<EntityGorePart> parts = new ArrayList<>();

		public EntityGoreHandler(ResourceLocation id, Class<? extends Entity> type)
		{
			this.id = id;
			this.type = type;
		}

		/**
		 * Attempts to unload the entity gore.
		 */
		public void unload()
		{
			synchronized(parts)
			{
				for(EntityGorePart part : parts)
					part.cleanup();
				parts.clear();
			}
			loaded = false;
		}

		public void load()
		{
			// Built in a fresh list so a repeated load does not add every part a second time.
			List<EntityGorePart> loadedParts = new ArrayList<>();

			IResourceManager manager = Minecraft.func_71410_x().func_110442_L();

			// For id "terraria:models/gore/pirate" this reads
			// "terraria:models/gore/pirate/gore.json"; try-with-resources closes the resource and
			// its stream.
			try(IResource res = manager.func_110536_a(new ResourceLocation(id.func_110624_b(), id.func_110623_a() + "/gore.json"));
				InputStream in = res.func_110527_b())
			{
				JSONArray array = new JSONTokener(in).nextValueARR().orElse(null);
				if(array != null)
					for(int i = 0; i < array.length(); ++i)
					{
						JSONObject obj = array.getJSONObject(i);

						// Model paths are relative to the gore folder, e.g. "arm" becomes
						// ".../pirate/arm.obj".
						ResourceLocation model = new ResourceLocation(id.func_110624_b(), id.func_110623_a() + "/" + obj.getString("model") + ".obj");
						String texStr = obj.getString("texture");

						Object scaleJSON = obj.opt("scale");
						// A numeric scale is clamped to 0–100, so 250 becomes 100; a missing one
						// gives 1.
						float scaleFloat = Math.max(0F, Math.min(100F, (float) obj.optDouble("scale", 1.0)));
						Function<Map<String, String>, Float> scale;

						if(scaleJSON instanceof String)
						{
							String scaleStr = Objects.toString(scaleJSON);

							// Process through variables first...
							List<String> variables = new ArrayList<>();
							StringBuilder proc = new StringBuilder(scaleStr);
							boolean found;
							do
							{
								found = false;
								// Collects names written as @name@, cutting the text up to each
								// closing '@' before searching again; a blank name such as "@ @"
								// ends the scan.
								int varstart = proc.indexOf("@");
								if(varstart > -1)
								{
									int varend = proc.indexOf("@", varstart + 1);
									if(varend > -1)
									{
										String str = proc.substring(varstart + 1, varend);
										if(!str.trim().isEmpty())
										{
											variables.add(str.toLowerCase(Locale.ROOT));
											proc = proc.delete(0, varend + 1);
											found = true;
										}
									}
								}
							} while(found);

							// For "@health@ * 0.1", a state with health "20" yields "20 * 0.1" =
							// 2; unknown names become "0", and any evaluation error gives scale 1.
							scale = state ->
							{
								try
								{
									String postProc = scaleStr;
									for(String var : variables)
										postProc = postProc.replaceAll("@" + var + "@", state.getOrDefault(var, "0"));
									return (float) Math.max(0D, Math.min(100D, ExpressionEvaluator.evaluateDouble(
											postProc,
											ExprRandom.RNG
									)));
								} catch(Throwable err)
								{
									return 1F;
								}
							};
						} else if(scaleJSON instanceof Number) scale = state -> scaleFloat;
						else scale = state -> 1F;

						Map<String, String> kvMap = new HashMap<>();
						JSONObject conditions = obj.optJSONObject("conditions");
						if(conditions != null)
							conditions.keyStream().forEach(key -> kvMap.put(key, Objects.toString(conditions.opt(key)).toLowerCase()));

						// With no conditions the part spawns every time; otherwise every key must
						// match.
						Predicate<Map<String, String>> doSpawn = kvMap.isEmpty() ? Predicates.alwaysTrue() : state ->
						{
							for(String key : kvMap.keySet())
								if(!IEntityState.matchEntityProperty(state, key, kvMap.get(key))) return false;
							return true;
						};

						Function<Entity, ResourceLocation> texture = entity ->
						{
							// "#entity", in any case, uses the entity's own renderer texture,
							// looked up on each spawn.
							if(texStr.equalsIgnoreCase("#entity"))
								return getEntityTexture(entity);
							return new ResourceLocation(texStr);
						};

						WavefrontLoader.WavefrontMeshProvider meshProvider = WavefrontLoader.getMeshProvider(model);
						if(meshProvider != null)
						{
							// The centered mesh is wrapped in a ModelGore; entries whose mesh
							// cannot be loaded are logged and skipped.
							meshProvider = meshProvider.centered();
							ModelGore modelGore = new ModelGore(meshProvider);
							loadedParts.add(new EntityGorePart(texture, doSpawn, modelGore, scale));
						} else TerrariaCraft.LOG.error("Unable to load wavefront model: " + model + "!");
					}
			} catch(FileNotFoundException ignored)
			{
				/* Not an issue */
			} catch(Throwable e)
			{
				TerrariaCraft.LOG.error("Failed to load gore: " + id + "!", e);
			}
			synchronized(parts)
			{
				// Swapped in under the lock so spawn never sees a half-built list; after a failed
				// or empty load the list ends up empty.
				parts.clear();
				parts.addAll(loadedParts);
			}
		}

		public void spawn(Entity entity, Vec3d offset)
		{
			if(entity == null) return;
			// Reads the entity's properties once for all parts; the other overload takes them from
			// the caller.
			Map<String, String> props = IEntityState.getEntityProperties(entity);
			synchronized(parts)
			{
				for(EntityGorePart part : parts)
					part.spawn(entity, offset, props);
			}
		}

		public void spawn(Entity entity, Vec3d offset, Map<String, String> props)
		{
			if(entity == null) return;
			synchronized(parts)
			{
				for(EntityGorePart part : parts)
					part.spawn(entity, offset, props);
			}
		}

		public boolean isLoaded()
		{
			synchronized(parts)
			{
				// True only once a load produced at least one part.
				return !parts.isEmpty();
			}
		}
	}

	public static class ExprRandom
			extends ExpressionFunction
	{
		public static final ExprRandom RNG = new ExprRandom();

		public ExprRandom()
		{
			super("rand");
		}

		@Override
		public double apply(String functionName, double x)
		{
			// Backs "rand(x)" in scale expressions, giving a uniform value from 0 up to, but not
			// including, x; for example "rand(4)" gives 0 to just under 4.
			return ThreadLocalRandom.current().nextDouble() * x;
		}
	}

	@SideOnly(Side.CLIENT)
	public static class EntityGorePart
	{
		public final Function<Entity, ResourceLocation> texture;
		public final Predicate<Map<String, String>> conditions;
		public final ModelGore modelGore;
		public final Function<Map<String, String>, Float> scale;

		public EntityGorePart(Function<Entity, ResourceLocation> texture, Predicate<Map<String, String>> conditions, ModelGore modelGore, Function<Map<String, String>, Float> scale)
		{
			this.texture = texture;
			this.conditions = conditions;
			this.modelGore = modelGore;
			this.scale = scale;
		}

		public void cleanup()
		{
			// Disposes the renderer and drops its mesh from the loader's shared LOADED_MESHES map;
			// a missing mesh file is ignored silently.
			if(modelGore != null)
			{
				modelGore.bone.dispose();

				try
				{
					WavefrontLoader.WavefrontMesh mesh = modelGore.bone.meshProvider.getMesh();
					if(mesh != null) WavefrontLoader.LOADED_MESHES.values().remove(mesh);
				} catch(Exception ioe)
				{
					if(!(ioe instanceof FileNotFoundException))
						ioe.printStackTrace();
				}
			}
		}

		public void spawn(Entity entity, Vec3d offset, Map<String, String> props)
		{
			boolean render = conditions.test(props);
			if(render)
			{
				ResourceLocation tex = texture.apply(entity);
				// Parts whose texture lookup returns null are skipped.
				if(tex != null)
				{
					// Placed at a random point inside the entity's bounding box, shifted by the
					// offset.
					ParticleGore gore = new ParticleGore(entity.field_70170_p, AABBUtils.randomPosWithin(entity.func_174813_aQ(), entity.field_70170_p.field_73012_v).func_178787_e(offset), tex, modelGore.bone);
					// The scale is evaluated per spawn, so expressions using rand give each piece
					// its own size.
					gore.func_70541_f(scale.apply(props).floatValue());
					gore.spawn();
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public static class ModelGore
			extends ModelBase
	{
		public final ModelRendererWavefront bone;

		public ModelGore(WavefrontLoader.WavefrontMeshProvider meshProvider)
		{
			this.bone = new ModelRendererWavefront(this, meshProvider);
		}

		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// All pose arguments are ignored; the gore mesh is drawn as is.
			bone.render();
		}
	}

	private static Method getGetEntityTextureMethod()
	{
		if(getEntityTextureM != null)
			return getEntityTextureM;

		// Takes the first declared method of Render that returns a ResourceLocation and takes one
		// Entity-typed parameter; it is cached once found, otherwise the scan runs again on the
		// next call.
		for(Method m : Render.class.getDeclaredMethods())
			if(ResourceLocation.class.isAssignableFrom(m.getReturnType()) && m.getParameterCount() == 1 && Entity.class.isAssignableFrom(m.getParameterTypes()[0]))
			{
				m.setAccessible(true);
				getEntityTextureM = m;
				break;
			}

		return getEntityTextureM;
	}

	private static Method getEntityTextureM;

	@Nullable
	public static ResourceLocation getEntityTexture(Entity entity)
	{
		Render<? extends Entity> render = Minecraft.func_71410_x().func_175598_ae().func_78713_a(entity);
		try
		{
			return (ResourceLocation) getGetEntityTextureMethod().invoke(render, entity);
		} catch(ReflectiveOperationException e)
		{
			// A reflective failure yields null, which makes EntityGorePart.spawn skip that part.
			return null;
		}
	}
}
