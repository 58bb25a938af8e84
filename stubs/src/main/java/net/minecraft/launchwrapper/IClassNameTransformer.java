// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.IClassNameTransformer (host launcher; what Mixin calls).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer
{
	String unmapClassName(String name);
}
