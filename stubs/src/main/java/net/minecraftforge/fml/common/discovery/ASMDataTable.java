// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.discovery.ASMDataTable (host class; only what the mod calls).
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The annotations found on the scanned classes, by annotation class name.
 */
public class ASMDataTable
{
	public static final class ASMData
	{
		private final ModCandidate candidate;
		private final String annotationName;
		private final String className;
		private final String objectName;
		private final Map<String, Object> annotationInfo;

		public ASMData(ModCandidate candidate, String annotationName, String className, String objectName, Map<String, Object> info)
		{
			this.candidate = candidate;
			this.annotationName = annotationName;
			this.className = className;
			this.objectName = objectName;
			this.annotationInfo = info;
		}

		public ModCandidate getCandidate()
		{
			return candidate;
		}

		public String getAnnotationName()
		{
			return annotationName;
		}

		public String getClassName()
		{
			return className;
		}

		/** the class name for a class annotation, the field name, or the method name with its descriptor. */
		public String getObjectName()
		{
			return objectName;
		}

		public Map<String, Object> getAnnotationInfo()
		{
			return annotationInfo;
		}

		@Override
		public String toString()
		{
			return "ASMData[" + annotationName + " on " + className + "#" + objectName + "]";
		}
	}

	/**
	 * This table keeps discovery order; Forge's table, a Guava hash multimap, promises none.
	 */
	private final Map<String, Set<ASMData>> globalAnnotationData = new LinkedHashMap<>();

	public synchronized void addASMData(ModCandidate candidate, String annotation, String className, String objectName, Map<String, Object> annotationInfo)
	{
		globalAnnotationData.computeIfAbsent(annotation, k -> new LinkedHashSet<>()).add(new ASMData(candidate, annotation, className, objectName, annotationInfo));
	}

	public synchronized Set<ASMData> getAll(String annotation)
	{
		Set<ASMData> set = globalAnnotationData.get(annotation);
		return set == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(set));
	}
}
