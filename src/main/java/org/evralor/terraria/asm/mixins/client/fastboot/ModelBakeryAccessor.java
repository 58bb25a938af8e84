/*
 * Exposes ModelBakery's multipart variant map through a Mixin-generated getter. The target field
 * is derived from the accessor's name, so renaming the method changes which field it reads.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import java.util.Collection;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelBlockDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ModelBakery.class)
public interface ModelBakeryAccessor
{
	@Accessor
	Map<ModelBlockDefinition, Collection<ModelResourceLocation>> getMultipartVariantMap();
}
