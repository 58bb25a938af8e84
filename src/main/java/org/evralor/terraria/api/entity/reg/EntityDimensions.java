package org.evralor.terraria.api.entity.reg;

/**
 * The width and height of an entity type's bounding box, in blocks.
 */
public class EntityDimensions
{
	protected final float width, height;

	/**
	 * Values are fixed once made. EntityType.size replaces the whole object instead.
	 */
	public EntityDimensions(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}
}
