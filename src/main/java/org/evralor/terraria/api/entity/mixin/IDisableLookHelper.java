package org.evralor.terraria.api.entity.mixin;

/**
 * An entity that turns its head itself; the vanilla look helper leaves it alone.
 */
public interface IDisableLookHelper
{
}
