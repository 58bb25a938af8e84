package org.evralor.terraria.api.entity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * An entity that describes its state as named properties (shown on the debug screen, matched by
 * gore definitions).
 */
public interface IEntityState
{
	void gatherEntityStateProperties(Map<String, String> props);

	/**
	 * The properties of the entity, in the order it adds them; empty for other entities.
	 */
	static Map<String, String> getEntityProperties(Entity entity)
	{
		Map<String, String> props = new LinkedHashMap<>();
		if(entity instanceof IEntityState)
			((IEntityState) entity).gatherEntityStateProperties(props);
		return props;
	}

	/**
	 * Whether the property has the value (ignoring case); the value may list alternatives as
	 * "a|b".
	 */
	static boolean matchEntityProperty(Map<String, String> state, String key, String value)
	{
		// A missing key never matches.
		String actual = state.get(key);
		if(actual == null)
			return false;
		actual = actual.toLowerCase(Locale.ROOT);
		// "|" is escaped because split takes a regex; e.g. "Walk| run" matches "RUN", since
		// alternatives are trimmed and both sides are lower-cased.
		for(String alt : value.toLowerCase(Locale.ROOT).split("\\|"))
			if(alt.trim().equals(actual))
				return true;
		return false;
	}
}
