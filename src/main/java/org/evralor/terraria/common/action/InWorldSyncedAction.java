package org.evralor.terraria.common.action;

public abstract class InWorldSyncedAction<T extends InWorldSyncedAction<T>>
{
}
