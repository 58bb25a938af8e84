/*
 * Holds one tag provider per registered tag type and builds that map in one of three ways: from a
 * packet, from JSON files in the data folders when a server is given, or empty for every type.
 * Server loading walks each type's folder and turns file paths into tag keys. It feeds values and
 * "#"-prefixed child tags into a TagBuilder, then posts a ReloadTagsEvent so listeners can extend
 * the builder before it is built. toNetwork writes the layout the packet constructor reads.
 * Lookups throw for types absent from the map.
 */
package org.evralor.terraria.api.tags;

import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.java.tuples.Tuple2;
import com.zeitheron.hammercore.utils.java.tuples.Tuples;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.DataLoading;
import org.evralor.terraria.api.events.tags.ReloadTagsEvent;

public class TagManager
{
	/**
	 * Set only by the server constructor; loadProvider reads files only when this is non-null.
	 */
	private MinecraftServer server;
	private final Map<TagType<?>, ITagProvider<?>> providers;
	
	public TagManager(PacketBuffer buf)
	{
		// Reads in the order toNetwork writes: the entry count, then for each entry the type id
		// followed by that provider's own payload.
		int size = buf.readInt();
		providers = new HashMap<>(size);
		for(int i = 0; i < size; ++i)
		{
			TagType<?> type = TagTypeRegistry.byId(buf.func_192575_l());
			providers.put(type, ITagProvider.fromNetwork(type, buf));
		}
	}
	
	public TagManager(MinecraftServer server)
	{
		this.server = server;
		// Loads each registered type once. TagTypeRegistry holds one TagType per class, so the
		// keys are distinct and toMap meets no duplicate.
		providers = TagTypeRegistry
				.stream()
				.map(this::loadProvider)
				.collect(Collectors.toMap(Tuple2::a, Tuple2::b));
	}
	
	/**
	 * Gives every registered type an empty provider, so get does not throw for a registered type
	 * before any data exists.
	 */
	public TagManager()
	{
		providers = TagTypeRegistry
				.stream()
				.collect(Collectors.toMap(
						UnaryOperator.identity(),
						e -> new ITagProvider.Simple<>(e, Collections.emptyList())
				));
	}
	
	public static TagManager create(MinecraftServer server)
	{
		return new TagManager(server);
	}
	
	public void toNetwork(PacketBuffer buf)
	{
		Set<Map.Entry<TagType<?>, ITagProvider<?>>> es = providers.entrySet();
		buf.writeInt(es.size());
		for(Map.Entry<TagType<?>, ITagProvider<?>> entry : es)
		{
			buf.func_192572_a(entry.getKey().getId());
			entry.getValue().toNetwork(buf);
		}
	}
	
