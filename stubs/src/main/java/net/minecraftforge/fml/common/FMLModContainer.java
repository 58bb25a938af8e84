// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLModContainer (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLFingerprintViolationEvent;
import net.minecraftforge.fml.common.versioning.DependencyParser;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A mod class carrying {@link Mod}: builds the mod object, fills its proxy and instance fields and
 * calls its {@link Mod.EventHandler} methods.
 */
public class FMLModContainer implements ModContainer
{
	private final String className;
	private final File source;
	private final Map<String, Object> descriptor;
	private ModMetadata modMetadata;
	private String internalVersion;
	private DependencyParser.DependencyInfo dependencies = new DependencyParser.DependencyInfo();
	private Object modInstance;
	private Class<?> modClass;

	public FMLModContainer(String className, File source, Map<String, Object> modDescriptor)
	{
		this.className = className;
		this.source = source;
		this.descriptor = modDescriptor;
		Object version = modDescriptor.get("version");
		this.internalVersion = version == null ? "" : version.toString();
	}

	@Override
	public String getModId()
	{
		return (String) descriptor.get("modid");
	}

	@Override
	public String getName()
	{
		return modMetadata != null ? modMetadata.name : getModId();
	}

	@Override
	public String getVersion()
	{
		return internalVersion;
	}

	@Override
	public File getSource()
	{
		return source;
	}

	@Override
	public ModMetadata getMetadata()
	{
		return modMetadata;
	}

	@Override
	public Object getMod()
	{
		return modInstance;
	}

	public DependencyParser.DependencyInfo getDependencies()
	{
		return dependencies;
	}

	public void bindMetadata(MetadataCollection mc)
	{
		modMetadata = mc.getMetadataForId(getModId(), descriptor);
		Object name = descriptor.get("name");
		if(name != null)
			modMetadata.name = name.toString();
		if(modMetadata.version == null || modMetadata.version.isEmpty())
			modMetadata.version = internalVersion;
		String deps = (String) descriptor.get("dependencies");
		dependencies = new DependencyParser(getModId()).parseDependencies(deps);
	}

	/** Builds the mod object and fills its fields; returns it. */
	public Object constructMod(ClassLoader loader, ASMDataTable asmData, Side side) throws ReflectiveOperationException
	{
		modClass = Class.forName(className, true, loader);
		modInstance = modClass.getDeclaredConstructor().newInstance();
		String fingerprint = (String) descriptor.get("certificateFingerprint");
		if(fingerprint != null && !fingerprint.isEmpty())
			// the build is not signed, so no fingerprint matches the expected one
			handleEvent(new FMLFingerprintViolationEvent(source.isDirectory(), source, Collections.emptySet(), fingerprint));
		injectProxies(loader, asmData, side);
		registerSubscribers(loader, asmData, side);
		injectInstances(asmData);
		return modInstance;
	}

	private void injectProxies(ClassLoader loader, ASMDataTable asmData, Side side) throws ReflectiveOperationException
	{
		for(ASMDataTable.ASMData data : asmData.getAll(SidedProxy.class.getName()))
		{
			Class<?> owner = Class.forName(data.getClassName(), true, loader);
			Field f = owner.getDeclaredField(data.getObjectName());
			SidedProxy ann = f.getAnnotation(SidedProxy.class);
			if(!owns(data, ann.modId()))
				continue;
			String target = side.isClient() ? ann.clientSide() : ann.serverSide();
			Object proxy = Class.forName(target, true, loader).getDeclaredConstructor().newInstance();
			f.setAccessible(true);
			f.set(Modifier.isStatic(f.getModifiers()) ? null : modInstance, proxy);
		}
	}

	private void registerSubscribers(ClassLoader loader, ASMDataTable asmData, Side side) throws ClassNotFoundException
	{
		for(ASMDataTable.ASMData data : asmData.getAll(Mod.EventBusSubscriber.class.getName()))
		{
			Object modid = data.getAnnotationInfo().get("modid");
			if(!owns(data, modid == null ? null : modid.toString()))
				continue;
			Object sides = data.getAnnotationInfo().get("value");
			if(sides instanceof Iterable)
			{
				boolean match = false;
				for(Object s : (Iterable<?>) sides)
					match |= side.name().equals(s);
				if(!match)
					continue;
			}
			MinecraftForge.EVENT_BUS.register(Class.forName(data.getClassName(), true, loader));
		}
	}

	/** The annotation names this mod's id, or names none and was found in this mod's source. */
	private boolean owns(ASMDataTable.ASMData data, String modid)
	{
		return modid != null && !modid.isEmpty() ? modid.equals(getModId()) : source.equals(data.getCandidate().getClassPathRoot());
	}

	private void injectInstances(ASMDataTable asmData) throws ReflectiveOperationException
	{
		for(ASMDataTable.ASMData data : asmData.getAll(Mod.Instance.class.getName()))
		{
			if(!data.getClassName().equals(className))
				continue;
			Field f = modClass.getDeclaredField(data.getObjectName());
			String target = f.getAnnotation(Mod.Instance.class).value();
			ModContainer owner = target.isEmpty() || target.equals(getModId()) ? this : Loader.instance().getIndexedModList().get(target);
			Object value = owner == null ? null : owner.getMod();
			f.setAccessible(true);
			f.set(Modifier.isStatic(f.getModifiers()) ? null : modInstance, value);
		}
	}

	/** Calls every {@link Mod.EventHandler} method of the mod that takes this kind of event. */
	public void handleEvent(FMLEvent event)
	{
		if(modInstance == null)
			return;
		for(Method m : modClass.getDeclaredMethods())
		{
			if(!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event))
				continue;
			try
			{
				m.setAccessible(true);
				m.invoke(Modifier.isStatic(m.getModifiers()) ? null : modInstance, event);
			} catch(InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if(cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if(cause instanceof Error)
					throw (Error) cause;
				throw new LoaderException(cause);
			} catch(IllegalAccessException e)
			{
				throw new LoaderException(e);
			}
		}
	}

	@Override
	public String toString()
	{
		return "FMLMod:" + getModId() + "{" + internalVersion + "}";
	}
}
