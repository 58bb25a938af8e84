package org.evralor.terraria.api.items.functional;

/**
 * A potion (or food) that is drunk or eaten.
 */
public interface IPotionItem
{
	/**
	 * What a potion does; quick heal and quick mana use the healing and mana ones, quick buff the
	 * buff ones.
	 */
	enum EnumPotionType
	{
		HEALING,
		MANA,
		BUFF,
		/**
		 * Used by none of the quick actions.
		 */
		MISC;
	}
}
