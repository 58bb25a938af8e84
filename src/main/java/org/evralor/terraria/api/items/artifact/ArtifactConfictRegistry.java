package org.evralor.terraria.api.items.artifact;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

/**
 * Artifacts that cannot be worn together (two kinds of wings, two sets of boots).
 */
public class ArtifactConfictRegistry
{
	/**
	 * Each entry is a pair {first test, second test}. Access goes through a lock on this list.
	 */
	private static final List<Predicate<IArtifact>[]> CONFLICTS = new ArrayList<>();

	/**
	 * Artifacts matching the first test conflict with those matching the second, both ways.
	 */
	@SuppressWarnings("unchecked")
	public static void register(Predicate<IArtifact> a, Predicate<IArtifact> b)
	{
		synchronized(CONFLICTS)
		{
			CONFLICTS.add(new Predicate[] { a, b });
		}
	}

	/**
	 * Instances of the two classes conflict.
	 */
	public static void register(Class<? extends IArtifact> a, Class<? extends IArtifact> b)
	{
		// Uses isInstance, so subclasses conflict too. Passing the same class twice makes two of
		// that kind conflict with each other.
		register(a::isInstance, b::isInstance);
	}

	/**
	 * Never true when either artifact is null. The tests run while the lock is held.
	 */
	public static boolean doConflict(@Nullable IArtifact a, @Nullable IArtifact b)
	{
		if(a == null || b == null)
			return false;
		synchronized(CONFLICTS)
		{
			for(Predicate<IArtifact>[] c : CONFLICTS)
				if((c[0].test(a) && c[1].test(b)) || (c[0].test(b) && c[1].test(a)))
					return true;
		}
		return false;
	}
}
