/*
 * Changes how each Forge mod container binds its metadata. Before dependencies are parsed, the
 * container's main class is loaded without being initialised. If it implements ITerrariaMod and
 * its dependency string lacks ":terraria", a required-after:terraria entry is added at the front.
 * In a development environment, a version range on that dependency is removed. After binding, a
 * version still reading the literal ${version} placeholder is replaced with the internal version.
 */
package org.evralor.terraria.asm.mixins;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.fml.common.FMLModContainer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.MetadataCollection;
import net.minecraftforge.fml.common.ModClassLoader;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.versioning.DependencyParser;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.mod.ITerrariaMod;

@Mixin(value = FMLModContainer.class, remap = false)
public class FMLModContainerMixin
{
	@Shadow
	private String className;

	@Shadow
	private File source;

	@Shadow
	private ModMetadata modMetadata;

	@Shadow
	private String internalVersion;

	@Redirect(method = "bindMetadata", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/fml/common/versioning/DependencyParser;parseDependencies(Ljava/lang/String;)Lnet/minecraftforge/fml/common/versioning/DependencyParser$DependencyInfo;"))
	public DependencyParser.DependencyInfo bindDependencies(DependencyParser instance, String instructions)
	{
		boolean mod = false;
		try
		{
			ModClassLoader loader = Loader.instance().getModClassLoader();
			// The source file is added to the mod class loader first so that Class.forName can
			// find the main class; passing false skips its static initialisers.
			loader.addFile(source);
			Class<?> cls = Class.forName(className, false, loader);

			if(ITerrariaMod.class.isAssignableFrom(cls))
			{
				if(instructions == null || !instructions.contains(":terraria"))
				{
					System.out.println("Detected ITerrariaMod that does not depend on TerrariaCraft (" + modMetadata.name + "). " +
							"This is bad, but manageable.");
					// A null string becomes empty so the prefix still gives a valid list; for
					// example, null becomes "required-after:terraria;".
					if(instructions == null) instructions = "";
					instructions = "required-after:terraria;" + instructions;
					mod = true;
				}

				// This runs for every ITerrariaMod, patched or not; for example,
				// "required-after:terraria@[2,3)" becomes "required-after:terraria".
				if(InfoTC.isDevEnv() && instructions.contains(":terraria@"))
					instructions = instructions.replaceAll(":terraria@[\\[(].+[\\])]", ":terraria");
			}
		} catch(ClassNotFoundException | IOException e)
		{
			e.printStackTrace();
		}

		DependencyParser.DependencyInfo info = instance.parseDependencies(instructions);
		// mod is true only when the string was patched above, so only those mods get the fixed
		// requirements printed.
		if(mod)
			System.out.println("\tPrinting fixed dependency info for " + modMetadata.name + ": " + info.requirements);
		return info;
	}

	@Inject(method = "bindMetadata", at = @At("TAIL"))
	private void TerrariaCraft_fixupVersionString(MetadataCollection mc, CallbackInfo ci)
	{
		if(modMetadata.version.equals("${version}"))
			modMetadata.version = internalVersion;
	}
}
