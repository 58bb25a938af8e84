package org.evralor.terraria.api.resource;

import com.google.common.base.Stopwatch;
import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.crash.CrashReport;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.commons.lang3.ArrayUtils;
import org.evralor.hammeranims.api.utils.IResourceProvider;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.tiles.TileLinkable;

/**
 * Builds per-facing collision boxes for registered blocks from JSON models, storing four arrays
 * per block indexed by horizontal facing.
 */
public class BoundingBoxGenerator
{
	private static final BoundingBoxGenerator INSTANCE = new BoundingBoxGenerator();
	/**
	 * Once set, register calls are rejected and the block-to-path map stops changing, so reload
	 * sees a fixed set.
	 */
	private boolean frozen = false;

	protected final Set<Block> registered = new HashSet<>();
	protected final Map<Block, ResourceLocation> modelPaths = new HashMap<>();
	protected final Map<Block, AxisAlignedBB[][]> boxesByBlock = new HashMap<>();

	/**
	 * Must be called before the generator is frozen.
	 * One should pass block instances they wish to generate collision boxes for.
	 * <br/>
	 * <i>No automatic registration takes place.</i>
	 * Meaning, in order for your block to have any collisions at all, it needs to be manually registered in via this function
	 *
	 * @param block A block to register collision transformer for.
	 * @return {@code true} if the generator is not frozen yet and the block was newly added, {@code false} otherwise.
	 */
	public boolean register(Block block)
	{
		if(frozen) return false;
		return registered.add(block);
	}

	/**
	 * Must be called before the generator is frozen.
	 * One should pass block instances they wish to generate collision boxes for.
	 * <br/>
	 * <i>No automatic registration takes place.</i>
	 * Meaning, in order for your block to have any collisions at all, it needs to be manually registered in via this function
	 *
	 * @param block A block to register collision transformer for.
	 * @param path  A path pointing to JSON file that holds 'source' key in it.
	 * @return {@code true} if the generator is not frozen yet and the block or its path changed, {@code false} otherwise.
	 */
	public boolean register(Block block, ResourceLocation path)
	{
		if(frozen) return false;
		boolean b = registered.add(block);
		// Map.put returns the previous path, so m is true only when the path is new or different
		// from the one already stored.
		boolean m = !Objects.equals(modelPaths.put(block, path), path);
		return b || m;
	}

	public void freeze()
	{
		if(frozen) return;
		frozen = true;

		int unregistered = 0;

		for(Block b : registered)
		{
			ResourceLocation key = ForgeRegistries.BLOCKS.getKey(b);

			if(key == null)
			{
				TerrariaCraft.LOG.error("Block {} was registered into {} but wasn't registered in time.", b, getClass().getSimpleName());
				++unregistered;
				continue;
			}

			// Explicit paths from register(Block, ResourceLocation) win; otherwise the default is
			// namespace:bedrock/hitboxes/<path>.json, e.g. foo:chair gives
			// foo:bedrock/hitboxes/chair.json.
			modelPaths.putIfAbsent(b, new ResourceLocation(key.func_110624_b(), "bedrock/hitboxes/" + key.func_110623_a() + ".json"));
		}

		// Every unregistered block is logged before the crash, so one run reports all of them, not
		// just the first.
		if(unregistered > 0)
			throw new ReportedException(new CrashReport("There were some unregistered blocks inside of " + getClass().getSimpleName(), new IllegalStateException()));
	}

