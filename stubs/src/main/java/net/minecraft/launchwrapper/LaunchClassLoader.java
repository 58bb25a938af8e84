// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.LaunchClassLoader (host launcher): loads the class path's classes itself, through the registered transformers.
package net.minecraft.launchwrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class LaunchClassLoader extends URLClassLoader
{
	private final List<URL> sources;
	private final List<IClassTransformer> transformers = new CopyOnWriteArrayList<>();
	// Mixin reads these four by name
	private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
	private final Set<String> invalidClasses = ConcurrentHashMap.newKeySet();
	private final Set<String> classLoaderExceptions = new CopyOnWriteArraySet<>();
	private final Set<String> transformerExceptions = new CopyOnWriteArraySet<>();
	private boolean launchOnFirstClass;

	public LaunchClassLoader(URL[] sources)
	{
		this(sources, Launch.class.getClassLoader());
	}

	/**
	 * As the JVM's system class loader (-Djava.system.class.loader, the tests): FML's server tweaker
	 * runs before the first class of the class path outside the test frameworks loads.
	 */
	public LaunchClassLoader(ClassLoader parent)
	{
		this(classPath(), parent);
		for(String name : new String[] { "org.junit.", "junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven." })
			addClassLoaderExclusion(name);
		Launch.classLoader = this;
		launchOnFirstClass = true;
	}

	private LaunchClassLoader(URL[] sources, ClassLoader parent)
	{
		super(sources, parent);
		this.sources = new ArrayList<>(Arrays.asList(sources));
		for(String name : new String[] { "java.", "javax.", "sun.", "jdk.", "org.apache.logging.", "net.minecraft.launchwrapper." })
			addClassLoaderExclusion(name);
		// what Mixin's LaunchWrapper bootstrap excludes, already before a coremod starts Mixin
		for(String name : new String[] { "service.", "launch.", "logging.", "lib.", "mixin.", "util." })
			addClassLoaderExclusion("org.spongepowered.asm." + name);
		addClassLoaderExclusion("org.objectweb.asm.");
	}

	static URL[] classPath()
	{
		List<URL> urls = new ArrayList<>();
		for(String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			try
			{
				urls.add(new File(entry).toURI().toURL());
			} catch(MalformedURLException e)
			{
				throw new IllegalArgumentException(entry, e);
			}
		return urls.toArray(new URL[0]);
	}

	public void registerTransformer(String transformerClassName)
	{
		try
		{
			// A failing transformer throws here, where LaunchWrapper logs the error and goes on;
			// an IClassNameTransformer is also not kept as the rename transformer.
			transformers.add((IClassTransformer) loadClass(transformerClassName).getDeclaredConstructor().newInstance());
		} catch(ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot register transformer " + transformerClassName, e);
		}
	}

	public List<IClassTransformer> getTransformers()
	{
		return transformers;
	}

	public List<URL> getSources()
	{
		return sources;
	}

	public void addClassLoaderExclusion(String toExclude)
	{
		classLoaderExceptions.add(toExclude);
	}

	public void addTransformerExclusion(String toExclude)
	{
		transformerExceptions.add(toExclude);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
	{
		// LaunchWrapper's own loader never starts a launch; here the first class that is not
		// excluded and is found on the class path runs FML's server tweaker first, and no class is
		// tried in the parent before findClass.
		if(launchOnFirstClass && !excluded(name, classLoaderExceptions) && findResource(name.replace('.', '/') + ".class") != null)
		{
			launchOnFirstClass = false;
			try
			{
				Launch.launch(new File("."), new ArrayList<>(List.of("net.minecraftforge.fml.common.launcher.FMLServerTweaker")), new ArrayList<>(), new ArrayList<>());
			} catch(ReflectiveOperationException e)
			{
				throw new ClassNotFoundException(name, e);
			}
		}
		return findClass(name);
	}

	/**
	 * A class of the class path or one a transformer makes, transformed and defined here; an excluded one
	 * and one of the JDK from the parent.
	 */
	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException
	{
		if(invalidClasses.contains(name))
			throw new ClassNotFoundException(name);
		if(excluded(name, classLoaderExceptions))
			return getParent().loadClass(name);
		Class<?> cached = cachedClasses.get(name);
		if(cached != null)
			return cached;
		synchronized(getClassLoadingLock(name))
		{
			cached = findLoadedClass(name);
			if(cached != null)
				return cached;
			URL resource = findResource(name.replace('.', '/') + ".class");
			try
			{
				byte[] bytes = resource == null ? null : read(resource);
				// Both name arguments get the same name, as no rename transformer maps names in
				// this stub.
				if(!excluded(name, transformerExceptions))
					for(IClassTransformer transformer : transformers)
						bytes = transformer.transform(name, name, bytes);
				// When no bytes remain, the parent is asked here, where LaunchWrapper fails with
				// ClassNotFoundException.
				if(bytes == null)
					return getParent().loadClass(name);
				Class<?> cls = defineClass(name, bytes, 0, bytes.length, new CodeSource(resource == null ? null : sourceOf(resource, name), (CodeSigner[]) null));
				cachedClasses.put(name, cls);
				return cls;
			} catch(Throwable e)
			{
				invalidClasses.add(name);
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	/** The untransformed bytes of a class of the class path, or null. */
	public byte[] getClassBytes(String name) throws IOException
	{
		URL resource = findResource(name.replace('.', '/') + ".class");
		return resource == null ? null : read(resource);
	}

	private static byte[] read(URL resource) throws IOException
	{
		try(InputStream in = resource.openStream())
		{
			return in.readAllBytes();
		}
	}

	private static URL sourceOf(URL resource, String name) throws IOException
	{
		if(resource.getProtocol().equals("jar"))
			return ((JarURLConnection) resource.openConnection()).getJarFileURL();
		String url = resource.toString();
		return new URL(url.substring(0, url.length() - name.length() - ".class".length()));
	}

	private static boolean excluded(String name, Set<String> prefixes)
	{
		for(String prefix : prefixes)
			if(name.startsWith(prefix))
				return true;
		return false;
	}
}
