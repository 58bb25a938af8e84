package org.evralor.terraria.api.enums;

/**
 * Where an item is being drawn right now; screens set it around their item rendering.
 */
public enum EnumItemRenderPerspective
{
	GUI,
	OTHER;

	/**
	 * A single static shared by every caller, starting at OTHER.
	 */
	public static EnumItemRenderPerspective perp = OTHER;
}
