// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.IClassTransformer (host launcher; what Mixin calls).
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
	byte[] transform(String name, String transformedName, byte[] basicClass);
}
