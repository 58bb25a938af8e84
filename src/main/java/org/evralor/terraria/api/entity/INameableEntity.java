package org.evralor.terraria.api.entity;

import net.minecraft.util.text.ITextComponent;

/**
 * An entity with a name of its own (a town NPC's given name).
 */
public interface INameableEntity
{
	/**
	 * A text component, so the name may be translated or styled.
	 */
	ITextComponent getThisEntityName();
}
