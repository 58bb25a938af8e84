package org.evralor.terraria.api.entity;

/**
 * An entity that statues do not count as blocking their spawn area.
 */
public interface IIgnoreStatueCollision
{
}
