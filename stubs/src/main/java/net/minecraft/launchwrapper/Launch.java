// Stand-in for LaunchWrapper's net.minecraft.launchwrapper.Launch (host launcher): runs the tweakers into the launch class loader, then the launch target's main inside it.
package net.minecraft.launchwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Launch
{
	public static LaunchClassLoader classLoader;
	public static Map<String, Object> blackboard = new HashMap<>();

	/** Takes --gameDir and --tweakClass; the other arguments go to the tweakers. */
	public static void main(String[] args) throws Exception
	{
		File gameDir = new File(".");
		List<String> tweakClasses = new ArrayList<>();
		List<String> options = new ArrayList<>();
		// Unlike LaunchWrapper, --version and --assetsDir stay options, and no default tweak class
		// is added.
		for(int i = 0; i < args.length; i++)
			if(args[i].equals("--gameDir") && i + 1 < args.length)
				gameDir = new File(args[++i]);
			else if(args[i].equals("--tweakClass") && i + 1 < args.length)
				tweakClasses.add(args[++i]);
			else
				options.add(args[i]);
		classLoader = new LaunchClassLoader(LaunchClassLoader.classPath());
		Thread.currentThread().setContextClassLoader(classLoader);
		List<String> arguments = new ArrayList<>();
		String target = launch(gameDir, tweakClasses, options, arguments);
		Class.forName(target, false, classLoader).getMethod("main", String[].class).invoke(null, (Object) arguments.toArray(new String[0]));
	}

	/**
	 * Constructs the tweak classes, then lets each take the options and inject into the loader, again
	 * while the blackboard's tweak class list gains new ones; collects their launch arguments and
	 * gives the first one's launch target.
	 */
	static String launch(File gameDir, List<String> tweakClasses, List<String> options, List<String> arguments) throws ReflectiveOperationException
	{
		List<ITweaker> tweakers = new ArrayList<>();
		List<ITweaker> allTweakers = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		blackboard.put("TweakClasses", tweakClasses);
		blackboard.put("ArgumentList", arguments);
		blackboard.put("Tweaks", tweakers);
		ITweaker primary = null;
		while(!tweakClasses.isEmpty())
		{
			for(Iterator<String> it = tweakClasses.iterator(); it.hasNext();)
			{
				String name = it.next();
				it.remove();
				if(!seen.add(name))
					continue;
				// LaunchWrapper first excludes the tweaker's package from the class loader. This
				// stub does not.
				ITweaker tweaker = (ITweaker) Class.forName(name, true, classLoader).getDeclaredConstructor().newInstance();
				tweakers.add(tweaker);
				if(primary == null)
					primary = tweaker;
			}
			for(Iterator<ITweaker> it = tweakers.iterator(); it.hasNext();)
			{
				ITweaker tweaker = it.next();
				tweaker.acceptOptions(options, gameDir, null, null);
				tweaker.injectIntoClassLoader(classLoader);
				allTweakers.add(tweaker);
				it.remove();
			}
		}
		for(ITweaker tweaker : allTweakers)
			arguments.addAll(Arrays.asList(tweaker.getLaunchArguments()));
		return primary.getLaunchTarget();
	}
}
