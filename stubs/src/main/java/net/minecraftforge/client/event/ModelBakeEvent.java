// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.ModelBakeEvent (host class; only what the mod calls).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelBakeEvent extends Event
{
	/**
	 * The manager and loader are stored but not exposed here; Forge's event has getModelManager
	 * and getModelLoader.
	 */
	private final ModelManager modelManager;
	private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;
	private final ModelLoader modelLoader;

	public ModelBakeEvent(ModelManager modelManager, IRegistry<ModelResourceLocation, IBakedModel> modelRegistry, ModelLoader modelLoader)
	{
		this.modelManager = modelManager;
		this.modelRegistry = modelRegistry;
		this.modelLoader = modelLoader;
	}

	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry()
	{
		return modelRegistry;
	}
}