	/**
	 * This will remap all previous collisions to new ones, deserialized from the given resources.
	 * It is called by {@link MetadataRepository} when resources are reloaded.
	 */
	public void reload(IResourceProvider resources)
	{
		// Before freeze, modelPaths may still lack default paths, so reloading would silently skip
		// blocks.
		if(!frozen) return;

		TerrariaCraft.LOG.info("Reloading bounding boxes for {} blocks...", modelPaths.size());
		Stopwatch sw = Stopwatch.createStarted();

		// Cleared before parsing, so a block whose file goes missing ends up with no boxes rather
		// than stale ones.
		boxesByBlock.clear();
		// Keyed by model path, so blocks sharing a model share one matrix instance within this
		// reload.
		Map<ResourceLocation, AxisAlignedBB[][]> computedMatrices = new HashMap<>();

		for(Map.Entry<Block, ResourceLocation> entry : modelPaths.entrySet())
		{
			String jsonText = resources.readAsString(entry.getValue()).orElse(null);

			if(jsonText == null)
			{
				TerrariaCraft.LOG.warn("Found missing bounding box file {}. Skipping.", entry.getValue());
				continue;
			}

			List<BoxSource> paths;

			try
			{
				JSONObject body = (JSONObject) new JSONTokener(jsonText).nextValue();

				if(!body.has("source"))
				{
					TerrariaCraft.LOG.warn("Unable to find 'source' key inside of {}. Skipping.", entry.getValue());
					continue;
				}

				paths = BoxSource.read(body.get("source"));
			} catch(Exception e)
			{
				TerrariaCraft.LOG.error("Failed to parse bounding box source from {}. Skipping.", entry.getValue(), e);
				continue;
			}

			// An empty source list leaves the block without boxes, same as a missing file.
			if(paths.isEmpty())
				continue;

			try
			{
				// A single source stores the cached matrix directly, without copying it through
				// combine.
				if(paths.size() == 1)
				{
					BoxSource path = paths.get(0);
					AxisAlignedBB[][] boxMatrix = readBoxes(resources, computedMatrices, path, entry.getValue());
					if(boxMatrix == null) continue;
					boxesByBlock.put(entry.getKey(), boxMatrix);
					continue;
				}

				List<AxisAlignedBB[][]> allBoxes = paths.stream().map(path -> readBoxes(resources, computedMatrices, path, entry.getValue()))
						.filter(Objects::nonNull)
						.collect(Collectors.toList());

				if(allBoxes.isEmpty()) continue;

				boxesByBlock.put(entry.getKey(), combine(allBoxes));
			} catch(Exception e)
			{
				TerrariaCraft.LOG.error("Failed to parse bounding box path path in {}. Skipping.", entry.getValue(), e);
			}
		}

		TerrariaCraft.LOG.info("Loaded {} bounding boxes for {} blocks in {} ms. Deduped {} instances.",
				boxesByBlock.size(),
				modelPaths.size(),
				sw.stop().elapsed(TimeUnit.MILLISECONDS),
				boxesByBlock.size() - computedMatrices.size()
		);
	}

	/**
	 * Returns false when the block has no matrix, so the caller can fall back to its own collision
	 * handling.
	 */
	public boolean addCollisionBoxToList(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes)
	{
		AxisAlignedBB[][] matrix = getAABBMatrix(state.func_177230_c());
		if(matrix == null) return false;

		// Collision boxes are built relative to the position TileLinkable resolves, which may
		// differ from pos.
		pos = TileLinkable.getBlockPosition(worldIn, pos);

		// Blocks without a horizontal facing property use the NORTH matrix.
		EnumFacing face = state.func_177227_a().contains(BlockProperties.HORIZONTAL_FACING)
				? state.func_177229_b(BlockProperties.HORIZONTAL_FACING)
				: EnumFacing.NORTH;

		// The matrix is indexed by the horizontal index of the facing, matching the four slots
		// filled in readBoxes.
		for(AxisAlignedBB box : matrix[face.func_176736_b()])
		{
			AxisAlignedBB bb = box.func_186670_a(pos);
			if(entityBox.func_72326_a(bb))
				collidingBoxes.add(bb);
		}

		return true;
	}

	public boolean addCollisionBoxToList(IBlockState state, World worldIn, BlockPos pos, Vec3d offset, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes)
	{
		AxisAlignedBB[][] matrix = getAABBMatrix(state.func_177230_c());
		if(matrix == null) return false;

		pos = TileLinkable.getBlockPosition(worldIn, pos);

		EnumFacing face = state.func_177227_a().contains(BlockProperties.HORIZONTAL_FACING)
				? state.func_177229_b(BlockProperties.HORIZONTAL_FACING)
				: EnumFacing.NORTH;

		for(AxisAlignedBB box : matrix[face.func_176736_b()])
		{
			AxisAlignedBB bb = box.func_186670_a(pos).func_191194_a(offset);
			if(entityBox.func_72326_a(bb))
				collidingBoxes.add(bb);
		}

		return true;
	}

	public AxisAlignedBB[][] getAABBMatrix(Block block)
	{
		return boxesByBlock.get(block);
	}

	private static float[] readFloat(JSONArray arr)
	{
		float[] fs = new float[arr.length()];
		for(int i = 0; i < fs.length; ++i)
			fs[i] = (float) arr.getDouble(i) / 16F;
		return fs;
	}

	public static BoundingBoxGenerator getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Combines each face-aware array into one array without cloning AABB instances.
	 */
	private static AxisAlignedBB[][] combine(List<AxisAlignedBB[][]> boxes)
	{
		// Start each facing with an empty array so addAll can append every source's boxes in list
		// order.
		AxisAlignedBB[][] result = new AxisAlignedBB[4][0];

		for(AxisAlignedBB[][] box : boxes)
			for(int i = 0; i < 4; ++i)
				result[i] = ArrayUtils.addAll(result[i], box[i]);

		return result;
	}

