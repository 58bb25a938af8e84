// Stand-in for Forge 1.12.2's net.minecraftforge.common.model.IModelPart (host class; only what the mod calls).
package net.minecraftforge.common.model;

public interface IModelPart
{
}
