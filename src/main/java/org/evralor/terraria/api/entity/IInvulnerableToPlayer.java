package org.evralor.terraria.api.entity;

/**
 * An entity players' attacks do not hurt.
 */
public interface IInvulnerableToPlayer
{
}