	private static AxisAlignedBB[][] readBoxes(IResourceProvider resources, Map<ResourceLocation, AxisAlignedBB[][]> cache, BoxSource source, ResourceLocation boxSource)
	{
		ResourceLocation path = modelToPath(source.path);
		JSONArray elements;
		// Follows "parent" links until a model with "elements" is found; the cache lookup is keyed
		// by the current path in the chain.
		while(true)
		{
			String jsonText = resources.readAsString(path).orElse(null);

			if(jsonText == null)
			{
				TerrariaCraft.LOG.warn("Model at path {} not found for box source {}. Skipping.", path, boxSource);
				return null;
			}

			AxisAlignedBB[][] cachedMatrix = cache.get(path);
			if(cachedMatrix != null && Vec3d.field_186680_a.equals(source.offset)) return cachedMatrix;

			JSONObject body = (JSONObject) new JSONTokener(jsonText).nextValue();

			elements = body.optJSONArray("elements");

			if(elements == null)
			{
				String parent = body.optString("parent");
				// When "elements" is absent and there is no parent, getJSONArray throws, which
				// reload catches and logs.
				if(parent == null)
				{
					elements = body.getJSONArray("elements");
					break;
				}

				path = modelToPath(new ResourceLocation(body.getString("parent")));
				continue;
			}

			break;
		}

		Vec3d offset = Cast.or(source.offset, Vec3d.field_186680_a);
		List<AxisAlignedBB>[] AABBs = new List[4];
		AABBs[0] = new ArrayList<>();
		AABBs[1] = new ArrayList<>();
		AABBs[2] = new ArrayList<>();
		AABBs[3] = new ArrayList<>();

		for(int i = 0; i < elements.length(); ++i)
		{
			JSONObject elem = elements.getJSONObject(i);
			if(elem.has("rotation"))
			{
				// Elements rotated by more than a tiny angle are skipped, since an axis-aligned
				// box cannot represent them.
				if(Math.abs(elem.getJSONObject("rotation").getDouble("angle")) > .001)
					continue;
			}

			float[] from = readFloat(elem.getJSONArray("from"));
			float[] to = readFloat(elem.getJSONArray("to"));

			// The offset is in blocks here, because BoxSource.read already divided it by 16.
			from[0] += offset.field_72450_a;
			to[0] += offset.field_72450_a;
			from[1] += offset.field_72448_b;
			to[1] += offset.field_72448_b;
			from[2] += offset.field_72449_c;
			to[2] += offset.field_72449_c;

			// Slot 2 holds the untransformed boxes; the other three are the same boxes turned
			// about the block centre, e.g. slot 0 mirrors x and z as 1 - v.
			AABBs[2].add(new AxisAlignedBB(from[0], from[1], from[2], to[0], to[1], to[2]));
			AABBs[3].add(new AxisAlignedBB(1 - from[2], from[1], from[0], 1 - to[2], to[1], to[0]));
			AABBs[0].add(new AxisAlignedBB(1 - from[0], from[1], 1 - from[2], 1 - to[0], to[1], 1 - to[2]));
			AABBs[1].add(new AxisAlignedBB(from[2], from[1], 1 - from[0], to[2], to[1], 1 - to[0]));
		}

		AxisAlignedBB[][] boxMatrix = new AxisAlignedBB[4][];

		for(int i = 0; i < 4; ++i)
			boxMatrix[i] = AABBs[i].toArray(new AxisAlignedBB[0]);

		// The cache is keyed by the final resolved path and holds only matrices built without an
		// offset, so later unoffset sources that reach the same model through any parent reuse it.
		if(Vec3d.field_186680_a.equals(source.offset))
			cache.put(path, boxMatrix);
		return boxMatrix;
	}

	public static ResourceLocation modelToPath(ResourceLocation path)
	{
		// Turns a model id into its resource file, e.g. foo:block/chair becomes
		// foo:models/block/chair.json.
		return new ResourceLocation(path.func_110624_b(), "models/" + path.func_110623_a() + ".json");
	}

	/**
	 * One model reference inside a hitbox file's "source", with an optional offset in sixteenths.
	 */
	public static class BoxSource
	{
		protected final ResourceLocation path;
		protected Vec3d offset = Vec3d.field_186680_a;

		public BoxSource(ResourceLocation path)
		{
			this.path = path;
		}

		public static List<BoxSource> read(Object object)
		{
			if(object instanceof JSONArray)
			{
				JSONArray arr = (JSONArray) object;

				List<BoxSource> sources = new ArrayList<>();

				for(int i = 0; i < arr.length(); ++i)
				{
					Object o = arr.get(i);
					// Nested arrays are ignored; only objects and strings inside an array become
					// sources.
					if(!(o instanceof JSONArray))
						sources.addAll(read(o));
				}

				return sources;
			} else if(object instanceof JSONObject)
			{
				JSONObject obj = (JSONObject) object;
				BoxSource src = new BoxSource(new ResourceLocation(obj.getString("path")));

				if(obj.has("offset"))
				{
					float[] offset = readFloat(obj.getJSONArray("offset"));
					src.offset = new Vec3d(offset[0], offset[1], offset[2]);
				}

				return Collections.singletonList(src);
			} else if(object instanceof CharSequence)
				return Collections.singletonList(new BoxSource(new ResourceLocation(object.toString())));
			// Any other JSON type, including numbers and null, yields no sources.
			return Collections.emptyList();
		}
	}
}
