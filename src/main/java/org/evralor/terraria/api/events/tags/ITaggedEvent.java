/*
 * Interface for events that carry a set of string tags that can be queried, added and listed.
 */
package org.evralor.terraria.api.events.tags;

import java.util.Set;

public interface ITaggedEvent
{
	boolean hasTag(String tag);
	boolean addTag(String tag);
	
	Set<String> getTags();
}
