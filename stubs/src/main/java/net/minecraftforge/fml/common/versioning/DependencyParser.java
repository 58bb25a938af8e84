// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.versioning.DependencyParser (host class; only what the mod calls).
package net.minecraftforge.fml.common.versioning;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads "required-after:modid@[range];after:other" dependency strings.
 */
public class DependencyParser
{
	/**
	 * Forge keeps parsed ArtifactVersion objects in these sets; this stub keeps the raw text after
	 * the colon, version range included.
	 */
	public static class DependencyInfo
	{
		/** mod ids (with their version range, as written) that must be present. */
		public final Set<String> requirements = new LinkedHashSet<>();
		public final Set<String> dependencies = new LinkedHashSet<>();
		public final Set<String> dependants = new LinkedHashSet<>();
	}

	private final String modId;

	public DependencyParser(String modId)
	{
		this.modId = modId;
	}

	public DependencyInfo parseDependencies(String dependencyString)
	{
		DependencyInfo info = new DependencyInfo();
		if(dependencyString == null || dependencyString.isEmpty())
			return info;
		for(String dep : dependencyString.split(";"))
		{
			dep = dep.trim();
			if(dep.isEmpty())
				continue;
			int colon = dep.indexOf(':');
			if(colon < 0)
				throw new IllegalArgumentException("Malformed dependency '" + dep + "' of mod " + modId);
			String kind = dep.substring(0, colon);
			String target = dep.substring(colon + 1);
			boolean required = kind.startsWith("required-");
			String order = required ? kind.substring("required-".length()) : kind;
			if(required)
				info.requirements.add(target);
			if(order.equals("after"))
				info.dependencies.add(target);
			else if(order.equals("before"))
				info.dependants.add(target);
			else if(!order.equals("client") && !order.equals("server"))
				throw new IllegalArgumentException("Unknown dependency kind '" + kind + "' of mod " + modId);
		}
		return info;
	}
}
