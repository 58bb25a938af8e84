// Stand-in for Forge 1.12.2's net.minecraftforge.common.model.IModelState (host class; only what the mod calls).
package net.minecraftforge.common.model;

import java.util.Optional;

public interface IModelState
{
	Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part);
}
