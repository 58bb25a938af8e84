/*
 * A critter item that also stores which turtle kind it is, passing the critter to the base class
 * and giving the kind back on request.
 */
package org.evralor.terraria.common.content.items.consumables.critters;

import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityTurtle;

/**
 * A caught turtle of one of the kinds.
 */
public class ItemTurtleCritter
		extends ItemCritter
{
	protected final EntityTurtle.EnumTurtle type;

	public ItemTurtleCritter(CritterEntity<?> critter, EntityTurtle.EnumTurtle type)
	{
		super(critter);
		this.type = type;
	}

	public EntityTurtle.EnumTurtle getType()
	{
		return type;
	}
}