	/**
	 * Builds one type's provider; with no server the builder stays empty and only event listeners
	 * can fill it.
	 */
	protected <T> Tuple2<TagType<T>, ITagProvider<T>> loadProvider(TagType<T> type)
	{
		TagBuilder<T> builder = new TagBuilder<T>(type);
		
		if(server != null)
		{
			for(File dir : DataLoading.dataSubPath("tags"))
				if(!dir.isDirectory())
					try(FileOutputStream fos = new FileOutputStream(new File(dir, "README.txt")))
					{
						fos.write((
								"To add custom tags, follow the tag type (as '/namespace/type/' path), " +
										"then create a folder of your tag's desired namespace. Inside your namespace folder " +
										"you may make either the tag json, or sub-folders (they will be treated as path).\r\n" +
										"A critter item tag would be placed in '/tags/terraria/items/terraria/critters/bugs.json' " +
										"and will correspond to item tag with id 'terraria:critters/bugs'.\r\n" +
										"To understand the basis of how tags are read/written, use following command:\r\n" +
										"/tc server export tag <TAG_TYPE> <TAG_ID>\r\n" +
										"...Where <TAG_TYPE> is a tag type (use tab completions)\r\n" +
										"And <TAG_ID> is a unique id of a tag in-game. Use tab completion to get more info on that."
						).getBytes(StandardCharsets.UTF_8));
					} catch(IOException e)
					{
					}
			
			for(File dir : DataLoading.dataSubPath("tags", type.getId().func_110624_b(), type.getId().func_110623_a().replace('/', File.separatorChar)))
			{
				// A missing type folder is created and has nothing to load on this pass.
				if(!dir.isDirectory())
				{
					dir.mkdirs();
					continue;
				}
				
				Path rootDir = dir.toPath();
				// The walk is recursive and reads only regular files whose lowercased name ends in
				// ".json" and does not start with "_". So "_draft.json" is skipped and "Bugs.JSON"
				// is read.
				try(Stream<Path> files = Files.walk(rootDir)
						.filter(candidate -> Files.isRegularFile(candidate))
						.filter(p ->
						{
							String name = p.getFileName().toString().toLowerCase(Locale.ROOT);
							return !name.startsWith("_") && name.endsWith(".json");
						})
				)
				{
					for(Iterator<Path> it = files.iterator(); it.hasNext(); )
					{
						Path file = it.next();
						
						Path relativized = rootDir.relativize(file);
						int co = relativized.getNameCount();
						// A count below 2 means the file sits directly in the type folder, with no
						// namespace folder above it.
						if(co < 2)
						{
							TerrariaCraft.LOG.warn("Invalid tag file location: {}. It must be inside of a namespace folder.", rootDir.relativize(file));
							continue;
						}
						
						// Example: relative path "terraria/critters/bugs.json" gives namespace
						// "terraria" and path "critters/bugs", after separators become '/' and the
						// five characters of ".json" are cut.
						String namespace = relativized.subpath(0, 1).toString();
						String path = relativized.subpath(1, co).toString().replace(File.separatorChar, '/');
						path = path.substring(0, path.length() - 5);
						
						TagKey<T> theTag = type.key(new ResourceLocation(namespace, path));
						
						// Any failure is logged and the next file is read: unreadable file,
						// non-object JSON, missing "values" or a non-string entry. Values added
						// before the failure stay in the builder.
						try
						{
							JSONObject obj = (JSONObject) new JSONTokener(String.join("\n", Files.readAllLines(file))).nextValue();
							
							JSONArray values = obj.getJSONArray("values");
							
							for(int i = 0; i < values.length(); ++i)
							{
								String val = values.getString(i);
								
								// "#ns:id" includes a child tag; any other entry is resolved
								// through the type's lookup, and unknown ids are warned about and
								// dropped.
								if(val.startsWith("#"))
								{
									TagKey<T> key = type.key(new ResourceLocation(val.substring(1)));
									builder.include(theTag, key);
								} else
								{
									T t = type.byKey(new ResourceLocation(val));
									if(t == null)
										TerrariaCraft.LOG.warn("Unable to find {} while loading tag {}.", val, theTag.key());
									else builder.add(theTag, t);
								}
							}
						} catch(Exception ioe)
						{
							TerrariaCraft.LOG.fatal("Failed to read JSON recipe from: {}", file.getFileName(), ioe);
						}
					}
				} catch(IOException ioe)
				{
					TerrariaCraft.LOG.fatal("Failed to walk through custom recipes directory.", ioe);
				}
			}
		}
		
		// Posted after all files are read, so listeners see file contents and their additions go
		// into the same build.
		ReloadTagsEvent<T> evt = new ReloadTagsEvent<>(type.type(), builder);
		MinecraftForge.EVENT_BUS.post(evt);
		return Tuples.immutable(type, builder.build());
	}
	
	public <T> ITagProvider<T> get(TagType<T> type)
	{
		// The throwing mapping function makes an unregistered type fail with an exception instead
		// of being added to the map.
		return Cast.cast(providers.computeIfAbsent(type, t ->
		{
			throw new RuntimeException("Tag type " + type + " was not registered.");
		}));
	}
	
	public <T> ITag<T> get(TagKey<T> key)
	{
		return get(key.type()).getTag(key.key());
	}
	
	public int getTotalTagCount()
	{
		return providers
				.values()
				.stream()
				.map(ITagProvider::getAllTags)
				.mapToInt(Collection::size)
				.sum();
	}
	
	/**
	 * Keeps, for each tag key, a pair of lists: direct values in a and included child tags in b.
	 * Both are lists, so duplicates are kept.
	 */
	static class TagBuilder<T>
			implements ITagProvider.Builder<T>
	{
		protected final TagType<T> type;
		protected final Map<TagKey<T>, Tuple2<ArrayList<T>, ArrayList<TagKey<T>>>> values = new HashMap<>();
		
		public TagBuilder(TagType<T> type)
		{
			this.type = type;
		}
		
		private Tuple2<ArrayList<T>, ArrayList<TagKey<T>>> get(TagKey<T> key)
		{
			// Creates the empty pair on first use of a key, so add and include need no setup.
			return values.computeIfAbsent(key, v -> Tuples.<ArrayList<T>,ArrayList<TagKey<T>>>immutable(new ArrayList<>(), new ArrayList<>()));
		}
		
		@Override
		public TagType<T> getType()
		{
			return type;
		}
		
		@Override
		public void add(TagKey<T> key, T value)
		{
			get(key).a().add(value);
		}
		
		@Override
		public void addAll(TagKey<T> key, Collection<T> values)
		{
			get(key).a().addAll(values);
		}
		
		@Override
		public void include(TagKey<T> key, TagKey<T> childTag)
		{
			get(key).b().add(childTag);
		}
		
		@Override
		public void includeAll(TagKey<T> key, Collection<TagKey<T>> childTags)
		{
			get(key).b().addAll(childTags);
		}
		
		public ITagProvider<T> build()
		{
			// Child tag references are passed on as recorded; this builder does no lookup or cycle
			// check on them.
			return new ITagProvider.Simple<>(type, values);
		}
	}
}
