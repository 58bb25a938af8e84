/*
 * Finds annotated classes in Forge's ASM data table and instantiates them reflectively.
 * harvestCubeGen builds each GenPass class through its no-argument constructor while that class's
 * mod is the active container, then sorts the passes by priority. createModules instantiates
 * module classes tagged ModuleLoader when their required mod is loaded, and classes tagged
 * ModuleLoaderBool when a named static boolean method returns true. Both are filtered by an
 * optional value string, and harvestCompats applies this to TerraModule with no filter.
 */
package org.evralor.terraria.asm;

import com.zeitheron.hammercore.mod.ILoadModule;
import com.zeitheron.hammercore.mod.ModuleLoader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.discovery.ASMDataTable.ASMData;
import net.minecraftforge.fml.common.discovery.ModCandidate;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.compat.TerraModule;
import org.evralor.terraria.utils.Java;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;

public class ASMHarvester
{
	public static List<CubeGenPass> harvestCubeGen(ASMDataTable table)
	{
		TerrariaCraft.LOG.info("Gathering world generation passes...");
		
		List<CubeGenPass> passes = new ArrayList<>();
		
		// Saved so the container that was active before harvesting is restored after all passes
		// are constructed.
		ModContainer prevMC = Loader.instance().activeModContainer();
		
		for(ASMDataTable.ASMData data : getByAnnotation(table, GenPass.class))
		{
			ModContainer mc = getModByData(data);
			if(mc == null) throw new RuntimeException("Unable to find a mod for GenPass: " + data.getClassName());
			// Makes the mod that holds the class the active mod while its constructor runs.
			Loader.instance().setActiveModContainer(mc);
			
			Class<?> type = Java.getClass(data.getClassName()).orElse(null);
			if(CubeGenPass.class.isAssignableFrom(type))
			{
				Class<? extends CubeGenPass> passType = type.asSubclass(CubeGenPass.class);
				
				try
				{
					Constructor<? extends CubeGenPass> ctor = passType.getDeclaredConstructor();
					// Allows non-public no-argument constructors to be used.
					ctor.setAccessible(true);
					try
					{
						passes.add(ctor.newInstance());
					} catch(InstantiationException e)
					{
						throw new RuntimeException("Unable to instantiate GenPass " + data.getClassName() + " in mod " + modName(mc) + "! This is not going to work!");
					} catch(IllegalAccessException e)
					{
						throw new RuntimeException("Unable to access a constructor in GenPass " + data.getClassName() + " in mod " + modName(mc) + "! This is not going to work!");
					} catch(InvocationTargetException e)
					{
						// The constructor's own exception is kept as the cause.
						throw new RuntimeException("GenPass " + data.getClassName() + " in mod " + modName(mc) + " has failed to construct! This is not going to work!", e.getTargetException());
					}
				} catch(NoSuchMethodException e)
				{
					throw new RuntimeException("Unable to find EMPTY constructor in GenPass " + data.getClassName() + " in mod " + modName(mc) + "! This is not going to work!");
				}
			} else
				throw new RuntimeException("The annotated GenPass in mod " + modName(mc) + " does not extend " + CubeGenPass.class.getName() + "! This is not going to work!");
		}
		
		Loader.instance().setActiveModContainer(prevMC);
		
		// Highest priority first: priorities 0, 10 and 5 end up as 10, 5, 0. Equal priorities keep
		// harvest order, since List.sort is stable.
		passes.sort(Comparator.<CubeGenPass>comparingDouble(CubeGenPass::getPriority).reversed());
		
		TerrariaCraft.LOG.info("Gathered " + passes.size() + " world generation passes, sorted: " + passes.stream().map(IForgeRegistryEntry.Impl::getRegistryName).map(ResourceLocation::toString).collect(Collectors.joining(", ")));
		
		return passes;
	}
	
	/**
	 * A null valtype accepts every annotated class. Otherwise the annotation's value must equal
	 * valtype exactly. Any failure in the ModuleLoader pass is swallowed silently.
	 */
	public static <T extends ILoadModule> List<T> createModules(Class<T> type, String valtype, ASMDataTable table)
	{
		List<T> list = new ArrayList<>();
		for(ASMData data : getByAnnotation(table, ModuleLoader.class))
		{
			try
			{
				Class<?> asmClass = Class.forName(data.getClassName());
				if(type.isAssignableFrom(asmClass))
				{
					Class<? extends T> sub = asmClass.asSubclass(type);
					ModuleLoader ml = sub.getAnnotation(ModuleLoader.class);
					// Requires both the annotation on the class itself and the required mod being
					// loaded.
					if(ml != null && Loader.isModLoaded(ml.requiredModid()))
						if(valtype == null || Objects.equals(ml.value(), valtype))
							list.add(sub.getDeclaredConstructor().newInstance());
				}
			} catch(Throwable ignored)
			{
			}
		}
		
		for(ASMData data : getByAnnotation(table, ModuleLoaderBool.class))
		{
			try
			{
				Class<?> asmClass = Class.forName(data.getClassName());
				if(type.isAssignableFrom(asmClass))
				{
					Class<? extends T> sub = asmClass.asSubclass(type);
					ModuleLoaderBool ml = sub.getAnnotation(ModuleLoaderBool.class);
					if(ml != null)
						if(valtype == null || Objects.equals(ml.value(), valtype))
						{
							// condition is "fully.qualified.Class.staticMethod", returning a boolean
							String parse = ml.condition();
							int i;
							// Splits at the last dot, so "a.b.Cond.check" gives class "a.b.Cond"
							// and method "check". A string without a dot makes substring throw,
							// which the outer catch prints.
							String cls = parse.substring(0, i = parse.lastIndexOf('.'));
							String mtd = parse.substring(i + 1);
							try
							{
								// Invoked with a null target and no arguments, so the method must
								// be static and take no parameters. A non-boolean result fails the
								// cast and is printed by the outer catch.
								if((boolean) Class.forName(cls).getMethod(mtd).invoke(null))
									list.add(sub.getDeclaredConstructor().newInstance());
							} catch(IllegalArgumentException | IllegalAccessException | ClassNotFoundException e)
							{
								e.printStackTrace();
							}
						}
				}
			} catch(Throwable e)
			{
				e.printStackTrace();
			}
		}
		return list;
	}
	
	private static Set<ASMData> getByAnnotation(ASMDataTable table, Class<? extends Annotation> type)
	{
		// Annotation entries are keyed by the annotation's canonical class name.
		return table.getAll(type.getCanonicalName());
	}
	
	private static ModContainer getModByData(ASMData data)
	{
		// Takes the first mod listed in the candidate that contains the class, or null when it
		// lists none.
		ModCandidate candidate = data.getCandidate();
		if(candidate.getContainedMods() != null && !candidate.getContainedMods().isEmpty())
			return candidate.getContainedMods().get(0);
		return null;
	}
	
	private static String modName(ModContainer mc)
	{
		// Formats as "modid(Name)", or a placeholder when no container is known.
		return mc == null ? "[Unknown Mod]" : mc.getModId() + "(" + mc.getName() + ")";
	}
	
	public static Collection<? extends TerraModule> harvestCompats(ASMDataTable data)
	{
		// A null valtype loads every applicable TerraModule regardless of its value.
		return createModules(TerraModule.class, null, data);
	}
}
