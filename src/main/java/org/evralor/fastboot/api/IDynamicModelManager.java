/*
 * Declares access to a Forge ModelLoader held by the implementer.
 */
package org.evralor.fastboot.api;

import net.minecraftforge.client.model.ModelLoader;

public interface IDynamicModelManager
{
	ModelLoader getModelLoader();
}
