/*
 * Reworks Forge's model loading so each item and each block becomes a supplier handed to
 * FastBootSubsystem.supplyAll. Each supplier builds its own list of location–model pairs, and a
 * final forEach copies those lists into stateModels. Writes made inside suppliers, to the alias
 * map and to multipartDefinitions, are wrapped in synchronized blocks. A HEAD injection into
 * setupModelRegistry records this loader as owner of its baked-model registry and bakes the
 * missing model once, and fb$loadBlockModel and bakeHook fall back to that baked model on failure.
 * bakeHook0 and bakeHook pass the current progress label through a per-thread string so baking
 * errors can name their locations.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.java.tuples.Tuple2;
import com.zeitheron.hammercore.utils.java.tuples.Tuples;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelBlockDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.ProgressManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.fastboot.FastBootSubsystem;
import org.evralor.fastboot.api.IOwnerableRegistry;
import org.evralor.fastboot.api.ThreadLocalLinkedHashMap;
import org.evralor.terraria.client.util.VanillaModelLoaderAcessor;

@Mixin(ModelLoader.class)
public abstract class ModelLoaderMixin
		extends ModelBakery
{
	/**
	 * Baked form of the missing model, filled by setupDynamicModelRegistry; if fb$loadBlockModel
	 * fails before that injection has run, it returns null.
	 */
	@Unique
	private IBakedModel fb$missingDynBaked;
	
	/**
	 * Receives every pair produced by the item and block passes, and is written only in the
	 * forEach that merges supplier results, never inside a supplier.
	 */
	@Shadow
	@Final
	private Map<ModelResourceLocation, IModel> stateModels;
	
	/**
	 * Shared by all suppliers, so fb$registerMultipartVariant locks on it around each put.
	 */
	@Shadow
	@Final
	private Map<ModelResourceLocation, ModelBlockDefinition> multipartDefinitions;
	
	/**
	 * Present because the class extends ModelBakery, which declares this three-argument
	 * constructor.
	 */
	private ModelLoaderMixin(IResourceManager resourceManagerIn, TextureMap textureMapIn, BlockModelShapes blockModelShapesIn)
	{
		super(resourceManagerIn, textureMapIn, blockModelShapesIn);
	}
	
	/**
	 * Loads and bakes the model for one block state on demand, registers the baked model in
	 * field_177605_n under the state's mapped location, and returns it; any exception during
	 * lookup, baking or registration yields fb$missingDynBaked instead.
	 */
	@Unique
	protected IBakedModel fb$loadBlockModel(BlockStateMapper blockstatemapper, IBlockState state, ModelResourceLocation mPath)
	{
		// field_177612_i is replaced by a ThreadLocalLinkedHashMap only once, then cleared on
		// every call, so each call starts with it empty.
		if(!(this.field_177612_i instanceof ThreadLocalLinkedHashMap))
			this.field_177612_i = new ThreadLocalLinkedHashMap<>();
		this.field_177612_i.clear();
		
		ModelBlockDefinition modelblockdefinition = this.func_177586_a(mPath);
		Map<IBlockState, ModelResourceLocation> map = blockstatemapper.func_188181_b(state.func_177230_c());
		
		// collection is a set, so the filter below keeps at most one entry, mPath itself if the
		// mapper produced it; that entry is appended to the collection stored for this definition,
		// or to a new list if none is stored.
		if(modelblockdefinition.func_188002_b())
		{
			Collection<ModelResourceLocation> collection = Sets.newHashSet(map.values());
			modelblockdefinition.func_188001_c().func_188138_a(state.func_177230_c().func_176194_O());
			Collection<ModelResourceLocation> collection1 = this.field_188642_k.get(modelblockdefinition);
			
			if(collection1 == null)
				collection1 = Lists.newArrayList();
			
			collection1.addAll(Lists.newArrayList(Iterables.filter(collection, given0 -> mPath.equals(given0))));
			this.registerMultipartVariant(modelblockdefinition, collection1);
		}
		
		// map.get(state) picks the location for this exact state; a failure in lookup, baking or
		// registration drops to the catch below.
		try
		{
			ModelResourceLocation mrl = map.get(state);
			IModel model = ModelLoaderRegistry.getModel(mrl);
			IBakedModel bm = model.bake(model.getDefaultState(), DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter());
			
			this.field_177605_n.func_82595_a(mrl, bm);
			return bm;
		} catch(Exception ex)
		{
			// The warning is skipped for definitions reporting func_188002_b, but the fallback
			// below is returned in both cases.
			if(!modelblockdefinition.func_188002_b())
				FastBootSubsystem.LOG.warn("Unable to load variant: " + mPath.func_177518_c() + " from " + mPath, ex);
		}
		
		return fb$missingDynBaked;
	}
	
	@Shadow
	protected abstract void storeException(ResourceLocation rl, Exception e);
	
	/**
	 * @reason Use Simple Multi-Threading
	 */
	@Overwrite
	protected void func_177590_d()
	{
		// Replaces the item pass: each named item becomes a supplier that resolves all of its
		// model names into a local list, and the combined lists are copied into stateModels
		// afterwards.
		this.func_177592_e();
		
		// Items without a registry name are filtered out first because the sort comparator calls
		// toString on the name.
		List<Item> items = StreamSupport.stream(Item.field_150901_e.spliterator(), false)
				.filter(e -> e.getRegistryName() != null)
				.sorted(Comparator.comparing(i -> i.getRegistryName().toString()))
				.collect(Collectors.toList());
		
		// Sized to the item count; each supplier steps it once, labelled with the item's registry
		// name.
		ProgressManager.ProgressBar itemBar = ProgressManager.push("ModelLoader: items (SMT)", items.size());
		FastBootSubsystem.supplyAll(
						items.stream(),
						item -> () ->
						{
							itemBar.step(item.getRegistryName().toString());
							
							List<Tuple2<ModelResourceLocation, IModel>> lst = new ArrayList<>();
							
							// Each name is tried first as an inventory variant (memory), then as a
							// plain model file (file).
							for(String s : this.func_177596_a(item))
							{
								ResourceLocation file = this.func_177583_a(s);
								ModelResourceLocation memory = ModelLoader.getInventoryVariant(s);
								IModel model = ModelLoaderRegistry.getMissingModel();
								ModelLoaderRegistry.LoaderException e = null;
								
								try
								{
									model = ModelLoaderRegistry.getModel(memory);
								} catch(Exception blockstateException)
								{
									try
									{
										model = ModelLoaderRegistry.getModel(file);
										// A successful file fallback records memory as an alias of
										// file; the alias map is shared between suppliers, so the
										// put is synchronized.
										Map<ResourceLocation, ResourceLocation> aliases = ModelLoaderRegistryAccessor.getAliases();
										synchronized(aliases)
										{
											aliases.put(memory, file);
										}
									} catch(Exception normalException)
									{
										e = VanillaModelLoaderAcessor.newItemLoadingException("Could not load item model either from the normal location " + file + " or from the blockstate", normalException, blockstateException);
									}
								}
								
								// e is set only when both lookups failed; the combined exception
								// is stored under memory, and the model becomes the missing model
								// built for that location and cause.
								if(e != null)
								{
									this.storeException(memory, e);
									model = ModelLoaderRegistryAccessor.callGetMissingModel(memory, e);
								}
								
								// The pair is kept even on failure, so every name of every item
								// yields one entry in stateModels.
								lst.add(Tuples.immutable(memory, model));
							}
							
							return lst;
						}
				)
				.flatMap(Collection::stream)
				.forEach(tup -> tup.apply(this.stateModels::put));
		
		while(itemBar.getStep() < itemBar.getSteps()) itemBar.step("-- SMT FIX --");
		// The while loop above pads the bar with placeholder steps before it is popped; a bar of
		// 500 items left at step 497 gets three "-- SMT FIX --" steps and reaches 500.
		ProgressManager.pop(itemBar);
	}
	
	/**
	 * @reason Use Simple Multi-Threading
	 */
	@Overwrite
	protected void func_188640_b()
	{
		// Replaces the block pass the same way: each named block's locations are loaded through
		// fb$loadBlock into a supplier-local list, and the lists are merged into stateModels.
		List<Block> blocks = StreamSupport.stream(Block.field_149771_c.spliterator(), false)
				.filter(block -> block.getRegistryName() != null)
				.sorted(Comparator.comparing(Block::getRegistryName))
				.collect(Collectors.toList());
		
		ProgressManager.ProgressBar blockBar = ProgressManager.push("ModelLoader: blocks (SMT)", blocks.size());
		// One mapper is fetched up front and shared by all block suppliers.
		BlockStateMapper mapper = this.field_177610_k.func_178120_a();
		
		FastBootSubsystem.supplyAll(
						blocks.stream(),
						block -> () ->
						{
							List<Tuple2<ModelResourceLocation, IModel>> lst = new ArrayList<>();
							
							blockBar.step(block.getRegistryName().toString());
							
							// Each location that func_188182_a yields for this block adds its
							// pairs to lst.
							for(ResourceLocation location : mapper.func_188182_a(block))
								fb$loadBlock(mapper, block, location, lst);
							
							return lst;
						}
				)
				.flatMap(Collection::stream)
				.forEach(t -> t.apply(this.stateModels::put));
		
		while(blockBar.getStep() < blockBar.getSteps()) blockBar.step("-- SMT FIX --");
		// Padded to its full step count before popping, as with the item bar.
		ProgressManager.pop(blockBar);
	}
	
	/**
	 * Supplier-side block loading: it never writes stateModels but appends pairs to lst for the
	 * caller to merge. For each state whose mapped location equals resourcelocation it adds one
	 * pair, so a location shared by four states adds four pairs under the same key.
	 */
	protected void fb$loadBlock(BlockStateMapper blockstatemapper, Block block, ResourceLocation resourcelocation, List<Tuple2<ModelResourceLocation, IModel>> lst)
	{
		ModelBlockDefinition modelblockdefinition = this.func_177586_a(resourcelocation);
		Map<IBlockState, ModelResourceLocation> map = blockstatemapper.func_188181_b(block);
		if(modelblockdefinition.func_188002_b())
		{
			Collection<ModelResourceLocation> collection = Sets.newHashSet(map.values());
			modelblockdefinition.func_188001_c().func_188138_a(block.func_176194_O());
			Collection<ModelResourceLocation> collection1 = this.field_188642_k.get(modelblockdefinition);
			
			if(collection1 == null)
				collection1 = Lists.newArrayList();
			
			collection1.addAll(Lists.newArrayList(Iterables.filter(collection, given0 -> resourcelocation.equals(given0))));
			this.fb$registerMultipartVariant(modelblockdefinition, collection1, lst);
		}
		
		for(Map.Entry<IBlockState, ModelResourceLocation> entry : map.entrySet())
		{
			ModelResourceLocation modelresourcelocation = entry.getValue();
			if(resourcelocation.equals(modelresourcelocation))
			{
				try
				{
					lst.add(this.fb$registerVariant(modelblockdefinition, modelresourcelocation));
				} catch(RuntimeException ex)
				{
					// The failing state adds no pair; it is logged only when the definition does
					// not report func_188002_b.
					if(!modelblockdefinition.func_188002_b())
						FastBootSubsystem.LOG.warn("Unable to load variant: " + modelresourcelocation.func_177518_c() + " from " + modelresourcelocation, ex);
				}
			}
		}
	}
	
	/**
	 * Each location is recorded against the definition in the shared map and also contributes a
	 * pair to the supplier's list.
	 */
	protected void fb$registerMultipartVariant(ModelBlockDefinition definition, Collection<ModelResourceLocation> locations, List<Tuple2<ModelResourceLocation, IModel>> lst)
	{
		for(ModelResourceLocation location : locations)
		{
			synchronized(this.multipartDefinitions)
			{
				this.multipartDefinitions.put(location, definition);
			}
			lst.add(this.fb$registerVariant(null, location));
		}
	}
	
	/**
	 * A lookup failure does not propagate: the exception is stored under location, and the pair
	 * carries the missing model built for that location and cause.
	 */
	protected Tuple2<ModelResourceLocation, IModel> fb$registerVariant(ModelBlockDefinition blockstateDefinition, ModelResourceLocation location)
	{
		IModel model;
		
		try
		{
			model = ModelLoaderRegistry.getModel(location);
		} catch(Exception e)
		{
			this.storeException(location, e);
			model = ModelLoaderRegistryAccessor.callGetMissingModel(location, e);
		}
		
		return Tuples.immutable(location, model);
	}
	
	/**
	 * Per-thread label of the model set being baked, empty by default; bakeHook0 sets it, and
	 * bakeHook reads it and then clears it, so threads never see each other's labels.
	 */
	@Unique
	protected final ThreadLocal<String> fb$curModel = ThreadLocal.withInitial(Cast.constant(""));
	
	/**
	 * Runs first in setupModelRegistry: it tags field_177605_n with this loader as owner, which
	 * ModelManagerMixin reads back later, and bakes the missing model once so failed bakes can
	 * reuse it.
	 */
	@Inject(
			method = "setupModelRegistry",
			at = @At("HEAD")
	)
	public void setupDynamicModelRegistry(CallbackInfoReturnable<IRegistry<ModelResourceLocation, IBakedModel>> cir)
	{
		((IOwnerableRegistry) this.field_177605_n).setOwner(this);
		
		// Baked with the same vertex format and texture getter that fb$loadBlockModel uses.
		IModel missingModel = ModelLoaderRegistry.getMissingModel();
		fb$missingDynBaked = missingModel.bake(missingModel.getDefaultState(), DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter());
	}
	
	/**
	 * Covers the progress steps between Joiner.join and the bar's pop; each step still advances
	 * the bar, and its label is kept for the bake that follows.
	 */
	@Redirect(
			method = "setupModelRegistry",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraftforge/fml/common/ProgressManager$ProgressBar;step(Ljava/lang/String;)V"
			),
			slice = @Slice(
					from = @At(
							value = "INVOKE",
							target = "Lcom/google/common/base/Joiner;join(Ljava/lang/Iterable;)Ljava/lang/String;"
					), to = @At(
					value = "INVOKE",
					target = "Lnet/minecraftforge/fml/common/ProgressManager;pop(Lnet/minecraftforge/fml/common/ProgressManager$ProgressBar;)V"
			)
			)
	)
	public void bakeHook0(ProgressManager.ProgressBar bar, String str)
	{
		bar.step(str);
		fb$curModel.set(str);
	}
	
	/**
	 * Wraps the IModel.bake calls between getMissingModel and pop; a throwing bake is logged with
	 * the current label, and a throwing or null-returning bake is replaced by fb$missingDynBaked.
	 */
	@Redirect(
			method = "setupModelRegistry",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraftforge/client/model/IModel;bake(Lnet/minecraftforge/common/model/IModelState;Lnet/minecraft/client/renderer/vertex/VertexFormat;Ljava/util/function/Function;)Lnet/minecraft/client/renderer/block/model/IBakedModel;"
			),
			slice = @Slice(
					from = @At(
							value = "INVOKE",
							target = "Lnet/minecraftforge/client/model/ModelLoader;getMissingModel()Lnet/minecraftforge/client/model/IModel;"
					), to = @At(
					value = "INVOKE",
					target = "Lnet/minecraftforge/fml/common/ProgressManager;pop(Lnet/minecraftforge/fml/common/ProgressManager$ProgressBar;)V"
			)
			)
	)
	public IBakedModel bakeHook(IModel instance, IModelState iModelState, VertexFormat vertexFormat, Function<ResourceLocation, TextureAtlasSprite> resourceLocationTextureAtlasSpriteFunction)
	{
		String modelLocations = fb$curModel.get();
		IBakedModel model = null;
		
		try
		{
			model = instance.bake(iModelState, vertexFormat, resourceLocationTextureAtlasSpriteFunction);
		} catch(Exception e)
		{
			FMLLog.log.error("Exception baking model for location(s) {}:", modelLocations, e);
		}
		
		if(model == null)
			model = fb$missingDynBaked;
		
		// Cleared after every bake so that a later bake without a fresh step logs an empty label
		// rather than a stale one.
		fb$curModel.set("");
		return model;
	}
}
