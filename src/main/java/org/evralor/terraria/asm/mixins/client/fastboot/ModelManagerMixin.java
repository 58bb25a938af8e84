/*
 * Adds IDynamicModelManager to ModelManager, so callers can reach the ModelLoader recorded as
 * owner of its baked-model registry.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.client.model.ModelLoader;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.fastboot.api.IDynamicModelManager;
import org.evralor.fastboot.api.IOwnerableRegistry;

@Mixin(ModelManager.class)
@Implements(@Interface(iface = IDynamicModelManager.class, prefix = "id$"))
public class ModelManagerMixin
{
	@Shadow
	private IRegistry<ModelResourceLocation, IBakedModel> field_174958_a;
	
	/**
	 * Reads the owner that ModelLoaderMixin sets at the start of setupModelRegistry; it returns
	 * null if no owner was set, and an owner that is not a ModelLoader fails the cast.
	 */
	public ModelLoader id$getModelLoader()
	{
		return (ModelLoader) ((IOwnerableRegistry) this.field_174958_a).getOwner();
	}
}
